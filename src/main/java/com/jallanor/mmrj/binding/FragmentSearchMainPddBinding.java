/*
 * Declares the view fields and three bindable variables for the fragment_search_main_pdd layout.
 * The variables are a ProductListAdapter, a RecyclerView layout manager and a PddTabController.
 * Their setters are abstract, and the getters return whatever was last stored. Static inflate and
 * bind overloads fix the layout id and fall back to the default binding component.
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
import com.jallanor.mmrj.ui.search.search_main.tab_item.pdd.ProductListAdapter;
import com.jallanor.mmrj.ui.search.search_main.tab_item.pdd.SearchPddFragment.PddTabController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The thirteen view references are final and set once in the constructor.
 */
public abstract class FragmentSearchMainPddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv4Bottom;

  @NonNull
  public final ImageView iv4Top;

  @NonNull
  public final ImageView ivSearchFilter;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout lv6;

  /**
   * The list view. Its adapter and layout manager are bindable variables, not values fixed here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container from the SmartRefreshLayout library in the layout.
   */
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
  public final TextView tvFilterCoupon;

  @NonNull
  public final TextView tvSearchFilter;

  @Bindable
  protected ProductListAdapter mAdapter;

  /**
   * Kept as the RecyclerView.LayoutManager base type, so any manager implementation can be set.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Typed as PddTabController, the nested type declared in SearchPddFragment.
   */
  @Bindable
  protected PddTabController mPddItemListener;

  /**
   * Views are assigned by position, and several share a type (five TextViews, three LinearLayouts,
   * three ImageViews). Swapping two of them compiles but binds the wrong view.
   */
  protected FragmentSearchMainPddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv4Bottom, ImageView iv4Top, ImageView ivSearchFilter, LinearLayout llOrder,
      LinearLayout lv6, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LinearLayout llItem, TextView tv1, TextView tv2, TextView tv4,
      TextView tvFilterCoupon, TextView tvSearchFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv4Bottom = iv4Bottom;
    this.iv4Top = iv4Top;
    this.ivSearchFilter = ivSearchFilter;
    this.llOrder = llOrder;
    this.lv6 = lv6;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.llItem = llItem;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tvFilterCoupon = tvFilterCoupon;
    this.tvSearchFilter = tvSearchFilter;
  }

  public abstract void setAdapter(@Nullable ProductListAdapter adapter);

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  /**
   * Like setAdapter and setLayoutManager, left to a concrete subclass, which decides how the value
   * reaches the views.
   */
  public abstract void setPddItemListener(@Nullable PddTabController pddItemListener);

  /**
   * Null until setAdapter has been called.
   */
  @Nullable
  public ProductListAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @Nullable
  public PddTabController getPddItemListener() {
    return mPddItemListener;
  }

  @NonNull
  public static FragmentSearchMainPddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchMainPddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and the attach flag through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMainPddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding to create, and the result is cast to this
    // type.
    return (FragmentSearchMainPddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_main_pdd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMainPddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchMainPddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_main_pdd, null, false, component);
  }

  public static FragmentSearchMainPddBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_search_main_pdd view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMainPddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view belongs to fragment_search_main_pdd.
    return (FragmentSearchMainPddBinding)bind(component, view, R.layout.fragment_search_main_pdd);
  }
}
