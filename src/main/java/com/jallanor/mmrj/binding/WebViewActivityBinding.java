/*
 * Declares the progress bar and WebView of activity_webview and two bindable variables, a
 * WebViewModel and a CacheCleaner stored under the name webViewBridge. It also provides the static
 * factories that create the binding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_webview, and bind wraps a view already inflated from that layout.
 * Subclasses implement both setters, and the getters return whatever those setters stored.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.cache.CacheCleaner;
import com.jallanor.mmrj.ui.common.webview.WebViewModel;

public abstract class WebViewActivityBinding extends ViewDataBinding {

    /**
     * Null until setWebViewModel stores a value, after which getWebViewModel returns it unchanged.
     */
    @Bindable
    protected WebViewModel webViewModel;
    /**
     * Typed as CacheCleaner even though it is named a bridge; setWebViewBridge and
     * getWebViewBridge use that same type.
     */
    @Bindable
    protected CacheCleaner webViewBridge;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webview;

    /**
     * A subclass must pass the progress bar first and the WebView second.
     */
    protected WebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ProgressBar progressBar,
                                     WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webview = webview;
    }

    /**
     * The subclass decides whether storing a model also schedules a rebind.
     */
    public abstract void setWebViewModel(@Nullable WebViewModel viewModel);

    @Nullable
    public WebViewModel getWebViewModel() {
        return webViewModel;
    }

    /**
     * Implemented by the subclass, which stores the CacheCleaner in webViewBridge.
     */
    public abstract void setWebViewBridge(@Nullable CacheCleaner bridge);

    @Nullable
    public CacheCleaner getWebViewBridge() {
        return webViewBridge;
    }

    /**
     * Uses the default component with no parent, so the inflated root stays unattached.
     */
    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to the four-argument overload, adding the default binding component.
     */
    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the layout is added to root; when it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Same as the overload above with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_webview.
     */
    public static WebViewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {

        // The layout id selects the concrete class, so the view must come from activity_webview
        // for this cast to match.
        return (WebViewActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_webview);
    }

}
