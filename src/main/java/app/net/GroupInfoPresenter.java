/*
 * Presenter for the group info screen: it builds its BasePresenter with a GroupApiImpl data layer,
 * and init() asks the view to show a GroupInfoFragment for the view's group id.
 */
package app.net;

import com.lanrafen.chat.feature.group.info.fragment.GroupInfoFragment;

/**
 * 群信息：把群信息片段放进界面
 */
public class GroupInfoPresenter extends BasePresenter<GroupApi, GroupInfoView> {
    public GroupInfoPresenter(GroupInfoView view) {
        super(new GroupApiImpl(), view);
    }

    public void init() {
        getView().showFragment(GroupInfoFragment.newInstance(getView().getGroupId()));
    }
}
