/*
 * Drop-down popup menu attached to an anchor view, with three entries that open group creation,
 * user search and QR code decoding screens. Opening rotates the anchor from 0 to 45 degrees over
 * 300 ms and dims the window. Closing rotates it back and restores full opacity. Each entry starts
 * its screen and then dismisses the popup, so the anchor's rotation and the background are reset.
 */
package app.net;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import app.chat.main.R;

import com.lanrafen.chat.feature.group.create.CreateGroupActivity;
import com.lanrafen.chat.feature.search.user.SearchUserActivity;
import com.nortanex.qrcode.feature.qrcode_decoder.QRCodeDecoderActivity;

public class TitleBarMenu extends BasePopup {

    public TitleBarMenu(View anchorView) {
        super(anchorView);
    }

    // Rotates the anchor view while the popup opens and dims the background
    public void show() {
        // The rotation animates the anchor itself, not the popup content.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getAnchorView(), "rotation", 0f, 45f);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
        // Shifts the popup 94 dp to the left of the anchor's left edge and 8 dp below it.
        super.showAsDropDown(getAnchorView(), -DimenUtil.dpToPx(94.0F), DimenUtil.dpToPx(8.0F));
        setBackgroundAlpha(0.8f);
    }

    @Override
    public void dismiss() {
        // Runs from 45 back to 0, the end angle of the opening animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getAnchorView(), "rotation", 45f, 0f);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
        // The popup closes at once while the rotation is still running; only the rotation is
        // animated.
        super.dismiss();
        // Alpha 1 undoes the 0.8 dimming set when the popup was shown.
        setBackgroundAlpha(1f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_home_popup2;
    }

    @Override
    public void bindClickListeners() {
        // These ids are looked up in the layout returned by getLayoutId, so they must exist there.
        findView(R.id.ll_create_group).setOnClickListener(this::onCreateGroupClick);
        findView(R.id.ll_add_friend).setOnClickListener(this::onAddFriendClick);
        findView(R.id.ll_qrcode_decoder).setOnClickListener(this::onQrCodeDecoderClick);
    }

    private void onCreateGroupClick(View view) {
        CreateGroupActivity.start(getContext());
        // The screen is started before dismissing, which rotates the anchor back and undims the
        // background.
        dismiss();
    }

    private void onAddFriendClick(View view) {
        SearchUserActivity.start(getContext());
        dismiss();
    }

    private void onQrCodeDecoderClick(View view) {
        QRCodeDecoderActivity.launch(getContext());
        dismiss();
    }
}
