// Stand-in for com.jwenfeng.library.pulltorefresh.BaseRefreshListener of the jwenfeng
// PullToRefreshLayout (not served by any registry): told when the list is pulled down (refresh) or
// up past its end (loadMore).
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {

    void refresh();

    void loadMore();
}
