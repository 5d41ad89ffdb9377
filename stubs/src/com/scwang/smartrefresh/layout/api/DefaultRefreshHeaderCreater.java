// Stand-in for the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh.layout), written
// from the app's calls: builds the header of each new layout
// (SmartRefreshLayout.setDefaultRefreshHeaderCreator).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
