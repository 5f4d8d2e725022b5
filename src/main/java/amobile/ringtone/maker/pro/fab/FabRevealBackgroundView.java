package amobile.ringtone.maker.pro.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The background a floating action button reveals; its listener hears when a reveal starts.
 */
public class FabRevealBackgroundView extends View {

	/**
	 * Implemented by whatever must act the moment a reveal starts.
	 */
	public interface RevealListener {
		void onRevealStart();
	}

	/**
	 * The constructor used when the view is inflated from XML.
	 */
	public FabRevealBackgroundView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
