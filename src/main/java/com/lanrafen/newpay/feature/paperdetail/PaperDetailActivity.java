/*
 * Shows one red packet's sender and amount. The packet id from the intent is fetched from the
 * server, and the response fills two observable strings. The layout reads these through the
 * activity, which is set as its binding variable.
 */
package com.lanrafen.newpay.feature.paperdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanrafen.newpay.R;
import com.nortanex.httpclient.model.request.PayRedPacketInfoReq;
import com.nortanex.httpclient.model.response.PayRedPacketInfoResp;

import app.net.MoneyFormatter;
import app.net.PaperDetailBinding;
import app.net.ResponseCallback;

/**
 * 红包详情：谁的红包、金额
 */
public class PaperDetailActivity extends AppCompatActivity {
    private static final String KEY_RED_PACKET_ID = "redPacketId";

    /**
     * These bound texts start empty and are set only in onSuccess. Data binding picks up each set
     * without a rebind.
     */
    public final ObservableField<String> firstText = new ObservableField<>();
    public final ObservableField<String> secondText = new ObservableField<>();

    public PaperDetailBinding binding;

    public static void start(Activity activity, String redPacketId) {
        Intent intent = new Intent(activity, PaperDetailActivity.class);
        intent.putExtra(KEY_RED_PACKET_ID, redPacketId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_paperdetail_activity);
        // After setContentView, the layout's root is child 0 of the content frame, so that is the
        // view that gets bound.
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.titleBar.setTitle(getString(R.string.wallet_redpaper_detail_title));
        binding.setActivity(this);
        binding.executePendingBindings();

        // The request is sent after binding, so the screen first shows empty fields and fills them
        // when the response arrives.
        PayRedPacketInfoReq req = new PayRedPacketInfoReq(getIntent().getStringExtra(KEY_RED_PACKET_ID));
        req.setCancelTag(this);
        req.executeAsync(new ResponseCallback<PayRedPacketInfoResp>() {
            @Override
            public void onSuccess(PayRedPacketInfoResp info) {
                firstText.set(getString(R.string.wallet_redpaper_from, info.fromNick));
                secondText.set(MoneyFormatter.format(info.amount));
            }
        });
    }
}
