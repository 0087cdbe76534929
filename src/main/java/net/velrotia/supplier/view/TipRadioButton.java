package net.velrotia.supplier.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;

public class TipRadioButton extends RadioButton {
    /**
     * The two tip styles: a number in a circle, or a plain dot. setTipType ignores any other
     * value.
     */
    public static final int TIP_TYPE_COUNT = 10;
    public static final int TIP_TYPE_DOT = 885;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tipType = TIP_TYPE_DOT;
    private int msgCount;

    public TipRadioButton(Context context) {
        super(context);
        init();
    }

    public TipRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 设置小红点的形式
     */
    public void setTipType(int type) {
        if (type == TIP_TYPE_DOT || type == TIP_TYPE_COUNT) {
            this.tipType = type;
        }
    }

    /**
     * 消息提醒
     */
    public void showTip(int count) {
        this.msgCount = count;
        // Counts above 99 are drawn as 99 so the number stays two digits inside the small circle;
        // 250 shows as 99.
        if (msgCount > 99) {
            msgCount = 99;
        }
        // postInvalidate is used so the count can be updated from a thread other than the UI
        // thread.
        postInvalidate();
    }

    private void init() {
        int color = getContext().getResources().getColor(R.color.message_tip_red_color);
        mPaint.setColor(color);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setAntiAlias(true);
        // 8sp converted to pixels for the current screen density; at a scale of 3 this gives 24px.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources()
                .getDisplayMetrics());
        mPaint.setTextSize(textSize);

    }

    private void onDrawTip(Canvas canvas) {
        canvas.save();
        // A count of zero or less draws nothing, because the drawing below runs only when the
        // count is positive.
        mPaint.setColor(msgCount > 0 ? Color.RED : Color.TRANSPARENT);
        int width = getWidth();
        if (msgCount > 0) {
            if (tipType == TIP_TYPE_COUNT) {
                // In count mode the circle is red and the number on it white.
                int r = UI.dip2px(7);
                // The circle sits at 80% of the width, with its centre 2px below its radius and a
                // radius 2px smaller than 7dp.
                canvas.drawCircle(0.8f * width, r + 2, r - 2, mPaint);

                Rect rect = new Rect();
                String strCount = String.valueOf(msgCount);
                mPaint.getTextBounds(strCount, 0, strCount.length(), rect);
                mPaint.setColor(Color.WHITE);
                // Drawing the baseline half the text height below the circle centre puts the
                // digits in the middle of the circle.
                canvas.drawText(strCount, 0.8f * width, r + 2 + rect.height()
                        / 2f, mPaint);
            } else if (tipType == TIP_TYPE_DOT) {
                canvas.drawCircle(0.85f * width, UI.dip2px(5.5f), UI.dip2px(4.5f), mPaint);
            }
        }
        canvas.restore();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The tip is drawn only while the button is unchecked, so selecting a tab hides its badge.
        if (!isChecked()) {
            onDrawTip(canvas);
        }
    }
}
