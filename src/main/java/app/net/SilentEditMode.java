/*
 * Mutable row model with public fields and plain setters; data keeps the
 * ForbiddenUserListResp.ListBean the row was built from, beside the display texts.
 */
package app.net;

import com.nortanex.httpclient.model.response.ForbiddenUserListResp;

/**
 * 禁言名单的一行：成员、昵称、禁言时长
 */
public class SilentEditMode {
    public int uid;
    public String title;
    public String subtitle;
    /**
     * A ready-made display string; nothing here computes it from a duration.
     */
    public String durationText;
    public ForbiddenUserListResp.ListBean data;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public void setData(ForbiddenUserListResp.ListBean data) {
        this.data = data;
    }
}
