/*
 * Screen contract: supplies the group id and shows the given fragment.
 */
package app.net;

/**
 * 群信息界面
 */
public interface GroupInfoView {
    String getGroupId();

    void showFragment(ActivityEvent2 dispatcher);
}
