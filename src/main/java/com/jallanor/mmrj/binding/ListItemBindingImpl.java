/*
 * Binds the seven mapped views of a list-item layout to the fields of ItemMyPageA3Binding and has
 * no data variables. The constructor finds the views under the root, hands them to the superclass
 * and schedules one pass, and after that executeBindings only clears the dirty flag.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;

public class ListItemBindingImpl extends ItemMyPageA3Binding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
    static {
        // Slots 1 to 6 are filled by view id; together with slot 0 they make the 7 slots requested
        // in the constructor.
        VIEWS_BY_ID.put(R.id.ll_item, 1);
        VIEWS_BY_ID.put(R.id.iv_item_img, 2);
        VIEWS_BY_ID.put(R.id.tv_item_txt, 3);
        VIEWS_BY_ID.put(R.id.tv_dot, 4);
        VIEWS_BY_ID.put(R.id.img_zhuanqian, 5);
        VIEWS_BY_ID.put(R.id.tv_status, 6);
    }

    public ListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 7 slots, indexed as
        // in VIEWS_BY_ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_BY_ID));
    }

    private ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable can be registered, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
        );
        // Clears the tag that llContainer carried in the layout once the view has been mapped.
        this.llContainer.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a pass; that pass only resets it to 0, so
        // hasPendingBindings then reports false.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Accepts any variable id and reports success, but stores nothing.
        return true;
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
            this.dirtyFlags = 1L;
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

    // dirty flag
    private long dirtyFlags = -1;

}
