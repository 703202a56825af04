/*
 * Walks the user through a privacy consent flow in three stages chosen at construction. Stage 0
 * shows the full text with tappable user agreement and privacy policy links. Stages 1 and 2 hide
 * the tips and show follow-up wording, and stage 2 also hides the agreement line. Confirm on stage
 * 0 reports code 1 to the listener, while confirm on stage 1 or 2 opens a fresh stage-0 dialog
 * that inherits the listener. Cancel on any stage reports RESULT_TIMEOUT.
 */
package com.jallanor.mmrj.ui.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jallanor.mmrj.R;
import com.jallanor.mmrj.util.ImageUtils;

public class PrivacyDialog extends BaseCountdownDialog {
    TextView tip0View;
    TextView tip1View;
    TextView agreeView;
    TextView messageView;
    TextView cancelView;
    TextView sureView;
    /**
     * Read by bindViews and by the confirm click; it is set in the constructor before
     * inflateLayout, since inflating triggers binding.
     */
    private int stage = 0;
    @Override
    protected void bindViews(View contentView) {
        tip0View = findViewById(R.id.tv_tip0);
        messageView = findViewById(R.id.txt_Dialogmsg);
        tip1View = findViewById(R.id.tv_tip1);
        agreeView = findViewById(R.id.tv_agree);
        cancelView = findViewById(R.id.tv_cancel);
        sureView = findViewById(R.id.tv_sure);
        if(stage == 0) {
            tip0View.setVisibility(View.VISIBLE);
            tip1View.setVisibility(View.VISIBLE);
            sureView.setText("同意");
            cancelView.setText("暂不同意");
            // setText first replaces any text, then the two link spans and the joining word are
            // appended after it.
            agreeView.setText("点击同意即表示已阅读妹妹日记");
            SpannableString span = new SpannableString("《用户协议》");
            // 添加下划线
            span.setSpan(new UnderlineSpan(), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each link carries three spans over the whole string: underline, click and main-color
            // text.
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ImageUtils.GoodsTitleUtils.openWebPage(context, "https://app.example/legal/agree.html");
                    // Setting the highlight to transparent keeps the tapped link from showing the
                    // selection tint.
                    if (widget instanceof TextView) {
                        ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                    }
                }
            }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_color)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreeView.append(span);
            agreeView.append("和");
            span = new SpannableString("《隐私政策》");
            // 添加下划线
            span.setSpan(new UnderlineSpan(), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ImageUtils.GoodsTitleUtils.openWebPage(context, "https://app.example/legal/privacy.html");
                    if (widget instanceof TextView) {
                        ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                    }
                }
            }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_color)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreeView.append(span);
            // LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
            // respond.
            agreeView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tip0View.setVisibility(View.GONE);
            tip1View.setVisibility(View.GONE);
            // Any stage other than 0, 1 or 2 hides the tips but keeps the layout's default texts.
            if(stage == 1) {
                messageView.setText("你需要同意本隐私权政策\n才能继续使用妹妹日记");
                sureView.setText("查看协议");
                cancelView.setText("仍不同意");
                agreeView.setText("若您不同意本隐私权政策，很遗憾我们将无法为您提供服务。");
            } else if(stage == 2) {
                agreeView.setVisibility(View.GONE);
                sureView.setText("再次看看");
                cancelView.setText("退出应用");
                messageView.setText("要不要再想想？");
            }
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Reports RESULT_TIMEOUT (2) after dismissing, on every stage.
                listener.onResult(RESULT_TIMEOUT, null);
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(stage == 0) {
                    if(listener != null) {
                        listener.onResult(1, null);
                    }
                } else if(stage == 1 || stage == 2) {
                    // The one-argument constructor gives stage 0, so the flow restarts at the full
                    // agreement.
                    PrivacyDialog dialog = new PrivacyDialog(context);
                    dialog.show();
                    // The listener is attached after show; that is enough because it is only read
                    // on button taps.
                    dialog.setListener(listener);
                }
            }
        });
    }


    @Override
    protected void applyWindowParams(Window window) {
        if(window == null) return;
        WindowManager.LayoutParams wlp = window.getAttributes();
        // 设置窗口位置
        wlp.gravity = Gravity.CENTER;
        // The width is 305/375 of the screen width, e.g. 1080 px gives 878, and it is also kept in
        // contentWidth.
        contentWidth = (int)(305f * getContext().getResources().getDisplayMetrics().widthPixels/375f);
        wlp.width = contentWidth;
        window.setAttributes(wlp);
    }
    public PrivacyDialog(Context context) {
        this(context, 0);
    }
    public PrivacyDialog(Context context, int stage) {
        super(context, R.style.MyDialogStyleBottom);
        // Overrides the base default, so back cannot dismiss the consent dialog.
        setCancelable(false);
        this.context = context;
        this.stage = stage;
        inflateLayout(R.layout.dialog_protocal);
    }

}
