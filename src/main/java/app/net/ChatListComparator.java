/*
 * Orders chat list entries for display, with most recent first. Null entries go last, then entries
 * with topflag 1 go ahead of the rest. Inside the same pin group, entries are ordered by sendtime
 * and then by chatuptime, newest first, then by name and finally by numeric id, both descending.
 * parseTime and parseId turn the raw strings into longs and fall back to -1 when parsing throws.
 */
package app.net;

import androidx.annotation.Nullable;

import com.nortanex.httpclient.model.response.ChatListResp;

import java.util.Comparator;

/**
 * 会话列表排序规则：
 * <p>
 * 1、topflag == 1，置顶排序在前面；
 * 2、sendtime 和 chatuptime 作比较，哪个时间大，排序在前面；
 * 3、name(首字母) 作比较，哪个首字母大，排序在前面；
 */
public class ChatListComparator implements Comparator<ChatListResp.List> {
    @Override
    public int compare(@Nullable ChatListResp.List o1, @Nullable ChatListResp.List o2) {
        if (o1 == null && o2 == null) return 0;
        // Nulls sort last: a non-null o1 against a null o2 returns -1, which puts o1 first.
        if (o1 != null && o2 == null) return -1;
        if (o1 == null && o2 != null) return 1;

        boolean isTop1 = o1.topflag == 1;
        boolean isTop2 = o2.topflag == 1;
        // Pinning outranks every time field; two pinned or two unpinned entries fall through to
        // the time comparisons.
        if (isTop1 && !isTop2)
            return -1;
        else if (!isTop1 && isTop2)
            return 1;
        else {
            /**
             * 按消息发送时间排序
             */
            long sendTime1 = parseTime(o1.sendtime);
            long sendTime2 = parseTime(o2.sendtime);
            // A missing time (-1) sorts after any parsed one; e.g. 2000 vs 1000 ms puts o1 first (-1).
            int sendResult = Long.compare(sendTime2, sendTime1);
            if (sendResult != 0) return sendResult;
            /**
             * 按消息更新时间排序
             */
            long chatUpTime1 = parseTime(o1.chatuptime);
            long chatUpTime2 = parseTime(o2.chatuptime);
            int chatUpResult = Long.compare(chatUpTime2, chatUpTime1);
            if (chatUpResult != 0) return chatUpResult;
            /**
             * 按会话首字母排序
             */
            if (o1.name != null && o2.name != null) {
                // Whole names are compared with String.compareTo, arguments swapped, so "b" comes
                // before "a". If either name is null this step is skipped and the numeric ids,
                // larger first, decide.
                int result = o2.name.compareTo(o1.name);
                if (result != 0) return result;
            }
            /**
             * 按会话 id 排序
             */
            return Long.compare(parseId(o2.id), parseId(o1.id));
        }
    }

    /**
     * Returns the milliseconds from TimeParser.toMillis, or -1 when that call throws any
     * exception.
     */
    public final long parseTime(String time) {
        long result = -1;
        try {
            result = TimeParser.toMillis(time);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Long.parseLong throws NumberFormatException on null or non-numeric text such as "abc". That
     * is caught, so the id becomes -1 and sorts after every non-negative id.
     */
    public final long parseId(String id) {
        long result = -1;
        try {
            result = Long.parseLong(id);
        } catch (Exception ignored) {
        }
        return result;
    }
}
