/*
 * Renders each withdrawal record as one row of the withdraw info item layout, setting amount,
 * account number, creation time and status straight from the record's getters. The list starts
 * with null data.
 */
package com.lanrafen.newpay.feature.withdraw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.newpay.R;
import com.nortanex.httpclient.model.response.WithdrawRecordResp;

/**
 * 提现记录：金额、账户、时间、状态
 */
public class WithdrawInfoAdapter extends BaseQuickAdapter<WithdrawRecordResp.Data, BaseViewHolder> {
    public WithdrawInfoAdapter() {
        super(R.layout.wallet_withdraw_info_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordResp.Data item) {
        // Values are shown as the getters return them, with no money formatting applied.
        helper.setText(R.id.tv_amount, item.getAmount())
                .setText(R.id.tv_account, item.getAccountNum())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_status, item.getStatus());
    }
}
