/*
 * Shows a long-press menu for one group member, sends the chosen kick or mute request, and calls
 * the refresh callback when it succeeds. Only one menu dialog is kept, and opening a new one
 * replaces the last.
 */
package app.net;

import android.app.AlertDialog;
import android.view.View;

import app.chat.main.R;

import com.nortanex.httpclient.model.request.ForbiddenReq;
import com.nortanex.httpclient.model.request.KickGroupReq;

/**
 * 群成员长按菜单：移出群聊，禁言 10 分钟、1 小时、24 小时或长期
 */
public class MemberMenuHelper {
    /**
     * Indexed by menu position minus one, so this array's order must match entries 1 to 3 of
     * group_member_menu.
     */
    private static final long[] MUTE_DURATIONS = {600, 3600, 86400};

    private AlertDialog dialog;

    public void showMenu(View anchor, String uid, String groupId, RefreshCallback callback) {
        release();
        String[] items = anchor.getResources().getStringArray(R.array.group_member_menu);
        dialog = new AlertDialog.Builder(anchor.getContext())
                .setItems(items, (d, which) -> {
                    SimpleCallback<Object> result = new SimpleCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            callback.refreshList();
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtils.show(msg);
                        }
                    };
                    // Mapping by position: 0 kicks the member. Positions 1 to 3 send mode "1" with
                    // a duration, so position 2 sends "3600". Any later position sends mode "3"
                    // with no duration.
                    if (which == 0) {
                        new KickGroupReq(groupId, uid).executeNetworkAsync(cast(result));
                    } else if (which <= MUTE_DURATIONS.length) {
                        new ForbiddenReq(groupId, uid, "1", String.valueOf(MUTE_DURATIONS[which - 1])).executeNetworkAsync(cast(result));
                    } else {
                        new ForbiddenReq(groupId, uid, "3", null).executeNetworkAsync(cast(result));
                    }
                })
                .show();
    }

    @SuppressWarnings("unchecked")
    private static <T> BaseCallback<T> cast(BaseCallback<Object> callback) {
        // The step through the wildcard is needed because BaseCallback<Object> cannot be cast
        // directly to BaseCallback<T>.
        return (BaseCallback<T>) (BaseCallback<?>) callback;
    }

    public void release() {
        // A dialog still on screen is dismissed before the reference is dropped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
