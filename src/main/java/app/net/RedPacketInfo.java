/*
 * Holds display values for one red-packet entry, with placeholder defaults set until the setters
 * replace them.
 */
package app.net;

public class RedPacketInfo {
    public String title = "普通红包";
    public String range = "9-12";
    public String amount = "2.12$";
    /**
     * Uses CharSequence rather than String so the count text can carry styled spans.
     */
    public CharSequence countText = "1/1个";
    /**
     * Starts false, so a new entry shows as not selected.
     */
    public boolean checked = false;

    public CharSequence getCountText() {
        return countText;
    }

    public String getAmount() {
        return amount;
    }

    public String getRange() {
        return range;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCountText(CharSequence countText) {
        this.countText = countText;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
