/*
 * Lets the user enter a withdrawal amount and submits it once a payment password comes back.
 * onCreate registers for bus events, reads the nickname extra, binds the layout to this activity
 * and has WithdrawPresenter load everything. The presenter reports back through the WithdrawView
 * show* methods, which store the balance, bound address and card number and update the views.
 * clickWithdraw checks the amount and balance, saves the amount and opens the password screen. The
 * later PayPswEvent fetches the user's phone, signs it with the password and calls
 * presenter.withdraw with the saved fields.
 */
package com.lanrafen.newpay.feature.withdraw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lanrafen.newpay.R;
import com.lanrafen.newpay.dialog.ChooseBankCardDialog;
import com.lanrafen.newpay.feature.paypsw_check.CheckPayPswOtherActivity;
import com.lanrafen.newpay.feature.paypsw_check.CreateWithdrawAccountActivity;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.QueryBindAddrResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.BaseViewBindingActivity;
import app.net.EventBusHelper2;
import app.net.MoneyInputFilter;
import app.net.PayPswEvent;
import app.net.ImClient;
import app.net.ClickUtils;
import app.net.ResponseCallback;
import app.net.SafeClickListener;
import app.net.SignUtils;
import app.net.SimpleTextWatcher;
import app.net.ToastUtils;
import app.net.WithdrawBinding;
import app.net.WithdrawPresenter;
import app.net.WithdrawView;

public class WithdrawActivity extends BaseViewBindingActivity<WithdrawBinding> implements WithdrawView {
    public WithdrawPresenter presenter;
    public String nickName; //用户昵称

    //绑定信息
    public String bindAddress;
    //提现金额
    public String withdrawAmount;
    //备注
    public String withdrawTag = "\u5f00\u59cb\u63d0\u73b0\u4e86";

    //银行卡号
    public final ObservableField<String> bankCardNo = new ObservableField<>("");
    //当前余额
    public final ObservableField<String> balanceText = new ObservableField<>("");
    /**
     * Raw balance string from showBalance; it stays null until the presenter reports one, and
     * clickWithdraw refuses to go on while it is null.
     */
    public String balance = null;
    //绑定数据
    public QueryBindAddrResp bindAddrResp = null;

    /**
     * The nickname travels as the "nickName" extra, which onCreate reads back under the same key.
     */
    public static void launch(Context context, String nickName) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("nickName", nickName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_withdraw_activity;
    }

    @NonNull
    @Override
    public View getTopView() {
        return binding.topView;
    }

    @Override
    public Integer getStatusBarColor() {
        return Color.parseColor("#F8F8F8");
    }

