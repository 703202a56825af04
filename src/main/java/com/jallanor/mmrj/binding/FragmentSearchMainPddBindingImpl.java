/*
 * Binds the Pdd search tab layout: it maps the inflated views into fixed slots, gives the
 * RecyclerView its adapter and layout manager, and sends taps on four views to a PddTabController
 * as tab indexes. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the same lock and applies only the view
 * updates they select. Click callbacks are attached on a full-invalidate pass, which the
 * constructor starts, and they read the controller field only when invoked.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.click.BindingClickListener;

public class FragmentSearchMainPddBindingImpl extends FragmentSearchMainPddBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llOrder, 6);
        sViewsWithIds.put(R.id.tv4, 7);
        sViewsWithIds.put(R.id.iv4_top, 8);
        sViewsWithIds.put(R.id.iv4_bottom, 9);
        sViewsWithIds.put(R.id.lv6, 10);
        sViewsWithIds.put(R.id.tv_search_filter, 11);
        sViewsWithIds.put(R.id.iv_search_filter, 12);
        sViewsWithIds.put(R.id.refreshLayout, 13);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;

    /**
     * Bit 1 marks pddItemListener, bit 2 the adapter, bit 4 the layout manager and bit 8 a full
     * invalidate; the -1 start value is replaced by 8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public FragmentSearchMainPddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 14-slot view array from the inflated root and hands it to the private
        // constructor, which unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentSearchMainPddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order, so each bindings index here
        // must stay in step with that constructor and with the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and on the bound views once they are mapped, so
        // these views no longer carry the markers used to find them.
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.llItem.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tvFilterCoupon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        // Sets bit 8 so the first executeBindings attaches the adapter, the layout manager and the
        // click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending bits are replaced by 8, and every mask in
            // executeBindings selects 8 (8 & 0xa, 8 & 0xc and 8 & 8 are all nonzero).
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bit 1 from setPddItemListener, even though no
            // mask in executeBindings selects that bit alone.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 4, 1 and 3 must match the generated ids for pddItemListener, adapter
        // and layoutManager; an unknown id returns false and the value is dropped.
        if (4 == variableId) {
            setPddItemListener((com.jallanor.mmrj.ui.search.search_main.tab_item.pdd.SearchPddFragment.PddTabController) variable);
        } else if (1 == variableId) {
            setAdapter((com.jallanor.mmrj.ui.search.search_main.tab_item.pdd.ProductListAdapter) variable);
        } else if (3 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.jallanor.mmrj.ui.search.search_main.tab_item.pdd.ProductListAdapter Adapter) {
        // Stores the adapter before setting bit 2, so the pass that requestRebind triggers reads
        // the new value; with flags 2, 2 & 0xa is nonzero while 2 & 0xc and 2 & 8 are zero, so
        // only RecyclerView.setAdapter runs.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Property id 1 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPddItemListener(@Nullable com.jallanor.mmrj.ui.search.search_main.tab_item.pdd.SearchPddFragment.PddTabController PddItemListener) {
        this.mPddItemListener = PddItemListener;
        synchronized (this) {
            // Bit 1 only records the change; the click callbacks read mPddItemListener when they
            // fire, so no view needs updating.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field changes arrive here.
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // each callback id reports its own tab index to the listener
        boolean callbackBoolean;
        com.jallanor.mmrj.ui.search.search_main.tab_item.pdd.SearchPddFragment.PddTabController pddItemListener;
        switch (callbackId) {
            case 1:
                pddItemListener = this.mPddItemListener;
                // A tap before a controller is set is ignored instead of throwing.
                callbackBoolean = (pddItemListener != null);
                if (callbackBoolean) {
                    pddItemListener.onTabClick(0);
                }
                break;
            case 2:
                pddItemListener = this.mPddItemListener;
                callbackBoolean = (pddItemListener != null);
                if (callbackBoolean) {
                    pddItemListener.onTabClick(1);
                }
                break;
            case 3:
                pddItemListener = this.mPddItemListener;
                callbackBoolean = (pddItemListener != null);
                if (callbackBoolean) {
                    pddItemListener.onTabClick(2);
                }
                break;
            case 4:
                pddItemListener = this.mPddItemListener;
                callbackBoolean = (pddItemListener != null);
                if (callbackBoolean) {
                    // Callback 4, which executeBindings attaches to tvFilterCoupon, passes tab
                    // index 4.
                    pddItemListener.onTabClick(4);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.jallanor.mmrj.ui.search.search_main.tab_item.pdd.ProductListAdapter adapter = this.mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
        // 0xa is bit 2 or bit 8: the adapter is reapplied after setAdapter or a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // 0xc is bit 4 or bit 8: the layout manager is reapplied after setLayoutManager or a full
        // invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Only a full invalidate reattaches the callbacks: llItem gets callback 3 (tab 2), tv1
        // callback 1 (tab 0), tv2 callback 2 (tab 1) and tvFilterCoupon callback 4 (tab 4).
        if ((dirtyFlags & 0x8L) != 0) {
            BaseViewModel.setDoubleClick(this.llItem, mCallback3);
            BaseViewModel.setDoubleClick(this.tv1, mCallback1);
            BaseViewModel.setDoubleClick(this.tv2, mCallback2);
            BaseViewModel.setDoubleClick(this.tvFilterCoupon, mCallback4);
        }
    }
}
