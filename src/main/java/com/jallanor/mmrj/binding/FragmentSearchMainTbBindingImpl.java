/*
 * Concrete binding for the Tb search tab: it maps the inflated views into 14 slots, gives the
 * RecyclerView its adapter and layout manager, and sends taps on four views to the FilterTabs
 * presenter as filter indexes. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the object lock and updates
 * only what those bits select. Only a pass with the full-invalidate bit attaches the click
 * callbacks, and each callback reads the presenter when it is invoked.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.click.BindingClickListener;

public class FragmentSearchMainTbBindingImpl extends FragmentSearchMainTbBinding implements BindingClickListener.ClickHandler {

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
     * Bit 0x1 marks the presenter, 0x2 the adapter, 0x4 the layout manager and 0x8 a full
     * invalidate; the -1 start is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentSearchMainTbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots, one for each view the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type; iv4Top takes slot 8 and iv4Bottom slot 9, which match
     * R.id.iv4_top and R.id.iv4_bottom in sViewsWithIds.
     */
    private FragmentSearchMainTbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tv4 takes slot 7 (R.id.tv4) and tvFilterCoupon slot 4, so the names do not follow the slot
        // order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.llItem.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        // Only views with bindings have their tags cleared; tvFilterCoupon is the bound view at slot 4.
        this.tvFilterCoupon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Leaves bit 0x8 set so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone is selected by every mask in executeBindings (0x8
            // & 0xa, 0x8 & 0xc and 0x8 & 0x8 are all nonzero).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x1 from setPresenter, which no mask in
            // executeBindings selects.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4, 1 and 3 map to presenter, adapter and layoutManager; other ids return false.
        if (4 == variableId) {
            setPresenter((com.jallanor.mmrj.ui.search.search_main.tab_item.tb.ProductListFragment.FilterTabs) variable);
        } else if (1 == variableId) {
            setAdapter((com.jallanor.mmrj.ui.search.search_main.tab_item.tb.ProductListAdapter) variable);
        } else if (3 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.jallanor.mmrj.ui.search.search_main.tab_item.tb.ProductListAdapter adapter) {
        // Stores the adapter before flagging it, so the pass that the rebind triggers reads the
        // new adapter.
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same id that setVariable maps to the adapter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            // For example, setLayoutManager alone leaves flags 0x4; 0x4 & 0xc is nonzero, so
            // RecyclerView.setLayoutManager runs, while 0x4 & 0xa and 0x4 & 0x8 are zero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.jallanor.mmrj.ui.search.search_main.tab_item.tb.ProductListFragment.FilterTabs presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x1 triggers a pass but no view update; the callbacks read this.presenter at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field changes arrive here.
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // each callback id reports its own filter index to the presenter
        switch (callbackId) {
            case 3: {
                // Each case copies the field into a local, so the null check and the call use the
                // same reference.
                com.jallanor.mmrj.ui.search.search_main.tab_item.tb.ProductListFragment.FilterTabs presenter = this.presenter;
                boolean callbackBoolean;

                // A tap with no presenter set does nothing.
                callbackBoolean = (presenter != null);
                if (callbackBoolean) {
                    presenter.onFilterClick(2);
                }
                break;
            }
            case 4: {
                com.jallanor.mmrj.ui.search.search_main.tab_item.tb.ProductListFragment.FilterTabs presenter = this.presenter;
                boolean callbackBoolean;

                callbackBoolean = (presenter != null);
                if (callbackBoolean) {
                    presenter.onFilterClick(4);
                }
                break;
            }
            case 1: {
                com.jallanor.mmrj.ui.search.search_main.tab_item.tb.ProductListFragment.FilterTabs presenter = this.presenter;
                boolean callbackBoolean;

                callbackBoolean = (presenter != null);
                if (callbackBoolean) {
                    presenter.onFilterClick(0);
                }
                break;
            }
            case 2: {
                com.jallanor.mmrj.ui.search.search_main.tab_item.tb.ProductListFragment.FilterTabs presenter = this.presenter;
                boolean callbackBoolean;

                callbackBoolean = (presenter != null);
                if (callbackBoolean) {
                    presenter.onFilterClick(1);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a setter that runs during the pass sets new bits
            // and asks for another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.jallanor.mmrj.ui.search.search_main.tab_item.tb.ProductListAdapter adapter = this.adapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;

        // The adapter is reapplied when bit 0x2 or 0x8 is set.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // The layout manager is reapplied when bit 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Only a full invalidate attaches the callbacks, each one through
        // BaseViewModel.setDoubleClick.
        if ((dirtyFlags & 0x8L) != 0) {
            // llItem sends filter 2, tv1 0, tv2 1 and tvFilterCoupon 4.
            com.jallanor.mmrj.base.BaseViewModel.setDoubleClick(this.llItem, mCallback3);
            com.jallanor.mmrj.base.BaseViewModel.setDoubleClick(this.tv1, mCallback1);
            com.jallanor.mmrj.base.BaseViewModel.setDoubleClick(this.tv2, mCallback2);
            com.jallanor.mmrj.base.BaseViewModel.setDoubleClick(this.tvFilterCoupon, mCallback4);
        }
    }
}
