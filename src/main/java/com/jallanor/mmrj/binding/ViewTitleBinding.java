/*
 * Holds typed references to the shared title bar's views and one bindable CacheCleaner title model
 * for the view_title layout. How the model reaches the views is left to the concrete subclass.
 * Every static bind and inflate overload reaches ViewDataBinding.bind or inflateInternal with that
 * layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.cache.CacheCleaner;

/**
 * 通用头部 binding类
 */
public abstract class ViewTitleBinding extends ViewDataBinding {

    /**
     * Stores views the subclass has already pulled from the bindings array; the int goes to
     * ViewDataBinding as the count of observed local fields.
     */
    protected ViewTitleBinding(Object obj, View view, int i, LinearLayout layout, ImageView ivLeft, ImageView imgLeft, ImageView imgOther, ImageView ivTitle, RelativeLayout rlHead, 
            TextView textOther, TextView tvTitle)
    {
        super(obj, view, i);
        this.layout = layout;
        this.ivLeft = ivLeft;
        this.imgLeft = imgLeft;
        this.imgOther = imgOther;
        this.ivTitle = ivTitle;
        this.rlHead = rlHead;
        this.textOther = textOther;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewTitleBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTitleBinding bind(@NonNull View view, @Nullable Object obj)
    {
        // Every bind path ends here with view_title as the layout id, which selects the binding
        // built for the view.
        return (ViewTitleBinding)ViewDataBinding.bind(obj, view, R.layout.view_title);
    }

    @NonNull
    public static ViewTitleBinding inflate(@NonNull LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTitleBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag)
    {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTitleBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag, @Nullable Object obj)
    {
        return (ViewTitleBinding)ViewDataBinding.inflateInternal(layoutinflater, R.layout.view_title, viewgroup, flag, obj);
    }

    @NonNull
    @Deprecated
    public static ViewTitleBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable Object obj)
    {
        // Inflates unattached with no parent, so the caller must add the returned root view
        // itself.
        return (ViewTitleBinding)ViewDataBinding.inflateInternal(layoutinflater, R.layout.view_title, null, false, obj);
    }

    @Nullable
    public CacheCleaner getTitleModel()
    {
        return titleModel;
    }

    public abstract void setTitleModel(@Nullable CacheCleaner cachecleaner);

    /**
     * Starts null; getTitleModel returns whatever setTitleModel last stored.
     */
    @Bindable
    protected CacheCleaner titleModel;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final ImageView imgOther;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final RelativeLayout rlHead;
    @NonNull
    public final TextView textOther;
    @NonNull
    public final TextView tvTitle;
}
