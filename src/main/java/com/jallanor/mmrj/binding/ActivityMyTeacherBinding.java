/*
 * Base class for the activity_my_teacher layout. It holds eleven view fields, including the
 * included title bar, plus three bindable variables whose setters a subclass implements. In this
 * document, ActivityCustomerBinding fills these fields through the constructor and reads
 * mListener, mItem and mViewModel when binding or handling taps. Static inflate and bind overloads
 * return this type using the layout's id.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.customer.CustomerActivity;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.customer.CustomerViewModel;
import com.jallanor.mmrj.ui.cache.CacheCleaner;

/**
 * Keeps only final view fields and protected variables. The dirty-flag tracking and the binding
 * work live in the subclass.
 */
public abstract class ActivityMyTeacherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final View lineMiddle;

  /**
   * A RelativeLayout (index 7 in the subclass, R.id.root); the layout's top-level LinearLayout is
   * held separately by the subclass.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * The binding of the included view_title layout. The subclass hands it the item and runs its
   * bindings at the end of each pass.
   */
  @NonNull
  public final ViewTitleBinding titleBar;

  @NonNull
  public final TextView tvCopywxh;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvWxh;

  /**
   * ActivityCustomerBinding reads this at tap time in onClick, not during binding.
   */
  @Bindable
  protected CustomerActivity.CustomerActions mListener;

  /**
   * Forwarded to the title bar by the subclass when the item or full-rebind bit is set.
   */
  @Bindable
  protected CacheCleaner mItem;

  /**
   * The subclass reads its teacher info LiveData to fill the code image, the avatar and the
   * account text.
   */
  @Bindable
  protected CustomerViewModel mViewModel;

  /**
   * Arguments are assigned positionally. ActivityCustomerBinding passes them from mapped indices
   * 3, 1, 6, 8, 7, 5, 10, 11, 4, 9 and 2, so changing this order means changing that call as well.
   */
  protected ActivityMyTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCode, ImageView ivAvatar, ImageView imgTop, View lineMiddle,
      RelativeLayout layoutRoot, ViewTitleBinding titleBar, TextView tvCopywxh, TextView tvRule,
      TextView tvTag, TextView tvTeacher, TextView tvWxh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCode = imgCode;
    this.ivAvatar = ivAvatar;
    this.imgTop = imgTop;
    this.lineMiddle = lineMiddle;
    this.layoutRoot = layoutRoot;
    this.titleBar = titleBar;
    this.tvCopywxh = tvCopywxh;
    this.tvRule = tvRule;
    this.tvTag = tvTag;
    this.tvTeacher = tvTeacher;
    this.tvWxh = tvWxh;
  }

  /**
   * In ActivityCustomerBinding each setter stores the value, sets its own dirty bit, notifies its
   * property id and requests a rebind.
   */
  public abstract void setListener(@Nullable CustomerActivity.CustomerActions listener);

  public abstract void setItem(@Nullable CacheCleaner item);

  public abstract void setViewModel(@Nullable CustomerViewModel viewModel);

  @Nullable
  public CustomerActivity.CustomerActions getListener() {
    return mListener;
  }

  @Nullable
  public CacheCleaner getItem() {
    return mItem;
  }

  @Nullable
  public CustomerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which concrete binding inflateInternal returns, and the result is
    // cast to this base type.
    return (ActivityMyTeacherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_teacher, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMyTeacherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_teacher, null, false, component);
  }

  public static ActivityMyTeacherBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_my_teacher view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyTeacherBinding)bind(component, view, R.layout.activity_my_teacher);
  }
}
