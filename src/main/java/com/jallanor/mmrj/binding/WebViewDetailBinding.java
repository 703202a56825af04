/*
 * Loads a URL from the web view model's LiveData into the WebView and hands a CacheCleaner to the
 * included view_title binding as its title model. Setters and the URL observer OR bits into
 * mDirtyFlags: 1 for a URL change, 2 for the web view model, 4 for the bridge and 8 for a full
 * invalidate. executeBindings takes the mask and reloads the URL when mask 11 matches. It hands
 * the bridge to the title when mask 12 matches, then runs the title binding's own pending work.
 * The included binding shares this binding's lifecycle owner, invalidation and pending state.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.common.webview.WebViewModel;
import com.jallanor.mmrj.ui.cache.CacheCleaner;

/**
 * H5信息页面 binding类
 */
public class WebViewDetailBinding extends WebViewActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ViewTitleBinding viewTitle;

    static
    {
        // Root slot 0 includes view_title into slot 2; slot 1 is the tagged WebView and slot 3 the
        // progress bar, so four slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {2}, new int[] {R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar1, 3);
    }

    public WebViewDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
    {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private WebViewDetailBinding(DataBindingComponent bindingComponent, View view, Object bindings[])
    {
        super(bindingComponent, view, 1, (ProgressBar)bindings[3], (WebView)bindings[1]);
        mDirtyFlags = -1L;
        viewTitle = (ViewTitleBinding)bindings[2];
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(viewTitle);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        webview.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeWebViewData(MutableLiveData<String> mutablelivedata, int i)
    {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleowner)
    {
        super.setLifecycleOwner(lifecycleowner);
        // Forwarded so the title binding observes LiveData with the same owner.
        viewTitle.setLifecycleOwner(lifecycleowner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        if(9 == i)
        {
            setWebViewModel((WebViewModel)obj);
        } else
        if(6 == i)
        {
            setWebViewBridge((CacheCleaner)obj);
        } else
        {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if(mDirtyFlags != 0L)
                return true;
        }
        // Pending work in the title counts too, because it is executed only from this binding's
        // executeBindings.
        if(viewTitle.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        // Invalidating the title as well makes the next pass rebuild its label and click listener.
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        switch(i) {
            case 0:
                return onChangeWebViewData((MutableLiveData)obj, j);
            default:
                return false;
        }
    }

    @Override
    public void setWebViewBridge(@Nullable CacheCleaner cacheCleaner)
    {
        webViewBridge = cacheCleaner;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setWebViewModel(@Nullable WebViewModel webviewmodel)
    {
        webViewModel = webviewmodel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        WebViewModel webviewmodel;
        CacheCleaner cacheCleaner;
        String s;
        synchronized(this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        webviewmodel = webViewModel;
        cacheCleaner = webViewBridge;
        s = null;
        // Mask 11 covers bits 1, 2 and 8. For example, setWebViewBridge alone sets 4, and 4 & 11 =
        // 0, so the page is not reloaded, while 4 & 12 = 4 passes the new bridge to the title.
        long l1 = l & 11L;
        if(l1 != 0)
        {
            LiveData livedata = null;
            if(webviewmodel != null)
                livedata = webviewmodel.getUrl();
            // Registering null when there is no view model drops the earlier URL observer.
            updateLiveDataRegistration(0, livedata);
            if(livedata != null)
                s = (String)livedata.getValue();
        }
        // Setting the title model before executeBindingsOn lets the title apply it in this same
        // pass.
        if((l & 12L) != 0L)
            viewTitle.setTitleModel(cacheCleaner);
        if(l1 != 0)
            WebViewModel.loadUrl(webview, s);
        // Runs on every pass, even when this binding's own mask is zero, so work the title has
        // queued through this binding is applied.
        ViewDataBinding.executeBindingsOn(viewTitle);
    }

    private long mDirtyFlags;
}
