/*
 * Binds a layout holding a TabLayout and a MyViewPager, found by id at slots 1 and 2, with a
 * LinearLayout root in slot 0. It registers no observed fields, and executeBindings only clears
 * the dirty bits, so no view is updated from data. setVariable accepts only id 8 and stores a
 * BaseViewModelMVVM in the inherited viewModel field.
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
import com.jallanor.mmrj.ui.common.viewPager.MyViewPager;
import com.jallanor.mvvmsmart.base.BaseViewModelMVVM;
import com.google.android.material.tabs.TabLayout;

public class TabPagerBinding extends FragmentBaseTabsViewpagerBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabs, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
  }
  @NonNull
  private final LinearLayout rootLayout;
  private long mDirtyFlags = -1L;

  public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, which is why onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (MyViewPager) bindings[2]
            );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-rebind mark, and it stays pending until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any id other than 8 returns false.
      if (8 == variableId) {
        setViewModel((BaseViewModelMVVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModelMVVM ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so a rebind is never triggered from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the bits is the whole pass, and afterwards hasPendingBindings reports false.
        mDirtyFlags = 0;
    }
  }
}
