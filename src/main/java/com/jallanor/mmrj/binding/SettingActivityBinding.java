/*
 * Base binding for the activity_set layout. It keeps four views and two bindable variables: a
 * CacheCleaner used as the share type model and a SettingActivity.SettingActions listener. It also
 * offers static entry points that inflate the layout or bind an existing view. Getters read the
 * protected fields directly, while the setters are abstract so the concrete subclass can mark its
 * dirty flags and request a rebind. The short inflate and bind overloads fill in DataBindingUtil's
 * default component.
 */
package com.jallanor.mmrj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.setting.SettingActivity;
import com.jallanor.mmrj.ui.cache.CacheCleaner;

public abstract class SettingActivityBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlShareSetting;
    @NonNull
    public final Switch sbVoice;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvShareType;
    /**
     * Read by the subclass during a rebind and handed to the included toolbar as its presenter.
     */
    @Bindable
    protected CacheCleaner mShareTypeModel;
    /**
     * Read by the subclass's click handler at click time. While it is null, clicks do nothing.
     */
    @Bindable
    protected SettingActivity.SettingActions mSettingListener;

    /**
     * tvShareType comes before tvLabel here, unlike the field order.
     */
    protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rlShareSetting
            , Switch sbVoice
            , TextView tvShareType
            , TextView tvLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlShareSetting = rlShareSetting;
        this.sbVoice = sbVoice;
        this.tvShareType = tvShareType;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The result is cast to this type, so the layout id must stay activity_set.
        return (SettingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (SettingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set, null, false, _bindingComponent);
    }

    public static SettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (SettingActivityBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_set);
    }

    @Nullable
    public CacheCleaner getShareTypeModel() {
        // Returns the stored value at once, so it can be newer than what the views show while a
        // rebind is still pending.
        return mShareTypeModel;
    }

    /**
     * Implementations must store the value in mShareTypeModel, because getShareTypeModel reads
     * that field.
     */
    public abstract void setShareTypeModel(@Nullable CacheCleaner ShareTypeModel);

    @Nullable
    public SettingActivity.SettingActions getSettingListener() {
        return mSettingListener;
    }

    /**
     * Implementations must store the value in mSettingListener, because the getter reads that
     * field.
     */
    public abstract void setSettingListener(@Nullable SettingActivity.SettingActions SettingListener);
}
