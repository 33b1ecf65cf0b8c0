/*
 * Call screen that switches between an incoming layout and a connected layout, driven by
 * CallPresenter2 through the CallView methods. The binding and presenter are created in
 * onCreateView. In onActivityCreated the presenter is initialized, given the local and remote
 * video views, and started; it is detached in onDestroyView. Hang-up, speaker and microphone
 * buttons act directly on the CallManager singleton and mirror its state in each button's selected
 * flag.
 */
package app.net;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortanex.httpclient.model.response.UserInfoResp;
import com.nortanex.webrtclib.model.AudioDevice;

public class CallFragment extends ActivityEvent2 implements CallView {
    public CallFragmentBinding binding;
    public CallPresenter2 presenter;

    @Override
    public void showIncomingView() {
        binding.layoutConnected.setVisibility(View.GONE);
        binding.layoutIncoming.setVisibility(View.VISIBLE);
        // During an incoming call the only button wired here cancels the call rather than hanging
        // up an established one.
        binding.tvIncomingHangup.setOnClickListener(v -> CallManager.getInstance().cancel());
    }

    @Override
    public void showConnectedView() {
        binding.layoutIncoming.setVisibility(View.GONE);
        binding.layoutConnected.setVisibility(View.VISIBLE);
        binding.tvHangup.setOnClickListener(v -> CallManager.getInstance().hangUp());
        binding.tvToggleSpeaker.setOnClickListener(v -> toggleSpeaker(v));
        binding.tvToggleMic.setOnClickListener(v -> toggleMicrophone(v));
    }

    @Override
    public void showDuration(long durationInSeconds) {
        binding.tvTimer.setText(TimeFormatter.format(durationInSeconds));
    }

    @Override
    public void showUserInfo(UserInfoResp userInfoResp) {
        // Prefers the remark name; when it is null or empty the nick is used, and String.valueOf
        // turns a null nick into the text "null".
        String displayName = userInfoResp.remarkname;
        if (TextUtils.isEmpty(displayName)) displayName = String.valueOf(userInfoResp.nick);

        binding.ivIncomingAvatar.loadUrl(userInfoResp.avatar);
        binding.tvIncomingNick.setText(displayName);

        binding.ivConnectedAvatar.loadUrl(userInfoResp.avatar);
        binding.tvConnectedNick.setText(displayName);
    }

    @Override
    public void closePage() {
        // getActivity returns null once the fragment is detached, so finishing is skipped then.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CallFragmentBinding.inflate(inflater, container, false);
        presenter = new CallPresenter2(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ScreenUtils.adaptView(binding.ivIncomingAvatar);
        ScreenUtils.adaptView(binding.ivConnectedAvatar);
        ScreenUtils.adaptView(binding.localVideoView);

        // 初始化
        presenter.init();
        // The view model is set after init and before start, so the presenter already holds both
        // video views when it starts.
        presenter.setViewModel(new CallViewModel(binding.localVideoView, binding.remoteVideoView));
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    private void toggleSpeaker(View v) {
        // Only flips between SPEAKER and RECEIVER; any other current device leaves both the route
        // and the button unchanged. The button is selected while the speaker is on.
        AudioDevice device = CallManager.getInstance().getAudioDevice();
        if (device == AudioDevice.SPEAKER) {
            CallManager.getInstance().setAudioDevice(AudioDevice.RECEIVER);
            binding.tvToggleSpeaker.setSelected(false);
        } else if (device == AudioDevice.RECEIVER) {
            CallManager.getInstance().setAudioDevice(AudioDevice.SPEAKER);
            binding.tvToggleSpeaker.setSelected(true);
        }
    }

    private void toggleMicrophone(View v) {
        // Inverts the current microphone state, and the button is selected while the microphone is
        // muted; for example, enabled becomes disabled and the button becomes selected.
        if (CallManager.getInstance().isMicEnabled()) {
            CallManager.getInstance().setMicEnabled(false);
            binding.tvToggleMic.setSelected(true);
        } else {
            CallManager.getInstance().setMicEnabled(true);
            binding.tvToggleMic.setSelected(false);
        }
    }
}
