// Stand-in for the newer support library's Fragment: the support-v4 (r7) Fragment plus the
// getContext() and getLayoutInflater() that r7 lacks.
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

public class BaseFragment extends Fragment {

	public Context getContext() {
		return getActivity();
	}

	public LayoutInflater getLayoutInflater() {
		return getLayoutInflater(null);
	}
}
