// Stand-in for the support v7 library's RecyclerView: a GridLayout that lays out a view for every
// item of its adapter (no recycling, no scrolling), in the columns its layout manager gives. While
// its layout is frozen, layout requests are dropped, as the real view defers them.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.ArrayList;

public class RecyclerView extends GridLayout {

	public static abstract class Adapter<VH extends ViewHolder> {
		RecyclerView recyclerView;

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();

		public final void notifyDataSetChanged() {
			if (recyclerView != null && !recyclerView.layoutFrozen) {
				recyclerView.post(recyclerView.fill);
			}
		}
	}

	public static abstract class ViewHolder {
		public final View itemView;
		int position = -1;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}

		public final int getAdapterPosition() {
			return position;
		}
	}

	public static abstract class LayoutManager {
		int columns = 1;
	}

	public interface OnChildAttachStateChangeListener {
		void onChildViewAttachedToWindow(View view);
	}

	private Adapter adapter;
	private boolean layoutFrozen;
	private final ArrayList<ViewHolder> holders = new ArrayList<ViewHolder>();
	private final ArrayList<OnChildAttachStateChangeListener> attachListeners = new ArrayList<OnChildAttachStateChangeListener>();

	// Items are laid out after the current message, as the real view does on its next layout, so
	// listeners added right after setAdapter see every child attach.
	private final Runnable fill = new Runnable() {
		@Override
		public void run() {
			removeAllViews();
			holders.clear();
			for (int i = 0; i < adapter.getItemCount(); i++) {
				ViewHolder holder = adapter.onCreateViewHolder(RecyclerView.this, 0);
				adapter.onBindViewHolder(holder, i);
				holder.position = i;
				holders.add(holder);
				addView(holder.itemView);
			}
		}
	};

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHasFixedSize(boolean hasFixedSize) {
	}

	/**
	 * Unfreezing does not refill: a change notified while frozen is lost, whereas the real view
	 * runs its deferred layout then.
	 */
	public void setLayoutFrozen(boolean frozen) {
		layoutFrozen = frozen;
	}

	public void setLayoutManager(LayoutManager layout) {
		setColumnCount(layout.columns);
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		adapter.recyclerView = this;
		adapter.notifyDataSetChanged();
	}

	public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
		attachListeners.add(listener);
	}

	public ViewHolder getChildViewHolder(View child) {
		return holders.get(indexOfChild(child));
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		for (OnChildAttachStateChangeListener listener : attachListeners) {
			listener.onChildViewAttachedToWindow(child);
		}
	}
}
