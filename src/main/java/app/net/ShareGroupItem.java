/*
 * A ForwardInfo with no additions; the constructor forwards avatar, name, uid and groupid
 * unchanged.
 */
package app.net;

/**
 * 选择转发对象界面中的一项：好友或群
 */
public class ShareGroupItem extends ForwardInfo {
    public ShareGroupItem(String avatar, String name, String uid, String groupid) {
        super(avatar, name, uid, groupid);
    }
}
