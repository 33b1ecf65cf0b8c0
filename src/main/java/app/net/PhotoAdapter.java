/*
 * Backs a photo picker grid in a RecyclerView. Its items list mixes Photo entries with weak
 * references to ad views, shown as ad, camera or photo rows for view types 0, 1 and 2. Selection
 * lives in PhotoSelector. The adapter mirrors it in maxReached, true when PhotoSelector.count()
 * equals Setting.d, and in singleSelect, fixed at construction when Setting.d is 1. A tap on a
 * photo's selector either swaps the single selection through handleSelect or toggles it in
 * multi-select mode. Every change is reported to a PhotoAdapterListener, which also gets preview,
 * limit and camera taps.
 */
package app.net;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.R;
import com.huantansheng.easyphotos.models.ad.AdViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;
import com.huantansheng.easyphotos.ui.widget.PressedImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter {
    /**
     * Entries are cast according to row type: Photo for photo rows and WeakReference to a View for
     * ad rows. Camera rows read nothing from this list.
     */
    public ArrayList<Object> items;
    public LayoutInflater inflater;
    public PhotoAdapterListener listener;
    public boolean singleSelect;
    public boolean adsDisabled = false;
    /**
     * Adapter position of the most recently bound selected photo in single-select mode.
     * handleSelect uses it to redraw the row it deselects.
     */
    public int lastPosition;
    /**
     * Read by updateSelectState to pick the unable background. Only refresh and the selector click
     * handlers update it after construction.
     */
    public boolean maxReached;

    public PhotoAdapter(Context context, ArrayList<Object> items, PhotoAdapterListener listener) {
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        // Computed once here, so a selection made before the adapter exists is already reflected.
        this.maxReached = PhotoSelector.count() == Setting.d;
        this.singleSelect = Setting.d == 1;
    }

    /**
     * Static accessors that take the adapter explicitly. The anonymous click listeners in
     * onBindViewHolder call them with PhotoAdapter.this.
     */
    public static PhotoAdapterListener getListener(PhotoAdapter adapter) {
        return adapter.listener;
    }

    public static boolean isSingleSelect(PhotoAdapter adapter) {
        return adapter.singleSelect;
    }

    public static void onPhotoClick(PhotoAdapter adapter, Photo photo, int position) {
        adapter.handleSelect(photo, position);
    }

    public static boolean isMaxReached(PhotoAdapter adapter) {
        return adapter.maxReached;
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setMaxReached(PhotoAdapter adapter, boolean maxReached) {
        adapter.maxReached = maxReached;
        return maxReached;
    }

    /**
     * Call after PhotoSelector changes outside this adapter, so that the cached flag and every row
     * match it again.
     */
    public void refresh() {
        maxReached = (PhotoSelector.count() == Setting.d);
        notifyDataSetChanged();
    }

    /**
     * Ad rows clear and hide their frame on their next bind, which notifyDataSetChanged triggers
     * for all rows.
     */
    public void disableAds() {
        adsDisabled = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 1 can differ from 2. Take Setting.c() true, Setting.q true and
        // Setting.d() false: position 0 gives 0, position 1 gives 1 and position 5 gives 2. With
        // Setting.c() false and the same other values, position 0 gives 1 and position 1 gives 2.
        int firstPositionItemViewType = 2;
        int secondPositionItemViewType = 2;
        if (position == 0) {
            if (Setting.c()) {
                /* 如果条件一成立，则表示第一个位置是广告 */
                firstPositionItemViewType = 0;
            } else if (Setting.q && !Setting.d()) {
                /* 如果条件二成立，则表示第一个位置是相机 */
                firstPositionItemViewType = 1;
            }
        }
        if (1 == position && !Setting.d() && Setting.c() && Setting.q) {
            /* 条件三只有在第一个位置是广告的时候才有效，第二个位置才有可能放相机 */
            secondPositionItemViewType = 1;
        }
        /* 广告和相机只在限定的几个位置显示，其他位置一律显示照片 */
        return position == 0 ? firstPositionItemViewType : secondPositionItemViewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any unknown view type falls through to the photo layout, so a holder is always returned.
        switch (viewType) {
            case 0:
                return new AdViewHolder(inflater.inflate(R.layout.item_ad_easy_photos, parent, false));
            case 1:
                return new CameraViewHolder(inflater.inflate(R.layout.item_camera_easy_photos, parent, false));
            case 2:
            default:
                return new PhotoViewHolder(inflater.inflate(R.layout.item_rv_photos_easy_photos, parent, false));
        }
    }

    // 单选模式下处理选择

    public final void handleSelect(Photo photo, int position) {
        // 已有选中项
        if (!PhotoSelector.isEmpty()) {
            // 如果点击的是已经选中的项，则取消选中
            if (PhotoSelector.getPhotoPath(0).equals(photo.path)) {
                // Only index 0 of PhotoSelector is compared, so at most one photo is held in this
                // mode. Matching is by path, not by object identity.
                PhotoSelector.removePhoto(photo);
                // 刷新当前 item
                notifyItemChanged(position);
            } else {
                // 取消上一个选中项的选中状态
                PhotoSelector.removePhotoAt(0);
                // 将当前项设为新的选中项
                PhotoSelector.addPhoto(photo);
                // 刷新上一个 item
                notifyItemChanged(lastPosition);
                // 刷新当前 item
                notifyItemChanged(position);
            }
        } else {
            // 尚无选中项
            PhotoSelector.addPhoto(photo);
            // 刷新当前 item
            notifyItemChanged(position);
        }
        // Fires on every branch, including a tap that deselects.
        listener.onSelectionChanged();
    }

    // 更新选中状态
    public final void updateSelectState(TextView selectText, boolean selected, Photo photo, int position) {
        // A selector number of "0" is drawn as unselected, even though the caller passed selected
        // as true.
        if (selected) {
            String selectResult = PhotoSelector.getSelectorNumber(photo);
            if (selectResult.equals("0")) {
                selectText.setBackgroundResource(R.drawable.bg_select_false_easy_photos);
                selectText.setText(null);
            } else {
                selectText.setText(selectResult);
                selectText.setBackgroundResource(R.drawable.bg_select_true_easy_photos);

                // In single-select mode the badge always reads "1", and this row's position is
                // kept for the next swap.
                if (singleSelect) {
                    lastPosition = position;
                    selectText.setText("1");
                }
            }
        } else {
            // Unselected rows get the unable background while maxReached is set, so all rows must
            // redraw whenever the flag flips.
            if (maxReached) {
                selectText.setBackgroundResource(R.drawable.bg_select_false_unable_easy_photos);
            } else {
                selectText.setBackgroundResource(R.drawable.bg_select_false_easy_photos);
            }
            selectText.setText(null);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {

            // Photo rows expect a Photo at this position. A null entry returns early and leaves
            // the holder as it was last bound.
            final Photo photo = (Photo) items.get(position);
            if (photo == null) {
                return;
            }
            // 初始化选择状态
            updateSelectState(((PhotoViewHolder) holder).selectText, photo.selected, photo, position);


            final String path = photo.path;
            final Uri uri = photo.uri;
            String type = photo.type;
            long duration = photo.duration;
            // 检查是否为 GIF
            boolean isGif = path.endsWith("gif") || type.endsWith("gif");

            // GIF detection is a suffix test on the path or the type string, such as "a.gif" or
            // "image/gif". When Setting.v is false, a GIF falls through to the later branches.
            if (Setting.v && isGif) {// 加载并显示 GIF
                Setting.A.d(((PhotoViewHolder) holder).imageView.getContext(), uri, ((PhotoViewHolder) holder).imageView);
                ((PhotoViewHolder) holder).typeText.setText(R.string.gif_easy_photos);
                ((PhotoViewHolder) holder).typeText.setVisibility(View.VISIBLE);
            } else if (Setting.w && type.contains("video")) {// 加载并显示视频
                // Videos use the same loading call as plain photos and differ only by the duration
                // label.
                Setting.A.c(((PhotoViewHolder) holder).imageView.getContext(),
                        uri, ((PhotoViewHolder) holder).imageView);
                ((PhotoViewHolder) holder).typeText.setText(MediaUtils.formatDuration(duration));
                ((PhotoViewHolder) holder).typeText.setVisibility(View.VISIBLE);
            } else {// 加载并显示图片
                // Plain photos hide the type label, which a recycled holder may still show from a
                // GIF or a video.
                Setting.A.c(((PhotoViewHolder) holder).imageView.getContext(),
                        uri, ((PhotoViewHolder) holder).imageView);
                ((PhotoViewHolder) holder).typeText.setVisibility(View.GONE);
            }
            // 显示选择指示器
            ((PhotoViewHolder) holder).selectorView.setVisibility(View.VISIBLE);
            ((PhotoViewHolder) holder).selectText.setVisibility(View.VISIBLE);


            // 设置图片点击事件
            ((PhotoViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subtracts one for each of the two front-row conditions. With adapter
                    // position 3 and both conditions true, readPos is 1; with neither true, it
                    // stays 3.
                    int adjustedPosition = position;
                    // 如果需要显示广告，调整位置
                    if (Setting.c()) {
                        adjustedPosition--;
                    }
                    // 如果需要显示相机，进一步调整位置
                    if (Setting.q && !Setting.d()) {
                        adjustedPosition--;
                    }
                    // 通知监听器预览当前项
                    getListener(PhotoAdapter.this).onPreview(position, adjustedPosition);
                }
            });
            ((PhotoViewHolder) holder).selectorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single-select hands everything to handleSelect, which does its own notify
                    // and listener calls, and skips the logic below.
                    if (isSingleSelect(PhotoAdapter.this)) {
                        onPhotoClick(PhotoAdapter.this, photo, position);
                        return;
                    }
                    // At the limit only deselection is allowed. Tapping an unselected photo
                    // reports onSelectLimit(null) and changes nothing.
                    if (isMaxReached(PhotoAdapter.this)) {
                        if (photo.selected) {
                            // 取消选择
                            PhotoSelector.removePhoto(photo);
                            if (isMaxReached(PhotoAdapter.this)) {
                                setMaxReached(PhotoAdapter.this, false);
                            }
                            getListener(PhotoAdapter.this).onSelectionChanged();
                            // A full redraw, so every unselected row drops the unable background
                            // now that the limit no longer holds.
                            notifyDataSetChanged();
                            return;
                        } else {
                            // 达到选择限制
                            getListener(PhotoAdapter.this).onSelectLimit(null);
                            return;
                        }
                    } else {
                        // 切换选择状态
                        photo.selected = !photo.selected;
                        // photo.selected is flipped first and is set back below if PhotoSelector
                        // rejects the add.
                        if (photo.selected) {
                            // 检查是否达到限制
                            int photoCanInsert = PhotoSelector.addPhoto(photo);
                            // A nonzero result from addPhoto counts as a rejection and is passed
                            // to onSelectLimit. The method returns before onSelectionChanged.
                            if (photoCanInsert != 0) {
                                getListener(PhotoAdapter.this).onSelectLimit(photoCanInsert);
                                photo.selected = false;
                                return;
                            }
                            // 更新选择状态
                            ((PhotoViewHolder) holder).selectText.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                            ((PhotoViewHolder) holder).selectText.setText(String.valueOf(PhotoSelector.count()));
                            // Only the tapped row is updated directly, unless this add brings the
                            // count to Setting.d. In that case every row redraws to show the
                            // unable state.
                            if (PhotoSelector.count() == Setting.d) {
                                setMaxReached(PhotoAdapter.this, true);
                                notifyDataSetChanged();
                            }
                        } else {
                            // 取消选择
                            PhotoSelector.removePhoto(photo);
                            if (isMaxReached(PhotoAdapter.this)) {
                                setMaxReached(PhotoAdapter.this, false);
                            }
                            // Redraws every row, so badges and backgrounds are recomputed from
                            // PhotoSelector after the removal.
                            notifyDataSetChanged();
                        }
                    }
                    // Reached after a successful add or a deselect in multi-select mode.
                    getListener(PhotoAdapter.this).onSelectionChanged();
                }
            });
        }

        // If the reference or its view is gone, the frame keeps whatever it showed when the holder
        // was last bound.
        if (holder instanceof AdViewHolder) {
            if (adsDisabled) { // 如果广告被禁用
                ((AdViewHolder) holder).adFrame.removeAllViews();
                ((AdViewHolder) holder).adFrame.setVisibility(View.GONE);
                return;
            }
            // 广告不可显示时隐藏
            if (!Setting.i) {
                ((AdViewHolder) holder).adFrame.setVisibility(View.GONE);
                return;
            }
            // 获取广告视图
            WeakReference adContainerWeakRef = (WeakReference) items.get(position);
            if (adContainerWeakRef != null) {
                View adContainer = ((View) adContainerWeakRef.get());
                // An Android View can have only one parent. The ad view is therefore detached from
                // its old FrameLayout before it is added to this frame.
                if (adContainer != null) {
                    // 先从原父布局中移除广告视图
                    if (adContainer.getParent() != null && adContainer.getParent() instanceof FrameLayout) {
                        ((FrameLayout) adContainer.getParent()).removeAllViews();
                    }
                    // 显示广告视图
                    ((AdViewHolder) holder).adFrame.setVisibility(View.VISIBLE);
                    ((AdViewHolder) holder).adFrame.removeAllViews();
                    ((AdViewHolder) holder).adFrame.addView(adContainer);
                }
            }
        }

        // The camera row only forwards taps to the listener.
        if (holder instanceof CameraViewHolder) {
            ((CameraViewHolder) holder).cameraFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getListener(PhotoAdapter.this).onCameraClick();
                }
            });
        }
    }

    // ViewHolder for PhotoAdapter
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder. selectorView is the selection tap target, and selectText is
         * the badge drawn by updateSelectState.
         */
        public final PressedImageView imageView;
        public final TextView selectText;
        public final View selectorView;
        public final TextView typeText;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_photo);
            selectText = itemView.findViewById(R.id.tv_selector);
            selectorView = itemView.findViewById(R.id.v_selector);
            typeText = itemView.findViewById(R.id.tv_type);
        }
    }

    // ViewHolder for PhotoAdapter
    public class CameraViewHolder extends RecyclerView.ViewHolder {

        /**
         * Tap target that forwards to onCameraClick.
         */
        public final FrameLayout cameraFrame;

        public CameraViewHolder(View itemView) {
            super(itemView);

            cameraFrame = itemView.findViewById(R.id.fl_camera);
        }
    }

    // Listener interface for PhotoAdapter
    public interface PhotoAdapterListener {

        /**
         * Called after a selection change in both single-select and multi-select modes.
         */
        void onSelectionChanged();

        /**
         * num is null when the limit was already reached, and otherwise the nonzero value returned
         * by PhotoSelector.addPhoto.
         */
        void onSelectLimit(@Nullable Integer num);

        /**
         * pos is the adapter position. readPos is pos minus one for each front-row condition that
         * is true.
         */
        void onPreview(int pos, int readPos);

        void onCameraClick();
    }

}
