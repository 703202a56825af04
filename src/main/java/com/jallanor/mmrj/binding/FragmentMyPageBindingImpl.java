/*
 * Binds the my-page layout to its view model, menu adapter and click handler, and drives an
 * included view_my_page binding. The constructor maps 30 views, with slot 6 holding the included
 * binding, registers that child and creates click listeners tagged 1 and 2. Setters mark bits in
 * dirtyFlags and request a rebind. executeBindings then snapshots those bits, observes the user
 * info LiveData, and pushes the nickname, adapter, listeners and the child's variables before
 * running the child's own bindings. Lifecycle owner, invalidation and pending checks are forwarded
 * to the child so both stay in step.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.bean.UserInfoBean;
import com.jallanor.mmrj.click.BindingClickListener;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyMenuAdapter;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabBarViewModel;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabFragment;

public class FragmentMyPageBindingImpl extends FragmentMyPageBinding implements BindingClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Slot 4, the content layout, holds one include of view_my_page whose binding lands in slot 6.
    // The size 30 matches the count given to mapBindings.
    includes = new ViewDataBinding.IncludedLayouts(30);
    includes.setIncludes(4, new String[]{"view_my_page"}, new int[]{6}, new int[]{R.layout.view_my_page});
    viewsWithIds = new SparseIntArray();
    // Slots 7 to 29 come from view ids, while slots 0 to 5 are views found by their binding tags.
    viewsWithIds.put(R.id.refreshLayout, 7);
    viewsWithIds.put(R.id.sl_parent, 8);
    viewsWithIds.put(R.id.view_topbg, 9);
    viewsWithIds.put(R.id.rl_top, 10);
    viewsWithIds.put(R.id.imgHead, 11);
    viewsWithIds.put(R.id.ll_user_info, 12);
    viewsWithIds.put(R.id.iv_huiyuan, 13);
    viewsWithIds.put(R.id.tv_invitecode, 14);
    viewsWithIds.put(R.id.tv_hidden, 15);
    viewsWithIds.put(R.id.imgNotice, 16);
    viewsWithIds.put(R.id.tv_login_register, 17);
    viewsWithIds.put(R.id.header, 18);
    viewsWithIds.put(R.id.ll_order, 19);
    viewsWithIds.put(R.id.img_newuser_hbguide, 20);
    viewsWithIds.put(R.id.rl_new_people, 21);
    viewsWithIds.put(R.id.banner, 22);
    viewsWithIds.put(R.id.rl_notification, 23);
    viewsWithIds.put(R.id.iv_red_close, 24);
    viewsWithIds.put(R.id.tv_open_notification, 25);
    viewsWithIds.put(R.id.ll_vip_layout, 26);
    viewsWithIds.put(R.id.rl_vip_center, 27);
    viewsWithIds.put(R.id.ll_useable_tool, 28);
    viewsWithIds.put(R.id.recyclerView2, 29);
  }

  @NonNull
  private final LinearLayout contentLayout;

  /**
   * Receives the view model and handler from executeBindings, and its own bindings run at the end
   * of that method.
   */
  @Nullable
  private final MyPageBinding viewMyPage;

  @Nullable
  private final View.OnClickListener secondClickListener;

  @Nullable
  private final View.OnClickListener firstClickListener;

  /**
   * All bits are set at first, and invalidateAll in the constructor narrows them to 0x20.
   */
  private long dirtyFlags = -1;

  public FragmentMyPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includes, viewsWithIds));
  }

  private FragmentMyPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observed field slot, which executeBindings uses as slot 0 for the user
    // info LiveData.
    super(bindingComponent, root, 1
        , (com.youth.banner.Banner) bindings[22]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[3]
        , (com.coorchice.library.SuperTextView) bindings[13]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[29]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[27]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.CheckBox) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[1]
        , (com.coorchice.library.SuperTextView) bindings[9]
        );
    this.imgSetting.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[4];
    this.contentLayout.setTag(null);
    this.viewMyPage = (com.jallanor.mmrj.binding.MyPageBinding) bindings[6];
    // Marks this binding as the child's container, so rebind requests from the child are routed
    // through this binding.
    setContainedBinding(this.viewMyPage);
    this.recyclerView1.setTag(null);
    this.rootLayout.setTag(null);
    this.tvCopy.setTag(null);
    this.nicknameText.setTag(null);
    setRootTag(root);
    // listeners
    this.secondClickListener = new BindingClickListener(this, 2);
    this.firstClickListener = new BindingClickListener(this, 1);
    // Invalidate all binding data
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child observes its own LiveData, so it needs the same owner to receive updates.
    this.viewMyPage.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabFragment.ClickHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



          // Source id 1 is attached to tvCopy in executeBindings.
          handler.copyShareCode();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabFragment.ClickHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



          // Source id 2 is attached to imgSetting.
          handler.openSetting();
        }
        break;
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A clean parent still reports pending work while the child has changes that have not been
    // executed.
    if (viewMyPage.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the invalidate-all bit 0x20 is set. Every mask tested in executeBindings includes it,
      // so this one bit refreshes every binding.
      dirtyFlags = 0x20L;
    }
    viewMyPage.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the user info LiveData registered in executeBindings, and changes in any other
        // slot are ignored.
        return onUserInfoChanged((MutableLiveData<UserInfoBean>) object, fieldId);
    }
    return false;
  }
  private boolean onUserInfoChanged(MutableLiveData<UserInfoBean> ViewModelUserInfo, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the LiveData value changed. With flags at 0x1 the next pass passes only
      // the two 0x31 tests, so the nickname is re-read and re-set while the listeners, adapter and
      // child variables are left alone.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }







  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids 2, 4, 3 and 8 map to the adapter, handler, layoutManager and viewModel, and an unknown
    // id returns false.
    boolean variableSet = true;
    if (2 == variableId) {
      setAdapter((com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyMenuAdapter) variable);
    }
    else if (4 == variableId) {
      setHandler((com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabFragment.ClickHandler) variable);
    }
    else if (3 == variableId) {
      setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
    }
    else if (8 == variableId) {
      setViewModel((com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabBarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable MyMenuAdapter adapter) {
    this.adapter = adapter;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLayoutManager(@Nullable LinearLayoutManager layoutManager) {
    // Unlike the other setters, this one marks no bit, sends no notification and requests no
    // rebind.
    this.layoutManager = layoutManager;
  }

  @Override
  public void setHandler(@Nullable MyTabFragment.ClickHandler handler) {
    this.handler = handler;
    synchronized(this) {
      // Bit 0x4 matches mask 0x24, which passes the new handler to the child. The click listeners
      // need no change because onClick reads the field.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable MyTabBarViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x10 falls inside masks 0x31 and 0x30, so a new view model causes the user info to be
      // re-read and the model to be forwarded to the child.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs mid-pass re-marks its bit for
      // the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // adapter
    com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyMenuAdapter adapter = this.adapter;
    // handler
    com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabFragment.ClickHandler handler = this.handler;
    // viewModel
    com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabBarViewModel viewModel = this.viewModel;
    // viewModel.UserInfo
    LiveData<UserInfoBean> viewModelUserInfo = null;
    String viewModelUserInfoNickName = null;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.UserInfo.getValue() != null
    boolean viewModelUserInfoJavaLangObjectNull = false;
    // viewModel.UserInfo.getValue()
    UserInfoBean viewModelUserInfoGetValue = null;

    // For example, after setViewModel alone the flags are 0x10. 0x10 & 0x31 is non-zero, so this
    // block runs, while the 0x24 and 0x22 tests give zero and the handler and adapter are skipped.
    if ((dirtyFlags & 0x31L) != 0) {

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModelUserInfo = viewModel.getUserInfo();
        }
        // Called even with null, so a null view model drops the old observer. A non-null LiveData
        // then reports its changes through onFieldChange for slot 0.
        updateLiveDataRegistration(0, viewModelUserInfo);

        if (viewModelUserInfo != null) {
          // read viewModel.UserInfo.getValue()
          viewModelUserInfoGetValue = viewModelUserInfo.getValue();
        }


        // An unset user value leaves the nickname null, and that null is what setText receives.
        viewModelUserInfoJavaLangObjectNull = (viewModelUserInfoGetValue) != (null);
        if (viewModelUserInfoJavaLangObjectNull) {


          viewModelUserInfoNickName = viewModelUserInfoGetValue.getNickname();
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Attached only on a full invalidation. The listener objects stay fixed, and handler changes
      // reach them through onClick.
      BaseViewModel.setDoubleClick(this.imgSetting, this.secondClickListener);
      BaseViewModel.setDoubleClick(this.tvCopy, this.firstClickListener);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        this.viewMyPage.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x24L) != 0) {

      this.viewMyPage.setHandler(handler);
    }
    if ((dirtyFlags & 0x22L) != 0) {

      this.recyclerView1.setAdapter(adapter);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      TextViewBindingAdapter.setText(this.nicknameText, viewModelUserInfoNickName);
    }
    // Runs the child's pending bindings after it has received this pass's view model and handler.
    executeBindingsOn(viewMyPage);
  }
  /* flag mapping
      flag 0 (0x1L): userInfo
      flag 1 (0x2L): adapter
      flag 2 (0x4L): handler
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): invalidate all
    flag mapping end*/
}
