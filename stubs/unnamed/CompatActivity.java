// Stand-in for the support v7 library's AppCompatActivity: a support-v4 (r7) FragmentActivity whose
// setToolbar (setSupportActionBar) makes the toolbar the action bar and whose
// getPageFragmentManager (getSupportFragmentManager) gives its fragment manager.
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class CompatActivity extends FragmentActivity {

	public void setToolbar(Toolbar toolbar) {
		setActionBar(toolbar);
	}

	public FragmentManager getPageFragmentManager() {
		return getSupportFragmentManager();
	}
}
