/*
 * Fixes the Releasable base to PickerConfig and PickerItem, passing every constructor argument
 * through unchanged.
 */
package app.net;

public abstract class BaseSelectorDialog extends Releasable<PickerConfig, PickerItem> {
    public BaseSelectorDialog(PickerConfig config, PickerItem item, boolean wrapContent) {
        super(config, item, wrapContent);
    }
}
