// Stand-in for the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh.layout, under the
// obfuscated names the app uses), written from the app's calls: how a header/footer moves with the content.
package com.scwang.smartrefresh.layout.b;

public enum c {
    /** The header/footer moves along with the content. */
    Translate
}
