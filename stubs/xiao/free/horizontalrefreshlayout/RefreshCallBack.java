// Stand-in for HorizontalRefreshLayout (xiao.free.horizontalrefreshlayout): a small working replacement written from the app's calls.
package xiao.free.horizontalrefreshlayout;

/** Told when a horizontal refresh layout is pulled past its left or right edge. */
public interface RefreshCallBack {
    void onLeftRefreshing();

    void onRightRefreshing();
}
