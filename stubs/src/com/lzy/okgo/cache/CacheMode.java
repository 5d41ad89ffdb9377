// Stand-in for the OkGo HTTP library (com.lzy.okgo): cache modes; the app only names DEFAULT.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** No app-side cache: every request goes to the network. */
    DEFAULT
}
