package unnamed;

import android.view.View;

/**
 * Hides the view it is made for (the button a reveal starts from).
 */
public class FabRevealHelper {

	private final View view;

	public FabRevealHelper(View view) {
		this.view = view;
	}

	public void hide() {
		// GONE rather than INVISIBLE, so the view also gives up its layout space.
		view.setVisibility(View.GONE);
	}
}
