/*
 * Concrete binding for fragment_tab_bar_1. The constructor maps views into nine slots, passes them
 * to the parent in the parent's constructor order and creates one BindingClickListener with source
 * id 1. The setters for adapter, layout manager and click handler each set their own dirty bit and
 * request a rebind. executeBindings then applies only the parts whose bit, or the full-rebind bit
 * 0x10, is set. Clicks on headerContainer read the click handler at click time, so changing it
 * needs no re-attachment.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.click.BindingClickListener;
import com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.GoodsTabFragment;
import com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.NetWorkViewModel;
import com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.ProductAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentTabBar1BindingImpl extends FragmentTabBar1Binding implements BindingClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 3 to 8 come from ids. Slots 0 to 2 (root, recyclerView, headerContainer) come from
    // layout tags and are untagged in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llheader, 3);
    sViewsWithIds.put(R.id.iv_search, 4);
    sViewsWithIds.put(R.id.et_key, 5);
    sViewsWithIds.put(R.id.search_btn, 6);
    sViewsWithIds.put(R.id.iv_cart, 7);
    sViewsWithIds.put(R.id.refreshLayout, 8);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final View.OnClickListener searchClickListener;

  /**
   * Bits: 0x1 click handler, 0x2 adapter, 0x4 layout manager, 0x10 full rebind.
   */
  private long dirtyFlags = -1L;

  public FragmentTabBar1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
        sIncludes, sViewsWithIds));
  }

  private FragmentTabBar1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // searchBtn comes last, from slot 6, matching the parent constructor's parameter order.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[8]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.headerContainer.setTag(null);
    setRootTag(root);
    this.searchClickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ids: 4 click handler, 1 adapter, 3 layout manager, 8 view model; any other id
    // returns false.
    if (4 == variableId) {
      setClickHandler((com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.GoodsTabFragment.HeaderActions) variable);
    }
    else if (1 == variableId) {
      setAdapter((com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.ProductAdapter) variable);
    }
    else if (3 == variableId) {
      setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
    }
    else if (8 == variableId) {
      setViewModel((com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.NetWorkViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable ProductAdapter Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
    this.layoutManager = LayoutManager;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(@Nullable GoodsTabFragment.HeaderActions ClickHandler) {
    this.clickHandler = ClickHandler;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable NetWorkViewModel ViewModel) {
    // Sets no dirty bit, sends no notification and requests no rebind, so no view reacts to a new
    // view model.
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are snapshotted and cleared under the lock so changes arriving mid-pass schedule
      // another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each field is read once so every view gets the same value even if a setter runs meanwhile; a
    // null value is passed on as it is.
    com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.ProductAdapter adapter = this.adapter;
    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
    // Example: after setAdapter alone the flags are 0x2. 0x2 & 0x12 is 0x2, so the adapter is set,
    // while 0x2 & 0x14 is 0 and the layout manager is left alone.
    if ((dirtyFlags & 0x12L) != 0) {
      this.recyclerView.setAdapter(adapter);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.recyclerView.setLayoutManager(layoutManager);
    }
    // The click callback is attached only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {
      BaseViewModel.setDoubleClick(this.headerContainer, this.searchClickListener);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all pending bits with 0x10, which matches every branch in executeBindings.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * sourceId is not checked: the single callback, id 1, leads to openSearch whenever a handler is
   * set.
   */
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.GoodsTabFragment.HeaderActions clickHandler = this.clickHandler;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;
    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {
      clickHandler.openSearch();
    }
  }
}
