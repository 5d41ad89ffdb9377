// Stand-in for the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh.layout), written
// from the app's calls: the refresh layout as the listeners and the
// header builder see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Sets the primary colours (resource ids): header background, then accent. */
    RefreshLayout setPrimaryColorsId(int... colorIds);

    /** Ends the running refresh. */
    RefreshLayout finishRefresh();

    /** Ends the running load-more. */
    RefreshLayout finishLoadmore();
}
