/*
 * Network-backed GroupMemberLoader: each method builds one request object from its arguments and
 * runs it asynchronously, and the result or failure reaches the caller's SimpleCallback.
 */
package app.net;

import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.request.GroupUserListReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.GroupUserListResp;

public class GroupMemberLoaderImpl implements GroupMemberLoader {
    @Override
    public void loadMembers(String pageNumber, String groupId, String keyword, SimpleCallback<GroupUserListResp> callback) {
        // The page number, group id and keyword are passed to the request unchanged, so any check
        // on them happens inside GroupUserListReq.
        new GroupUserListReq(pageNumber, groupId, keyword).executeNetworkAsync(callback);
    }

    @Override
    public void loadGroupInfo(String groupId, SimpleCallback<GroupInfoResp> callback) {
        // This request carries only the group id.
        new GroupInfoReq(groupId).executeNetworkAsync(callback);
    }
}
