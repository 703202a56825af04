/*
 * Keeps a two-bit dirty mask: bit 1 is set when setTitleModel runs and bit 2 on a full invalidate,
 * and executeBindings consumes both under the lock. The label is read from the title model only
 * while rebinding, with no observers registered. A label change inside the model therefore appears
 * only after the model is set again or the binding is invalidated. The left icon's listener is
 * attached on each full invalidate and forwards taps to whichever model is current at tap time.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.click.BindingClickListener;
import com.jallanor.mmrj.ui.cache.CacheCleaner;

/**
 * Binds the shared title bar: label from the title model, and a left-icon click that calls the
 * model's onLeftIconClick.
 */
public class ViewTitleBindingImpl extends ViewTitleBinding
        implements BindingClickListener.ClickHandler
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    static
    {
        sIncludes = null;
        // Slots 3-7 come from layout ids; slot 0 is the root layout and slots 1 and 2 are the
        // tagged ivLeft and tvTitle, giving 8 slots.
        sViewsWithIds.put(R.id.rlHead, 3);
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.img_left, 5);
        sViewsWithIds.put(R.id.text_other, 6);
        sViewsWithIds.put(R.id.img_other, 7);
    }

    public ViewTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
    {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ViewTitleBindingImpl(DataBindingComponent bindingComponent, View view, Object bindings[])
    {
        // The zero tells ViewDataBinding that this binding observes no local fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, view, 0, (LinearLayout)bindings[0], (ImageView)bindings[1], (ImageView)bindings[5], (ImageView)bindings[7], 
                (ImageView)bindings[4], (RelativeLayout)bindings[3], (TextView)bindings[6], (TextView)bindings[2]);
        mDirtyFlags = -1L;
        layout.setTag(null);
        ivLeft.setTag(null);
        tvTitle.setTag(null);
        setRootTag(view);
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int i, View view)
    {
        CacheCleaner cachecleaner = titleModel;
        // With no model set, the tap is ignored.
        if(null != cachecleaner) {
            cachecleaner.onLeftIconClick();
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        // Only id 8 is handled; other ids return false.
        if(8 == i)
            setTitleModel((CacheCleaner)obj);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public void setTitleModel(@Nullable CacheCleaner cachecleaner)
    {
        titleModel = cachecleaner;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        CacheCleaner cachecleaner;
        synchronized(this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        cachecleaner = titleModel;
        String s = null;
        // Mask 3 covers both bits, so either a new model or a full invalidate rewrites the title;
        // a null model writes null.
        long l1 = l & 3L;
        if(l1 != 0 && null != cachecleaner) {
            s = cachecleaner.getLabel();
        }
        // For example, setTitleModel alone leaves bit 1, and 1 & 2 = 0, so the listener is not
        // re-attached.
        if((l & 2L) != 0L)
            BaseViewModel.setDoubleClick(ivLeft, mCallback);
        if(l1 != 0)
            TextViewBindingAdapter.setText(tvTitle, s);
    }
}
