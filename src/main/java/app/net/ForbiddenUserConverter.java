/*
 * Turns a muted-user list response into SilentMemberItem rows. For each entry it fills a
 * SilentEditMode with the uid, the display name, an optional nickname subtitle and a duration
 * label from formatDuration. It keeps the raw entry as data and wraps the mode in an item. A null
 * input list yields null rather than an empty list.
 */
package app.net;

import com.nortanex.httpclient.model.response.ForbiddenUserListResp;

import java.util.List;

public class ForbiddenUserConverter extends BaseConverter<List<ForbiddenUserListResp.ListBean>, List<SilentMemberItem>> {
    public ForbiddenUserConverter() {
        super(false);
    }

    @Override
    public List<SilentMemberItem> convert(List<ForbiddenUserListResp.ListBean> listDTO) {
        if (listDTO == null) {
            return null;
        }

        List<SilentMemberItem> items = CollectionHelper.newArrayList(new SilentMemberItem[0]);
        for (int i = 0; i < listDTO.size(); i++) {
            ForbiddenUserListResp.ListBean listBean = listDTO.get(i);
            SilentEditMode editMode = new SilentEditMode();
            editMode.setUid(listBean.getUid());
            editMode.setTitle(listBean.getDisplayName());
            // The nickname subtitle is set only when the nickname differs from the display name,
            // so the same text never shows twice.
            if (!StringHelper.isEqual(listBean.getDisplayName(), listBean.getNick())) {
                editMode.setSubtitle("昵称：" + listBean.getNick());
            }
            editMode.setDurationText(formatDuration(listBean.getDuration(), listBean.getMuteType()));
            editMode.setData(listBean);

            SilentMemberItem model = new SilentMemberItem(editMode);
            items.add(model);
        }
        return items;
    }

    /**
     * Type 3 gets the long-term label whatever the duration. Type 1 maps 600, 3600 and 86400
     * seconds to fixed labels and otherwise truncates to whole hours, so 5400 gives "1小时" and 1800
     * gives "0小时". Any other type gives "unknown".
     */
    public final String formatDuration(long duration, int type) {
        if (type == 3) {
            return "长期禁言";
        } else if (type == 1) {
            if (duration == 600) {
                return "10分钟";
            } else if (duration == 3600) {
                return "1小时";
            } else if (duration == 86400) {
                return "24小时";
            } else {
                return (int) (duration / 3600.0) + "小时";
            }
        } else {
            return "unknown";
        }
    }
}
