// Stand-in for the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh.layout, under the
// obfuscated names the app uses), written from the app's calls: the refresh layout as the listeners and the
// header builder see it.
package com.scwang.smartrefresh.layout.a;

public interface h {

    /** Sets the primary colours (resource ids): header background, then accent. */
    h c(int... colorIds);

    /** Ends the running refresh. */
    h n();

    /** Ends the running load-more. */
    h m();
}
