/*
 * Draws 26 letters in equal cells down the view and maps a touch's y position to a cell. choose
 * holds the highlighted index: touches set it and a release or cancel resets it to -1, meaning
 * none.
 */
package net.velrotia.wenda.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of index letters A to Z; touching or sliding over it reports the letter under the
 * finger.
 */
public class LetterSideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choose = -1;

    public LetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes the text at 12 scaled pixels, so the letters follow the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal share of the height. At 520 px, a cell is 20 px tall.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            // The paint's CENTER alignment centers each letter horizontally. The baseline sits at
            // the cell's middle plus a third of the text size, which roughly centers the glyph;
            // for cell 2 at 20 px that is 40 + 10 + size / 3.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses the same cells as drawing. A touch at y 45 on a 520 px view gives 45 / 520 * 26 =
        // 2.25, so index 2, which is C.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                // Reports only when the letter changes, so sliding within one cell calls the
                // listener once. A finger above or below the view gives an index outside 0 to 25
                // and is ignored.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
        }
        // Always consumes the event, so the view keeps getting the rest of the gesture, including
        // move and up events.
        return true;
    }
}
