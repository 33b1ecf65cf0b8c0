/*
 * Describes one call to the group member list endpoint. Three constructor strings become the
 * pageNumber, groupid and searchkey parameters, added on top of the base ones, and replies are
 * read as BaseResp<GroupUserListResp>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.GroupUserListResp;

import java.lang.reflect.Type;

/**
 * 群成员，按页，可按关键字查找
 */
public class GroupUserListReq extends BaseReq<GroupUserListResp> {
    /**
     * The page number is kept as a string and passed through unchanged; no parsing or range check
     * happens here.
     */
    private final String pageNumber;
    private final String groupid;
    private final String searchkey;

    public GroupUserListReq(String pageNumber, String groupid, String searchkey) {
        this.pageNumber = pageNumber;
        this.groupid = groupid;
        this.searchkey = searchkey;
    }

    @Override
    public String getPath() {
        return "/group/userList";
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("pageNumber", pageNumber)
                .append("groupid", groupid)
                .append("searchkey", searchkey);
    }

    @Override
    public Type getResponseType() {
        // This type argument must match the BaseReq generic argument, or the parsed data will not
        // be the type the class declares.
        return new TypeToken<BaseResp<GroupUserListResp>>() {
        }.getType();
    }
}
