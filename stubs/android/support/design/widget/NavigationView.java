// Stand-in for the design library's NavigationView: a column of clickable rows, one per item of
// the menu resource named by its app:menu attribute. The rows carry no view ids.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {

	public interface OnNavigationItemSelectedListener {
		boolean onNavigationItemSelected(MenuItem item);
	}

	private OnNavigationItemSelectedListener listener;

	public NavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		TypedArray values = context.obtainStyledAttributes(attrs,
				new int[] { getResources().getIdentifier("menu", "attr", context.getPackageName()) });
		Menu menu = new PopupMenu(context, this).getMenu();
		new MenuInflater(context).inflate(values.getResourceId(0, 0), menu);
		values.recycle();
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < menu.size(); i++) {
			final MenuItem item = menu.getItem(i);
			TextView row = new TextView(context);
			row.setText(item.getTitle());
			row.setPadding(padding, padding, padding, padding);
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Unlike the design library, which skips a missing listener and checks the
					// item when it returns true, this stub always calls the listener and ignores
					// its result.
					listener.onNavigationItemSelected(item);
				}
			});
			addView(row);
		}
	}

	public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
		this.listener = listener;
	}
}
