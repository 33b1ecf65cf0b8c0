package app.net;

/**
 * A banner row of the pay list (PayListItem).
 */
public interface BannerItem {
}
