/*
 * A mutable pair of an icon resource id and its label text.
 */
package app.net;

/**
 * 成员格子里的按钮：图标和文字
 */
public class ButtonItem {
    public int iconRes;
    public String text;

    public ButtonItem(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }
}
