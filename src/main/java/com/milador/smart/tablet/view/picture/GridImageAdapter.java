/*
 * Shows picked media as a grid that ends in an "add" cell for as long as fewer than selectMax
 * items are held. getItemCount and getItemViewType both rely on isShowAddItem, which treats the
 * position just past the last item as the add cell. onBindViewHolder binds that cell to the
 * add-picture callback. It binds every other cell to a thumbnail, a delete button that edits the
 * shared list in place, and an optional item-click callback. For each row it builds a MyLocalMedia
 * and hands it to the row binding.
 */
package com.milador.smart.tablet.view.picture;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutPicItemBinding;
import com.milador.smart.tablet.entities.picture.MyLocalMedia;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.BindingViewHolder> {

    /**
     * Read only while a row is bound, so a listener set later reaches only rows bound after that.
     */
    protected OnItemClickListener itemClickListener;
    public static final String TAG = "GridImageAdapter";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list itself, so deletions made through the grid change that same list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on held items: once the list reaches this size, no add cell is appended.
     */
    private int selectMax = 9;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        // Computed once here and used when choosing between a Uri and a plain path for Glide.
        isAndroidQ = SdkVersionUtils.checkedAndroid_Q();
    }

    /**
     * Stores the reference without notifying the adapter.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Adds one slot for the add cell while below the cap. With selectMax 9, three items give a
     * count of 4, with the add cell at position 3. Nine items give a count of 9 and no add cell.
     */
    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same item layout and differ only in how onBindViewHolder
        // fills it.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(mInflater, R.layout.layout_pic_item, parent, false);
        return new BindingViewHolder<>(viewDataBinding);
    }


    /**
     * 添加按钮位于列表末尾
     */
    private boolean isShowAddItem(int position) {
        // Any position equal to the list size is the add cell, which is why it can only sit at the
        // end.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, final int position) {
        MyLocalMedia localMedia;
        // Rows without a data binding are left unbound.
        if (holder.getBinding() == null) {
            return;
        }
        final LayoutPicItemBinding binding = (LayoutPicItemBinding) holder.getBinding();
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            localMedia = new MyLocalMedia();
            localMedia.setItemType(TYPE_CAMERA);
            binding.ivPic.setImageResource(R.mipmap.icon_add_pic);
            // The add cell only wires the image tap to the add callback, and gets no delete or
            // item-click listener.
            binding.ivPic.setOnClickListener(v -> {
                //点击添加图片
                mOnAddPicClickListener.onAddPicClick();
            });
        } else {
            LocalMedia media = list.get(position);
            // The position is read when the click happens, not taken from the bind-time argument,
            // because earlier deletions shift rows. Removing the item and then notifying the range
            // from removePos makes the later rows rebind with their new indexes.
            binding.ivDel.setOnClickListener(v -> {
                //点击删除
                int removePos = holder.getAdapterPosition();
                if (removePos != RecyclerView.NO_POSITION && list.size() > removePos) {
                    list.remove(removePos);
                    notifyItemRemoved(removePos);
                    notifyItemRangeChanged(removePos, list.size());
                }
            });
            //获取图片
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                // Entries with no path return before the binding variable is set or any image is
                // loaded.
                return;
            }
            String mimeType = media.getMimeType();
            String path;
            // Picks the file to show. A cut but uncompressed item uses the cut path, any
            // compressed item uses the compress path, and anything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            long duration = media.getDuration();
            localMedia = new MyLocalMedia();
            localMedia.setItemType(TYPE_PICTURE);
            localMedia.setMimeType(mimeType);
            localMedia.setFinalPath(path);
            localMedia.setDuration(duration);
            // The drawable to the left of the duration text is the audio icon for audio types and
            // the video icon for everything else.
            binding.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    PictureMimeType.isHasAudio(mimeType) ? R.drawable.picture_icon_audio : R.drawable.picture_icon_video, 0, 0, 0);
            // Audio gets a fixed placeholder instead of a Glide load.
            if (PictureMimeType.isHasAudio(mimeType)) {
                binding.ivPic.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // On Android Q, when the built MyLocalMedia reports neither cut nor compressed,
                // the final path is parsed as a Uri. Otherwise it is passed to Glide as a string.
                Glide.with(holder.itemView.getContext())
                        .load(isAndroidQ && !localMedia.isCut() && !localMedia.isCompressed() ?
                                Uri.parse(localMedia.getFinalPath()) : localMedia.getFinalPath())
                        .centerCrop()
                        .placeholder(R.color.rgb_F2F3F8)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.ivPic);
            }
            // The click listener is attached only if one was registered before this row was bound.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    itemClickListener.onItemClick(adapterPosition, v);

                });
            }
        }

        // Both branches reach this point with localMedia assigned, so the row binding always
        // receives a MyLocalMedia here.
        holder.getBinding().setVariable(10, localMedia);
        holder.getBinding().executePendingBindings();
    }

    private boolean isAndroidQ;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

        private T mBinding;

        /**
         * Keeps the binding so onBindViewHolder can reach the item's views and variables without
         * looking them up again.
         */
        public BindingViewHolder(T binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public T getBinding() {
            return mBinding;
        }
    }
}
