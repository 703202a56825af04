/*
 * Connects the login layout's views to a LoginActivity.WeChatLogin handler. The constructor maps
 * the inflated views into a six-slot array, passes four of them to the parent, keeps the two inner
 * layouts and creates two click listeners tagged 1 and 2. executeBindings attaches those listeners
 * after each full invalidation. onClick then dispatches by tag to whatever handler is stored at
 * click time, so a handler set later is still picked up without re-attaching anything.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.click.BindingClickListener;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements BindingClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    // Views with ids take slots 3 to 5 of the bindings array, while slots 0 to 2 are views found
    // through their binding tags.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.ll_login, 3);
    viewsWithIds.put(R.id.tv_login_protocal, 4);
    viewsWithIds.put(R.id.iv_new_peopel, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final LinearLayout wechatLoginLayout;

  @Nullable
  private final View.OnClickListener firstClickListener;

  @Nullable
  private final View.OnClickListener secondClickListener;

  /**
   * Starts with every bit set. invalidateAll in the constructor narrows it to 0x2, and
   * executeBindings clears it to zero.
   */
  private long dirtyFlags = -1;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 sizes the bindings array: slot 0 is the root, 1 is closeImage, 2 is the login
    // layout and 3 to 5 are the id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.CheckBox) bindings[4]
        );
    // Tagged views get their tag reset to null once they have been mapped.
    this.closeImage.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.wechatLoginLayout = (android.widget.LinearLayout) bindings[2];
    this.wechatLoginLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.firstClickListener = new BindingClickListener(this, 1);
    this.secondClickListener = new BindingClickListener(this, 2);
    // Invalidate all binding data
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.jallanor.mmrj.ui.login.LoginActivity.WeChatLogin handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // A null handler turns the click into a no-op instead of a null dereference.
        if (handlerJavaLangObjectNull) {



          handler.onCloseClicked();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.jallanor.mmrj.ui.login.LoginActivity.WeChatLogin handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



          handler.onWechatLoginClicked();
        }
        break;
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after any setter marks a
      // bit.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing into them, since bit 0x2 alone is what
      // executeBindings tests.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }




  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 4 is the handler, the same id that setHandler passes to notifyPropertyChanged.
    // Any other id returns false, so the caller learns that the variable is not part of this
    // layout.
    if (4 == variableId) {
      setHandler((com.jallanor.mmrj.ui.login.LoginActivity.WeChatLogin) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.jallanor.mmrj.ui.login.LoginActivity.WeChatLogin Handler) {
    this.handler = Handler;
    synchronized(this) {
      // Bit 0x1 only records the change. executeBindings has no work for it, because onClick reads
      // the handler field directly.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during binding re-marks its
      // bit for the next pass instead of losing it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Runs on the first pass after construction or invalidateAll. A handler change alone sets
      // only 0x1 and does not re-attach these listeners.
      BaseViewModel.setDoubleClick(this.closeImage, this.firstClickListener);
      BaseViewModel.setDoubleClick(this.wechatLoginLayout, this.secondClickListener);
    }
  }
  /* flag mapping
      flag 0 (0x1L): Handler
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
