/*
 * Declares the view fields and the bindable item for the activity_myincome layout. It leaves
 * setItem to a concrete subclass. The static inflate and bind overloads all resolve to the
 * library's inflateInternal or bind with this layout's id, using the default binding component
 * unless one is given.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.cache.CacheCleaner;
import com.coorchice.library.SuperTextView;

/**
 * Holds six view references filled once by the constructor. They are final, so they never change
 * after binding.
 */
public abstract class ActivityMyIncomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout rlJiasu;

  @NonNull
  public final TextView tvAvailabel;

  @NonNull
  public final SuperTextView tvDetail;

  @NonNull
  public final TextView tvTodayIncome;

  @NonNull
  public final TextView tvTodayIncomeTag;

  @Bindable
  protected CacheCleaner mItem;

  /**
   * The views are passed by position, so two swapped arguments of the same type, such as
   * tvAvailabel and tvTodayIncome, compile but point at the wrong views.
   */
  protected ActivityMyIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, RelativeLayout rlJiasu, TextView tvAvailabel,
      SuperTextView tvDetail, TextView tvTodayIncome, TextView tvTodayIncomeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.rlJiasu = rlJiasu;
    this.tvAvailabel = tvAvailabel;
    this.tvDetail = tvDetail;
    this.tvTodayIncome = tvTodayIncome;
    this.tvTodayIncomeTag = tvTodayIncomeTag;
  }

  public abstract void setItem(@Nullable CacheCleaner item);

  @Nullable
  public CacheCleaner getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type. The layout id fixes which binding class inflateInternal
    // creates.
    return (ActivityMyIncomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_myincome, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMyIncomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_myincome, null, false, component);
  }

  public static ActivityMyIncomeBinding bind(@NonNull View view) {
    // Uses the default component and wraps an already inflated view from activity_myincome.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyIncomeBinding)bind(component, view, R.layout.activity_myincome);
  }
}
