/*
 * Declares the typed view handles and two bindable variables for the activity_with_draw layout: a
 * withdraw click handler and a withdraw view model. How those variables reach the views is left to
 * the concrete subclass. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with that layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Callers set the handler and view model through the
 * abstract setters, and the getters return whatever was last stored in mClick and mViewModel.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.users.WxWithDrawActivity;
import com.jallanor.mmrj.ui.users.WxWithDrawViewModel;
import com.coorchice.library.SuperTextView;

public abstract class ActivityWithDrawBinding extends ViewDataBinding {

    /**
     * Receives views the subclass has already located; the int goes straight to ViewDataBinding as
     * the number of observed local fields the subclass will register.
     */
    protected ActivityWithDrawBinding(Object obj, View view, int i, Toolbar toolbar, TextView tvConfirm, TextView tvContactService, TextView tvNoSureMoney, TextView tvRemind, SuperTextView stvWithDraw, TextView tvMoney)
    {
        super(obj, view, i);
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
        this.tvContactService = tvContactService;
        this.tvNoSureMoney = tvNoSureMoney;
        this.tvRemind = tvRemind;
        this.stvWithDraw = stvWithDraw;
        this.tvMoney = tvMoney;
    }

    @NonNull
    public static ActivityWithDrawBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithDrawBinding bind(@NonNull View view, @Nullable Object obj)
    {
        // Both bind overloads end here, and the layout id tells the library which binding to build
        // for the view.
        return (ActivityWithDrawBinding)ViewDataBinding.bind(obj, view, R.layout.activity_with_draw);
    }

    @NonNull
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag)
    {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag, @Nullable Object obj)
    {
        return (ActivityWithDrawBinding)ViewDataBinding.inflateInternal(layoutinflater, R.layout.activity_with_draw, viewgroup, flag, obj);
    }

    @NonNull
    @Deprecated
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable Object obj)
    {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityWithDrawBinding)ViewDataBinding.inflateInternal(layoutinflater, R.layout.activity_with_draw, null, false, obj);
    }

    @Nullable
    public WxWithDrawActivity.WithDrawClickHandler getWithDrawClick()
    {
        return mClick;
    }

    @Nullable
    public WxWithDrawViewModel getWithDrawViewModel()
    {
        return mViewModel;
    }

    public abstract void setWithDrawClick(@Nullable WxWithDrawActivity.WithDrawClickHandler withdrawclickhandler);

    public abstract void setWithDrawViewModel(@Nullable WxWithDrawViewModel wxwithdrawviewmodel);

    /**
     * Marked bindable so subclasses can call notifyPropertyChanged when these change; both stay
     * null until the setters run.
     */
    @Bindable
    protected WxWithDrawActivity.WithDrawClickHandler mClick;
    @Bindable
    protected WxWithDrawViewModel mViewModel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContactService;
    @NonNull
    public final TextView tvNoSureMoney;
    @NonNull
    public final TextView tvRemind;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final SuperTextView stvWithDraw;
}
