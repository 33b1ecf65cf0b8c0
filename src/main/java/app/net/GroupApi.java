/*
 * Declares the asynchronous group operations a loader must provide: fetching info and members with
 * an optional keyword, and muting, deleting and quitting a group. Each reports through a Callback
 * typed to its response.
 */
package app.net;

import com.nortanex.httpclient.model.response.DelGroupResp;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.GroupUserListResp;

public abstract class GroupApi extends BaseLoader {
    public abstract void fetchGroupInfo(String groupId, String keyword, Callback<GroupInfoResp> callback);

    public abstract void fetchGroupUsers(String groupId, String keyword, Callback<GroupUserListResp> callback);

    public abstract void muteGroup(String groupId, Callback<String> callback);

    public abstract void deleteGroup(String groupId, Callback<DelGroupResp> callback);

    public abstract void quitGroup(String groupId, Callback<String> callback);
}
