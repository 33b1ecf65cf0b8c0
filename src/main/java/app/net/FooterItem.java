package app.net;

/**
 * A footer row of the pay list (PayListItem).
 */
public interface FooterItem {
}
