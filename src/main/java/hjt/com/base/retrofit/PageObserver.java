/*
 * Error handling for paged list requests: on failure, BaseObserver's handling runs first, then the
 * page is stepped back and both indicators are stopped. Success handling is left to subclasses.
 */
package hjt.com.base.retrofit;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The observer of a paged list's request. A list advances its page before the request, so a
 * failed request runs pageBack (the next load more then asks for that page again) and finishes the
 * list's refresh and load-more indicators.
 */
public abstract class PageObserver<T> extends BaseObserver<T> {
    private final RefreshLayout refreshLayout;
    private final Runnable pageBack;

    public PageObserver(RefreshLayout refreshLayout, Runnable pageBack) {
        this.refreshLayout = refreshLayout;
        this.pageBack = pageBack;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        pageBack.run();
        // The false arguments mark both operations as failed; both are called because either one
        // may be running.
        refreshLayout.finishRefresh(false).finishLoadMore(false);
    }
}
