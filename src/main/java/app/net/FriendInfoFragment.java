/*
 * Fragment that shows one user's profile and offers chat and delete actions. newInstance stores
 * the user id in the arguments, onCreateView inflates the binding, and onActivityCreated creates
 * the presenter and calls init. The presenter is refreshed on each onStart and released in
 * onDestroyView, and it calls back through showUserInfo and initViews, both of which need the
 * binding that onCreateView created.
 */
package app.net;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import chat.client.app.R;

import com.lanrafen.chat.feature.session.p2p.P2PSessionActivity;
import com.nortanex.httpclient.model.response.UserInfoResp;

import java.util.Locale;

public class FriendInfoFragment extends ActivityEvent2 implements FriendInfoView {

    public FriendInfoPresenter presenter;
    public BaseContactBinding binding;

    // =============================================================================
    // Method
    // =============================================================================

    public static ActivityEvent2 newInstance(@NonNull String uid) {
        // The uid travels in the arguments under "userId" so that it survives fragment
        // re-creation; getUid reads it back from there.
        FriendInfoFragment f = new FriendInfoFragment();
        Bundle args = new Bundle();
        args.putString("userId", uid);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created here rather than in a field initializer so that it exists only
        // once the view and host activity are available.
        presenter = new FriendInfoPresenter(this);
        presenter.init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // refresh runs on every onStart, so the profile is reloaded each time the fragment becomes
        // visible again.
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing here pairs with creating the presenter in onActivityCreated, so a re-created
        // view gets a new presenter.
        presenter.release();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because showUserInfo and initViews write to its views;
        // calling them before this line would hit a null binding.
        binding = (BaseContactBinding) DataBindingUtil.inflate(inflater, R.layout.tio_friend_info_fragment, container, false);
        return binding.getRoot();
    }

    private void onAddClick(View view) {
        presenter.addFriend(view.getContext(), getUid());
    }

    private void onDeleteClick(View view) {
        presenter.deleteFriend(view);
    }

    private void onChatClick(View v) {
        P2PSessionActivity.start(getHostActivity(), getUid());
    }

    /**
     * 展示用户对象相关的信息；
     */
    @Override
    public void showUserInfo(UserInfoResp userInfo) {
        // 头像
        binding.avatar.loadUrl(userInfo.avatar);
        ImageLoader.getInstance().load(binding.avatar, userInfo.avatar);
        // 昵称
        String nick = StringUtil.nullToEmpty(userInfo.nick);
        // The remark name takes priority over the nickname. For example, remark "Bob" with nick
        // "Robert" shows "Bob", and an empty remark shows "Robert".
        String showName = !TextUtils.isEmpty(userInfo.remarkname) ? userInfo.remarkname : nick;
        binding.nameView.setText(showName);
        binding.remarkView.setText(StringUtil.nullToEmpty(userInfo.remarkname));
        binding.nickView.setText(StringUtil.nullToEmpty(userInfo.nick));
        // 所在地区
        binding.locationView.setText(String.format(Locale.getDefault(), "%s %s", userInfo.country, userInfo.city));
        // 签名
        if (!TextUtils.isEmpty(userInfo.sign)) {
            // The signature row is shown only when the sign text is non-empty; otherwise the whole
            // container is hidden and not just left blank.
            binding.signContainer.setVisibility(View.VISIBLE);
            binding.signView.setText(userInfo.sign);
        } else {
            binding.signContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        // 头像
        binding.avatar.loadUrl(null);
        // 昵称
        binding.nameView.setText("");
        // Every field is cleared before data arrives, so a reused view never shows the previous
        // user's details.
        binding.remarkView.setText("");
        binding.nickView.setText("");
        // 所在地区
        binding.locationView.setText("");
        // 签名
        binding.signContainer.setVisibility(View.GONE);
        binding.signView.setText("");
        // The click handlers are attached here, so they exist only after the presenter has called
        // initViews.
        binding.deleteButton.setOnClickListener(view -> onDeleteClick(view));
        // 密聊
        binding.chatButton.setOnClickListener(v -> onChatClick(v));
    }

    @NonNull
    @Override
    public String getUid() {
        // This depends on the fragment having been built by newInstance; without the "userId"
        // argument, getArguments may be null or the value missing.
        return getArguments().getString("userId");
    }
}
