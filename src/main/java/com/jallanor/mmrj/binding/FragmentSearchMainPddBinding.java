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
 * Base binding for R.layout.fragment_search_main_pdd; subclasses supply views in constructor order
 * and implement the three setters.
 */
public abstract class FragmentSearchMainPddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvSort1;

  @NonNull
  public final TextView tvSort2;

  @NonNull
  public final TextView tvSort3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHint;

  @Bindable
  protected ProductListAdapter mPddListener;

  /**
   * Despite its name, holds the list's LayoutManager; the setter and getter carry the same type.
   */
  @Bindable
  protected RecyclerView.LayoutManager mItemDecoration;

  @Bindable
  protected PddTabController mPddItemListener;

  /**
   * Arguments are taken in the order listed, so any subclass must pass views in exactly this
   * sequence.
   */
  protected FragmentSearchMainPddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSearch, ImageView ivClear, LinearLayout layoutHistory,
      LinearLayout layoutFilter, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LinearLayout layoutEmpty, TextView tvSort1, TextView tvSort2, TextView tvSort3,
      TextView tvTitle, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivClear = ivClear;
    this.layoutHistory = layoutHistory;
    this.layoutFilter = layoutFilter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.layoutEmpty = layoutEmpty;
    this.tvSort1 = tvSort1;
    this.tvSort2 = tvSort2;
    this.tvSort3 = tvSort3;
    this.tvTitle = tvTitle;
    this.tvHint = tvHint;
  }

  /**
   * Implementations store the adapter, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setPddListener(@Nullable ProductListAdapter pddListener);

  public abstract void setItemDecoration(@Nullable RecyclerView.LayoutManager itemDecoration);

  public abstract void setPddItemListener(@Nullable PddTabController pddItemListener);

  /**
   * Null until setPddListener has been called.
   */
  @Nullable
  public ProductListAdapter getPddListener() {
    return mPddListener;
  }

  @Nullable
  public RecyclerView.LayoutManager getItemDecoration() {
    return mItemDecoration;
  }

  @Nullable
  public PddTabController getPddItemListener() {
    return mPddItemListener;
  }

  @NonNull
  public static FragmentSearchMainPddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchMainPddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMainPddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while this layout is generated into this binding type.
    return (FragmentSearchMainPddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_main_pdd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMainPddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchMainPddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_main_pdd, null, false, component);
  }

  /**
   * The view must come from R.layout.fragment_search_main_pdd, otherwise the cast fails.
   */
  public static FragmentSearchMainPddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMainPddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchMainPddBinding)bind(component, view, R.layout.fragment_search_main_pdd);
  }
}
