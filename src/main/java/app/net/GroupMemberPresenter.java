/*
 * Drives a paged group member list. init sets up the view, fetches group info to allow long-press
 * only for owners and managers, and loads page 1 at the same time. loadPage stores the page index
 * and keyword in d and e so loadNextPage and reloadPage can reuse them, and it reports the results
 * back to the view.
 */
package app.net;

import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.GroupUserListResp;
import com.nortanex.httpclient.model.vo.GroupRoleEnum;

@SuppressWarnings("unused")
public class GroupMemberPresenter extends BasePresenter<GroupMemberLoader, GroupMemberView> {
    public int d;
    public String e = null;

    public GroupMemberPresenter(GroupMemberView view) {
        super(new GroupMemberLoaderImpl(), view);
    }

    public void init() {
        getView().initViews();
        // Runs independently of refresh below, so the member list may arrive before the role is
        // known.
        getLoader().loadGroupInfo(getView().getGroupId(), new SimpleCallback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp data) {
                GroupRoleEnum role = GroupRoleEnum.codeOf(data.groupuser.grouprole);
                getView().setLongClickEnabled(role == GroupRoleEnum.OWNER || role == GroupRoleEnum.MGR);
            }
        });
        refresh();
    }

    public void refresh() {
        // Clears the rows and drops any keyword, because page 1 is loaded with null.
        getView().clearMembers();
        loadPage(1, null);
    }

    public final void loadPage(int pageIndex, String keyword) {
        this.d = pageIndex;
        this.e = keyword;
        ((GroupMemberLoader) getLoader()).loadMembers(String.valueOf(pageIndex), getView().getGroupId(), keyword, new SimpleCallback<GroupUserListResp>() {
            @Override
            public void onFailure(String err) {
                getView().onLoadFailed(err, d);
            }

            @Override
            public void onSuccess(GroupUserListResp data) {
                getView().setMemberCount(data.totalRow);
                getView().onMembersLoaded(data);
                getView().setLoaded(true);
            }
        });
    }

    public void loadNextPage() {
        // Pre-increment: with d at 2, page 3 is requested and d becomes 3.
        loadPage(++this.d, e);
    }

    public void reloadPage() {
        loadPage(1, e);
    }

    public void search(String keyword) {
        // Unlike refresh, this does not clear the existing rows first.
        loadPage(1, keyword);
    }
}
