/*
 * Exposes the container, refresh layout and recycler view of the
 * fragment_base_smartrefresh_recycleview layout as typed fields, with no bindable variables. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id.
 * When the caller passes no component, DataBindingUtil's default component is used. The deprecated
 * overloads take an explicit component object instead.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanor.mmrj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBaseSmartrefreshRecyclerviewBinding extends ViewDataBinding {
  /**
   * Root view of the inflated layout, which is binding slot 0 in the implementation.
   */
  @NonNull
  public final LinearLayout refreshLayoutContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores views the implementation has already resolved; nothing is checked here.
   */
  protected FragmentBaseSmartrefreshRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout refreshLayoutContainer, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayoutContainer = refreshLayoutContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentBaseSmartrefreshRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot chooses whether the inflated view is added to root or root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentBaseSmartrefreshRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseSmartrefreshRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_smartrefresh_recycleview, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no parent layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentBaseSmartrefreshRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_smartrefresh_recycleview, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static FragmentBaseSmartrefreshRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseSmartrefreshRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBaseSmartrefreshRecyclerviewBinding)bind(component, view, R.layout.fragment_base_smartrefresh_recycleview);
  }
}
