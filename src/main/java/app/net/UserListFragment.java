/*
 * A list tab whose content is a ConversationFragment placed in a fixed container, with
 * pull-to-refresh passed on to it.
 */
package app.net;

import app.R;

public class UserListFragment extends BaseListFragment {

    public ConversationFragment conversationFragment;

    @Override
    public void onTabChanged(int position, boolean changed) {
        super.onTabChanged(position, changed);
        // Switching tabs stops any refresh indicator still showing.
        setRefreshing(false);
    }

    @Override
    public void initContent() {
        conversationFragment = new ConversationFragment();
        conversationFragment.setContainerId(R.id.user_fragment_container);
        BaseActivity2 activity = (BaseActivity2) getActivity();
        // Without an attached activity the fragment is created but never added, yet later
        // refreshes still reach it.
        if (activity != null) {
            activity.addFragment(conversationFragment);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (conversationFragment != null) {
            conversationFragment.onRefresh();
        }
    }
}
