/*
 * Fragment that collects a payment password through a PIN input. newInstance stores a VerifyModel
 * in the arguments. Once the activity exists, the view model is fetched and setupViews applies the
 * model's status bar, title bar and background settings and hooks PIN completion. A finished PIN
 * goes to the optional input listener and, when a result listener is set, to the view model's
 * submit along with this fragment. notifyResult hides the keyboard and forwards the password;
 * showError clears the input and shows a toast.
 */
package app.net;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.paypwd_verify.VerifyModel;

/**
 * 校验支付密码-Fragment
 */
public class VerifyPayPwdFragment extends BaseFragment<VerifyPayPwdBinding> {

    public VerifyViewModel viewModel;
    public InputListener inputListener;
    public ResultListener resultListener;

    public static VerifyPayPwdFragment newInstance(VerifyModel model) {
        VerifyPayPwdFragment fragment = new VerifyPayPwdFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_VERIFY_MODEL, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_verify_paypwd_fragment;
    }

    private static final String KEY_VERIFY_MODEL = "KEY_VERIFY_MODEL";

    /**
     * 清空pinInput
     */
    public void clearPinInput() {
        if (binding != null) {
            binding.pinInput.clear();
        }
    }

    public final VerifyModel getVerifyModel() {
        // Reads back the model stored by newInstance, so the fragment needs arguments set that way
        // before this is called.
        return (VerifyModel) getArguments().getSerializable(KEY_VERIFY_MODEL);
    }

    public void showError(String msg) {
        clearPinInput();
        ToastUtils.show(msg);
    }

    public void notifyResult(String pwd) {
        if (getHostActivity() != null) {
            KeyboardUtils.hideSoftInput(getHostActivity());
        }
        if (resultListener != null) {
            resultListener.onResult(pwd);
        }
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * The input listener sees every completed PIN. The view model is asked to submit only when a
     * result listener is waiting for the outcome.
     */
    private void dispatchInput(String pwd) {
        if (inputListener != null) {
            inputListener.onInput(pwd);
        }
        if (resultListener != null) {
            viewModel.submit(pwd, this);
        }
    }

    public final void setupViews() {
        VerifyModel verifyModel = getVerifyModel();

        // 沉浸状态栏是否显示
        if (verifyModel.isStatusBar_show()) {
            binding.statusBar.setVisibility(View.VISIBLE);
            // 修改沉浸状态栏颜色
            if (verifyModel.getStatusBar_color() != null) {
                // The colour is optional; when it is absent, the status bar colour is left
                // unchanged.
                setStatusBarColor(verifyModel.getStatusBar_color());
            }
        } else {
            binding.statusBar.setVisibility(View.GONE);
        }

        // 标题栏是否显示
        if (verifyModel.isTitleBar_show()) {
            binding.titleBar.setVisibility(View.VISIBLE);
            // 修改标题栏标题
            binding.titleBar.setTitle(StringUtil.nullToEmpty(verifyModel.getTitleBar_title()));
        } else {
            binding.titleBar.setVisibility(View.GONE);
        }

        // Fragment背景色
        if (verifyModel.getFragment_backgroundColor() != null) {
            // The background is changed only when the model supplies a colour; otherwise the
            // layout's own background stays.
            binding.root.setBackgroundColor(verifyModel.getFragment_backgroundColor());
        }

        binding.pinInput.setOnTextFinishListener(pwd -> dispatchInput(pwd));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must exist before setupViews runs, because the PIN listener installed
        // there can lead to viewModel.submit.
        viewModel = getViewModel(VerifyViewModel.class);
        setupViews();
    }

    @Override
    public Integer getTitleBarId() {
        return -1;
    }

    @Override
    public View getStatusBarView() {
        return binding.statusBar;
    }

    public interface InputListener {
        void onInput(String pwd);
    }

    public interface ResultListener {
        void onResult(String pwd);
    }
}
