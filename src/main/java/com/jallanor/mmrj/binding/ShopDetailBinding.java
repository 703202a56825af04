/*
 * Shows the getMall_name value from the product-detail view model's shop LiveData in textShopName,
 * leaving the other shop views mapped but unbound. setViewModel and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings swaps the mask to zero under the lock and
 * rebinds the name. Bit 1 is a LiveData change, 2 the view model and 4 a full invalidate. All
 * three fall inside mask 7, so any dirty state rewrites the text.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.bean.ShopDetailResult;
import com.jallanor.mmrj.ui.product.product_detail.ProductDetailViewModel;

public class ShopDetailBinding extends SellInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    static
    {
        sIncludes = null;
        // Slots 2-6 come from layout ids; slot 0 is the root and slot 1 the tagged shop name view,
        // giving the 7 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgShop, 2);
        sViewsWithIds.put(R.id.textLookShopDetail, 3);
        sViewsWithIds.put(R.id.textGoodDescription, 4);
        sViewsWithIds.put(R.id.textMaijiaFuwu, 5);
        sViewsWithIds.put(R.id.textWuliuFuwu, 6);
    }

    public ShopDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
    {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ShopDetailBinding(DataBindingComponent bindingComponent, View view, Object bindings[])
    {
        // Argument order follows the superclass constructor, not slot order; slot 1 becomes
        // textShopName.
        super(bindingComponent, view, 1, (ImageView)bindings[2], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[1], (TextView)bindings[6]);
        // Overwritten at once by invalidateAll, which leaves only bit 4.
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        textShopName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeShopData(MutableLiveData<ShopDetailResult> mutablelivedata, int i)
    {
        // Field id 0 is the only change that marks the name dirty; other ids return false and
        // cause no rebind.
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
    public boolean setVariable(int i, @Nullable Object obj)
    {
        boolean flag = true;
        // Only variable id 8 is accepted; returning false tells the caller the variable does not
        // belong to this layout.
        if(8 == i)
            setViewModel((ProductDetailViewModel)obj);
        else
            flag = false;
        return flag;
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        switch(i) {
            case 0:
                return onChangeShopData((MutableLiveData)obj, j);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ProductDetailViewModel productdetailviewmodel)
    {
        viewModel = productdetailviewmodel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        ProductDetailViewModel productdetailviewmodel;
        String s;
        synchronized(this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        productdetailviewmodel = viewModel;
        s = null;
        long l1 = l & 7L;
        if(l1 != 0)
        {
            LiveData livedata = null;
            if(productdetailviewmodel != null)
                livedata = productdetailviewmodel.getShopDetailLiveData();
            // Registering null when there is no view model detaches any earlier observer, so an
            // old model's LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, livedata);
            ShopDetailResult shopdetailresult = null;
            if(livedata != null)
                shopdetailresult = (ShopDetailResult)livedata.getValue();
            if(shopdetailresult != null)
                s = shopdetailresult.getMall_name();
        }
        if(l1 != 0)
            TextViewBindingAdapter.setText(textShopName, s);
    }

    private long mDirtyFlags;
}
