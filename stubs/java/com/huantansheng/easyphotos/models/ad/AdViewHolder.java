/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.ad.AdViewHolder (not served by a
 * registry): the list item that holds the ad view.
 */
package com.huantansheng.easyphotos.models.ad;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.R;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout adFrame;

    public AdViewHolder(View itemView) {
        super(itemView);
        adFrame = itemView.findViewById(R.id.ad_frame_layout_easy_photos);
    }
}
