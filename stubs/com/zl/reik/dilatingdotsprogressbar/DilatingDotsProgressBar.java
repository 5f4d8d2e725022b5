// Stand-in for the dilating-dots library's progress bar (com.zl.reik:dilatingdotsprogressbar): three dots,
// hidden until showNow() shows it.
package com.zl.reik.dilatingdotsprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DilatingDotsProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    public void showNow() {
        setVisibility(VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth() / 6f, getHeight() / 2f);
        // Draws three still dots, unlike the library's bar, whose dots grow and shrink in turn.
        for (int i = 0; i < 3; i++) canvas.drawCircle(getWidth() * (2 * i + 1) / 6f, getHeight() / 2f, r * 0.6f, paint);
    }
}
