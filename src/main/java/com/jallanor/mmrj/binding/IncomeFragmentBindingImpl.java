/*
 * Binds the income screen layout, which includes the shared view_title layout, and forwards its
 * CacheCleaner item to that included title binding as its title model. Setting the item flags bit
 * 0x1 and requests a rebind. executeBindings then pushes the item into the title binding when that
 * bit or a full invalidate is set, and it always runs the title binding's own pending work.
 * Invalidation, pending checks and the lifecycle owner are all passed through to the included
 * binding, so the two stay in step.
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

public class IncomeFragmentBindingImpl extends ActivityMyIncomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the root at 0, the included view_title at 1, and the six views that need
        // only an id lookup at 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0's include list has one entry, the view_title layout, which is bound into slot 1.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.tv_todayIncome, 3);
        sViewsWithIds.put(R.id.tv_todayIncomeTag, 4);
        sViewsWithIds.put(R.id.rl_jiasu, 5);
        sViewsWithIds.put(R.id.tv_availabel, 6);
        sViewsWithIds.put(R.id.tv_detail, 7);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    // included title layout
    @Nullable
    private final ViewTitleBinding mboundView01;

    /**
     * Bit 0x1 marks the item and 0x2 a full invalidate; the constructor's invalidateAll replaces
     * the -1 start with 0x2.
     */
    private long mDirtyFlags = -1L;

    public IncomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IncomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six id-lookup views go to the base class in its parameter order; slot 1 is kept here
        // instead, as mboundView01.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.coorchice.library.SuperTextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView01 = (com.jallanor.mmrj.binding.ViewTitleBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so it rebinds all of its own views.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted; a value that is not a CacheCleaner fails the cast, while null
        // passes through to setItem.
        if (6 == variableId) {
            setItem((com.jallanor.mmrj.ui.cache.CacheCleaner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both follow one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(@Nullable com.jallanor.mmrj.ui.cache.CacheCleaner Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallanor.mmrj.ui.cache.CacheCleaner item1 = this.mItem;

        // 0x3 selects bit 0x1 or 0x2: the item is resent after setItem or after a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setTitleModel(item1);
        }
        // Runs regardless of the flags, so the included binding applies whatever it has pending.
        ViewDataBinding.executeBindingsOn(mboundView01);
    }
}
