package app.net;

/**
 * The "群组" tab: the group sessions of the local session list.
 */
public class GroupTabFactory implements TabFactory {
    @Override
    public BaseListFragment create() {
        return ConversationFragment.of(ImListener.CHAT_MODE_GROUP);
    }
}
