/*
 * Binds the search screen's layout to a SearchMainActivity.SearchActions listener. The constructor
 * pulls the back image, clear image, search text and layouts out of the inflated tree, builds
 * three click callbacks and schedules a full rebind. That first executeBindings attaches the
 * callbacks. Each click comes back through onClick with its source id and is forwarded to whatever
 * listener is stored at that moment. Because of this, setting a new listener marks the binding
 * dirty but needs no view work.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.click.BindingClickListener;
import com.jallanor.mmrj.ui.search.search_main.SearchMainActivity;

public class ActivitySearchBindingImpl extends ActivitySearchMainBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by resource id, each mapped to its slot in the bindings array. Slots 0 to 3
        // are the views whose tags the private constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search_top, 4);
        sViewsWithIds.put(R.id.linear_search, 5);
        sViewsWithIds.put(R.id.et_key, 6);
    }
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // 0x1: listener changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array, so every index used by the private constructor
        // must stay below 7 and agree with the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its argument order: 3 is the search text, 6 the edit field, 1
        // and 2 the back and clear images, 0 the root, 5 and 4 the linear_search and ll_search_top
        // layouts.
        super(bindingComponent, root, 0, (TextView) bindings[3], (EditText) bindings[6], (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[0], (LinearLayout) bindings[5], (LinearLayout) bindings[4]);
        this.searchText.setTag(null);
        this.backImage.setTag(null);
        this.clearImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new BindingClickListener(this, 2);
        this.mCallback3 = new BindingClickListener(this, 3);
        this.mCallback1 = new BindingClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches the three callbacks.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The field is copied to a local before the null check, so a concurrent setListener cannot
        // null it between the check and the call. A null listener turns the click into a no-op.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                SearchMainActivity.SearchActions listener = this.listener;
                boolean listenerNotNull = false;

                listenerNotNull = (listener != null);
                if (listenerNotNull) {
                    listener.goBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                SearchMainActivity.SearchActions listener = this.listener;
                boolean listenerNotNull = false;

                listenerNotNull = (listener != null);
                if (listenerNotNull) {
                    listener.clearInput();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                SearchMainActivity.SearchActions listener = this.listener;
                boolean listenerNotNull = false;

                listenerNotNull = (listener != null);
                if (listenerNotNull) {
                    listener.submitSearch();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the same id setListener passes to notifyPropertyChanged. Any other id leaves
        // state unchanged and returns false.
        if (4 == variableId) {
            setListener(((SearchMainActivity.SearchActions) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the listener bit alone, counts as pending until
            // executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending listener bit, which is harmless because bit 0x1
            // drives no view work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setListener(@Nullable SearchMainActivity.SearchActions Listener) {
        this.listener = Listener;
        synchronized (this) {
            // executeBindings ignores bit 0x1, so a new listener takes effect only because onClick
            // reads the field on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock. A setter that runs during binding
            // therefore sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            BaseViewModel.setDoubleClick(this.searchText, this.mCallback3);
            BaseViewModel.setDoubleClick(this.backImage, this.mCallback1);
            BaseViewModel.setDoubleClick(this.clearImage, this.mCallback2);
        }
    }
}
