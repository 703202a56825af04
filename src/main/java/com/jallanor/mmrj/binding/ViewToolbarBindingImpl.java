/*
 * Implements the toolbar binding. Five slots map the root toolbar, the left icon, the title, the
 * right text and the right icon, and one BindingClickListener routes left-icon clicks to onClick.
 * setPresenter marks bit 1 and invalidateAll sets bit 2, and each then requests a rebind.
 * executeBindings attaches the click listener only for bit 2 and refreshes the title for either
 * bit. The presenter is read both when a click happens and when bindings run, so a null presenter
 * gives a null title and ignored clicks.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.click.BindingClickListener;
import com.jallanor.mmrj.ui.cache.CacheCleaner;

public class ViewToolbarBindingImpl extends ViewToolbarBinding implements BindingClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The right-side views carry no binding expressions, so they are located by id; ivLeft,
    // toolbar and tvTitle are found through their binding tags.
    sViewsWithIds.put(R.id.tvRight, 3);
    sViewsWithIds.put(R.id.ivRight, 4);
  }

  @Nullable
  private final View.OnClickListener mCallback1;

  private long mDirtyFlags = -1L;

  public ViewToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public final void onClick(final int sourceId, final View callbackArg_0) {
    // sourceId is ignored because only one callback exists.
    CacheCleaner presenter = this.presenter;
    boolean presenterJavaLangObjectNull =  (presenter != null);
    if (presenterJavaLangObjectNull) {
      presenter.onLeftIconClick();
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      case 8:
        setPresenter((CacheCleaner) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0)  {
        return true;
      }

    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites earlier bits; bit 2 alone still refreshes the title, because executeBindings
      // tests mask 3.
      mDirtyFlags = 2;
    }

    requestRebind();
  }

  @Override
  public void setPresenter(@Nullable CacheCleaner presenter) {
    this.presenter = presenter;
    synchronized (this) {
      mDirtyFlags |= 1;
    }

    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final CacheCleaner presenter = this.presenter;

    final boolean presenterJavaLangObjectNull = (presenter != null);
    java.lang.String presenterGetLabel = null;
    if ((dirtyFlags & 2) != 0) {
      BaseViewModel.setDoubleClick(this.ivLeft, mCallback1);
    }

    // Mask 3 fires for bit 1 or bit 2. For example, flags 1 after setPresenter(null) leaves
    // presenterGetLabel null, so the title text is set to null.
    if ((dirtyFlags & 3) != 0) {

      if (presenterJavaLangObjectNull) {
        presenterGetLabel = presenter.getLabel();
      }
    }
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.tvTitle, presenterGetLabel);
    }
  }

  private ViewToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.ivLeft.setTag(null);
    this.toolbar.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Source id 1 is passed back to onClick, which ignores it.
    this.mCallback1 = new BindingClickListener(this, 1);
    invalidateAll();
  }
}
