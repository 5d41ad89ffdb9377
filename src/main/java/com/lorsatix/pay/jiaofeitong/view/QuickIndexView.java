/*
 * A vertical index strip that splits its height into WORDS.length equal cells, one per label.
 * onDraw and onTouchEvent both derive the cell from getHeight() / WORDS.length, so the label drawn
 * in a cell is the one reported when the finger is over it. touchIndex, shared by both, marks the
 * highlighted label and is cleared when the finger lifts.
 */
package com.lorsatix.pay.jiaofeitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条。
 * Draws "热", A to Z and "#" one under another over the full height, and reports the letter under
 * the finger to its OnIndexChangeListener each time the touched letter changes.
 */
public class QuickIndexView extends View {

    /**
     * Labels in top-to-bottom order; an entry's index is its cell number.
     */
    private static final String[] WORDS = {"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int TOUCHED_COLOR = Color.parseColor("#E82C2C");

    private Paint paint;
    /**
     * Reused on every draw to get each label's text height.
     */
    private Rect textBounds = new Rect();
    /** Index of the letter under the finger, -1 when not touched. */
    private int touchIndex = -1;
    private OnIndexChangeListener onIndexChangeListener;

    public QuickIndexView(Context context) {
        this(context, null);
    }

    public QuickIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnIndexChangeListener(OnIndexChangeListener onIndexChangeListener) {
        this.onIndexChangeListener = onIndexChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a height of 560 px gives 28 cells of 20 px.
        float cellHeight = (float) getHeight() / WORDS.length;
        for (int i = 0; i < WORDS.length; i++) {
            String word = WORDS[i];
            paint.setColor(i == touchIndex ? TOUCHED_COLOR : NORMAL_COLOR);
            paint.getTextBounds(word, 0, word.length(), textBounds);
            // Each letter is centred in its cell.
            float x = (getWidth() - paint.measureText(word)) / 2;
            // The baseline sits half the text height below the cell's middle: with 20 px cells and
            // 10 px text, cell 2 draws at 40 + 15 = 55.
            float y = cellHeight * i + (cellHeight + textBounds.height()) / 2;
            canvas.drawText(word, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cellHeight = (float) getHeight() / WORDS.length;
                // For example, y = 130 with 20 px cells gives 6, which is "F". Truncation toward
                // zero maps a point just above the top to cell 0; the range check drops points
                // further up or below the bottom.
                int index = (int) (event.getY() / cellHeight);
                // Reported only when the finger reaches another letter.
                if (index != touchIndex && index >= 0 && index < WORDS.length) {
                    touchIndex = index;
                    if (onIndexChangeListener != null) {
                        onIndexChangeListener.onIndexChange(WORDS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger clears the highlight without a callback.
                touchIndex = -1;
                invalidate();
                break;
        }
        // Always consumed, so the view keeps receiving moves after ACTION_DOWN.
        return true;
    }

    /**
     * Receives the touched letter: "热", "A" to "Z" or "#".
     */
    public interface OnIndexChangeListener {
        /**
         * Called once each time the finger enters a different cell, and not repeated while it
         * stays in one.
         */
        void onIndexChange(String words);
    }
}
