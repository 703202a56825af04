/*
 * Fills the money text views of the my page layout from the user info of MyTabBarViewModel and
 * routes clicks on the member action view to the fragment's handler. The setters and the LiveData
 * observer each OR a bit into dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose inputs changed. Bit 1 marks a
 * user info change, 2 the handler, 4 the view model and 8 a full invalidation.
 */
package com.jallanor.mmrj.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.base.BaseViewModel;
import com.jallanor.mmrj.bean.UserInfoBean;
import com.jallanor.mmrj.click.BindingClickListener;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabBarViewModel;
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabFragment;
import com.coorchice.library.SuperTextView;

public class MyPageBindingImpl extends MyPageBinding implements BindingClickListener.ClickHandler{

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyTabBarViewModel viewModel = this.viewModel;
        int accountMonthYugu = 0;
        // 13 combines bits 1, 4 and 8. After setViewModel the flags are 4, and 4 & 13 = 4, so the
        // amounts refresh; after setHandler alone they are 2, and 2 & 13 = 0, so they do not.
        long dirtyFlagsAndUserInfo = dirtyFlags & 13;
        int accountTodayYugu = 0;
        int accountUserMoney = 0;
        int accountLastMonthJiesuan = 0;
        int accountLastMonthYugu = 0;
        if (dirtyFlagsAndUserInfo != 0) {
            UserInfoBean.AccountBean account = null;
            LiveData viewModelUserInfo = viewModel != null ? viewModel.getUserInfo() : null;
            // Observes the current LiveData as local field 0 in place of any earlier one, so its
            // value changes reach onFieldChange; passing null stops observing.
            updateLiveDataRegistration(0, viewModelUserInfo);
            UserInfoBean user = (UserInfoBean) (viewModelUserInfo != null ? viewModelUserInfo.getValue() : null);
            if (user != null) {
                account = user.getAccount();
            }
            // With no view model, no value or no account, every amount stays 0, and the texts
            // below are still written, using 0.
            if (account != null) {
                accountTodayYugu = account.getToday_yugu();
                accountLastMonthJiesuan = account.getLast_month_jiesuan();
                accountLastMonthYugu = account.getLast_month_yugu();
                accountUserMoney = account.getUser_money();
                accountMonthYugu = account.getMonth_yugu();
            }
        }
        if (dirtyFlagsAndUserInfo != 0) {
            // Runs on the same condition as the read above, so the five views always show the
            // values just read, or 0.
            BaseViewModel.setTextMoney(this.tvLastMonthSettle, accountLastMonthJiesuan);
            BaseViewModel.setTextMoney(this.tvLastMonthYugu, accountLastMonthYugu);
            BaseViewModel.setTextMoney(this.tvMonthYugu, accountMonthYugu);
            BaseViewModel.setTextMoney(this.tvTodayYugu, accountTodayYugu);
            BaseViewModel.setTextMoney(this.tvUserMoney, accountUserMoney);
        }
        // Only a full invalidation installs the listener; the listener is final and reads the
        // handler when it fires, so a new handler needs no rebinding here.
        if ((dirtyFlags & 8) != 0) {
            BaseViewModel.setDoubleClick(this.tvMemberAction, this.clickListener);
        }
    }

    @Override
    public void setHandler(@Nullable MyTabFragment.ClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 2 is outside mask 13 and is not 8, so this pass writes no views; onClick sees
            // the new handler on the next click.
            this.dirtyFlags |= 2;
        }
        // 4 is the same id that setVariable maps to the handler.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4 and 8 match the ones passed to notifyPropertyChanged by setHandler and
        // setViewModel; any other id returns false.
        if (4 == variableId) {
            setHandler((MyTabFragment.ClickHandler)variable);
        } else if (8 == variableId) {
            setViewModel((MyTabBarViewModel) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 makes executeBindings run both blocks: the money texts and the click listener.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the user info LiveData registered in executeBindings, is ever
        // observed.
        switch (localFieldId) {
            case 0:
                changed = onUserInfoChanged((MutableLiveData) object, fieldId);
                break;
        }
        return changed;
    }

    private boolean onUserInfoChanged(MutableLiveData<UserInfoBean> liveData, int fieldId) {
        boolean changed = false;
        switch (fieldId) {
            // fieldId 0 is a value change of the LiveData. It sets bit 1 so the next pass reads
            // the amounts again, and returning true tells the base class that a rebind is needed;
            // other ids return false.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                changed = true;
                break;
        }
        return changed;
    }

    @Override
    public void setViewModel(@Nullable MyTabBarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass observe the new model's LiveData and rewrite the amounts,
            // or set them to 0 when the model is null.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Called through the listener created with source id 1, the only listener here.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        MyTabFragment.ClickHandler handler = this.handler;
        boolean handlerJavaLangObjectNull = handler != null;
        if (handlerJavaLangObjectNull) {
            // A missing handler makes the click do nothing; sourceId is ignored because only one
            // listener exists.
            handler.openWithdraw();
        }
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
    static {
        // Slots 1 to 6 do not appear here because their views are written by executeBindings; slot
        // 0 is the root.
        VIEWS_BY_ID.put(R.id.tv_member, 8);
        VIEWS_BY_ID.put(R.id.img_member, 9);
        VIEWS_BY_ID.put(R.id.ll_data, 10);
        VIEWS_BY_ID.put(R.id.tv_detail, 11);
        VIEWS_BY_ID.put(R.id.rl_member, 7);
        VIEWS_BY_ID.put(R.id.text_tag1, 12);
        VIEWS_BY_ID.put(R.id.text_tag2, 13);
    }
    // views
    @NonNull
    private final LinearLayout llRoot;
    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public MyPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: index 0 is the root LinearLayout, 1 to 6 are the views written during binding
        // and 7 to 13 come from VIEWS_BY_ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_BY_ID));
    }

    private MyPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single slot that executeBindings uses for the user
        // info LiveData.
        super(bindingComponent, root, 1
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[10]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[1]
                , (SuperTextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the layout tags on the root and on the six bound views now that they have been
        // mapped.
        this.llRoot.setTag(null);
        this.tvUserMoney.setTag(null);
        this.tvTodayYugu.setTag(null);
        this.tvLastMonthSettle.setTag(null);
        this.tvLastMonthYugu.setTag(null);
        this.tvMonthYugu.setTag(null);
        this.tvMemberAction.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new BindingClickListener(this, 1);
        // Comes after the listener is assigned, because the pass this schedules, with flag 8,
        // installs clickListener on tvMemberAction.
        invalidateAll();
    }

    // dirty flag
    private long dirtyFlags = -1;

}
