// Stand-in for the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh.layout), written
// from the app's calls: a load-more footer shown below the content while loading.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Primary colours (resolved values) passed on by the layout. */
    void setPrimaryColors(int... colors);
}
