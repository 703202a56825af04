/*
 * Gives the app's dialogs a shared setup path: the constructor stores the context and cancel
 * defaults, then a subclass calls inflateLayout, which sets the content, sizes the window and
 * finally hands the view to bindViews. Window sizing applies the base 85% width before calling the
 * applyWindowParams hook, so subclasses can override it. onStart and onStop forward to the onShown
 * and onHidden hooks. A Handler inner class drives the per-second countdown, and dismiss clears
 * its pending ticks.
 */
package com.jallanor.mmrj.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanor.mmrj.R;

import java.util.Random;

/**
 * Base for the app's dialogs. It refuses to show while the host Activity is finishing, and to
 * dismiss once it is destroyed (its windows are gone then), and it owns an optional countdown
 * whose ticks report RESULT_TIMEOUT to the listener.
 */
public abstract class BaseCountdownDialog  extends Dialog {
    /**
     * Holds the first content view; inflateLayout does nothing once it is set.
     */
    protected View contentView;
    public static final int COUNTDOWN_TICK = 1;
    protected ImageView successIcon;
    protected TextView titleView;
    public int resultCode;
    public static final int RESULT_TIMEOUT = 2;
    protected String tag;
    protected Context context;
    protected int contentWidth = 0;
    protected int offsetY = 0;
    protected TextView countdownView;
    /**
     * Posts the countdown ticks; it has to be assigned before a tick runs, since the tick code
     * re-posts through it.
     */
    protected CountdownHandler countdownHandler;
    protected DialogCallback listener;
    protected int gravity = Gravity.BOTTOM;
    public int mode = 0;
    protected Random random = new Random();
    public interface DialogCallback {
        void onResult(int code, Bundle data);
    }
    public BaseCountdownDialog(Context context) {
        this(context, R.style.CustomDialog);
    }
    // 宿主 Activity 是否正在结束
    private boolean isActivityFinishing() {
        // A non-Activity context is never treated as finishing, so show always goes through for
        // it.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing();
        }
        return false;
    }
    private void initDialog() {
        // The runtime subclass's simple name, e.g. "PrivacyDialog" for that subclass.
        tag = getClass().getSimpleName();
        setCanceledOnTouchOutside(false);
        // These are defaults only: subclass constructors run after this, and some switch cancel
        // off again.
        setCancelable(true);
    }

    // 设置窗口宽高，并交给子类调整窗口参数
    private void applyWindowLayout() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The base width is 85% of the screen, e.g. 1080 px gives 918; applyWindowParams runs
            // next and may replace it.
            lp.width = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            applyWindowParams(window);
        }
    }
    @Override
    public void show() {
        // Showing on a finishing Activity is skipped without any signal to the caller.
        if (isActivityFinishing()) return;
        super.show();
    }
    public void dismiss() {
        // A finishing Activity still has its windows, so the dialog is dismissed then too; only a
        // destroyed one has none left to remove.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        super.dismiss();

        // 清理倒计时计时器消息
        if (countdownHandler != null) {
            // A null token removes every pending tick, so no countdown message fires after the
            // dialog closes.
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        onShown();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onHidden();
    }

    protected abstract void bindViews(View contentView);
    protected void applyWindowParams(Window window) {}

    /**
     * The context is kept for inflation and for the finishing and destroyed checks.
     */
    public BaseCountdownDialog(Context context, int themeResourceId) {
        super(context, themeResourceId);
        this.context = context;
        initDialog();
    }

    public void inflateLayout(int layoutResId) {
        if(contentView != null) return;
        contentView = View.inflate(context, layoutResId, null);
        attachContentView(contentView);
    }
    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }
    public void attachContentView(View contentView) {
        setContentView(contentView);
        // Only the first view is remembered, so a later attachContentView call swaps what is
        // displayed but leaves contentView pointing at the original.
        if(this.contentView == null) {
            this.contentView = contentView;
        }
        applyWindowLayout();
        // bindViews runs after setContentView, so findViewById inside it already sees the new
        // layout.
        bindViews(contentView);
    }

    public void playScaleAnimation(View targetView) {
        if(targetView == null) return;
        targetView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_large_small);
        // The fixed 500 ms duration replaces whatever the animation resource declares.
        animation.setDuration(500);
        targetView.setAnimation(animation);
        animation.start();
    }
    protected void onCountdownTick(long elment) {}
    protected void onReset() {}
    protected void onShown() {}
    protected void onHidden() {}

    protected int countdownSeconds = 3;
    public class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COUNTDOWN_TICK:
                    // Pre-decrement: starting from 3, the first tick shows 2, the second shows 1,
                    // and the third reaches 0 and finishes, one second apart.
                    if (--countdownSeconds <= 0) {
                        BaseCountdownDialog.this.setCancelable(true); // 倒计时结束后允许取消弹窗
                        // Hiding the timer, showing the icon and the RESULT_TIMEOUT callback all
                        // happen only when a countdown view is bound.
                        if(countdownView != null) {
                            countdownView.setVisibility(View.GONE); // 隐藏计时器
                            if(successIcon != null) {
                                successIcon.setVisibility(View.VISIBLE); // 显示完成图标
                            }
                            DialogCallback listener = BaseCountdownDialog.this.listener;
                            if (listener != null) {
                                listener.onResult(RESULT_TIMEOUT, null);
                            }
                        }
                    } else {
                        if(countdownView != null) {
                            countdownView.setText(countdownSeconds + "秒"); // 更新剩余秒数
                            // Without a countdown view nothing is re-posted, so the countdown
                            // stops at its current value.
                            countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_TICK, 1000); // 继续倒计时
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
