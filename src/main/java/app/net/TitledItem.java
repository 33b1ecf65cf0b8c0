package app.net;

/**
 * An item of a choice list: a title, shown as selected or not.
 */
public interface TitledItem {
    String getTitle();

    boolean isSelected();
}
