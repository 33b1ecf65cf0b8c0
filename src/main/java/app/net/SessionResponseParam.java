/*
 * View contract for a list of apply requests. It covers the unread count, the list, the empty
 * state, hiding loading, the host activity, and the result of handling the request at a list
 * position.
 */
package app.net;

import android.app.Activity;

import com.nortanex.httpclient.model.response.ApplyListResp;
import com.nortanex.httpclient.model.response.DealApplyResp;

public interface SessionResponseParam extends BaseView {
    void showApplyCount(int unreadCount);

    void showApplyList(ApplyListResp data);

    void showEmpty();

    void hideLoading();

    Activity getActivity();

    void onDealApplyResult(DealApplyResp data, int position);
}
