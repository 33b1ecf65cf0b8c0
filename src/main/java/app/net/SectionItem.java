package app.net;

/**
 * A section title row of the pay list (PayListItem).
 */
public interface SectionItem {
}
