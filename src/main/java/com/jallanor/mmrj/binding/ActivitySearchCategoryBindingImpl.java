/*
 * Concrete binding for activity_search_category. The constructor maps the inflated views into a
 * 13-slot array, hands them to the abstract parent and creates four BindingClickListener callbacks
 * numbered 1 to 4. The callbacks are attached in executeBindings, which acts only while the
 * full-rebind bit 0x2 is pending, so this happens after invalidateAll but not after a listener
 * change. onClick re-reads the listener field on each click, so swapping the listener needs no
 * rebinding. A lock on this guards dirtyFlags across the setter, invalidateAll, hasPendingBindings
 * and executeBindings.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.click.BindingClickListener;
import com.jallanor.mmrj.ui.common.flowlayout.FlowLayout;
import com.jallanor.mmrj.ui.search.search_bar.SearchBarActivity;

/**
 * Wires the four clickable views in activity_search_category to BindingClickListener instances. onClick
 * dispatches on the source id given to each callback.
 */
public class ActivitySearchCategoryBindingImpl extends ActivitySearchCategoryBinding implements BindingClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to array slots 5 to 12. Slots 0 to 4 (root, back, clear, search text, clear
    // history) are not listed here; mapBindings finds them from layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_search_top, 5);
    sViewsWithIds.put(R.id.linear_search, 6);
    sViewsWithIds.put(R.id.et_key, 7);
    sViewsWithIds.put(R.id.view_top_stub, 8);
    sViewsWithIds.put(R.id.linear1, 9);
    sViewsWithIds.put(R.id.flow_layout2, 10);
    sViewsWithIds.put(R.id.linear_history, 11);
    sViewsWithIds.put(R.id.flow_layout, 12);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final View.OnClickListener mCallback3;

  @Nullable
  private final View.OnClickListener mCallback4;

  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  /**
   * Bit 0x1 marks a listener change and 0x2 a full rebind; the initial -1 is replaced by
   * invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;

  public ActivitySearchCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the slot count, indices 0 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
        sIncludes, sViewsWithIds));
  }

  private ActivitySearchCategoryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observable fields, consistent with onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (EditText) bindings[7]
        , (FlowLayout) bindings[12]
        , (FlowLayout) bindings[10]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (ScrollView) bindings[9]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[5]
        , (View) bindings[8]
        );
    // The tagged views have their tags cleared once they are located, and setRootTag links this
    // binding to the root view.
    this.searchText.setTag(null);
    this.backImage.setTag(null);
    this.clearHistoryImage.setTag(null);
    this.clearImage.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // These numbers are the sourceId values onClick switches on: 1 back, 2 clear input, 3 search
    // text, 4 clear history.
    this.mCallback3 = new BindingClickListener(this, 3);
    this.mCallback4 = new BindingClickListener(this, 4);
    this.mCallback1 = new BindingClickListener(this, 1);
    this.mCallback2 = new BindingClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 4 is the listener; any other id returns false so the caller knows it was not
    // accepted.
    if (4 == variableId) {
      setListener((com.jallanor.mmrj.ui.search.search_bar.SearchBarActivity.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable SearchBarActivity.ClickHandler Listener) {
    this.listener = Listener;
    synchronized(this) {
      // Sets only bit 0x1, which executeBindings ignores, so the click callbacks stay attached and
      // simply see the new listener.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter running during this pass flags a
      // fresh pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: after setListener alone the flags are 0x1, and 0x1 & 0x2 is 0, so nothing is
    // re-attached.
    if ((dirtyFlags & 0x2L) != 0) {
      BaseViewModel.setDoubleClick(this.searchText, this.mCallback3);
      BaseViewModel.setDoubleClick(this.backImage, this.mCallback1);
      BaseViewModel.setDoubleClick(this.clearHistoryImage, this.mCallback4);
      BaseViewModel.setDoubleClick(this.clearImage, this.mCallback2);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses assignment rather than OR, so any pending 0x1 is dropped in favour of the full pass.
      dirtyFlags = 0x2L;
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

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Ids other than 1 to 4 fall through without effect, and a null listener turns each case into
    // a no-op.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.jallanor.mmrj.ui.search.search_bar.SearchBarActivity.ClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.goBack();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.jallanor.mmrj.ui.search.search_bar.SearchBarActivity.ClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.clearInput();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        com.jallanor.mmrj.ui.search.search_bar.SearchBarActivity.ClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.submitSearch();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        com.jallanor.mmrj.ui.search.search_bar.SearchBarActivity.ClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.clearHistory();
        }
        break;
      }
    }
  }
}
