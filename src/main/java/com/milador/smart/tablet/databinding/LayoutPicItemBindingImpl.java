package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.luck.picture.lib.tools.DateUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.picture.MyLocalMedia;

/**
 * Binds a MyLocalMedia to one picture cell: the delete icon shows only on a picture (item type 2,
 * not the add cell), and the duration label only for media with a duration. MyLocalMedia is not
 * observable, so the views refresh when the variable is set again.
 */
public class LayoutPicItemBindingImpl extends LayoutPicItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The picture is found by id in slot 3, after the root and the two tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutPicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.ivDel.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of mediaItem, the one GridImageAdapter sets.
        if (10 == variableId) {
            setMediaItem((MyLocalMedia) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaItem(@Nullable MyLocalMedia MediaItem) {
        this.mMediaItem = MediaItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyLocalMedia mediaItem = mMediaItem;
        // mediaItem.itemType == 2
        boolean mediaItemItemTypeInt2 = false;
        // mediaItem.duration > 0
        boolean mediaItemDurationInt0 = false;
        // DateUtils.formatDurationTime(mediaItem.duration)
        String dateUtilsFormatDurationTimeMediaItemDuration = null;

        if ((dirtyFlags & 0x3L) != 0) {

                int mediaItemItemType = 0;
                long mediaItemDuration = 0;
                if (mediaItem != null) {
                    // read mediaItem.itemType
                    mediaItemItemType = mediaItem.getItemType();
                    // read mediaItem.duration
                    mediaItemDuration = mediaItem.getDuration();
                }

                // The add cell (type 1) and a cell with no media have no delete icon.
                mediaItemItemTypeInt2 = (mediaItemItemType) == (2);
                mediaItemDurationInt0 = (mediaItemDuration) > (0);
                // read DateUtils.formatDurationTime(mediaItem.duration)
                dateUtilsFormatDurationTimeMediaItemDuration = DateUtils.formatDurationTime(mediaItemDuration);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setGoneUnless(this.ivDel, mediaItemItemTypeInt2);
            TextViewBindingAdapter.setText(this.tvDuration, dateUtilsFormatDurationTimeMediaItemDuration);
            BindingAdapters.setGoneUnless(this.tvDuration, mediaItemDurationInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaItem
        flag 1 (0x2L): null
    flag mapping end*/
}
