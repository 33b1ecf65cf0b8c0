/*
 * Pairs a tab factory with its title; createTabs returns a new array of three tabs in a fixed
 * order: all, friends, groups.
 */
package app.net;

public class MainTab {
    public final TabFactory factory;
    public final String title;

    public MainTab(TabFactory factory, String title) {
        this.factory = factory;
        this.title = title;
    }

    public static MainTab[] createTabs() {
        return new MainTab[]{
                new MainTab(new AllTabFactory(), "全部"),
                new MainTab(new FriendTabFactory(), "好友"),
                new MainTab(new GroupTabFactory(), "群组")
        };
    }
}
