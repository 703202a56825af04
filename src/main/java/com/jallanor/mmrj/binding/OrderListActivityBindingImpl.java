/*
 * Binds the order list screen, whose only mapped views are the root and an included view_title
 * layout, and hands the CacheCleaner view model to that title binding as its title model. Bits in
 * mDirtyFlags record a title change (0x1), a new view model (0x2) and a full invalidate (0x4), and
 * executeBindings takes and clears them under the lock. Invalidation, pending checks and the
 * lifecycle owner are forwarded to viewTitle, and its pending work runs at the end of every pass.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jallanor.mmrj.R;

public class OrderListActivityBindingImpl extends OrderListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        // There are no id-lookup views: the two slots are the root at 0 and the include at 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1L;

    public OrderListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OrderListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared; onFieldChange treats local field 0 as the title binding.
        super(bindingComponent, root, 1
                , (com.jallanor.mmrj.binding.ViewTitleBinding) bindings[1]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Registers viewTitle as a child binding of this one.
        setContainedBinding(viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 0x4, which the 0x6 mask in executeBindings selects.
            mDirtyFlags = 0x4L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.jallanor.mmrj.ui.cache.CacheCleaner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallanor.mmrj.ui.cache.CacheCleaner ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewTitle(ViewTitleBinding ViewTitle, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 0x1 and reports the change as handled; 0x1 & 0x6 is 0, so the title
                // model is not resent, though the title's own bindings still run.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists; any other id returns false.
                return onChangeViewTitle((ViewTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallanor.mmrj.ui.cache.CacheCleaner viewModel1 = this.viewModel;

        // For example, setViewModel leaves flags 0x2, and 0x2 & 0x6 is nonzero, so the new model
        // is passed to setTitleModel.
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewTitle.setTitleModel(viewModel1);
        }
        // Runs on every pass, so pending title updates are applied even when no bit selected
        // setTitleModel.
        ViewDataBinding.executeBindingsOn(viewTitle);
    }
}
