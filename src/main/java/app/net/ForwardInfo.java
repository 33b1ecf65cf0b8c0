/*
 * Immutable forward target that keeps the display avatar and name alongside both the uid and
 * groupid identifiers.
 */
package app.net;

/**
 * 转发的对象：好友（uid）或群（groupid）
 */
public class ForwardInfo {
    public final String avatar;
    public final String name;
    public final String uid;
    public final String groupid;

    public ForwardInfo(String avatar, String name, String uid, String groupid) {
        this.avatar = avatar;
        this.name = name;
        this.uid = uid;
        this.groupid = groupid;
    }
}
