/*
 * Binds the customer screen. The constructor maps the layout's twelve views and its included title
 * bar into the inherited fields. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, clears them, and updates only the
 * views whose masks match: it reads the view model's teacher info into the code image, the avatar
 * and the account text, and passes the item to the title bar. Two click callbacks made in the
 * constructor forward taps on the code image and on the tag text to whichever listener is set at
 * tap time.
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

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.bean.TeacherInfo;
import com.jallanor.mmrj.click.BindingClickListener;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.customer.CustomerActivity;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.customer.CustomerViewModel;
import com.jallanor.mmrj.ui.cache.CacheCleaner;

/**
 * Implements BindingClickListener.ClickHandler. The constructor passes this object with ids 1 and
 * 2 to the two BindingClickListener callbacks, and onClick switches on those same ids.
 */
public class ActivityCustomerBinding extends ActivityMyTeacherBinding implements BindingClickListener.ClickHandler {
  /**
   * Twelve slots match the twelve-entry bindings array. Slot 0, the root, includes view_title,
   * whose binding lands at index 5.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Indices 0–4 hold bound views and 5 holds the include. The ids below, for views with no
    // binding expressions, fill indices 6–11.
    sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {5}, new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_top, 6);
    sViewsWithIds.put(R.id.root, 7);
    sViewsWithIds.put(R.id.line_middle, 8);
    sViewsWithIds.put(R.id.tv_teacher, 9);
    sViewsWithIds.put(R.id.tv_copywxh, 10);
    sViewsWithIds.put(R.id.tv_rule, 11);
  }

  // Dirty bits: 0x1 teacher info, 0x2 title bar, 0x4 item, 0x8 listener, 0x10 view model, 0x20 full rebind
  private long mDirtyFlags = -1L;

  /**
   * This is bindings[0], the layout's root LinearLayout. The superclass has no field for it.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Attached to imgCode during a full rebind. Because it is final, it is created once per binding.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  /**
   * mapBindings walks the root and fills a 12-slot array using the index tables above. The private
   * constructor then casts each slot by position.
   */
  public ActivityCustomerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));

  }
  private ActivityCustomerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 covers field 0, the teacher info LiveData, and field 1, the title
    // bar, which are the two cases in onFieldChange. The casts must follow the superclass
    // parameter order; two TextViews swapped would still compile.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[8]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.jallanor.mmrj.binding.ViewTitleBinding) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        );
    this.imgCode.setTag(null);
    this.ivAvatar.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the included title bar binding to this one, so it is handled as part of this binding.
    setContainedBinding(this.titleBar);
    this.tvTag.setTag(null);
    this.tvWxh.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    // Both callbacks are assigned before invalidateAll, so they are non-null for the first pass
    // that attaches them under bit 0x20.
    mCallback2 = new BindingClickListener(this, 2);
    // Sets only 0x20, the full-rebind bit. Every mask in executeBindings includes it, so the first
    // pass fills every bound view.
    invalidateAll();
}

  @Override
  public boolean hasPendingBindings() {
    // Uses the same lock as the setters and executeBindings, so a partly updated flag value is
    // never read.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The include's own pending changes count too, because executeBindings ends by running them.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the bits instead of ORing them, since 0x20 alone already selects every block in
      // executeBindings.
      mDirtyFlags = 32L;
    }
    // The title bar keeps its own dirty flags, so it has to be invalidated separately.
    this.titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the include's LiveData observers follow the same lifecycle.
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Source id 1 comes from mCallback1 on imgCode, and 2 from mCallback2 on tvTag. mListener is
    // copied to a local once, so a concurrent setListener(null) cannot land between the check and
    // the call. With no listener set, the tap is ignored.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        CustomerActivity.CustomerActions listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

          listener.onCodeImageClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        CustomerActivity.CustomerActions listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

          listener.onTagClick();
        }
        break;
      }
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true makes the base class schedule a rebind. Field 0 is registered by
    // updateLiveDataRegistration in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeTeacherInfo((androidx.lifecycle.MutableLiveData<com.jallanor.mmrj.bean.TeacherInfo>) object, fieldId);
      case 1 :
        return onChangeTitleBar((com.jallanor.mmrj.binding.ViewTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTeacherInfo(MutableLiveData<TeacherInfo> TeacherInfo, int fieldId) {
    // Only fieldId 0 marks bit 0x1, which falls in the 0x31 teacher-info mask. Any other id is
    // reported as no change.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleBar(ViewTitleBinding TitleBar, int fieldId) {
    // Bit 0x2 is in no mask of executeBindings. The title bar is still refreshed because
    // executeBindingsOn runs on every pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setListener(@Nullable CustomerActivity.CustomerActions Listener) {
    // Bit 0x8 is in no executeBindings mask. onClick reads mListener at tap time, so a new
    // listener takes effect without any view being rebound.
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // 4 is the id that setVariable routes to setListener. The same pairing holds for 6 with
    // setItem and 8 with setViewModel.
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable CacheCleaner Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable CustomerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock. Any bits set by a setter after this point are
      // kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CacheCleaner item = mItem;
    CustomerViewModel viewModel = mViewModel;
    LiveData<TeacherInfo> viewModelTeacherInfo = null;
    TeacherInfo teacherInfoValue = null;
    String teacherInfoFriendcode = null;
    String teacherInfoFriendcodeurl = null;
    String teacherInfoFriendavatar = null;
    String tvWxhText = null;

    // 0x24 is item (0x4) or full (0x20). For example, setViewModel alone leaves 0x10; 0x10 & 0x24
    // is 0, so the title bar keeps its item.
    long dirtyFlagsAndItem = dirtyFlags & 0x24L;
    // 0x31 is teacher info (0x1), view model (0x10) or full (0x20). For example, setViewModel
    // gives 0x10 & 0x31 = 0x10, so the teacher info is read again.
    long dirtyFlagsAndTeacherInfo = dirtyFlags & 0x31L;

    if (dirtyFlagsAndTeacherInfo != 0) {
      if (viewModel != null) {
        viewModelTeacherInfo = viewModel.getTeacherInfo();
      }
      // Re-registering on every matching pass keeps field 0 observing the current view model's
      // LiveData, so a new value later triggers onChangeTeacherInfo.
      updateLiveDataRegistration(0, viewModelTeacherInfo);

      if (viewModelTeacherInfo != null) {
        teacherInfoValue = viewModelTeacherInfo.getValue();
      }

      // With no view model, no LiveData or no value, the three strings stay null and are passed on
      // as null.
      if (teacherInfoValue != null) {
        teacherInfoFriendcode = teacherInfoValue.getFriendcode();
        teacherInfoFriendcodeurl = teacherInfoValue.getFriendcodeurl();
        teacherInfoFriendavatar = teacherInfoValue.getFriendavatar();
      }
      // A fixed label is put in front of the friend code for the account text.
      tvWxhText = ("微信号：" + teacherInfoFriendcode);
    }
    // The click callbacks never change, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x20L) != 0) {
        BaseViewModel.setDoubleClick(this.imgCode, mCallback1);
        BaseViewModel.setDoubleClick(this.tvTag, mCallback2);
    }
    if (dirtyFlagsAndTeacherInfo != 0) {
        BaseViewModel.setNetImage(this.imgCode, teacherInfoFriendcodeurl);
        BaseViewModel.setNetImage(this.ivAvatar, teacherInfoFriendavatar);
        TextViewBindingAdapter.setText(this.tvWxh, tvWxhText);
    }
    if (dirtyFlagsAndItem != 0) {
        // The title bar receives the item only when the item or full bit is set.
        this.titleBar.setTitleModel(item);
    }
    // Runs the include's pending bindings within this same pass, whatever flags this binding had.
    ViewDataBinding.executeBindingsOn(this.titleBar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {

    boolean variableSet = true;
    // Returns false for any id other than 6, 4 and 8, so callers can tell that the variable is not
    // part of this layout.
    if (6 == variableId) {
      setItem((CacheCleaner) variable);
    }
    else if (4 == variableId) {
      setListener((CustomerActivity.CustomerActions) variable);
    }
    else if (8 == variableId) {
      setViewModel((CustomerViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
}
