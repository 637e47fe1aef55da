// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from the app's calls.
package com.scwang.smartrefresh.layout.constant;

/** States a refresh layout passes through while pulled, refreshing and loading. */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
