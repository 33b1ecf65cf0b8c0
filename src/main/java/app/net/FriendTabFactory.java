package app.net;

import com.lanrafen.chat.feature.home.friend.FriendFragment;

/**
 * The "好友" tab: the friend list (通讯录).
 */
public class FriendTabFactory implements TabFactory {
    @Override
    public BaseListFragment create() {
        return new FriendFragment();
    }
}
