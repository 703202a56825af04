/*
 * Exposes the frame layout and the PageNavigationView of activity_tab_bar, plus a bindable
 * BaseViewModelMVVM, and provides the factories that create this binding. Each inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.activity_tab_bar, and bind wraps a view
 * already inflated from that layout. The instance returned is the subclass registered for the
 * layout, such as TabBarActivityBindingImpl.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mvvmsmart.base.BaseViewModelMVVM;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class TabBarActivityBinding extends ViewDataBinding {

    /**
     * Set only by the subclass's setViewModel and returned unchanged by getViewModel.
     */
    @Bindable
    protected BaseViewModelMVVM viewModel;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final PageNavigationView pagerBottomTab;

    /**
     * The subclass passes the views cast from its bindings array in this order: the frame layout
     * first, then the tab strip.
     */
    protected TabBarActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FrameLayout frameLayout, PageNavigationView pagerBottomTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.pagerBottomTab = pagerBottomTab;
    }

    /**
     * TabBarActivityBindingImpl's version only stores the value and schedules no rebind.
     */
    public abstract void setViewModel(@Nullable BaseViewModelMVVM viewModel);

    @Nullable
    public BaseViewModelMVVM getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default component with no parent, so the inflated root is not attached.
     */
    @NonNull
    public static TabBarActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to the four-argument overload, adding the default binding component.
     */
    @NonNull
    public static TabBarActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabBarActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the layout is added to root; when it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tab_bar, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TabBarActivityBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Same as the overload above with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tab_bar, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_tab_bar.
     */
    public static TabBarActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabBarActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {

        // The layout id picks the concrete class, and the result is cast to this base type.
        return (TabBarActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_tab_bar);
    }

}
