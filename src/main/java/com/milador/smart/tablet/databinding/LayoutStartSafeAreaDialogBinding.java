/*
 * Gives typed access to the layout_start_safe_area_dialog layout, whose only exposed view is the
 * settings button. Each inflate overload ends in DataBindingUtil.inflate with that layout id, and
 * bind attaches to a view that was already inflated. Overloads that take no component fall back to
 * the default one. The concrete subclass supplies the button through the protected constructor.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.milador.smart.tablet.R;

public abstract class LayoutStartSafeAreaDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSettings;
    /**
     * localFieldCount is the number of observable slots the subclass tracks, and this layout's
     * implementation passes 0. btnSettings is assigned once and never changes.
     */
    protected LayoutStartSafeAreaDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatButton btnSettings
        
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSettings = btnSettings ;
    }

    @NonNull
    public static LayoutStartSafeAreaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStartSafeAreaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStartSafeAreaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, this returns a detached view tree that the
        // caller must add to a container itself.
        return DataBindingUtil.<LayoutStartSafeAreaDialogBinding>inflate(inflater, com.milador.smart.tablet.R.layout.layout_start_safe_area_dialog, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutStartSafeAreaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated view is added to root at once. When it is false,
        // root only supplies layout params.
        return DataBindingUtil.<LayoutStartSafeAreaDialogBinding>inflate(inflater, com.milador.smart.tablet.R.layout.layout_start_safe_area_dialog, root, attachToRoot, bindingComponent);
    }

    /**
     * Does not inflate. The view must already be the root of an inflated
     * layout_start_safe_area_dialog.
     */
    public static LayoutStartSafeAreaDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutStartSafeAreaDialogBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the base bind resolving this layout id to this binding class.
        return (LayoutStartSafeAreaDialogBinding)bind(bindingComponent, view, R.layout.layout_start_safe_area_dialog);
    }
}
