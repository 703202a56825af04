/*
 * Shows clipboard text in a centered dialog that back and outside touches cannot cancel. Closing
 * stores the shown text under the "copyContentBySelf" key. The search button, when a listener is
 * set, stores the text too and reports code 1.
 */
package com.jallanor.mmrj.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallanor.mmrj.R;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;
import com.jallanor.mvvmsmart.utils.ShapeUtils;

public class ClipboardDialog extends BaseCountdownDialog{
    @Override
    protected void bindViews(View contentView) {
        // Gives the body a white rounded background.
        findViewById(R.id.ll_body).setBackgroundDrawable(ShapeUtils.createRoundRectDrawable(context, 12.0F, Color.WHITE, 0.0F, Color.TRANSPARENT));
        messageView = findViewById(R.id.txt_Dialogmsg);
        messageView.setText(content);
        findViewById(R.id.tv_clip_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MmkvUtils.set("copyContentBySelf", content);
                dismiss();
            }
        });
        findViewById(R.id.tv_clip_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener check, so without a listener it just
                // closes and nothing is stored.
                dismiss();
                if(listener != null) {
                    MmkvUtils.set("copyContentBySelf", content);
                    listener.onResult(1, null);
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
        // The width is 290/375 of the screen width, e.g. 1080 px gives 835, which replaces the
        // base 85% width.
        wlp.width = (int)(290f * getContext().getResources().getDisplayMetrics().widthPixels / 375f);
        window.setAttributes(wlp);
    }
    public void setContent(String content) {
        this.content = content;
        if(messageView != null) {
            messageView.setText(content);
        }
    }
    public ClipboardDialog(Context context, String content, BaseCountdownDialog.DialogCallback listener) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(false);
        this.context = context;
        // content and listener are set before inflateLayout because that call runs bindViews,
        // which reads content right away.
        this.content = content;
        this.listener = listener;
        inflateLayout(R.layout.dialog_checkclipboard);
    }
    private int maxLength = 100;
    String content;
    private TextView messageView;
}
