/*
 * Declares typed access to the tab strip and pager of fragment_base_tabs_viewpager, plus one
 * bindable viewModel variable whose setter a concrete subclass must supply. The inflate and bind
 * factories resolve to ViewDataBinding.inflateInternal or bind with that layout id. They fall back
 * to DataBindingUtil's default component when none is given. getViewModel returns the last value
 * the subclass stored.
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
import com.jallanor.mmrj.ui.common.viewPager.MyViewPager;
import com.jallanor.mvvmsmart.base.BaseViewModelMVVM;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBaseTabsViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * Set only through the abstract setter, and null until a caller assigns one.
   */
  @Bindable
  protected BaseViewModelMVVM viewModel;

  /**
   * Receives views the subclass has already resolved; this class keeps the references and does
   * nothing else.
   */
  protected FragmentBaseTabsViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable BaseViewModelMVVM viewModel);

  @Nullable
  public BaseViewModelMVVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentBaseTabsViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the new view joins root or root only lends layout params.
   */
  @NonNull
  public static FragmentBaseTabsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseTabsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_tabs_viewpager, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, using the given component.
   */
  @NonNull
  @Deprecated
  public static FragmentBaseTabsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_tabs_viewpager, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout.
   */
  public static FragmentBaseTabsViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseTabsViewpagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBaseTabsViewpagerBinding)bind(component, view, R.layout.fragment_base_tabs_viewpager);
  }
}
