/*
 * Abstract data-binding class for the fragment_tab_bar_1 layout. It exposes the header, search,
 * cart, list and refresh views, plus four bindable values: an adapter, a layout manager, a view
 * model and a header click handler. The setters for those values are abstract. The implementation
 * shown pushes adapter and layout manager into recyclerView during a rebind, only stores the view
 * model, and routes header clicks to the click handler. Getters return the last stored value,
 * which may be null, and static factories inflate or bind R.layout.fragment_tab_bar_1 with the
 * default component unless one is supplied.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.GoodsTabFragment;
import com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.NetWorkViewModel;
import com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.ProductAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTabBar1Binding extends ViewDataBinding {
  @NonNull
  public final TextView searchBtn;

  /**
   * Typed TextView here, not EditText as in the search screens.
   */
  @NonNull
  public final TextView etKey;

  @NonNull
  public final TextView ivCart;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llheader;

  /**
   * Receives adapter and layoutManager from the implementation's executeBindings.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The implementation makes this view clickable to open search.
   */
  @NonNull
  public final RelativeLayout headerContainer;

  /**
   * Adapter and layoutManager are held separately and reach recyclerView only when a rebind runs.
   */
  @Bindable
  protected ProductAdapter adapter;

  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  /**
   * The implementation stores this but applies it to no view, and its setter raises no change
   * notification.
   */
  @Bindable
  protected NetWorkViewModel viewModel;

  @Bindable
  protected GoodsTabFragment.HeaderActions clickHandler;

  /**
   * Parameter order differs from field declaration order, with searchBtn last. Callers must
   * follow this signature, not the field list.
   */
  protected FragmentTabBar1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etKey, TextView ivCart, ImageView ivSearch, LinearLayout llheader,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout headerContainer,
      TextView searchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKey = etKey;
    this.ivCart = ivCart;
    this.ivSearch = ivSearch;
    this.llheader = llheader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.headerContainer = headerContainer;
    this.searchBtn = searchBtn;
  }

  /**
   * Implemented by the subclass, which flags the change and requests a rebind.
   */
  public abstract void setAdapter(@Nullable ProductAdapter adapter);

  @Nullable
  public ProductAdapter getAdapter() {
    return adapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  public abstract void setViewModel(@Nullable NetWorkViewModel viewModel);

  @Nullable
  public NetWorkViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setClickHandler(@Nullable GoodsTabFragment.HeaderActions clickHandler);

  @Nullable
  public GoodsTabFragment.HeaderActions getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static FragmentTabBar1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, giving an unparented,
    // unattached inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabBar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabBar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_bar_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTabBar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_bar_1, null, false, component);
  }

  public static FragmentTabBar1Binding bind(@NonNull View view) {
    // The cast requires a view inflated from fragment_tab_bar_1.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabBar1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabBar1Binding)ViewDataBinding.bind(component, view, R.layout.fragment_tab_bar_1);
  }
}
