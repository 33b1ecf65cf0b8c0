/*
 * Reuses the wallet module's bill detail screen. start only puts the bill id from the BillDetailVo
 * under the inherited KEY_BILL_ID extra.
 */
package com.lanrafen.newpay.feature.bill_detail;

import android.app.Activity;
import android.content.Intent;

/**
 * 账单详情（与钱包模块的账单详情为同一界面）
 */
public class BillDetailActivity extends com.nortanex.wallet.feature.bill_detail.BillDetailActivity {
    public static void start(Activity activity, BillDetailVo vo) {
        Intent intent = new Intent(activity, BillDetailActivity.class);
        intent.putExtra(KEY_BILL_ID, vo.id);
        activity.startActivity(intent);
    }
}
