package app.net;

/**
 * 分页 view
 */
public interface PageControl extends BaseView {

    /**
     * 刷新
     */
    void refresh();

    /**
     * 加载更多
     */
    void loadMore();
}
