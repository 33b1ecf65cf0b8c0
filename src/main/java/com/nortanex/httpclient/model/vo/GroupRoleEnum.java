/*
 * Pairs each group role with a numeric code and looks roles up by that code.
 */
package com.nortanex.httpclient.model.vo;

public enum GroupRoleEnum {
    OWNER(1),
    MEMBER(2),
    MGR(3),
    ;

    public int code;

    GroupRoleEnum(int code) {
        this.code = code;
    }

    public static GroupRoleEnum codeOf(int code) {
        for (GroupRoleEnum e : GroupRoleEnum.values()) {
            if (e.code == code) {
                return e;
            }
        }
        // Unknown codes, such as 0 or 4, give null, not an exception.
        return null;
    }
}
