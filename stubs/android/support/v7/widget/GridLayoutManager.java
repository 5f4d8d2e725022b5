// Stand-in for the support v7 library's GridLayoutManager: the column count the RecyclerView
// stand-in lays its items out in.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

	public static final int VERTICAL = 1;

	public GridLayoutManager(Context context, int spanCount) {
		columns = spanCount;
	}

	/** Only VERTICAL is used, so the grid keeps its columns. */
	public void setOrientation(int orientation) {
	}
}
