/*
 * Implements the about-screen binding. It resolves eight view slots, one of them an included
 * toolbar binding, routes three row clicks through BindingClickListener back to onClick, and
 * forwards the presenter to the toolbar. Each setter records a dirty bit and requests a rebind.
 * executeBindings later consumes those bits: it attaches click listeners only on a full
 * invalidation, pushes the presenter when the presenter or everything changed, and then runs the
 * toolbar's own pending bindings. Because onClick reads aboutListener at click time, a new
 * listener takes effect without a rebind.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.click.BindingClickListener;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.about.AboutActivity;
import com.jallanor.mmrj.ui.cache.CacheCleaner;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements BindingClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    // There are eight slots in total; slot 0, the root, hosts the view_toolbar include, and that
    // include's binding lands in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"view_toolbar"}, new int[] {4}, new int[] {R.layout.view_toolbar});
    // Views that have ids but no binding expressions get slots 5 to 7, so they can be exposed as
    // fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_version, 5);
    sViewsWithIds.put(R.id.imgCode, 6);
    sViewsWithIds.put(R.id.tvGongzhonghao, 7);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final ViewToolbarBinding includedToolbar;

  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback3;

  /**
   * Dirty bits are 1 for aboutListener, 2 for presenter and 4 for a full invalidation; -1 marks
   * everything pending until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included toolbar keeps its own lifecycle registration, so it has to be given the owner
    // separately.
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void onClick(final int sourceId, final View callbackArg_0) {
    // Source ids match the row slots: 3 is layoutFirst, 1 is layoutSecond and 2 is layoutThird. A
    // null listener turns the click into a no-op.
    switch(sourceId) {
      case 1: {
        AboutActivity.AboutLinks listener = aboutListener;
        boolean listenerJavaLangObjectNull =  (listener != null);
        if (listenerJavaLangObjectNull) {
          listener.onSecondItemClick();
        }
        return;
      }
      case 2: {
        AboutActivity.AboutLinks listener = aboutListener;
        boolean listenerJavaLangObjectNull =  (listener != null);
        if (listenerJavaLangObjectNull) {
          listener.onThirdItemClick();
        }
        return;
      }
      case 3: {
        AboutActivity.AboutLinks listener = aboutListener;
        boolean listenerJavaLangObjectNull =  (listener != null);
        if (listenerJavaLangObjectNull) {
          listener.onFirstItemClick();
        }
        return;
      }
      default:
        // do nothing.
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      case 4:
        setAboutListener((AboutActivity.AboutLinks) variable);
        return true;
      case 6:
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
    // Pending toolbar work also counts, because executeBindings here drives the toolbar's
    // bindings.
    if (includedToolbar.hasPendingBindings())  {
      return true;
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, so any individual bits are replaced by the full-invalidation
      // bit.
      mDirtyFlags = 4;
    }

    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setAboutListener(@Nullable AboutActivity.AboutLinks aboutListener) {
    this.aboutListener = aboutListener;
    synchronized (this) {
      mDirtyFlags |= 1;
    }

    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable CacheCleaner presenter) {
    this.presenter = presenter;
    synchronized (this) {
      mDirtyFlags |= 2;
    }

    notifyPropertyChanged(6);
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

    // The listeners depend on no variable, so they are attached only on a full invalidation;
    // setPresenter alone (flags 2) skips this block.
    if (((dirtyFlags & 4) != 0)) {
      BaseViewModel.setDoubleClick(this.layoutFirst, (View.OnClickListener) mCallback1);
      BaseViewModel.setDoubleClick(this.layoutSecond, (View.OnClickListener) mCallback2);
      BaseViewModel.setDoubleClick(this.layoutThird, (View.OnClickListener) mCallback3);
    }

    // Mask 6 covers bit 2 or bit 4, for example flags 2 after setPresenter or 4 after
    // invalidateAll. Flags 1 from setAboutListener leaves the toolbar untouched.
    if ((dirtyFlags & 6) != 0) {

        this.includedToolbar.setPresenter(presenter);
    }
    // Runs the toolbar's pending bindings in the same pass, so its title reflects the presenter
    // that was just set.
    ViewDataBinding.executeBindingsOn(this.includedToolbar);
  }

  private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (com.coorchice.library.SuperTextView) bindings[5]
        );
    // Clears the binding tags on the bound views; setRootTag then tags the root with this binding.
    this.layoutFirst.setTag(null);
    this.layoutSecond.setTag(null);
    this.layoutThird.setTag(null);
    this.includedToolbar = (com.jallanor.mmrj.binding.ViewToolbarBinding) bindings[4];
    setContainedBinding(this.includedToolbar);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The second argument is the source id that onClick switches on.
    this.mCallback1 = new BindingClickListener(this, 3);
    this.mCallback2 = new BindingClickListener(this, 1);
    this.mCallback3 = new BindingClickListener(this, 2);
    invalidateAll();
  }
}
