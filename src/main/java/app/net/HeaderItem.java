package app.net;

/**
 * A header row of the pay list (PayListItem).
 */
public interface HeaderItem {
}
