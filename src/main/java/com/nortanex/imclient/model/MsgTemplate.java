/*
 * Turns a system-message key and two nicknames into display text, using a fixed map of format
 * strings loaded once when the class initializes.
 */
package com.nortanex.imclient.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统提示消息的模板：sysmsgkey 对应的文字，操作者和被操作者的昵称填入其中
 */
public class MsgTemplate {
    /**
     * Filled only in the static block below; getTipMsg only reads it.
     */
    private static final Map<String, String> TEMPLATES = new HashMap<>();

    static {
        TEMPLATES.put("create", "%1$s创建了群聊");
        TEMPLATES.put("join", "%1$s邀请%2$s加入了群聊");
        TEMPLATES.put("exit", "%1$s退出了群聊");
        TEMPLATES.put("kick", "%1$s将%2$s移出了群聊");
        TEMPLATES.put("rename", "%1$s修改了群名称");
        TEMPLATES.put("friend", "%1$s和%2$s已经成为好友");
    }

    /**
     * @return 提示文字；未知的 key 为 null。当前用户的昵称显示为"你"
     */
    public static String getTipMsg(String sysmsgkey, String opernick, String tonicks, String currNick) {
        String template = sysmsgkey == null ? null : TEMPLATES.get(sysmsgkey);
        if (template == null) {
            return null;
        }
        // The templates use %1$s and sometimes %2$s, and unused arguments are ignored, so "exit"
        // drops the second nick; for example, kick with opernick A, tonicks B and currNick B gives
        // "A将你移出了群聊".
        return String.format(template, you(opernick, currNick), you(tonicks, currNick));
    }

    private static String you(String nick, String currNick) {
        if (nick == null) {
            return "";
        }
        // The whole string is compared, so a tonicks value naming several users is replaced only
        // when it equals currNick exactly.
        return currNick != null && nick.equals(currNick) ? "你" : nick;
    }
}
