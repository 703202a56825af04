/*
 * Abstract data-binding class for the activity_search_main layout, exposing its identified views
 * as public final references and one bindable SearchActions handler. A subclass passes in the
 * views and implements setListener, while getListener returns the stored value. The static inflate
 * and bind factories resolve R.layout.activity_search_main through ViewDataBinding. They use the
 * default binding component unless one is given.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.search.search_main.SearchMainActivity;

public abstract class ActivitySearchMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchText;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clearImage;

  /**
   * The root LinearLayout is public here, while the category screen's binding keeps its root as a
   * private field of its implementation.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout llSearchTop;

  /**
   * May be null; written through setListener.
   */
  @Bindable
  protected SearchMainActivity.SearchActions listener;

  /**
   * Assigns each view once; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivitySearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchText, EditText etKey, ImageView backImage, ImageView clearImage,
      LinearLayout rootLayout, LinearLayout linearSearch, LinearLayout llSearchTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchText = searchText;
    this.etKey = etKey;
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.rootLayout = rootLayout;
    this.linearSearch = linearSearch;
    this.llSearchTop = llSearchTop;
  }

  public abstract void setListener(@Nullable SearchMainActivity.SearchActions listener);

  @Nullable
  public SearchMainActivity.SearchActions getListener() {
    return listener;
  }

  @NonNull
  public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the unparented variant below, and both resolve the
    // same layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_main, null, false, component);
  }

  public static ActivitySearchMainBinding bind(@NonNull View view) {
    // Casts the binding for the view, so the view must come from activity_search_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_search_main);
  }
}
