/*
 * Custom view for choosing a slice. Values map linearly onto the width, inset by the thumb radius
 * on each side, so 0 sits under the left thumb centre and maxValue under the right one. Touches
 * turn x back into a value, choose a thumb on ACTION_DOWN and move that thumb on every later event
 * of the gesture. Both setters clamp, redraw and notify the listener. setPlayProgress draws a
 * playback marker that hidePlayProgress removes.
 */
package amobile.ringtone.maker.pro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar from 0 to a max value with two thumbs bounding a slice. Dragging moves the thumb nearer to
 * the touch (1 left, 2 right); the thumbs stay within 0..max and at least the min difference apart.
 * Every change is reported to the listener as (left, right).
 */
public class VideoSliceSeekBar extends View {
    public interface SeekBarChangeListener {
        void onSeekBarValueChanged(int left, int right);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius of 12 dp in pixels; it also sets the track inset and the heights of the track
     * and the slice.
     */
    private final float radius = 12 * getResources().getDisplayMetrics().density;
    private int maxValue = 100;
    private int leftProgress;
    private int rightProgress;
    /**
     * Smallest allowed gap between the left and right values; 0 until set.
     */
    private int progressMinDiff;
    /**
     * 1 moves the left thumb; any other value moves the right one.
     */
    private int selectedThumb;
    /**
     * -1 hides the playback marker; any value of 0 or more is drawn.
     */
    private int playProgress = -1;
    /**
     * While true, onTouchEvent returns false, so touches are not consumed here.
     */
    private boolean sliceBlocked;
    private SeekBarChangeListener listener;

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    /**
     * rightProgress starts at 0, so setting the left value before the right one pins it to 0.
     */
    public void setLeftProgress(int value) {
        // Clamped to 0..right-minDiff: with right 80 and minDiff 10, a request of 75 gives 70; if
        // right-minDiff is negative the result is 0.
        leftProgress = Math.max(0, Math.min(value, rightProgress - progressMinDiff));
        changed();
    }

    public void setRightProgress(int value) {
        // Clamped to left+minDiff..max: with left 20, minDiff 10 and max 100, 25 gives 30 and 120
        // gives 100; max wins if the bounds cross.
        rightProgress = Math.min(maxValue, Math.max(value, leftProgress + progressMinDiff));
        changed();
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public int getSelectedThumb() {
        return selectedThumb;
    }

    public void setSliceBlocked(boolean sliceBlocked) {
        this.sliceBlocked = sliceBlocked;
    }

    public void setPlayProgress(int value) {
        playProgress = value;
        invalidate();
    }

    public void hidePlayProgress() {
        playProgress = -1;
        invalidate();
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onSeekBarValueChanged(leftProgress, rightProgress);
        }
    }

    private float toX(int value) {
        // With width 500, radius 12 and max 100, value 50 gives 12 + 476*50/100 = 250; Math.max
        // keeps a max of 0 from dividing by zero.
        return radius + (getWidth() - 2 * radius) * value / Math.max(1, maxValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sliceBlocked) {
            return false;
        }
        // Inverse of toX, truncated: x 250 with the same sizes gives 238*100/476 = 50. Touches
        // past either end give values out of range, which the setters clamp.
        int value = (int) ((event.getX() - radius) * maxValue / Math.max(1, getWidth() - 2 * radius));
        // Only the down event picks the thumb, so the same thumb follows the whole drag. With left
        // 20 and right 60, a touch at 40 is equally near both and picks the right thumb, while a
        // touch at 10 picks the left.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The nearer thumb; when both are equally near, the side of the touch decides.
            selectedThumb = (value < leftProgress || Math.abs(value - leftProgress) < Math.abs(value - rightProgress)) ? 1 : 2;
        }
        if (selectedThumb == 1) {
            setLeftProgress(value);
        } else {
            setRightProgress(value);
        }
        // Returning true keeps the move events of this gesture coming to the view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.GRAY);
        // Gray track half a radius tall; the orange slice drawn over it is a full radius tall.
        canvas.drawRect(radius, y - radius / 4, getWidth() - radius, y + radius / 4, paint);
        paint.setColor(getResources().getColor(R.color.orange));
        canvas.drawRect(toX(leftProgress), y - radius / 2, toX(rightProgress), y + radius / 2, paint);
        canvas.drawCircle(toX(leftProgress), y, radius, paint);
        canvas.drawCircle(toX(rightProgress), y, radius, paint);
        if (playProgress >= 0) {
            paint.setColor(Color.WHITE);
            // Playback marker 4 px wide across the full height.
            canvas.drawRect(toX(playProgress) - 2, 0, toX(playProgress) + 2, getHeight(), paint);
        }
    }
}
