package app.net;

/**
 * The view model of a withhold list row (WalletListItem).
 */
public interface WithholdViewModel {
}
