/*
 * Pairs the group's own data with the caller's membership record, so one reply gives both the
 * group and the caller's role in it.
 */
package com.nortanex.httpclient.model.response;

/**
 * 群信息
 */
public class GroupInfoResp {
    public Group group;
    public GroupUser groupuser;

    public static class Group {
        public int id;
        public String name;
        public String avatar;
        /**
         * 群主 uid
         */
        public int uid;
        public int joinnum;
    }

    /**
     * 自己在群里：角色的编码见 GroupRoleEnum
     */
    public static class GroupUser {
        public int uid;
        public int grouprole;
    }
}
