/*
 * Abstract data-binding class for the item_my_page_a1 layout that only exposes seven views as
 * public final references. It declares no bindable variables, so it has no setters or rebinding
 * state. Static factories inflate the layout or bind an existing view, supplying the default
 * binding component when none is passed.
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

public abstract class ItemMyPageA1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivZhuanqian;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvItemTxt;

  @NonNull
  public final TextView tvStatus;

  /**
   * Views are assigned in parameter order, which matches the field order; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ItemMyPageA1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivZhuanqian, ImageView ivItemImg, LinearLayout llContainer,
      LinearLayout llItem, TextView tvDot, TextView tvItemTxt, TextView tvStatus) {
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
  public static ItemMyPageA1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyPageA1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPageA1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_my_page_a1 and returns its binding typed to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_page_a1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyPageA1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_page_a1, null, false, component);
  }

  public static ItemMyPageA1Binding bind(@NonNull View view) {
    // Uses the default component, and the cast in the overload below needs a view inflated from
    // item_my_page_a1.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyPageA1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyPageA1Binding)ViewDataBinding.bind(component, view, R.layout.item_my_page_a1);
  }
}
