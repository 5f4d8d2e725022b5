/*
 * Horizontal scroll view holding one LinearLayout strip, into which setViewPager builds a TextView
 * for each adapter page. Tab clicks drive the pager, and the pager's page-selected callback drives
 * select, which moves the selected state and redraws. dispatchDraw paints the indicator and the
 * dividers over the children, taking both colours from the colour provider, so
 * setCustomTabColorizer must come before the first draw with tabs. setDistributeEvenly only
 * affects tabs built by a later setViewPager.
 */
package amobile.ringtone.maker.pro.cutterTabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's getPageTitle. Tapping a tab
 * selects its page; the selected tab follows the pager and is underlined in the indicator colour,
 * with dividers between the tabs in the divider colour.
 */
public class SlidingTabLayout extends HorizontalScrollView {

	public interface TabColorProvider {
		int getIndicatorColor(int position);

		int getDividerColor(int position);
	}

	private final LinearLayout tabStrip;
	private final Paint paint = new Paint();
	/**
	 * Display density; the 16 dp tab padding, the 3 dp indicator and the 1 dp dividers are scaled
	 * by it.
	 */
	private final float density;
	private boolean distributeEvenly;
	private TabColorProvider colorizer;
	/**
	 * Index of the highlighted tab, starting at 0; select clears it before marking the new one.
	 */
	private int selected;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		// Stretches the strip to the viewport width, which even distribution needs in order to
		// share the space.
		setFillViewport(true);
		tabStrip = new LinearLayout(context);
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setDistributeEvenly(boolean distributeEvenly) {
		this.distributeEvenly = distributeEvenly;
	}

	public void setCustomTabColorizer(TabColorProvider colorizer) {
		this.colorizer = colorizer;
		invalidate();
	}

	public void setViewPager(final ViewPager viewPager) {
		// Drops the tabs of any earlier pager so the strip matches this adapter.
		tabStrip.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		int padding = (int) (16 * density);
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, padding, padding, padding);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(position);
				}
			});
			// Even mode gives every tab width 0 and weight 1 so the tabs split the strip equally;
			// otherwise each tab is as wide as its title.
			tabStrip.addView(tab, distributeEvenly ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// setOnPageChangeListener keeps a single listener, replacing any set on this pager before.
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
		// Syncs the highlight with the page already shown, for which no page-selected callback
		// fires.
		select(viewPager.getCurrentItem());
	}

	private void select(int position) {
		// Unmarks the old tab before marking the new one, so when position equals selected the tab
		// ends up selected.
		tabStrip.getChildAt(selected).setSelected(false);
		tabStrip.getChildAt(position).setSelected(true);
		selected = position;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int height = getHeight();
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			View tab = tabStrip.getChildAt(i);
			if (i == selected) {
				paint.setColor(colorizer.getIndicatorColor(i));
				// Indicator: a bar 3 dp tall along the bottom edge under the selected tab.
				canvas.drawRect(tab.getLeft(), height - 3 * density, tab.getRight(), height, paint);
			}
			if (i < tabStrip.getChildCount() - 1) {
				paint.setColor(colorizer.getDividerColor(i));
				// Divider 1 dp wide, centred on the right edge of each tab except the last, over
				// the middle half of the height; a height of 48 gives y from 12 to 36.
				canvas.drawRect(tab.getRight() - density / 2, height / 4, tab.getRight() + density / 2, height * 3 / 4, paint);
			}
		}
	}
}
