package app.net;

/**
 * The row that tells how many friends the list holds.
 */
public class CountItem extends BaseItem {
    public static final int VIEW_TYPE = 1;

    public final int count;

    public CountItem(int count) {
        this.count = count;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
