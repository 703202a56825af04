/*
 * Pushes the withdraw view model's getJie_suan value into tvMoney and routes taps on stvWithDraw
 * to the click handler, tracking pending work in a bitmask. Setters and the LiveData observer each
 * OR a bit into mDirtyFlags and request a rebind. executeBindings later takes and clears the mask
 * under the lock and updates only the views whose bits are set. Bit 1 is a LiveData change, 2 the
 * click handler, 4 the view model and 8 a full invalidate. The LiveData is observed through local
 * field slot 0, which is re-registered whenever the amount is recomputed.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.bean.WithDrawInfoBean;
import com.jallanor.mmrj.click.BindingClickListener;
import com.jallanor.mmrj.ui.users.WxWithDrawActivity;
import com.jallanor.mmrj.ui.users.WxWithDrawViewModel;
import com.coorchice.library.SuperTextView;

public class ActivityWithDrawBindingImpl extends ActivityWithDrawBinding
        implements BindingClickListener.ClickHandler
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    
    static
    {
        sIncludes = null;
        // Maps layout ids to slots 3-7 of the bindings array; slot 0 is the root and slots 1 and 2
        // are the tagged tvMoney and stvWithDraw, which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_no_sure_money, 4);
        sViewsWithIds.put(R.id.tv_contactService, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
        sViewsWithIds.put(R.id.tv_remind, 7);
    }

    public ActivityWithDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
    {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ActivityWithDrawBindingImpl(DataBindingComponent bindingComponent, View view, Object bindings[])
    {
        super(bindingComponent, view, 1, (Toolbar)bindings[3], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[7], 
                (SuperTextView)bindings[2], (TextView)bindings[1]);
        // The -1 is overwritten by invalidateAll below, which leaves only bit 8 so the first pass
        // binds everything.
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        stvWithDraw.setTag(null);
        tvMoney.setTag(null);
        setRootTag(view);
        // One listener instance with id 1 is created up front and attached on full rebinds; its
        // taps come back through onClick.
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeWithDrawData(MutableLiveData<WithDrawInfoBean> mutablelivedata, int i)
    {
        // Only field id 0 marks the amount dirty; any other id returns false, so no rebind is
        // scheduled.
        if(i == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final void onClick(int i, View view)
    {
        // The handler is read at tap time, so a handler set later takes effect without reattaching
        // the listener; with a null handler the tap does nothing.
        WxWithDrawActivity.WithDrawClickHandler withdrawclickhandler = mClick;
        if(null != withdrawclickhandler) {
            withdrawclickhandler.onWithDrawClick();
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        // Unknown variable ids return false, telling the caller this layout has no such variable.
        if(4 == i)
            setWithDrawClick((WxWithDrawActivity.WithDrawClickHandler)obj);
        else
        if(8 == i)
            setWithDrawViewModel((WxWithDrawViewModel)obj);
        else
            return false;
        return true;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if(mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        switch(i) {
            case 0:
                return onChangeWithDrawData((MutableLiveData)obj, j);
            default:
                return false;
        }
    }

    @Override
    public void setWithDrawClick(@Nullable WxWithDrawActivity.WithDrawClickHandler withdrawclickhandler)
    {
        mClick = withdrawclickhandler;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setWithDrawViewModel(@Nullable WxWithDrawViewModel wxwithdrawviewmodel)
    {
        mViewModel = wxwithdrawviewmodel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        WxWithDrawViewModel wxwithdrawviewmodel;
        int i;
        synchronized(this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        wxwithdrawviewmodel = mViewModel;
        i = 0;
        // Mask 13 selects bits 1, 4 and 8. For example, setting only the view model leaves 4, and
        // 4 & 13 = 4, so the amount is re-read, while a click-handler change alone (2) skips this
        // block.
        long l1 = l & 13L;
        if(l1 != 0)
        {
            LiveData livedata = null;
            if(wxwithdrawviewmodel != null)
                livedata = wxwithdrawviewmodel.getWithDrawInfo();
            // Passing null here drops any earlier observer, so after a null view model a previous
            // model's LiveData no longer triggers rebinds.
            updateLiveDataRegistration(0, livedata);
            WithDrawInfoBean withdrawinfobean = null;
            if(livedata != null)
                withdrawinfobean = (WithDrawInfoBean)livedata.getValue();
            if(withdrawinfobean != null)
                i = withdrawinfobean.getJie_suan();
        }
        // Only a full invalidate attaches the listener; view model or handler changes leave it in
        // place.
        if((l & 8L) != 0L)
            BaseViewModel.setDoubleClick(stvWithDraw, mCallback);
        if(l1 != 0)
            BaseViewModel.setTextMoney(tvMoney, i);
    }
}
