/*
 * Declares the typed view fields of the view_my_page layout and its two bindable variables, a
 * MyTabFragment.ClickHandler and a MyTabBarViewModel, together with static factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.view_my_page, and bind attaches
 * to a view already inflated from that layout. The object returned is the concrete subclass that
 * the data binding library chooses for the layout. That subclass must implement both abstract
 * setters, and the getters return whatever those setters last stored.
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
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabBarViewModel;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabFragment;
import com.coorchice.library.SuperTextView;

public abstract class MyPageBinding extends ViewDataBinding {

    /**
     * Set only through setHandler; MyPageBindingImpl reads it when the member action view is
     * clicked, not while binding.
     */
    @Bindable
    protected MyTabFragment.ClickHandler handler;
    /**
     * The subclass reads this model's user info LiveData to fill the five money text views.
     */
    @Bindable
    protected MyTabBarViewModel viewModel;
    @NonNull
    public final ImageView imgMember;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final RelativeLayout rlMember;
    @NonNull
    public final LinearLayout llTag1;
    @NonNull
    public final LinearLayout llTag2;
    @NonNull
    public final TextView tvUserMoney;
    @NonNull
    public final SuperTextView tvDetail;
    @NonNull
    public final TextView tvMember;
    @NonNull
    public final TextView tvTodayYugu;
    @NonNull
    public final TextView tvLastMonthSettle;
    @NonNull
    public final TextView tvLastMonthYugu;
    @NonNull
    public final TextView tvMonthYugu;
    @NonNull
    public final TextView tvMemberAction;

    /**
     * The subclass casts its bindings array into these parameters in this exact order. Two
     * parameters of the same type can be swapped and still compile, but the views would then land
     * in the wrong fields.
     */
    protected MyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView imgMember,
                            LinearLayout llData,
                            RelativeLayout rlMember,
                            LinearLayout llTag1,
                            LinearLayout llTag2,
                            TextView tvUserMoney,
                            SuperTextView tvDetail,
                            TextView tvMember,
                            TextView tvTodayYugu, TextView tvLastMonthSettle,
                            TextView tvLastMonthYugu, TextView tvMonthYugu,
                            TextView tvMemberAction) {

        // The local field count is the number of observables the subclass may register;
        // MyPageBindingImpl passes 1, for the user info LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMember = imgMember;
        this.llData = llData;
        this.rlMember = rlMember;
        this.llTag1 = llTag1;
        this.llTag2 = llTag2;
        this.tvUserMoney = tvUserMoney;
        this.tvDetail = tvDetail;
        this.tvMember = tvMember;
        this.tvTodayYugu = tvTodayYugu;
        this.tvLastMonthSettle = tvLastMonthSettle;
        this.tvLastMonthYugu = tvLastMonthYugu;
        this.tvMonthYugu = tvMonthYugu;
        this.tvMemberAction = tvMemberAction;
    }

    /**
     * MyPageBindingImpl's version stores the handler, marks it dirty, notifies id 4 and requests a
     * rebind.
     */
    public abstract void setHandler(@Nullable MyTabFragment.ClickHandler handler);

    @Nullable
    public MyTabFragment.ClickHandler getHandler() {
        return handler;
    }

    /**
     * MyPageBindingImpl's version stores the model, sets dirty bit 4 and requests a rebind, so the
     * amounts are read from the new model's LiveData.
     */
    public abstract void setViewModel(@Nullable MyTabBarViewModel MyTabBarViewModel);

    @Nullable
    public MyTabBarViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default component and passes no parent, so the new root is not attached to
     * anything.
     */
    @NonNull
    public static MyPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to the four-argument overload, adding the default binding component.
     */
    @NonNull
    public static MyPageBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyPageBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root,boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root; when it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_page, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MyPageBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Same as the overload above with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_page, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from view_my_page, such as one inflated without data binding.
     */
    public static MyPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyPageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {

        // The cast assumes the view came from view_my_page, because the layout id passed here
        // chooses the binding class.
        return (MyPageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_my_page);
    }

}
