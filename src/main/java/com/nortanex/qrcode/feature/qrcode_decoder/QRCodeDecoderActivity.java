/*
 * Lets the user pick an image and decodes a QR code in it with ZXing. When the text parses as an
 * integer user id, it asks the server whether that user is already a friend and opens the user
 * info or user detail screen. onCreate wires the pick button to pickImage, whose result returns
 * through onActivityResult to decode and then openUser. The static decode methods work on their
 * own and turn every failure into a null result rather than throwing. The friend API instance is
 * released in onDestroy.
 */
package com.nortanex.qrcode.feature.qrcode_decoder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lanrafen.chat.feature.user.detail.UserDetailActivity;
import com.lanrafen.chat.feature.user.info.UserInfoActivity;
import com.nortanex.qrcode.R;

import java.io.InputStream;
import java.util.Collections;

import app.net.BaseLoader;
import app.net.ToastUtils;
import app.net.UserFriendApi;

/**
 * Decodes the QR code in a picture the user picks; a user's code (MyQRCodeActivity's user id) opens that user.
 */
public class QRCodeDecoderActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult so that results of other requests are ignored.
     */
    public static final int REQUEST_PICK_IMAGE = 1;

    public TextView resultView;
    private final UserFriendApi userFriendApi = new UserFriendApi();

    public static void launch(Context context) {
        Intent intent = new Intent(context, QRCodeDecoderActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_decoder_activity);
        resultView = findViewById(R.id.tv_qrcode_result);
        findViewById(R.id.btn_qrcode_pick).setOnClickListener(v -> pickImage());
    }

    public void pickImage() {
        // ACTION_GET_CONTENT with an image MIME type lets any installed picker return a content
        // Uri.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early on another request code, a cancelled pick, or a result with no Uri, since
        // there is nothing to read.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = decode(this, data.getData());
        if (text != null) {
            resultView.setText(text);
            // Non-numeric text stays on screen but opens nothing, because openUser returns on a
            // parse failure.
            openUser(text);
        } else {
            resultView.setText(R.string.qrcode_decode_failed);
        }
    }

    public void openUser(String uid) {
        int id;
        try {
            // For example, "10086" gives 10086, while "abc" or a number outside the int range
            // throws and the method returns without a request.
            id = Integer.parseInt(uid);
        } catch (NumberFormatException e) {
            return;
        }
        userFriendApi.checkAddFriend(id, new BaseLoader.Callback<Integer>() {
            @Override
            public void onSuccess(Integer isFriend) {
                // A result of 1 opens the user info screen. Any other value opens the detail
                // screen, with null as its third argument.
                if (isFriend == 1) {
                    UserInfoActivity.start(QRCodeDecoderActivity.this, uid);
                } else {
                    UserDetailActivity.start(QRCodeDecoderActivity.this, uid, null);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the API object owned by this activity, alongside the activity's own teardown.
        userFriendApi.release();
    }

    public static String decode(Context context, Uri uri) {
        // try-with-resources closes the stream. Catching OutOfMemoryError as well turns a picture
        // too large to load into a null result.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream gives null for data it cannot decode, which decode(Bitmap) turns into a
            // null result.
            return decode(BitmapFactory.decodeStream(in));
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    public static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel. For example, 1080 by 1920 needs 2,073,600 ints, and an
        // OutOfMemoryError here is caught only when called through decode(Context, Uri).
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // RGBLuminanceSource converts ARGB pixels to luminance, and HybridBinarizer thresholds
        // that to black and white for the reader.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            // TRY_HARDER trades speed for a more thorough search. A picture with no readable code
            // throws, and the catch below turns that into null.
            return new MultiFormatReader().decode(binaryBitmap,
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
