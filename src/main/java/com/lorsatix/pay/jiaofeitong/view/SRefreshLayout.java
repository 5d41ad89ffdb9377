package com.lorsatix.pay.jiaofeitong.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical LinearLayout with pull-to-refresh. It puts a header above the children from the layout;
 * the header has no height until the content is pulled down from its top. Released far enough, or
 * on startRefresh, the header stays open and OnRefreshListener.onRefresh is called; stopRefresh
 * closes it again. While a refresh runs the header's height is above 0 (see getHeaderView).
 */
public class SRefreshLayout extends LinearLayout {

    /** The header opens by half the distance the finger moves. */
    private static final int RATIO = 2;

    private TextView headerView;
    private int refreshHeight;
    private int touchSlop;
    private float downY;
    private boolean refreshing;
    private OnRefreshListener onRefreshListener;

    public SRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public SRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Added before the layout's children are inflated into it, so it stays first.
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextColor(Color.GRAY);
        headerView.setText("下拉刷新");
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public View getHeaderView() {
        return headerView;
    }

    /** Opens the header and calls the refresh listener. */
    public void startRefresh() {
        refreshing = true;
        setHeaderHeight(refreshHeight);
        headerView.setText("正在刷新...");
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /** Closes the header after a refresh. */
    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
        headerView.setText("下拉刷新");
    }

    private void setHeaderHeight(int height) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.height = Math.max(0, height);
        headerView.setLayoutParams(params);
    }

    /** True when the content under the header can still scroll towards its top. */
    private boolean canContentScrollUp() {
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes over a downward drag once the content is at its top.
                if (!refreshing && ev.getY() - downY > touchSlop && !canContentScrollUp()) {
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
                if (!refreshing && !canContentScrollUp()) {
                    int pull = (int) ((ev.getY() - downY) / RATIO);
                    if (pull > 0) {
                        setHeaderHeight(pull);
                        headerView.setText(pull >= refreshHeight ? "松开刷新" : "下拉刷新");
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && headerView.getLayoutParams().height > 0) {
                    if (headerView.getLayoutParams().height >= refreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    setPressed(false);
                    return true;
                }
                break;
        }
        // Always takes the gesture, so a drag that starts on the layout itself reaches MOVE.
        super.onTouchEvent(ev);
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
