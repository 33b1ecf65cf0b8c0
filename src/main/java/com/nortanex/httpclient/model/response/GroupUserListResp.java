/*
 * One page of members, together with totalRow and flags marking whether this is the first or the
 * last page.
 */
package com.nortanex.httpclient.model.response;

import java.util.List;

/**
 * 群成员，一页
 */
public class GroupUserListResp {
    public List<GroupMember> list;
    public int totalRow;
    public boolean firstPage;
    public boolean lastPage;

    public static class GroupMember {
        public int uid;
        public String nick;
        public String avatar;
        public int grouprole;
    }
}
