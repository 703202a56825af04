/*
 * Exposes the views of the fragment_my_page layout as typed fields and holds four bindable
 * variables: a layout manager, a click handler, a menu adapter and a view model. The constructor
 * only stores views that the subclass has already resolved. All static inflate and bind overloads
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_my_page.
 * Each variable has a getter here and an abstract setter in the subclass, so setting a variable
 * both stores it and schedules the rebinding it needs.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyMenuAdapter;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabBarViewModel;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabFragment;
import com.coorchice.library.SuperTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentMyPageBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The views from here on are plain references. The subclass finds most of them by id and only
   * the few that take part in bindings by binding tag.
   */
  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView newUserGuideImage;

  @NonNull
  public final ImageView noticeImage;

  /**
   * Receives the listener that dispatches to the handler's openSetting, so the subclass finds it
   * by binding tag in slot 3 instead of by id.
   */
  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final SuperTextView memberBadge;

  @NonNull
  public final ImageView redCloseImage;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final LinearLayout usableToolLayout;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * The adapter variable is bound to this list. recyclerView2 and vipCenterRecycler receive
   * nothing from the bindings shown.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout newPeopleLayout;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RecyclerView vipCenterRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Clicks here reach the handler's copyShareCode through the subclass's listener 1.
   */
  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final CheckBox hiddenCheckBox;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final TextView loginRegisterText;

  @NonNull
  public final TextView openNotificationText;

  /**
   * Shows the nickname from the view model's user info. It is set to null text when the view
   * model, its LiveData or the current user value is null.
   */
  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final SuperTextView topBackground;

  /**
   * Holds whatever setLayoutManager last stored, as returned by getLayoutManager.
   */
  @Bindable
  protected androidx.recyclerview.widget.LinearLayoutManager layoutManager;

  /**
   * Forwarded to the included view_my_page binding and read at click time for the copy and setting
   * actions.
   */
  @Bindable
  protected com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabFragment.ClickHandler handler;

  /**
   * Becomes the adapter of recyclerView1 whenever it changes or the bindings are invalidated.
   */
  @Bindable
  protected com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyMenuAdapter adapter;

  /**
   * Supplies the user info LiveData whose nickname fills nicknameText, and is also forwarded to
   * the included view_my_page binding.
   */
  @Bindable
  protected com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabBarViewModel viewModel;

  /**
   * The subclass passes 1 for _localFieldCount, which reserves one observed slot for the user info
   * LiveData.
   */
  protected FragmentMyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RelativeLayout headerLayout, ImageView headImage,
      ImageView newUserGuideImage, ImageView noticeImage, ImageView imgSetting,
      SuperTextView memberBadge, ImageView redCloseImage, LinearLayout orderLayout,
      LinearLayout usableToolLayout, LinearLayout userInfoLayout, LinearLayout vipLayout,
      RecyclerView recyclerView1, RecyclerView recyclerView2, SmartRefreshLayout refreshLayout,
      RelativeLayout rootLayout, LinearLayout newPeopleLayout, RelativeLayout notificationLayout,
      RelativeLayout topLayout, RecyclerView vipCenterRecycler, NestedScrollView scrollView,
      TextView tvCopy, CheckBox hiddenCheckBox, TextView inviteCodeText,
      TextView loginRegisterText, TextView openNotificationText, TextView nicknameText,
      SuperTextView topBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.headerLayout = headerLayout;
    this.headImage = headImage;
    this.newUserGuideImage = newUserGuideImage;
    this.noticeImage = noticeImage;
    this.imgSetting = imgSetting;
    this.memberBadge = memberBadge;
    this.redCloseImage = redCloseImage;
    this.orderLayout = orderLayout;
    this.usableToolLayout = usableToolLayout;
    this.userInfoLayout = userInfoLayout;
    this.vipLayout = vipLayout;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.newPeopleLayout = newPeopleLayout;
    this.notificationLayout = notificationLayout;
    this.topLayout = topLayout;
    this.vipCenterRecycler = vipCenterRecycler;
    this.scrollView = scrollView;
    this.tvCopy = tvCopy;
    this.hiddenCheckBox = hiddenCheckBox;
    this.inviteCodeText = inviteCodeText;
    this.loginRegisterText = loginRegisterText;
    this.openNotificationText = openNotificationText;
    this.nicknameText = nicknameText;
    this.topBackground = topBackground;
  }

  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }

  public abstract void setHandler(@Nullable MyTabFragment.ClickHandler handler);

  @Nullable
  public MyTabFragment.ClickHandler getHandler() {
    return handler;
  }

  public abstract void setAdapter(@Nullable MyMenuAdapter adapter);

  @Nullable
  public MyMenuAdapter getAdapter() {
    return adapter;
  }

  /**
   * A new view model makes the next binding pass move the LiveData observation off the old model's
   * user info and onto the new one.
   */
  public abstract void setViewModel(@Nullable MyTabBarViewModel viewModel);

  @Nullable
  public MyTabBarViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Use the three-argument overload when a container's layout params
    // are needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.fragment_my_page.
    return (FragmentMyPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMyPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_page, null, false, component);
  }

  public static FragmentMyPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a hierarchy that was already inflated from fragment_my_page instead of inflating a new
    // one.
    return (FragmentMyPageBinding)ViewDataBinding.bind(component, view, R.layout.fragment_my_page);
  }
}
