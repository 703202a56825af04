/*
 * Holds the six views of view_sell_info and a ProductDetailViewModel variable, and creates
 * bindings for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_sell_info, and the bind overloads attach to a view already inflated from that
 * layout. The object returned is whichever subclass the data binding library assigns to the
 * layout, and that subclass supplies setViewModel.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.product.product_detail.ProductDetailViewModel;

/**
 * Base binding for view_sell_info exposing the shop logo, the shop name and the shop's text views,
 * bound to a ProductDetailViewModel.
 */
public abstract class SellInfoBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel; it is null until then, and getViewModel returns it
     * as it is.
     */
    @Bindable
    protected ProductDetailViewModel viewModel;
    @NonNull
    public final ImageView imgShop;
    @NonNull
    public final TextView textGoodDescription;
    @NonNull
    public final TextView textLookShopDetail;
    @NonNull
    public final TextView textMaijiaFuwu;
    @NonNull
    public final TextView textShopName;
    @NonNull
    public final TextView textWuliuFuwu;

    /**
     * Parameter order defines how the generated subclass must pass views; the shop name and
     * textWuliuFuwu views are last and are easy to swap by mistake.
     */
    protected SellInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView imgShop,
                              TextView textGoodDescription,
                              TextView textLookShopDetail,
                              TextView textMaijiaFuwu,
                              TextView textShopName, TextView textWuliuFuwu) {
        // The subclass provides the local field count, the number of observables it may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgShop = imgShop;
        this.textGoodDescription = textGoodDescription;
        this.textLookShopDetail = textLookShopDetail;
        this.textMaijiaFuwu = textMaijiaFuwu;
        this.textShopName = textShopName;
        this.textWuliuFuwu = textWuliuFuwu;
    }

    /**
     * Implemented by the subclass, which decides whether a new model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

    @Nullable
    public ProductDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default component and passes no parent, so the inflated root is left unattached.
     */
    @NonNull
    public static SellInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to the four-argument overload, adding the default binding component.
     */
    @NonNull
    public static SellInfoBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SellInfoBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the layout is added to root; when it is false, a non-null
        // root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sell_info, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SellInfoBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Equivalent to the overload above with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sell_info, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from view_sell_info.
     */
    public static SellInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SellInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {

        // The cast relies on the layout id choosing the SellInfoBinding subclass, so the view must
        // come from view_sell_info.
        return (SellInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_sell_info);
    }

}
