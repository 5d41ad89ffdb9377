/*
 * Adds pull-to-refresh to a ScrollView by shifting its child with setTranslationY instead of
 * scrolling it. onInterceptTouchEvent takes over a downward drag that starts at the top.
 * onTouchEvent turns finger travel into offset, and on release either holds the content at
 * refreshHeight and calls the listener, or drops it back. dispatchDraw paints the hint into the
 * gap. offset, downY and refreshing are shared by all three, and a refresh lasts until the caller
 * invokes stopRefresh.
 */
package com.lorsatix.pay.jiaofeitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView with pull-to-refresh. Pulled down from its top, the content moves down after the
 * finger with a hint in the gap above it. Released far enough, the content stays lowered and
 * onRefreshListener.refresh is called; stopRefresh moves it back.
 */
public class PullScrollView extends ScrollView {

    /** The content follows half the distance the finger moves. */
    private static final int RATIO = 2;

    /**
     * Offset in pixels (60dp) that a release must reach to start a refresh, and the offset at
     * which the content is held while refreshing.
     */
    private int refreshHeight;
    /**
     * Downward travel in pixels needed before the drag is taken away from the child views.
     */
    private int touchSlop;
    /**
     * Y from which the pull is measured; set on ACTION_DOWN and moved along with the finger while
     * the view is still scrolled down.
     */
    private float downY;
    /** How far the content is moved down, in pixels. */
    private int offset;
    /**
     * Set by a release past refreshHeight and cleared only by stopRefresh; while it is set, new
     * pulls are ignored and the offset stays put.
     */
    private boolean refreshing;
    private Paint hintPaint;
    private onRefreshListener onRefreshListener;

    public PullScrollView(Context context) {
        super(context);
        init(context);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hintPaint.setColor(Color.GRAY);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnRefreshListener(onRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /** Moves the content back up after a refresh. */
    public void stopRefresh() {
        refreshing = false;
        setOffset(0);
    }

    private void setOffset(int offset) {
        // Negative pulls clamp to 0. Only the first child is moved, which is the single content
        // view a ScrollView holds; invalidate makes dispatchDraw repaint the hint.
        this.offset = Math.max(0, offset);
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(this.offset);
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes over a downward drag at the top.
                if (!refreshing && getScrollY() == 0 && ev.getY() - downY > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() > 0) {
                    // The pull counts from where the finger is when the top is reached.
                    downY = ev.getY();
                } else if (!refreshing) {
                    // For example, 300 px of finger travel gives an offset of 150.
                    int pull = (int) ((ev.getY() - downY) / RATIO);
                    if (pull > 0) {
                        setOffset(pull);
                        // Consumed so that the ScrollView does not also scroll.
                        return true;
                    } else if (offset > 0) {
                        setOffset(0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && offset > 0) {
                    // With refreshHeight at 120 px (60dp at density 2), an offset of 150 snaps to
                    // 120 and refreshes, while an offset of 100 drops back to 0.
                    if (offset >= refreshHeight) {
                        refreshing = true;
                        setOffset(refreshHeight);
                        if (onRefreshListener != null) {
                            onRefreshListener.refresh();
                        }
                    } else {
                        setOffset(0);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset > 0) {
            String hint = refreshing ? "正在刷新..." : (offset >= refreshHeight ? "松开刷新" : "下拉刷新");
            // The canvas is shifted by the scroll position, so getScrollY() is added. Subtracting
            // half of ascent plus descent (ascent is negative) centres the text on offset/2, the
            // middle of the gap.
            float y = getScrollY() + offset / 2f - (hintPaint.ascent() + hintPaint.descent()) / 2;
            canvas.drawText(hint, getWidth() / 2f, y, hintPaint);
        }
    }

    /**
     * refresh runs once per release past refreshHeight, and the content stays lowered until
     * stopRefresh.
     */
    public interface onRefreshListener {
        void refresh();
    }
}
