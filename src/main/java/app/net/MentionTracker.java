/*
 * Tracks the character ranges of mention tokens in editable text. Ranges shift when text is
 * inserted or removed before them, and are marked dirty once an edit lands inside them. Start and
 * end offsets are inclusive. Dirty spans stay in the list, but findSpanEndingAt and hasActiveSpans
 * skip them.
 */
package app.net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 輔助類別 track @mention tag.
 * <p>
 * 通過處理文本更改事件來工作，新文本插入或切割。 然後得到提到的跨度列表
 * 1. 當新切割或插入與提及範圍相交時，將此範圍標記為 dirty
 * 2. 當新切割/插入在提及範圍之外時，移動跨度範圍
 */
public class MentionTracker {


    public static class MentionSpan {
        public int start;
        public int end;
        public boolean dirty = false;

        public MentionSpan(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public List<MentionSpan> spans;
    public String prefix;
    public int position;

    public MentionTracker(String triggerString, int position) {
        this.spans = new ArrayList<>();
        this.prefix = "@" + triggerString;
        this.position = position;
    }

    /**
     * 在 start 位置添加一个覆盖 prefix 的 mention 跨度
     */
    public void addMention(int start) {
        // end is inclusive: with prefix "@ab" (length 3) and start 10, the span covers 10..12.
        int end = start + prefix.length() - 1;
        MentionSpan span = new MentionSpan(start, end);
        spans.add(span);
    }

    /**
     * 获取在 pos 结束的 MentionSpan 如果未找到，则返回 null
     */
    public MentionSpan findSpanEndingAt(int pos) {
        // pos is the cursor just after the token, so the token's last character is at pos - 1.
        int end = pos - 1;
        for (MentionSpan span : spans) {
            if (span.dirty) {
                continue;
            }
            if (span.end == end) {
                return span;
            }
        }
        return null;
    }

    // 删除了 pos 之前的 len 个字符
    public void onTextRemoved(int pos, int len) {
        // The removed range is [pos - len, pos); for example, pos 12 and len 3 remove 9..11.
        int removeStart = pos - len;

        Iterator<MentionSpan> i = spans.listIterator();
        while (i.hasNext()) {
            MentionSpan span = i.next();
            if (pos > span.start) {
                // The deletion reaches back to the span start or past it, so the whole span is
                // dropped.
                if (removeStart <= span.start) {
                    i.remove();
                    continue;
                }
                // The deletion starts inside the span, so the span is kept but marked dirty, and
                // its end is pulled back by len. Spans lying wholly before the deletion are
                // untouched.
                if (removeStart <= span.end) {
                    span.dirty = true;
                    span.end = span.end - len;
                }
            } else if (pos <= span.start) {
                span.start = span.start - len;
                span.end = span.end - len;
            }
        }
    }

    public void onTextInserted(int pos, String text) {
        if (text == null) {
            return;
        }

        int len = text.length();

        for (MentionSpan span : spans) {
            // An insertion after the start and at or before the end breaks the token. An insertion
            // exactly at the start only shifts the span.
            if (pos > span.start && pos <= span.end) {
                span.end = span.end + len;
                span.dirty = true;
            } else if (pos <= span.start) {
                span.start = span.start + len;
                span.end = span.end + len;
            }
        }
    }

    // 是否有活动 span
    public boolean hasActiveSpans() {
        if (spans.size() == 0) {
            return false;
        }

        for (MentionSpan span : spans) {
            if (!span.dirty) {
                return true;
            }
        }
        return false;
    }
}
