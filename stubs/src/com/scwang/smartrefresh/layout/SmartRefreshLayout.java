// Stand-in for the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh.layout, under the
// obfuscated names the app uses), written from the app's calls: a vertical container that holds its content
// child between a header and a footer; pulling the content down past its top calls the refresh listener,
// pulling it up past its end calls the load-more listener; finishing hides the header/footer again. No animation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.a.a_2;
import com.scwang.smartrefresh.layout.a.b_2;
import com.scwang.smartrefresh.layout.a.d;
import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.h;

public class SmartRefreshLayout extends LinearLayout implements h {

    private static b_2 defaultHeaderCreator;
    private static a_2 defaultFooterCreator;

    private final e header;
    private final d footer;
    private final int touchSlop;
    private final float triggerDistance;
    private int[] primaryColors;
    private View content;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadmore;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private com.scwang.smartrefresh.layout.g.d refreshListener;
    private com.scwang.smartrefresh.layout.g.b_2 loadmoreListener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
        // Each new layout gets a new header and footer from the process-wide builders.
        header = defaultHeaderCreator != null ? defaultHeaderCreator.a(context, this)
                : new com.scwang.smartrefresh.layout.d.b_2(context);
        footer = defaultFooterCreator != null ? defaultFooterCreator.a(context, this)
                : new com.scwang.smartrefresh.layout.c.b_2(context);
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
            footer.setPrimaryColors(primaryColors);
        }
    }

    public static void setDefaultRefreshHeaderCreator(b_2 creator) {
        defaultHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(a_2 creator) {
        defaultFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        header.getView().setVisibility(GONE);
        footer.getView().setVisibility(GONE);
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Enables pull-to-refresh. */
    public SmartRefreshLayout b(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** Enables load-more. */
    public SmartRefreshLayout a(boolean enabled) {
        enableLoadmore = enabled;
        return this;
    }

    /** Loads more as soon as the content is dragged up past its end, without waiting for the release. */
    public SmartRefreshLayout c(boolean enabled) {
        autoLoadmore = enabled;
        return this;
    }

    /** Clears the "no more data" state set by i(), so load-more works again. */
    public SmartRefreshLayout j() {
        noMoreData = false;
        return this;
    }

    /** Marks that there is no more data: ends the load-more and stops further ones until j(). */
    public SmartRefreshLayout i() {
        noMoreData = true;
        m();
        return this;
    }

    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.g.d listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.g.b_2 listener) {
        loadmoreListener = listener;
        return this;
    }

    /** Ends the running refresh (also used when the refresh could not run). */
    public SmartRefreshLayout g() {
        n();
        return this;
    }

    @Override
    public h c(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        // Called from the header builder before the header exists; the constructor applies them then.
        if (header != null) header.setPrimaryColors(primaryColors);
        if (footer != null) footer.setPrimaryColors(primaryColors);
        return this;
    }

    @Override
    public h n() {
        refreshing = false;
        header.getView().setVisibility(GONE);
        return this;
    }

    @Override
    public h m() {
        loading = false;
        footer.getView().setVisibility(GONE);
        return this;
    }

    private boolean canRefresh() {
        return enableRefresh && !refreshing && !loading && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canLoadmore() {
        return enableLoadmore && !noMoreData && !refreshing && !loading
                && (content == null || !content.canScrollVertically(1));
    }

    private void startRefresh() {
        refreshing = true;
        header.getView().setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.a_(this);
    }

    private void startLoadmore() {
        loading = true;
        footer.getView().setVisibility(VISIBLE);
        if (loadmoreListener != null) loadmoreListener.a(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canRefresh()) return true;
                if (dy < -touchSlop && canLoadmore()) {
                    if (autoLoadmore) startLoadmore();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dy >= triggerDistance && canRefresh()) {
                    startRefresh();
                } else if (dy <= -triggerDistance && canLoadmore()) {
                    startLoadmore();
                }
                return true;
        }
        return true;
    }
}
