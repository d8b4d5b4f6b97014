/*
 * Pushes a DialogEntity into the confirm dialog views. setEntity, or a change the entity reports,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * and writes only the views they cover. Bit 0x1 covers the whole entity, 0x2 only its message and
 * 0x4 a forced full bind. The message TextView stays private, while the buttons are reachable
 * through the base fields.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutConfirmDialogBindingImpl extends LayoutConfirmDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four tagged views into the array handed to the private constructor; its indices
        // must match the casts there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, the entity alone in slot 0. Index 3 becomes
        // tvNegative and index 2 tvPositive.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNegative.setTag(null);
        this.tvPositive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the forced-rebind bit. Both 0x4 & 0x5 and 0x4 & 0x7 are non-zero, so the
                // next executeBindings rewrites every view.
                mDirtyFlags = 0x4L;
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
        if (27 == variableId) {
            setEntity((com.milador.smart.tablet.widget.dialog.DialogEntity) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.milador.smart.tablet.widget.dialog.DialogEntity Entity) {
        // Moves the change listener from the old entity to this one. With null, the old listener
        // is dropped and no new one is added.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 27 is the same id setVariable routes to this setter, so observers of the binding hear
        // that the entity changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock. A change that arrives while the views
            // are being written therefore sets fresh bits and schedules another pass rather than
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityMessage = null;
        com.milador.smart.tablet.widget.dialog.DialogEntity entity = mEntity;
        int entityMessageColor = 0;
        java.lang.CharSequence entityNegativeArgsText = null;
        com.milador.smart.tablet.widget.dialog.DialogEntity.ButtonArgs entityPositiveArgs = null;
        int entityNegativeArgsTextColor = 0;
        java.lang.CharSequence entityPositiveArgsText = null;
        com.milador.smart.tablet.widget.dialog.DialogEntity.ButtonArgs entityNegativeArgs = null;
        int entityPositiveArgsTextColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Colors and button texts depend only on the entity object, so a message-only change
            // skips this block. For example, dirtyFlags 0x2 gives 0x2 & 0x5 = 0, so these reads
            // and the color and button writes are left out.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (entity != null) {
                        // read entity.messageColor
                        entityMessageColor = entity.getMessageColor();
                        // read entity.positiveArgs
                        entityPositiveArgs = entity.getPositiveArgs();
                        // read entity.negativeArgs
                        entityNegativeArgs = entity.getNegativeArgs();
                    }


                    // A null entity or null button args leaves the text null and the color 0, and
                    // those defaults are still written to the views.
                    if (entityPositiveArgs != null) {
                        // read entity.positiveArgs.text
                        entityPositiveArgsText = entityPositiveArgs.getText();
                        // read entity.positiveArgs.textColor
                        entityPositiveArgsTextColor = entityPositiveArgs.getTextColor();
                    }


                    if (entityNegativeArgs != null) {
                        // read entity.negativeArgs.text
                        entityNegativeArgsText = entityNegativeArgs.getText();
                        // read entity.negativeArgs.textColor
                        entityNegativeArgsTextColor = entityNegativeArgs.getTextColor();
                    }
            }
            // The message is tested against the wider 0x7 mask, so it refreshes on an entity
            // change, a message change or a full rebind.
            if (entity != null) {
                // read entity.message
                entityMessage = entity.getMessage();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityMessage);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setTextColor(entityMessageColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNegative, entityNegativeArgsText);
            this.tvNegative.setTextColor(entityNegativeArgsTextColor);
            this.tvPositive.setTextColor(entityPositiveArgsTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPositive, entityPositiveArgsText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _mSourceOld, int mOldValue) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.milador.smart.tablet.widget.dialog.DialogEntity) _mSourceOld, mOldValue);
        }
        return false;
    }
    /**
     * Field id 0 means the whole entity changed and sets 0x1. Field id 20 sets 0x2, which the flag
     * map lists as entity.message. Any other field returns false and schedules nothing.
     */
    private boolean onChangeEntity(com.milador.smart.tablet.widget.dialog.DialogEntity Entity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): entity.message
        flag 2 (0x4L): null
    flag mapping end*/
}
