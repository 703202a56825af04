/*
 * Concrete binding for the settings screen, which nests a toolbar layout as a ViewToolbarBinding.
 * The constructor maps seven slots, registers the toolbar as a contained binding, creates two
 * click callbacks and schedules a full rebind. Setters record a dirty bit and request a rebind.
 * executeBindings then hands the share type model to the toolbar, attaches the openAbout and
 * logout clicks on a full rebind, and runs the toolbar's own pending bindings. Invalidation,
 * pending checks and the lifecycle owner are all passed on to the toolbar as well.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.click.BindingClickListener;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.setting.SettingActivity;
import com.jallanor.mmrj.ui.cache.CacheCleaner;

public class SettingActivityBindingImpl extends SettingActivityBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots, matching mapBindings below. The view_toolbar include sits inside the view
        // at slot 0, and its binding fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"view_toolbar"}, new int[] {3}, new int[] {R.layout.view_toolbar});
        // Slots 4 to 6 come from these ids. Slots 0 to 2 are the views the constructor pulls out
        // and untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_share_setting, 4);
        sViewsWithIds.put(R.id.tv_share_type, 5);
        sViewsWithIds.put(R.id.sb_voice, 6);
    }
    @NonNull
    private final LinearLayout llOptionA;
    @NonNull
    private final LinearLayout llOptionB;
    @Nullable
    private final ViewToolbarBinding mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // 0x1: setting listener, 0x2: share type model, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public SettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the share setting row, 6 the switch, 5 the share type text and 2 the label.
        // The parent takes tvShareType before tvLabel.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (Switch) bindings[6], (TextView) bindings[5], (TextView) bindings[2]);
        this.mboundView0 = (ViewToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.llOptionA = (LinearLayout) bindings[0];
        this.llOptionA.setTag(null);
        this.llOptionB = (LinearLayout) bindings[1];
        this.llOptionB.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new BindingClickListener(this, 2);
        this.mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar binding gets the same owner, so both bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // mSettingListener is copied to a local for each click. A click that arrives before
        // setSettingListener, or after the listener is set to null, is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // settingListener
                SettingActivity.SettingActions settingListener = mSettingListener;
                boolean settingListenerNotNull = false;

                settingListenerNotNull = (settingListener != null);
                if (settingListenerNotNull) {
                    settingListener.openAbout();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // settingListener
                SettingActivity.SettingActions settingListener = mSettingListener;
                boolean settingListenerNotNull = false;

                settingListenerNotNull = (settingListener != null);
                if (settingListenerNotNull) {
                    settingListener.logout();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4 and 6 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false and leaves state unchanged.
        if (4 == variableId) {
            setSettingListener(((SettingActivity.SettingActions) variable));
        } else if (6 == variableId) {
            setShareTypeModel(((CacheCleaner) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar also counts, so a caller checking this binding sees the nested one's
        // state too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops both variable bits. The 0x6 mask in executeBindings still
            // resends the model on a full rebind, and the click handlers read the listener
            // directly.
            mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so its next pass rewrites all of its views.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public void setShareTypeModel(@Nullable CacheCleaner ShareTypeModel) {
        this.mShareTypeModel = ShareTypeModel;
        synchronized (this) {
            // For example, after a model change only 0x2 is set. Then 0x2 & 0x6 is nonzero, so the
            // presenter is resent, while 0x2 & 0x4 is zero, so the click listeners are not
            // reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSettingListener(@Nullable SettingActivity.SettingActions SettingListener) {
        this.mSettingListener = SettingListener;
        synchronized (this) {
            // The listener bit triggers no view work in executeBindings, because onClick reads the
            // new field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and zeroed under the lock, so a setter running during this pass sets bits for
            // the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Passed on even when null, so clearing the model also clears the toolbar's presenter.
            this.mboundView0.setPresenter(mShareTypeModel);
        }
        // click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            BaseViewModel.setDoubleClick(this.llOptionB, this.mCallback1);
            BaseViewModel.setDoubleClick(this.tvLabel, this.mCallback2);
        }
        // Runs after setPresenter, so the toolbar's own pass sees the presenter that was just set.
        executeBindingsOn(mboundView0);
    }
}
