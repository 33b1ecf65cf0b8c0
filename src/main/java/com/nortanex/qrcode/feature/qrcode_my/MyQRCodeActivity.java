/*
 * initView wraps the inflated content root in a QrCodeBinding; initData then loads the current
 * user and fills the views. The save and share click handlers are attached only after that load
 * succeeds, so before then those views have no handler from this class. encode renders the decimal
 * user id as a QR_SIZE square bitmap. RequestSender.cancel is called in onDestroy with this
 * activity, the same cancel tag given to its requests.
 */
package com.nortanex.qrcode.feature.qrcode_my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.nortanex.qrcode.R;

import java.io.File;

import app.net.BaseActivity2;
import app.net.BaseCallback;
import app.net.QrCodeBinding;
import app.net.RequestSender;
import app.net.ResponseCallback;
import app.net.ShareCardRequestFactory;
import app.net.ToastUtils;

/**
 * My QR code: the current user's avatar and nick over a QR code of the user's id, for others to scan and add me;
 * the title bar's share hands my card (the server's share text) to another app; "保存到手机" saves the code's picture
 * to the phone's pictures.
 */
public class MyQRCodeActivity extends BaseActivity2 {
    /**
     * Side length in pixels of the generated bitmap: 400 by 400, which is 160,000 pixels.
     */
    public static final int QR_SIZE = 400;

    public QrCodeBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyQRCodeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_my;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The first child of the content frame is the layout root inflated from getLayoutId, which
        // the binding wraps.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        binding = new QrCodeBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cancel tag ties this request to the activity, so the cancel in onDestroy can match
        // it.
        new UserCurrReq().setCancelTag(this).executeAsync(new BaseCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp curr) {
                binding.avatar.loadUrl(curr.avatar);
                binding.subtitleView.setText(curr.nick);
                // The code holds only the decimal user id, the text that QRCodeDecoderActivity
                // parses back as an integer.
                Bitmap code = encode(String.valueOf(curr.id));
                binding.icon.setImageBitmap(code);
                // The lambda captures this bitmap and id, so saving writes exactly the code on
                // screen.
                binding.nameView.setOnClickListener(v -> saveCode(code, curr.id));
                binding.titleBar.getTvRight().setText(R.string.qrcode_my_share);
                binding.titleBar.getTvRight().setOnClickListener(v -> shareCard(curr));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    public void shareCard(UserCurrResp curr) {
        ShareCardRequestFactory factory = new ShareCardRequestFactory();
        // The user id is passed as both the first and the last argument. The text returned by the
        // request is what gets shared.
        factory.createShareCardRequest(String.valueOf(curr.id), curr.nick, curr.avatar, String.valueOf(curr.id))
                .setCancelTag(this).executeAsync(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String text) {
                        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
                        // A chooser with a null title makes the user pick the receiving app each
                        // time.
                        startActivity(Intent.createChooser(send, null));
                    }
                });
    }

    public void saveCode(Bitmap code, int uid) {
        // Saves into the shared pictures folder as, for example, qrcode_42.png, so saving again
        // for the same user targets the same file.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "qrcode_" + uid + ".png");
        if (ImageUtils.save(code, file, Bitmap.CompressFormat.PNG)) {
            // Asks the media scanner to index the new file so that gallery apps can list it.
            FileUtils.notifySystemToScan(file);
            ToastUtils.show(getString(R.string.qrcode_my_saved, file.getPath()));
        } else {
            ToastUtils.show(getString(R.string.qrcode_my_save_failed));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestSender.cancel(this);
    }

    public static Bitmap encode(String content) {
        try {
            // QRCodeWriter scales the code to fill a 400 by 400 matrix, including a white margin
            // around it.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Row-major fill: the cell at column x and row y goes to index y * 400 + x (x
                    // 3, y 2 is index 803). Set cells are black, all others white.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Content the writer cannot encode gives null, and setImageBitmap with null shows no
            // image.
            return null;
        }
    }
}
