/*
 * Holds typed references to the views of the fragment_myincome layout and offers static inflate
 * and bind entry points for it. Unlike the other bindings in this package, it declares no bindable
 * variables and no setters, so it carries only view references. Every inflate overload without a
 * component argument uses DataBindingUtil's default component. All of them end at
 * ViewDataBinding.inflateInternal with R.layout.fragment_myincome, and the cast relies on that
 * call building the binding registered for the layout.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanor.mmrj.R;

public abstract class FragmentMyincomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textPretotaldeal;

  @NonNull
  public final LinearLayout textTag1;

  @NonNull
  public final LinearLayout textTag2;

  @NonNull
  public final LinearLayout textTagYearrate;

  @NonNull
  public final TextView tvPaycount;

  @NonNull
  public final TextView tvPretotalsettle;

  @NonNull
  public final TextView tvTotalIncome;

  /**
   * The views arrive already resolved by the subclass. The constructor only stores them in final
   * fields, so each reference is fixed for the binding's lifetime.
   */
  protected FragmentMyincomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView textPretotaldeal, LinearLayout textTag1,
      LinearLayout textTag2, LinearLayout textTagYearrate, TextView tvPaycount, TextView tvPretotalsettle,
      TextView tvTotalIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textPretotaldeal = textPretotaldeal;
    this.textTag1 = textTag1;
    this.textTag2 = textTag2;
    this.textTagYearrate = textTagYearrate;
    this.tvPaycount = tvPaycount;
    this.tvPretotalsettle = tvPretotalsettle;
    this.tvTotalIncome = tvTotalIncome;
  }

  @NonNull
  public static FragmentMyincomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Pass a container to the three-argument overload
    // to get its layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyincomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, keeping the caller's
    // choice of parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyincomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyincomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_myincome, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyincomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMyincomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_myincome, null, false, component);
  }

  public static FragmentMyincomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyincomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a hierarchy that was already inflated from fragment_myincome instead of inflating a
    // new one.
    return (FragmentMyincomeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_myincome);
  }
}
