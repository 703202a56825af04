/*
 * Holds typed references to the six views of the activity_splash layout: a frame container, two
 * images, a bottom row, the root and a countdown text. Static entry points either inflate that
 * layout or bind a view that is already inflated, and each returns the result cast to this type.
 * The short overloads fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one explicitly. Subclasses hand over the view instances through the
 * protected constructor.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivLoadingBkg;
    @NonNull
    public final ImageView ivSplash;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final TextView tvDownSeconds;

    /**
     * Subclasses must pass views in this parameter order. The local field count goes straight to
     * ViewDataBinding.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , ImageView ivLoadingBkg
            , ImageView ivSplash
            , LinearLayout llBottom
            , RelativeLayout rlRoot
            , TextView tvDownSeconds
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivLoadingBkg = ivLoadingBkg;
        this.ivSplash = ivSplash;
        this.llBottom = llBottom;
        this.rlRoot = rlRoot;
        this.tvDownSeconds = tvDownSeconds;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached, the same as a null root with
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The library's result is cast to this type, so the layout id here has to be
        // activity_splash for the cast to hold.
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, _bindingComponent);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        // Binds a view inflated elsewhere, which must be the root of activity_splash.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActivitySplashBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_splash);
    }
}
