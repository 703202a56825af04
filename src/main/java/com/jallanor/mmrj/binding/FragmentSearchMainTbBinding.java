/*
 * Declares the binding for the fragment_search_main_tb layout. It holds the laid-out views as
 * public final fields and keeps three bindable variables that concrete subclasses set. Static
 * factories either inflate the layout or attach to an existing view. The overloads that take no
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call into ViewDataBinding and cast the result to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.search.search_main.tab_item.tb.ProductListAdapter;
import com.jallanor.mmrj.ui.search.search_main.tab_item.tb.ProductListFragment.FilterTabs;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchMainTbBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv4Top;

  @NonNull
  public final ImageView iv4Bottom;

  @NonNull
  public final ImageView ivSearchFilter;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout lv6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvSearchFilter;

  @NonNull
  public final TextView tvFilterCoupon;

  /**
   * Subclass setters store these values and schedule the view updates; each getter returns the
   * last value stored, or null before any set.
   */
  @Bindable
  protected ProductListAdapter adapter;

  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  @Bindable
  protected FilterTabs presenter;

  /**
   * The view arguments are assigned in parameter order, so a subclass must pass each slot in
   * exactly this order; _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected FragmentSearchMainTbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv4Top, ImageView iv4Bottom, ImageView ivSearchFilter, LinearLayout llOrder,
      LinearLayout lv6, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LinearLayout llItem, TextView tv1, TextView tv2, TextView tv4,
      TextView tvSearchFilter, TextView tvFilterCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv4Top = iv4Top;
    this.iv4Bottom = iv4Bottom;
    this.ivSearchFilter = ivSearchFilter;
    this.llOrder = llOrder;
    this.lv6 = lv6;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.llItem = llItem;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tvSearchFilter = tvSearchFilter;
    this.tvFilterCoupon = tvFilterCoupon;
  }

  public abstract void setAdapter(@Nullable ProductListAdapter adapter);

  @Nullable
  public ProductListAdapter getAdapter() {
    return adapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  public abstract void setPresenter(@Nullable FilterTabs presenter);

  @Nullable
  public FilterTabs getPresenter() {
    return presenter;
  }

  @NonNull
  public static FragmentSearchMainTbBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the result is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchMainTbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the inflated layout to root; with a null root the layout is inflated
    // without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMainTbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; the cast holds because the
    // layout id is fixed to fragment_search_main_tb.
    return (FragmentSearchMainTbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_main_tb, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMainTbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchMainTbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_main_tb, null, false, component);
  }

  /**
   * Wraps an already inflated view tree of this layout instead of inflating a new one.
   */
  public static FragmentSearchMainTbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMainTbBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_search_main_tb layout, because the cast relies on
    // that.
    return (FragmentSearchMainTbBinding)ViewDataBinding.bind(component, view, R.layout.fragment_search_main_tb);
  }
}
