// Stand-in for the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh.layout), written
// from the app's calls: how a header/footer moves with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** The header/footer moves along with the content. */
    Translate
}
