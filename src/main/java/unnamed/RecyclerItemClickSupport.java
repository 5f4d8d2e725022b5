/*
 * Built only through addTo, which attaches a child-attach listener to the RecyclerView. One shared
 * click listener serves every child. On a click it asks the RecyclerView for the child's holder
 * and passes the holder's adapter position to the item listener. setOnItemClickListener returns
 * the helper, so it can be chained after addTo.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item clicks for a RecyclerView: every child it attaches gets a click listener that reports the
 * child's adapter position.
 */
public class RecyclerItemClickSupport {

	public interface OnItemClickListener {
		void onItemClicked(RecyclerView recyclerView, int position, View v);
	}

	private final RecyclerView recyclerView;
	private OnItemClickListener listener;

	private final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The position is read at click time, so it reflects inserts and moves made since
			// binding; it can be RecyclerView.NO_POSITION while an adapter update is pending.
			listener.onItemClicked(recyclerView, recyclerView.getChildViewHolder(v).getAdapterPosition(), v);
		}
	};

	private RecyclerItemClickSupport(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
			@Override
			public void onChildViewAttachedToWindow(View view) {
				// Set on every attach, so recycled views get the listener again.
				view.setOnClickListener(clickListener);
			}
		});
	}

	public static RecyclerItemClickSupport addTo(RecyclerView view) {
		return new RecyclerItemClickSupport(view);
	}

	public RecyclerItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
		return this;
	}
}
