/*
 * Runs a video player in an immersive, portrait-locked screen for a URL read from the launching
 * intent. Playback, back handling and the pause, resume and release lifecycle are passed to a
 * presenter created in onCreate. A share button gets a lazily built share helper and gives it the
 * same URL. The helper is released and nulled on destroy. The presenter must exist before the back
 * and lifecycle callbacks run, since they use it without a null check.
 */
package com.nortanex.androidutils.feature.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.nortanex.androidutils.R;

import app.net.ImmersiveUtils;
import app.net.ActivityView;
import app.net.PlayerBinding;
import app.net.VideoPlayerPresenter;
import app.net.BaseActivity2;
import app.net.ScreenUtils;
import app.net.VideoShareHelper;

public class VideoPlayerActivity extends BaseActivity2 implements ActivityView {
    public VideoPlayerPresenter presenter;
    public VideoShareHelper shareHelper;

    /**
     * Reads the extra on every call rather than caching it, and returns null when the activity was
     * started without the key that launch sets.
     */
    public final String getVideoUrl() {
        return getIntent().getStringExtra("EXTRA_VIDEO_URL");
    }

    @NonNull
    public VideoShareHelper getShareHelper() {
        // The first share builds the helper and later shares reuse it until releaseShareHelper
        // clears the field.
        if (shareHelper == null) {
            shareHelper = new VideoShareHelper();
        }
        return shareHelper;
    }

    @Override
    public Activity getActivity_2() {
        super.getActivity();
        return this;
    }

    public void releaseShareHelper() {
        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }
    }

    @Override
    public void onBackPressed() {
        // A true result means the presenter consumed the back press, so the activity stays open.
        if (presenter.onBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtils.setImmersive(this);
        ScreenUtils.setPortrait(this);

        PlayerBinding mBinding = DataBindingUtil.setContentView(this, R.layout.tio_video_player_activity);
        presenter = new VideoPlayerPresenter(this);
        presenter.initPlayer(mBinding.playerView, getVideoUrl());

        getVideoUrl();
        mBinding.shareButton.setOnClickListener(v -> {
            VideoShareHelper shareHelper = getShareHelper();
            String videoUrl = getVideoUrl();
            shareHelper.share(videoUrl, VideoPlayerActivity.this);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
        releaseShareHelper();
    }

    ////////////////////////////////// 启动 //////////////////////////////////////

    public static void launch(Context mContext, String videoUrl) {
        Intent i = new Intent(mContext, VideoPlayerActivity.class);
        i.putExtra("EXTRA_VIDEO_URL", videoUrl);
        // A non-Activity context, such as an application or service context, has no task to start
        // into, so it needs FLAG_ACTIVITY_NEW_TASK.
        if (!(mContext instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }
}
