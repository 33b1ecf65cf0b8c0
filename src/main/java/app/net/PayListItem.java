/*
 * Holds exactly one of five row payloads for a multi-type list adapter. It tags the row with a
 * type code from 1 to 5, which the adapter reads through getItemType to pick a layout. Each
 * constructor sets only its own payload field, so the getters for the other four return null.
 */
package app.net;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nortanex.httpclient.model.response.PayRedPacketInfoResp;

public class PayListItem implements MultiItemEntity {

    public HeaderItem header;
    public BannerItem banner;
    public FooterItem footer;
    public PayRedPacketInfoResp redPacket;
    public SectionItem section;
    /**
     * Codes are banner 1, section 2, header 3, footer 4 and red packet 5. The code is fixed at
     * construction and must match the payload that was set.
     */
    public final int itemType;

    public PayListItem(BannerItem banner) {
        this.itemType = 1;
        this.banner = banner;
    }

    public PayListItem(SectionItem section) {
        this.itemType = 2;
        this.section = section;
    }

    public PayListItem(HeaderItem header) {
        this.itemType = 3;
        this.header = header;
    }

    public PayListItem(FooterItem footer) {
        this.itemType = 4;
        this.footer = footer;
    }

    public PayListItem(PayRedPacketInfoResp redPacket) {
        this.itemType = 5;
        this.redPacket = redPacket;
    }

    public HeaderItem getHeader() {
        return header;
    }

    public BannerItem getBanner() {
        return banner;
    }

    public FooterItem getFooter() {
        return footer;
    }

    public PayRedPacketInfoResp getRedPacket() {
        return redPacket;
    }

    public SectionItem getSection() {
        return section;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
