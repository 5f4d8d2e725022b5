// Stand-in for drawer-behavior's Advance3DDrawerLayout (a support DrawerLayout): a FrameLayout
// holding the content and one start drawer (the child with layout_gravity "start"), which is
// shown over the content when open and gone when closed. No 3D effect is drawn.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class Advance3DDrawerLayout extends FrameLayout {

	/** DrawerLayout.DrawerListener, as far as the toggle uses it. */
	public interface DrawerListener {
		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);
	}

	private final ArrayList<DrawerListener> listeners = new ArrayList<DrawerListener>();
	private View drawer;
	private float scale, elevation, rotation;

	public Advance3DDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == Gravity.START) {
				drawer = getChildAt(i);
			}
		}
		// A layout with no start-gravity child throws here, though a real DrawerLayout inflates
		// without a drawer.
		drawer.setVisibility(GONE);
	}

	public void addDrawerListener(DrawerListener listener) {
		listeners.add(listener);
	}

	public void openDrawer(int gravity) {
		drawer.setVisibility(VISIBLE);
		for (DrawerListener listener : listeners) {
			listener.onDrawerOpened(drawer);
		}
	}

	public void closeDrawer(int gravity) {
		// Listeners hear of a close here even when the drawer was already closed.
		drawer.setVisibility(GONE);
		for (DrawerListener listener : listeners) {
			listener.onDrawerClosed(drawer);
		}
	}

	public boolean isDrawerOpen(int gravity) {
		return drawer.getVisibility() == VISIBLE;
	}

	public void setViewScale(int gravity, float percentage) {
		scale = percentage;
	}

	public void setViewElevation(int gravity, float elevation) {
		this.elevation = elevation;
	}

	public void setViewRotation(int gravity, float degree) {
		rotation = degree;
	}
}
