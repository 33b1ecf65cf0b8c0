package app.net;

/**
 * The "全部" tab: every session of the local session list.
 */
public class AllTabFactory implements TabFactory {
    @Override
    public BaseListFragment create() {
        return new UserListFragment();
    }
}
