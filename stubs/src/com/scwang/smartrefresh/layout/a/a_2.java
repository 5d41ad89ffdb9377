// Stand-in for the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh.layout, under the
// obfuscated names the app uses), written from the app's calls: builds the footer of each new layout
// (SmartRefreshLayout.setDefaultRefreshFooterCreator).
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface a_2 {

    d a(Context context, h layout);
}
