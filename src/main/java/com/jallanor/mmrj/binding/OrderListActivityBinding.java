/*
 * Declares the binding for the activity_order_list layout, exposing the included title binding and
 * a bindable CacheCleaner view model that subclasses set. Its static inflate and bind overloads
 * fill in the default component when none is given and cast the library's result to this type.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.cache.CacheCleaner;

public abstract class OrderListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ViewTitleBinding viewTitle;

  /**
   * Holds the last model given to setViewModel, or null until then; getViewModel returns it.
   */
  @Bindable
  protected CacheCleaner viewModel;

  /**
   * viewTitle is the included layout's binding, stored once here and never reassigned.
   */
  protected OrderListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTitle = viewTitle;
  }

  public abstract void setViewModel(@Nullable CacheCleaner viewModel);

  @Nullable
  public CacheCleaner getViewModel() {
    return viewModel;
  }

  @NonNull
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the inflated layout to root; inflation is fixed to
    // R.layout.activity_order_list.
    return (OrderListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OrderListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_list, null, false, component);
  }

  public static OrderListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_order_list layout for the cast to hold.
    return (OrderListActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_order_list);
  }
}
