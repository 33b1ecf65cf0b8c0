/*
 * Renders each red packet record as one row of the record item layout, filling the counterpart's
 * name, the time and the amount. The list starts with null data and is filled later through
 * setNewData.
 */
package com.lanrafen.newpay.feature.redpacket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.newpay.R;
import com.nortanex.httpclient.model.response.PayRedPacketRecordsResp;

import app.net.MoneyFormatter;

/**
 * 红包记录：对方、时间、金额
 */
public class RedpacketRecordAdapter extends BaseQuickAdapter<PayRedPacketRecordsResp.Record, BaseViewHolder> {
    public RedpacketRecordAdapter() {
        super(R.layout.wallet_redpacket_record_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayRedPacketRecordsResp.Record item) {
        // Only the amount goes through MoneyFormatter; nick and time are shown exactly as
        // received.
        helper.setText(R.id.tv_title, item.nick)
                .setText(R.id.tv_time, item.time)
                .setText(R.id.tv_amount, MoneyFormatter.format(item.amount));
    }
}