    @Override
    public void initViews() {
        binding.ivClear.setVisibility(View.GONE);
        binding.etAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon is visible only while the amount field holds text, matching its
                // GONE state set just above for the empty start.
                binding.ivClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        binding.etAmount.setFilters(new InputFilter[]{new MoneyInputFilter(binding.etAmount)});

        binding.titleBar.getTvRight().setOnClickListener(this::onWithdrawRecordClick);

        KeyboardUtils.showSoftInput(binding.etAmount);

        binding.btnCreateAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                startCreateAccount();
            }
        });

        binding.addressLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The address row reacts only when no address is bound, by showing a toast; once
                // an address exists, a tap does nothing here.
                if (bindAddrResp == null) {
                    ToastUtils.show("\u8bf7\u5148\u7ed1\u5b9a\u63d0\u73b0\u5730\u5740");
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The isRegistered check avoids registering twice; onDestroy makes the matching unregister
        // so the bus no longer holds this activity.
        if (!EventBusHelper2.getDefault().isRegistered(this)) {
            EventBusHelper2.getDefault().register(this);
        }

        nickName = getIntent().getStringExtra("nickName");

        // Gives the layout's binding this activity, so bound expressions can reach its fields such
        // as the bankCardNo and balanceText observables.
        binding.setActivity(this);

        presenter = new WithdrawPresenter(this);
        presenter.refreshAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusHelper2.getDefault().isRegistered(this)) {
            EventBusHelper2.getDefault().unregister(this);
        }
        // Detaches the presenter after unregistering, so later presenter results are not sent to
        // this destroyed view.
        presenter.detachView();
    }

    @Override
    public void onPageShow(int type) {
        super.onPageShow(type);
        // Only types above 1 reload balance, address and withdraw info here; smaller values do
        // nothing, since onCreate already called refreshAll.
        if (type > 1) {
            presenter.refreshBalance();
            presenter.requestBindAddress();
            presenter.refreshWithdrawInfo();
            //通知银行卡列表界面刷新
            ImClient.getInstance().getEventBus().post(new ChooseBankCardDialog.RefreshEvent());
        }
    }

    @Override
    public void showMinAmount(String str) {
        // The label is the fixed prefix, then the minimum amount str as given, then the fixed
        // suffix.
        binding.tvMinAmount.setText("\u63d0\u73b0\u91d1\u989d\uff1a" + str + "\u00a5\u8d77");
    }

    @Override
    public void showBalance(String str) {
        balance = str;
        // The raw str is kept in balance for clickWithdrawAll, while balanceText holds the
        // formatted label.
        balanceText.set(String.format(Locale.getDefault(), "\u5f53\u524d\u4f59\u989d%s \u00a5", str));
    }

    @Override
    public void showBindAddress(QueryBindAddrResp reponse) {
        bindAddrResp = reponse;
        // A null response clears both the response and the address, so the placeholder text and
        // the address-row toast take effect.
        bindAddress = reponse != null ? reponse.getAddress() : null;
        if (bindAddrResp != null) {
            binding.tvAddress.setText(reponse.getAddress());
        } else {
            binding.tvAddress.setText("\u672a\u7ed1\u5b9a\u63d0\u73b0\u5730\u5740");
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showBankCardNo(String bankNo) {
        bankCardNo.set(bankNo);
        // Moves the cursor 100 ms later, through postDelayed on the amount field, rather than at
        // once.
        binding.etAmount.postDelayed(this::moveCursorToEnd, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePayPswEvent(PayPswEvent payPswEvent) {
        // Events with a null or empty password are ignored, so no request is sent.
        if (payPswEvent != null && payPswEvent.getPayPsw() != null && !payPswEvent.getPayPsw().isEmpty()) {
            final String payDataStr = nickName + ",   " + bindAddress;
            final BaseReq<UserCurrResp> userCurrReq = new UserCurrReq();
            // Ties the user request to this activity as its cancel tag.
            userCurrReq.setCancelTag(this);
            userCurrReq.executeAsync(new ResponseCallback<UserCurrResp>() {
                @Override
                public void onSuccess(UserCurrResp resp) {
                    // The signed text is the phone wrapped in "${" and "}" followed by the
                    // password; phone "123" and password "456" give "${123}456".
                    String signature = SignUtils.sign("${" + resp.phone + "}" + payPswEvent.getPayPsw());
                    // Uses the withdrawAmount saved by clickWithdraw, so that click must come
                    // before the password event.
                    presenter.withdraw(nickName, bindAddress, withdrawAmount, withdrawTag, signature);
                }
            });
        }
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    private void moveCursorToEnd() {
        Editable text = binding.etAmount.getText();
        // A null Editable counts as length 0; for "12.5" the length is 4, so the cursor lands
        // after the 5.
        int length = text != null ? text.length() : 0;
        binding.etAmount.setSelection(length);
    }

    /**
     * 点击一键清空
     */
    public void clickClear(View v) {
        binding.etAmount.setText("");
    }

    /**
     * 点击提现
     */
    public void clickWithdraw(View v) {
        // Returns early when ClickUtils rejects the click.
        if (!ClickUtils.isValidClick(v)) {
            return;
        }

        Editable editable = binding.etAmount.getText();
        // Empty input stops here with a toast before the balance is checked.
        if (editable == null || editable.toString().isEmpty()) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d");
            return;
        }

        // A null balance means showBalance has not run yet, so the withdrawal stops with a toast.
        if (balance == null) {
            ToastUtils.show("\u5f53\u524d\u4f59\u989d\u83b7\u53d6\u5931\u8d25");
            return;
        }

        // Stored in a field because the password event arrives later in receivePayPswEvent and
        // reads it there.
        withdrawAmount = editable.toString();
        //弹出支付密码输入界面
        CheckPayPswOtherActivity.start(getActivity());
    }

    /**
     * 点击全部提现
     */
    public void clickWithdrawAll(View v) {
        // With a null balance, setText leaves the field empty, so clickWithdraw stops at its
        // empty-amount toast.
        binding.etAmount.setText(balance);
        clickWithdraw(v);
    }


    /**
     * 启动开通账户
     */
    public final void startCreateAccount() {
        CreateWithdrawAccountActivity.start(getActivity(), nickName);
    }

    /**
     * 提现信息记录点击
     */
    public final void onWithdrawRecordClick(View view) {
        if (ClickUtils.isValidClick(view)) {
            hideKeyboard();
            // The keyboard is hidden first, then the record screen opens; both happen only for
            // clicks ClickUtils accepts.
            WithdrawInfoActivity.launch(this);
        }
    }
}
