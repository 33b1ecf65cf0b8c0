/*
 * List entry wrapping one SilentEditMode; the reference is final, but the row itself stays
 * mutable.
 */
package app.net;

/**
 * 禁言名单列表的一项
 */
public class SilentMemberItem {
    public final SilentEditMode editMode;

    public SilentMemberItem(SilentEditMode editMode) {
        this.editMode = editMode;
    }
}
