/*
 * Declares the typed handle for the confirm dialog layout. Every static inflate and bind overload
 * passes R.layout.layout_confirm_dialog to DataBindingUtil. The instance they return holds the two
 * button views and the bound DialogEntity. Callers set the entity through setEntity, which a
 * subclass implements, and read it back with getEntity.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.dialog.DialogEntity;

/**
 * Base binding for layout_confirm_dialog. It exposes the two button TextViews and holds the
 * DialogEntity that drives message and button text and colors.
 */
public abstract class LayoutConfirmDialogBinding extends ViewDataBinding {

    /**
     * Negative button view, assigned once in the constructor from the mapped view array and final
     * afterwards.
     */
    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    /**
     * Current dialog model. It is null until setEntity is called; the subclass writes it and
     * getEntity returns it as stored.
     */
    @Bindable
    protected DialogEntity mEntity;

    protected LayoutConfirmDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
         TextView tvNegative, TextView tvPositive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    /**
     * Implementations store the entity, watch it for changes and schedule a rebind of the message
     * and button views.
     */
    public abstract void setEntity(@Nullable DialogEntity entity);

    @Nullable
    public DialogEntity getEntity() {
        return mEntity;
    }

    @NonNull
    public static LayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflate overloads all use R.layout.layout_confirm_dialog. Those without a component
        // use the default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns a binding whose root is added to root only when attachToRoot is true. A null root
     * gives a view with no parent.
     */
    @NonNull
    public static LayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<LayoutConfirmDialogBinding>inflate(inflater, R.layout.layout_confirm_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a container itself.
        return DataBindingUtil.<LayoutConfirmDialogBinding>inflate(inflater, R.layout.layout_confirm_dialog, null, false, component);
    }

    public static LayoutConfirmDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutConfirmDialogBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent component) {
        // view must be the root of a layout_confirm_dialog layout.
        return (LayoutConfirmDialogBinding)bind(component, view, R.layout.layout_confirm_dialog);
    }
}
