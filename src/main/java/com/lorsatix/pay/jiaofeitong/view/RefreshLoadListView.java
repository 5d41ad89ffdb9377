package com.lorsatix.pay.jiaofeitong.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh and load-more. A header at position 0 opens when the list is
 * pulled down from its top and, released far enough, calls OnRefreshListener.onRefresh until
 * onRefreshComplete closes it. A footer at the last position calls OnLoadListener.onLoad when the
 * list comes to rest on it, as long as the last page was a full one (see setResultSize and
 * setPageSize), until onLoadComplete.
 */
public class RefreshLoadListView extends ListView implements AbsListView.OnScrollListener {

    // Header states.
    private static final int DONE = 0;
    private static final int PULL = 1;
    private static final int RELEASE = 2;
    private static final int REFRESHING = 3;

    /** The header opens by half the distance the finger moves. */
    private static final int RATIO = 2;

    private TextView headerText;
    private TextView footerText;
    private int headerHeight;

    private OnRefreshListener onRefreshListener;
    private OnLoadListener onLoadListener;

    private int state = DONE;
    private boolean recording;
    private float startY;
    private int firstVisibleItem;

    /** Rows a full page holds; a shorter page is the last one. */
    private int pageSize = 10;
    /** True while the last page was full, so there may be a next one. */
    private boolean isLoadFull = true;
    private boolean isLoading;

    public RefreshLoadListView(Context context) {
        super(context);
        init(context);
    }

    public RefreshLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        headerHeight = dp(context, 60);

        // The header text starts with no height, so the header is closed.
        LinearLayout header = new LinearLayout(context);
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setTextColor(Color.GRAY);
        headerText.setText("下拉刷新");
        header.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setTextColor(Color.GRAY);
        footerText.setText("加载更多");
        footerText.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                dp(context, 50)));
        addFooterView(footerText, null, false);

        setOnScrollListener(this);
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Takes the row count of the page just received: a full page keeps load-more on, a shorter one
     * ends it.
     */
    public void setResultSize(int resultSize) {
        if (resultSize < pageSize) {
            showLoadCompleteView();
        } else {
            isLoadFull = true;
            footerText.setText("加载更多");
        }
    }

    /**
     * Ends load-more: the footer says everything is loaded and onLoad is not called again until a
     * full page comes through setResultSize.
     */
    public void showLoadCompleteView() {
        isLoadFull = false;
        footerText.setText("已全部加载");
    }

    /** Closes the header after a refresh. */
    public void onRefreshComplete() {
        state = DONE;
        setHeaderHeight(0);
        headerText.setText("下拉刷新");
    }

    /** Ends a load; the footer shows whether more can be loaded. */
    public void onLoadComplete() {
        isLoading = false;
        footerText.setText(isLoadFull ? "加载更多" : "已全部加载");
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerText.getLayoutParams();
        params.height = Math.max(0, height);
        headerText.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (firstVisibleItem == 0) {
                    recording = true;
                    startY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The list may leave or reach its top during the move; the pull counts from
                // where the finger was when the top came into view.
                if (firstVisibleItem != 0 && state == DONE) {
                    recording = false;
                } else if (!recording && firstVisibleItem == 0) {
                    recording = true;
                    startY = ev.getY();
                }
                if (recording && state != REFRESHING) {
                    int pull = (int) ((ev.getY() - startY) / RATIO);
                    if (pull > 0) {
                        setHeaderHeight(pull);
                        if (pull >= headerHeight) {
                            state = RELEASE;
                            headerText.setText("松开刷新");
                        } else {
                            state = PULL;
                            headerText.setText("下拉刷新");
                        }
                    } else if (state != DONE) {
                        state = DONE;
                        setHeaderHeight(0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recording = false;
                if (state == RELEASE) {
                    state = REFRESHING;
                    setHeaderHeight(headerHeight);
                    headerText.setText("正在刷新...");
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else if (state == PULL) {
                    state = DONE;
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads the next page once the list comes to rest with the footer in view.
        if (scrollState == SCROLL_STATE_IDLE && !isLoading && isLoadFull && state != REFRESHING
                && onLoadListener != null && getLastVisiblePosition() == getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            isLoading = true;
            footerText.setText("正在加载...");
            onLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
