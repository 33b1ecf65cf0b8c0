/*
 * Data-layer contract for the member screen: it loads one page of a group's members, optionally
 * filtered by keyword, and loads the group's info, with both results delivered to callbacks.
 */
package app.net;

import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.GroupUserListResp;

/**
 * 群成员的数据层
 */
public interface GroupMemberLoader {
    void loadMembers(String pageNumber, String groupId, String keyword, SimpleCallback<GroupUserListResp> callback);

    void loadGroupInfo(String groupId, SimpleCallback<GroupInfoResp> callback);
}
