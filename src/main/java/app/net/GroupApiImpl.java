/*
 * Each GroupApi operation builds one request from its group id and runs it with
 * executeNetworkAsync. Results and errors reach the caller only through the callback it passed in.
 * No state is kept between calls.
 */
package app.net;

import com.nortanex.httpclient.model.request.DelGroupReq;
import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.request.GroupUserListReq;
import com.nortanex.httpclient.model.request.GroupMuteReq;
import com.nortanex.httpclient.model.request.LeaveGroupReq;
import com.nortanex.httpclient.model.response.DelGroupResp;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.GroupUserListResp;

public class GroupApiImpl extends GroupApi {
    @Override
    public void fetchGroupInfo(String groupId, String keyword, Callback<GroupInfoResp> callback) {
        new GroupInfoReq(groupId).executeNetworkAsync(callback);
    }

    @Override
    public void fetchGroupUsers(String groupId, String keyword, Callback<GroupUserListResp> callback) {
        // Unlike fetchGroupInfo, the member list request includes the keyword.
        new GroupUserListReq("1", groupId, keyword).executeNetworkAsync(callback);
    }

    @Override
    public void muteGroup(String groupId, Callback<String> callback) {
        new GroupMuteReq(groupId).executeNetworkAsync(callback);
    }

    @Override
    public void deleteGroup(String groupId, Callback<DelGroupResp> callback) {
        // The server's reply comes back as DelGroupResp; muting and quitting return a plain
        // String.
        new DelGroupReq(groupId).executeNetworkAsync(callback);
    }

    @Override
    public void quitGroup(String groupId, Callback<String> callback) {
        new LeaveGroupReq(groupId).executeNetworkAsync(callback);
    }
}
