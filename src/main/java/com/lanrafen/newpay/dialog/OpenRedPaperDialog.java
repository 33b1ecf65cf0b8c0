/*
 * A red packet dialog bound to itself as view model. title and subText are ObservableFields the
 * layout reads, filled once PayRedPacketInfoReq returns the sender nick and remark. onOpenClick
 * grabs the packet with PayGrabRedPacketReq and, on success, opens PaperDetailActivity and closes.
 * The show-detail text does the same without grabbing.
 */
package com.lanrafen.newpay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.paperdetail.PaperDetailActivity;
import com.nortanex.httpclient.model.request.PayGrabRedPacketReq;
import com.nortanex.httpclient.model.request.PayRedPacketInfoReq;
import com.nortanex.httpclient.model.response.PayRedPacketInfoResp;

import app.net.ClickUtils;
import app.net.RedPaperDialogBinding;
import app.net.ResponseCallback;

/**
 * 拆红包：显示谁的红包和祝福语，拆开后领取并进入红包详情
 */
public class OpenRedPaperDialog extends Dialog {
    /**
     * Set from the network callback after the dialog is showing; as ObservableFields they refresh
     * the bound views without another bind.
     */
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subText = new ObservableField<>();

    /**
     * The hosting activity starts the detail screen and formats the title.
     */
    private final Activity activity;
    private final String redPacketId;
    public RedPaperDialogBinding binding;

    public OpenRedPaperDialog(Activity activity, String redPacketId) {
        super(activity);
        this.activity = activity;
        this.redPacketId = redPacketId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.wallet_open_redpaper_dialog, null);
        setContentView(view);
        // Binds the view already inflated. executePendingBindings below applies the vm at once
        // rather than on the next frame.
        binding = DataBindingUtil.bind(view);
        binding.setVm(this);
        binding.tvShowDetail.setOnClickListener(v -> showDetail());
        binding.executePendingBindings();

        PayRedPacketInfoReq req = new PayRedPacketInfoReq(redPacketId);
        // Both requests carry the dialog as their cancel tag.
        req.setCancelTag(this);
        req.executeAsync(new ResponseCallback<PayRedPacketInfoResp>() {
            @Override
            public void onSuccess(PayRedPacketInfoResp info) {
                // Only success is handled here; until a response arrives, title and subText stay
                // null.
                title.set(activity.getString(R.string.wallet_redpaper_from, info.fromNick));
                subText.set(info.remark);
            }
        });
    }

    public void onOpenClick(View view) {
        // Returns without a request when ClickUtils.isValidClick rejects the click.
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        PayGrabRedPacketReq req = new PayGrabRedPacketReq(redPacketId);
        req.setCancelTag(this);
        req.executeAsync(new ResponseCallback<PayRedPacketInfoResp>() {
            @Override
            public void onSuccess(PayRedPacketInfoResp info) {
                showDetail();
            }
        });
    }

    private void showDetail() {
        // The detail screen starts from the activity, not the dialog, and is started before the
        // dialog dismisses.
        PaperDetailActivity.start(activity, redPacketId);
        dismiss();
    }
}
