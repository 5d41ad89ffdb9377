/*
 * Draws five stars in a row and sets a whole-star rating from touch. onMeasure sizes the row from
 * starSize and starPadding. onTouchEvent maps the x of each down, move and up event to a star
 * count from 1 to 5 and stores it in rating, and onDraw fills the stars whose index is below
 * rating. buildStar rebuilds one shared Path for each star, and the listener hears only changes.
 */
package com.lorsatix.pay.jiaofeitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars for rating goods (星级评分). It starts at five stars; touching or sliding
 * over the row sets the rating to the star under the finger (whole stars, at least one), and
 * the listener hears each new value.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = Color.parseColor("#FFB400");
    private static final int COLOR_EMPTY = Color.parseColor("#DDDDDD");

    /**
     * Kept to whole numbers from 1 to 5 by onTouchEvent, even though the type is float.
     */
    private float rating = STAR_COUNT;
    /**
     * Edge of each star's square (24dp); starPadding is the 8dp gap between squares.
     */
    private final float starSize;
    private final float starPadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        starPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // Clickable so that performClick on ACTION_UP reaches any click listener.
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps: 5 × 24 + 4 × 8 = 152dp, or 304 px at density 2, plus padding;
        // resolveSize keeps it within the parent's limit.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar keeps its rating and falls back to default touch handling.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Each star owns its square plus the gap after it: with 64 px slots (density 2), x
                // = 150 gives 2 + 1 = 3 stars.
                int star = (int) (x / (starSize + starPadding)) + 1;
                // Touches in the left padding or past the last star clamp to 1 or 5, so the rating
                // never drops to 0.
                star = Math.max(1, Math.min(STAR_COUNT, star));
                // Only a changed value redraws and notifies, so sliding within one star calls the
                // listener once.
                if (star != rating) {
                    rating = star;
                    invalidate();
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            // A rating of 3 fills stars 0, 1 and 2.
            paint.setColor(i < rating ? COLOR_FILLED : COLOR_EMPTY);
            buildStar(left, top);
            canvas.drawPath(starPath, paint);
        }
    }

    /** A five-pointed star filling the starSize square at (left, top). */
    private void buildStar(float left, float top) {
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        // Inner vertices at 0.4 of the outer radius set how thin the points are.
        float inner = outer * 0.4f;
        // One Path is reset and reused for every star.
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36° apart alternate between the outer and inner radius; the first is at
            // -90°, which points straight up because y grows downward.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = (i % 2 == 0) ? outer : inner;
            float px = (float) (cx + r * Math.cos(angle));
            float py = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }
}
