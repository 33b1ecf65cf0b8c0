/*
 * Contract for the member list screen: it supplies the group id and hosting activity, and takes
 * the loaded pages, the failures, the member count and the loaded and long-click switches.
 */
package app.net;

import com.nortanex.httpclient.model.response.GroupUserListResp;

/**
 * 群成员界面
 */
public interface GroupMemberView {
    String getGroupId();

    BaseActivity2 getActivity();

    void initViews();

    void clearMembers();

    void onMembersLoaded(GroupUserListResp data);

    /**
     * Receives the page number along with the message, so the view can tell which page failed to
     * load.
     */
    void onLoadFailed(String errMsg, int pageNum);

    void setMemberCount(int groupUserCount);

    void setLoaded(boolean loaded);

    void setLongClickEnabled(boolean canLongClick);
}
