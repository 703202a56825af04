/*
 * Binds the root, the frame layout and the bottom tab strip of activity_tab_bar to
 * TabBarActivityBinding, and writes nothing to the views. The constructor maps three views, passes
 * two of them to the superclass and keeps the root LinearLayout. setViewModel only stores its
 * argument, and executeBindings only resets the dirty flag.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mvvmsmart.base.BaseViewModelMVVM;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class TabBarActivityBindingImpl extends TabBarActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
    static {
        // Slots 1 and 2 are found by id, and slot 0 is the root, which makes the 3 slots requested
        // below.
        VIEWS_BY_ID.put(R.id.frameLayout, 1);
        VIEWS_BY_ID.put(R.id.pager_bottom_tab, 2);
    }
    // views
    @NonNull
    private final LinearLayout llRoot;

    public TabBarActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_BY_ID));
    }

    private TabBarActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (PageNavigationView) bindings[2]
        );
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, then marks root as belonging to this
        // binding.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i2, @Nullable Object obj) {
        boolean after = true;
        // 8 is the only accepted id and routes to setViewModel; any other id returns false.
        if (8 == i2) {
            setViewModel((BaseViewModelMVVM) obj);
        } else {
            after = false;
        }
        return after;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 and requests a pass, which only clears it, so hasPendingBindings becomes
            // false afterwards.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int i2, Object localFieldObj, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModelMVVM viewModel) {
        // Stores the value only, with no dirty bit and no rebind, which fits an executeBindings
        // that reads no variables.
        this.viewModel = viewModel;
    }

    // dirty flag
    private long dirtyFlags = -1;
}
