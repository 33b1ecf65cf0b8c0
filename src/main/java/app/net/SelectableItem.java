/*
 * Immutable titled item pairing display text with a selected flag. Equality and hashing use only
 * the text, so "A" selected and "A" unselected are equal and hash alike. That matters when they
 * share a set or map key.
 */
package app.net;

import com.facebook.common.internal.Preconditions;
;
public class SelectableItem implements TitledItem {

    public final String text;
    public final boolean selected;

    public SelectableItem(String text) {
        this(text, false);
    }

    public SelectableItem(String text, boolean selected) {
        // Rejecting null here keeps equals, hashCode and getTitle from ever seeing a null text.
        Preconditions.checkNotNull(text);
        this.text = text;
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public String getTitle() {
        return text;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof SelectableItem) {
            SelectableItem item = (SelectableItem) obj;
            // The selected flag is ignored, keeping equals consistent with hashCode.
            return text.equals(item.text);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
