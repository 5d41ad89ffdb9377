// Stand-in for the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh.layout), written
// from the app's calls: a refresh header shown above the content while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** Primary colours (resolved values) passed on by the layout. */
    void setPrimaryColors(int... colors);
}
