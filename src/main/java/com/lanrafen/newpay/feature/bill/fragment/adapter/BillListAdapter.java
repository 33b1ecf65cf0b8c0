/*
 * Binds bill rows from the wallet_bill_item layout. It fills the title, time, amount and status
 * text and colours the amount by whether the entry is income.
 */
package com.lanrafen.newpay.feature.bill.fragment.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.newpay.R;

import java.util.List;

import app.net.BillItem;
import app.net.BillItemData;
import app.net.BillMultiItem;

/**
 * 账单列表：标题、时间、金额（收入与支出两种颜色）、状态
 */
public class BillListAdapter extends BaseQuickAdapter<BillItem, BaseViewHolder> {
    public BillListAdapter(@Nullable List<BillItem> data) {
        super(R.layout.wallet_bill_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillItem item) {
        // Every item is cast to BillMultiItem, so any other BillItem type here throws
        // ClassCastException.
        BillItemData data = ((BillMultiItem) item).data;
        helper.setText(R.id.tv_title, data.title)
                .setText(R.id.tv_time, data.time)
                .setText(R.id.tv_amount, data.amount)
                .setText(R.id.tv_status, data.status);
        // The colour is set on every bind, so a recycled row never keeps the previous entry's
        // income or expense colour.
        helper.itemView.<android.widget.TextView>findViewById(R.id.tv_amount).setTextColor(
                ContextCompat.getColor(helper.itemView.getContext(), data.income ? R.color.wallet_income : R.color.wallet_expense));
    }
}
