/*
 * Supplies the load-more footer for the adapter library's LoadMoreView: the
 * enhance_msg_fetch_load_more layout and the ids of its loading, failed and end views.
 */
package app.net;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.nortanex.androidutils.R;

public final class FetchLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.enhance_msg_fetch_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
