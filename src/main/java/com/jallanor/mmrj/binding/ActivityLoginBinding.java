/*
 * Exposes the views of the activity_login layout as typed fields and holds the click handler that
 * the layout's clicks are routed to. Callers get an instance only through the static inflate or
 * bind methods. Each of these ends at ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_login, so the concrete subclass for that layout is what comes back. The
 * subclass implements setHandler, and until it is called the layout's clicks do nothing.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.login.LoginActivity;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView ivNewPeopel;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final CheckBox tvLoginProtocal;

  /**
   * The subclass reads this at click time. It stays null until setHandler runs, and while it is
   * null the close and login clicks are ignored.
   */
  @Bindable
  protected com.jallanor.mmrj.ui.login.LoginActivity.WeChatLogin handler;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, TextView ivNewPeopel, LinearLayout llLogin,
      CheckBox tvLoginProtocal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.ivNewPeopel = ivNewPeopel;
    this.llLogin = llLogin;
    this.tvLoginProtocal = tvLoginProtocal;
  }

  /**
   * Abstract so that the subclass can also mark its dirty state and notify observers when the
   * handler changes.
   */
  public abstract void setHandler(@Nullable LoginActivity.WeChatLogin handler);

  @Nullable
  public LoginActivity.WeChatLogin getHandler() {
    return handler;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, and the returned views are not
    // attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class registered for
    // R.layout.activity_login.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a hierarchy that was already inflated from activity_login instead of inflating a new
    // one.
    return (ActivityLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
