/*
 * Holds typed references to the seven views of the item_my_page_a3 row: two images, two linear
 * layouts and three text views. Static methods produce a binding by inflating that layout or by
 * wrapping a view that already exists. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call the library and cast its result to this
 * type. Concrete subclasses supply the views through the protected constructor.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;

public abstract class ItemMyPageA3Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivItemImg;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final ImageView ivZhuanqian;
    @NonNull
    public final TextView tvDot;
    @NonNull
    public final TextView tvItemTxt;
    @NonNull
    public final TextView tvStatus;

    /**
     * Views must arrive in this parameter order, beginning with ivZhuanqian, which is not the
     * field order.
     */
    protected ItemMyPageA3Binding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivZhuanqian
            , ImageView ivItemImg
            , LinearLayout llContainer
            , LinearLayout llItem
            , TextView tvDot
            , TextView tvItemTxt
            , TextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivZhuanqian = ivZhuanqian;
        this.ivItemImg = ivItemImg;
        this.llContainer = llContainer;
        this.llItem = llItem;
        this.tvDot = tvDot;
        this.tvItemTxt = tvItemTxt;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static ItemMyPageA3Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyPageA3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated row is added to root. When it is false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyPageA3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast holds only while the layout id stays item_my_page_a3.
        return (ItemMyPageA3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_page_a3, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemMyPageA3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ItemMyPageA3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_page_a3, null, false, _bindingComponent);
    }

    public static ItemMyPageA3Binding bind(@NonNull View view) {
        // The view passed in must be the root of an item_my_page_a3 layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyPageA3Binding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ItemMyPageA3Binding) ViewDataBinding.bind(_bindingComponent, view, R.layout.item_my_page_a3);
    }
}
