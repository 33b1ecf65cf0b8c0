/*
 * Holds display values for one transfer record, with placeholder defaults for every field but
 * name. Each field has a plain getter and setter.
 */
package app.net;

public class TransferInfo {
    /**
     * Has no default, so getName returns null until setName is called.
     */
    public String name;
    public String nickname = "jdoe";
    public String price = "16.80";
    public String time = "10-12 12:00:40";
    /**
     * Defaults to true, so a new record starts enabled.
     */
    public boolean enabled = true;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
