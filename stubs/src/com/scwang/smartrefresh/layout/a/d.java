// Stand-in for the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh.layout, under the
// obfuscated names the app uses), written from the app's calls: a load-more footer shown below the content while loading.
package com.scwang.smartrefresh.layout.a;

import android.view.View;

public interface d {

    View getView();

    /** Primary colours (resolved values) passed on by the layout. */
    void setPrimaryColors(int... colors);
}
