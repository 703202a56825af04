/*
 * Declares the typed view handles and two bindable variables for the activity_about layout, and
 * leaves the variable setters abstract for a concrete subclass to implement. The static inflate
 * and bind factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_about, and use DataBindingUtil's default component when the caller gives none.
 * Callers set aboutListener and presenter through the setters after the binding is created. The
 * getters return whatever value was last stored.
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

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.about.AboutActivity;
import com.jallanor.mmrj.ui.cache.CacheCleaner;
import com.coorchice.library.SuperTextView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final TextView tvGongzhonghao;

  @NonNull
  public final SuperTextView txtVersion;

  /**
   * Click target for the three layout rows; it may be null, and the implementation then ignores
   * row clicks.
   */
  @Bindable
  protected AboutActivity.AboutLinks aboutListener;

  /**
   * Shared with the included toolbar binding, which uses it for the title text and the left-icon
   * click.
   */
  @Bindable
  protected CacheCleaner presenter;

  /**
   * The subclass resolves the views from its binding slots before passing them in; this
   * constructor only stores them.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCode, LinearLayout layoutFirst, LinearLayout layoutSecond,
      LinearLayout layoutThird, TextView tvGongzhonghao, SuperTextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCode = imgCode;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.tvGongzhonghao = tvGongzhonghao;
    this.txtVersion = txtVersion;
  }

  public abstract void setAboutListener(@Nullable AboutActivity.AboutLinks aboutListener);

  @Nullable
  public AboutActivity.AboutLinks getAboutListener() {
    return aboutListener;
  }

  public abstract void setPresenter(@Nullable CacheCleaner presenter);

  @Nullable
  public CacheCleaner getPresenter() {
    return presenter;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_about using root's layout params; attachToRoot decides whether the result is
   * also added to root.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_about instead of inflating a new one.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
