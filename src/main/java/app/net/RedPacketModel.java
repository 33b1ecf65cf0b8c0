/*
 * Mutable red packet bean whose fields start with sample text, and disabled, until setters replace
 * them.
 */
package app.net;

public class RedPacketModel {
    /**
     * Being a CharSequence, the label can carry styled text such as a Spannable, unlike the String
     * fields.
     */
    public CharSequence countLabel = "1/1个";
    public String title = "普通红包";
    public String timeRange = "9-12";
    public String price = "2.12$";
    /**
     * Starts false, so a fresh model reports isEnabled false.
     */
    public boolean enabled = false;

    public CharSequence getCountLabel() {
        return countLabel;
    }

    public String getPrice() {
        return price;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCountLabel(CharSequence countLabel) {
        this.countLabel = countLabel;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
