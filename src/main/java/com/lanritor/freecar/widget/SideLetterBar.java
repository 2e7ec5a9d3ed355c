/*
 * Draws a vertical index split into cells of equal height and maps each touch's Y position to one
 * cell. setOverlay and setOnLetterChangeListener are optional hooks: both are null-checked, and
 * the touch handler drives them. The field choose holds the touched cell, or -1 when none is
 * touched; onTouchEvent sets it, and onDraw highlights it.
 */
package com.lanritor.freecar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The index beside the city list: the letters from top to bottom. Touching or sliding over a
 * letter reports it and shows it large in the overlay until the finger is lifted.
 */
public class SideLetterBar extends View {
    /**
     * Index 0 is a label, not a letter. Both onDraw and onTouchEvent divide by this array's
     * length, so adding entries makes every cell smaller.
     */
    private static final String[] LETTERS = {"定位", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 matches no index in onDraw, so nothing is drawn darker.
     */
    private int choose = -1;
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        // This is 12 scaled pixels: scaledDensity follows the user's font size setting, so at 2.0
        // the text is 24 px.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangeListener(OnLetterChangedListener listener) {
        this.onLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each entry gets an equal slice of the height: with 27 entries and a 540 px view, each
        // cell is 20 px.
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The touched letter is drawn darker.
            paint.setColor(i == choose ? Color.DKGRAY : Color.GRAY);
            // Subtracting half of ascent plus descent centres the text vertically in its cell.
            // Ascent is negative and larger than descent, so the sum is negative and the baseline
            // moves down.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales Y to an index: in a 540 px view, y = 130 gives 130 / 540 * 27 = 6.5, which
        // truncates to 6.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // A finger dragged above or below the view can give an index before the first entry or
        // past the last; clamping keeps it on the first or last entry.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener and overlay fire only when the cell changes, not on every move
                // within the same cell.
                if (index != choose) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                    if (overlay != null) {
                        overlay.setText(LETTERS[index]);
                        overlay.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                // Returning true for DOWN keeps the later MOVE and UP events of the gesture coming
                // to this view.
                return true;
            // Any other action, such as UP or CANCEL, clears the choice and hides the overlay
            // without telling the listener.
            default:
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
                invalidate();
                return true;
        }
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
