package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * The home screen's tab pager and its adapter, kept for other classes to reach.
 */
public class PagerHolder {
	/**
	 * Null until the home screen stores them.
	 */
	public static PagerAdapter adapter;
	public static ViewPager pager;
}
