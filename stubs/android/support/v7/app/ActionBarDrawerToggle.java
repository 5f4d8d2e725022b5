// Stand-in for the support v7 library's ActionBarDrawerToggle: the toolbar's navigation button
// opens the drawer when it is closed and closes it when it is open; its description follows the
// drawer's state.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

import com.infideap.drawerbehavior.Advance3DDrawerLayout;

public class ActionBarDrawerToggle implements Advance3DDrawerLayout.DrawerListener {

	private final Advance3DDrawerLayout drawerLayout;
	private final Toolbar toolbar;
	private final int openDescription, closeDescription;

	public ActionBarDrawerToggle(Activity activity, final Advance3DDrawerLayout drawerLayout, Toolbar toolbar,
			int openDescription, int closeDescription) {
		this.drawerLayout = drawerLayout;
		this.toolbar = toolbar;
		this.openDescription = openDescription;
		this.closeDescription = closeDescription;
		// A fixed platform icon stands in for the real toggle's animated drawer arrow.
		toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (drawerLayout.isDrawerOpen(Gravity.START)) {
					drawerLayout.closeDrawer(Gravity.START);
				} else {
					drawerLayout.openDrawer(Gravity.START);
				}
			}
		});
	}

	public void syncState() {
		toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen(Gravity.START) ? closeDescription : openDescription);
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		syncState();
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		syncState();
	}
}
