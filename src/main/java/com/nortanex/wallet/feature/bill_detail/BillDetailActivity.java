/*
 * Loads one wallet item by the id in the launching intent and shows its fields through observable
 * fields bound to the layout. onCreate sets the activity on the binding first so the views observe
 * these fields. The request's success callback then sets them, and the bound views update.
 */
package com.nortanex.wallet.feature.bill_detail;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.nortanex.httpclient.model.request.PayGetWalletItemInfoReq;
import com.nortanex.httpclient.model.response.PayGetWalletItemsResp;
import com.nortanex.wallet.R;

import app.net.MoneyFormatter;
import app.net.ResponseCallback;
import app.net.WalletBillDetailActivityBinding;

/**
 * 账单详情：标题、金额、类型、状态、时间、流水号
 */
public class BillDetailActivity extends AppCompatActivity {
    public static final String KEY_BILL_ID = "KEY_BILL_ID";

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> type = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> amount = new ObservableField<>();

    public WalletBillDetailActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_bill_detail_activity);
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.titleBar.setTitle(getString(R.string.wallet_bill_detail_title));
        binding.setActivity(this);
        binding.executePendingBindings();

        // The id is read as an int, 0 when the extra is missing, and sent as its decimal string,
        // so 57 becomes "57".
        PayGetWalletItemInfoReq req = new PayGetWalletItemInfoReq(String.valueOf(getIntent().getIntExtra(KEY_BILL_ID, 0)));
        // Tags the request with this activity so it can be cancelled as a group with others under
        // the same tag.
        req.setCancelTag(this);
        req.executeAsync(new ResponseCallback<PayGetWalletItemsResp.ListBean>() {
            @Override
            public void onSuccess(PayGetWalletItemsResp.ListBean bill) {
                title.set(bill.getTitle());
                // Only amounts greater than zero get a "+" prefix. Zero and negative amounts get
                // none from this code.
                subtitle.set((bill.getAmount() > 0 ? "+" : "") + MoneyFormatter.format(bill.getAmount()));
                // Zero counts as an expense, because the test is strictly greater than zero.
                type.set(getString(bill.getAmount() > 0 ? R.string.wallet_bill_income : R.string.wallet_bill_expense));
                status.set(bill.getStatus());
                time.set(bill.getTime());
                // Unlike subtitle, amount holds the formatted value without the plus prefix.
                amount.set(MoneyFormatter.format(bill.getAmount()));
            }
        });
    }
}
