// Stand-in for the support v7 library's AppCompatActivity: a support-v4 (r7) FragmentActivity whose
// setSupportActionBar makes the toolbar the action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

	public void setSupportActionBar(Toolbar toolbar) {
		setActionBar(toolbar);
	}
}
