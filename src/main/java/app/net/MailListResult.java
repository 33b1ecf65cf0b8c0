package app.net;

import com.lanrafen.chat.feature.home.friend.adapter.model.IData;

/**
 * What MailListTask got: the rows and the number of friends, or why it failed.
 */
public class MailListResult {
    public final IData data;
    public final int count;
    public final String error;

    public MailListResult(String error) {
        this.data = null;
        this.count = 0;
        this.error = error;
    }

    public MailListResult(IData data, int count) {
        this.data = data;
        this.count = count;
        this.error = null;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
