/*
 * Abstract data-binding class for the activity_search_category layout. It exposes each identified
 * view as a public final reference, holds one bindable click handler, and supplies static
 * factories that inflate the layout or bind an existing view. A subclass pulls the views out of
 * the mapped layout, passes them to the constructor and implements setListener. The getter returns
 * whatever that setter last stored. Every factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.common.flowlayout.FlowLayout;
import com.jallanor.mmrj.ui.search.search_bar.SearchBarActivity;

public abstract class ActivitySearchCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchText;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Filled from the view with id flow_layout2, while flowLayout takes the view with id
   * flow_layout.
   */
  @NonNull
  public final FlowLayout historyFlowLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clearHistoryImage;

  @NonNull
  public final ImageView clearImage;

  /**
   * Typed ScrollView, not LinearLayout like its neighbours.
   */
  @NonNull
  public final ScrollView linear1;

  @NonNull
  public final LinearLayout linearHistory;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout llSearchTop;

  @NonNull
  public final View viewTopStub;

  /**
   * Written only through setListener and may be null, in which case the implementation ignores
   * clicks.
   */
  @Bindable
  protected SearchBarActivity.ClickHandler listener;

  /**
   * Stores each view once, in the order given here; _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields to watch.
   */
  protected ActivitySearchCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchText, EditText etKey, FlowLayout flowLayout,
      FlowLayout historyFlowLayout, ImageView backImage, ImageView clearHistoryImage,
      ImageView clearImage, ScrollView linear1, LinearLayout linearHistory,
      LinearLayout linearSearch, LinearLayout llSearchTop, View viewTopStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchText = searchText;
    this.etKey = etKey;
    this.flowLayout = flowLayout;
    this.historyFlowLayout = historyFlowLayout;
    this.backImage = backImage;
    this.clearHistoryImage = clearHistoryImage;
    this.clearImage = clearImage;
    this.linear1 = linear1;
    this.linearHistory = linearHistory;
    this.linearSearch = linearSearch;
    this.llSearchTop = llSearchTop;
    this.viewTopStub = viewTopStub;
  }

  public abstract void setListener(@Nullable SearchBarActivity.ClickHandler listener);

  @Nullable
  public SearchBarActivity.ClickHandler getListener() {
    return listener;
  }

  @NonNull
  public static ActivitySearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, generically typed to
    // this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_category, null, false, component);
  }

  public static ActivitySearchCategoryBinding bind(@NonNull View view) {
    // The result is cast to this class, so the view should have been inflated from
    // activity_search_category.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchCategoryBinding)ViewDataBinding.bind(component, view, R.layout.activity_search_category);
  }
}
