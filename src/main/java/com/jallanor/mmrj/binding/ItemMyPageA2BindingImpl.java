/*
 * Concrete binding for the item_my_page_a2 row. The constructor maps seven slots, passes them to
 * ItemMyPageA2Binding in that class's parameter order and schedules one rebind. The row has no
 * variables or observed fields. A single dirty bit therefore marks the initial pass, and
 * executeBindings only clears it.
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

public class ItemMyPageA2BindingImpl extends ItemMyPageA2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from these ids, and slot 0 is the root container.
        sViewsWithIds.put(R.id.ll_item, 1);
        sViewsWithIds.put(R.id.iv_item_img, 2);
        sViewsWithIds.put(R.id.tv_item_txt, 3);
        sViewsWithIds.put(R.id.tv_dot, 4);
        sViewsWithIds.put(R.id.img_zhuanqian, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
    }
    private long mDirtyFlags = -1L;

    public ItemMyPageA2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMyPageA2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as follows: 5 to ivZhuanqian, 2 to ivItemImg, 0 to llContainer,
        // 1 to llItem, 4 to tvDot, 3 to tvItemTxt and 6 to tvStatus.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[0], (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6]);
        // Clears the tag on the root container, the one slot not filled through the id table.
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the field's all-bits starting value with one bit that the next
            // executeBindings clears.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to the views.
            mDirtyFlags = 0;
        }
    }
}
