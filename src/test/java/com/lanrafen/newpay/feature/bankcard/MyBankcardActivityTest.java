/*
 * Walks the bank-card flow against a WalletTestServer stub: adding a credit card with an SMS code,
 * seeing it in the list and unbinding it with the pay password. The list activity is kept as an
 * ActivityController so it can be paused and resumed after the add screen finishes. Each screen
 * the list opens is built from the Intent it started. Card and code state is checked directly on
 * the stub's wallet and SMS records.
 */
package com.lanrafen.newpay.feature.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.paypsw_check.CheckPayPswOtherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.net.BankCardBinding;
import app.net.BankCardBinding2;
import app.net.WalletTestServer;
import stub.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class MyBankcardActivityTest {
    private WalletTestServer server;
    private Wallets.Wallet wallet;

    @Before
    public void setUp() throws Exception {
        server = new WalletTestServer();
        wallet = server.openWallet(0, "123456");
        // The ID number typed into the form below matches the one stored here on the wallet.
        wallet.idNumber = "110101199001011234";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bindsCreditCardWithSmsCodeListsAndUnbindsWithPayPassword() throws Exception {
        ActivityController<MyBankcardActivity> controller = Robolectric.buildActivity(MyBankcardActivity.class).setup();
        MyBankcardActivity list = controller.get();
        list.findViewById(R.id.tv_addCard).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        AddBankcardActivity activity = Robolectric.buildActivity(AddBankcardActivity.class, add).setup().get();
        BankCardBinding form = activity.binding;
        // tvAction switches the form to the credit-card type, confirmed by the label, and the
        // expiry and tail fields are filled for it.
        form.tvAction.performClick();
        assertEquals("信用卡", form.tvChangeCardType.getText().toString());
        form.cardNoEtInput.setText("6222020200112233446");
        form.expiryEtInput.setText("12/29");
        form.tailEtInput.setText("123");
        form.nameEtInput.setText("王小明");
        form.idNoEtInput.setText("110101199001011234");
        form.phoneEtInput.setText("13700000000");
        // The first confirm requests an SMS code, and the toast saying it was sent is the sync
        // point.
        form.textConfirm.performClick();
        WalletTestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        // Picks a code that cannot match the one the stub last sent: if that code is "000000" it
        // enters "111111", otherwise "000000", so the wrong-code path is always hit.
        form.codeEtInput.setText("000000".equals(server.server.sms.last(Wallets.BIZ_BIND_CARD, "13700000000")) ? "111111" : "000000");
        form.textConfirm.performClick();
        WalletTestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must leave the add screen open so the user can retry.
        assertFalse(activity.isFinishing());

        // The real code is read from the stub's SMS log for this business type and phone number.
        form.codeEtInput.setText(server.server.sms.last(Wallets.BIZ_BIND_CARD, "13700000000"));
        form.textConfirm.performClick();
        WalletTestServer.await(activity::isFinishing);
        assertTrue(wallet.cards.get(0).credit);

        // Pausing and resuming the list is what the test relies on to see the new card, waiting
        // for exactly one entry afterwards.
        controller.pause().resume();
        WalletTestServer.await(() -> list.cards.size() == 1);
        androidx.recyclerview.widget.RecyclerView recyclerView = list.findViewById(R.id.rv_cards);
        // measure(0, 0) passes UNSPECIFIED specs, and layout then gives the RecyclerView a 1000 by
        // 1000 area so that its first child view exists.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 1000);
        // The item's binding is stored on the row view as a tag under R.id.iv_bg.
        BankCardBinding2 item = (BankCardBinding2) recyclerView.getChildAt(0).getTag(R.id.iv_bg);
        // Only the last four digits stay visible: 6222020200112233446 shows as "**** **** ****
        // 3446".
        assertEquals("**** **** **** 3446", item.bankNameView.getText().toString());

        // A wrong pay password is tried first and must be refused; the correct one then empties
        // both the list and the stub wallet.
        unbind(list, item, "000000");
        WalletTestServer.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        unbind(list, item, "123456");
        WalletTestServer.await(() -> list.cards.isEmpty());
        assertTrue(wallet.cards.isEmpty());
    }

    /**
     * Clicking the card starts the pay-password check screen, which is built from that Intent and
     * submitted with the given password.
     */
    private void unbind(MyBankcardActivity list, BankCardBinding2 item, String payPsw) {
        item.cardView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        CheckPayPswOtherActivity check = Robolectric.buildActivity(CheckPayPswOtherActivity.class, next).setup().get();
        check.etPayPsw.setText(payPsw);
        check.findViewById(R.id.tv_confirm).performClick();
    }
}
