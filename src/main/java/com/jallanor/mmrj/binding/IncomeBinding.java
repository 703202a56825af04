/*
 * Concrete binding with no binding expressions. It maps the layout's root and eight id'd views
 * into the superclass fields and then only tracks whether a pass is pending. executeBindings
 * clears the flag without touching any view, and onFieldChange reports no changes, because the
 * constructor registers zero local fields.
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

public class IncomeBinding extends FragmentMyincomeBinding {
  /**
   * No included layouts, so mapBindings gets null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.text_tag1, 1);
    sViewsWithIds.put(R.id.tv_paycount, 2);
    sViewsWithIds.put(R.id.text_tag2, 3);
    sViewsWithIds.put(R.id.tv_totalIncome, 4);
    sViewsWithIds.put(R.id.text_tag_yearrate, 5);
    sViewsWithIds.put(R.id.text_pretotaldeal, 6);
    sViewsWithIds.put(R.id.tv_pretotalsettle, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
  }

  /**
   * Starts at -1, and the constructor's invalidateAll immediately replaces it with 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public IncomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

  }
  private IncomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields, which is why onFieldChange has no
    // cases. The eight views are passed by mapped index in the superclass parameter order.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    // The root LinearLayout. The superclass has no field for it.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single pending bit, so hasPendingBindings stays true until the first
    // executeBindings runs.
    invalidateAll();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough, since there is nothing to bind selectively.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the bit is the whole pass; no view values are written.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so no change ever triggers a rebind.
    return false;
  }
}
