/*
 * Shows a dialog asking the user to authorize Pinduoduo before ordering. Its confirm button opens
 * the first URL of the stored promotion response through PinduoduoLauncher and then dismisses,
 * while the close image only dismisses.
 */
package com.jallanor.mmrj.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ciyun.appfanlishop.utils.PinduoduoLauncher;
import com.jallanor.mmrj.R;
import com.jallanor.mmrj.bean.PddDdkRpPromUrlGenerateResponse;

public class PddAuthDialog extends BaseCountdownDialog {
    public PddAuthDialog(Context context) {
        this(context, R.style.MyDialogStyleBottom);
    }
    Context launchContext = null;
    PddDdkRpPromUrlGenerateResponse promotionResponse = null;

    @Override
    protected void bindViews(View contentView) {
        // This runs from the constructor, so back-button cancel is on for every instance.
        setCancelable(true);
        ImageView logo = contentView.findViewById(R.id.logo);
        logo.setImageResource(R.drawable.pddlogo);

        TextView content = contentView.findViewById(R.id.content);
        content.setText("由于拼多多最新政策,购物前,必先完成拼多多授权，授权后才可下单。");
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure along the lookup chain, such as a null response or an empty URL
                // list, is caught and logged, and the dialog is dismissed either way.
                try {
                    PinduoduoLauncher.INSTANCE.openUrl(launchContext, promotionResponse.getRp_promotion_url_generate_response().getUrl_list().get(0).getUrl());
                }catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });

        View img_close = contentView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    int dialogWidth = 0;
    int dialogHeight = 0;
    @Override
    protected void applyWindowParams(Window window) {
        super.applyWindowParams(window);
        // The width is 290/375 of the screen width, e.g. 1080 px gives 835; it replaces the base
        // 85% width set just before this hook runs.
        dialogWidth = (int)(290f * getContext().getResources().getDisplayMetrics().widthPixels/375f);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = dialogWidth;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }

    public PddAuthDialog(Context context, PddDdkRpPromUrlGenerateResponse promotionResponse) {
        this(context, R.style.MyDialogStyleBottom);
        // These fields are set after the chained constructor has already inflated and bound the
        // views. That works because the click listener reads them only when tapped. The
        // one-argument constructor leaves both null.
        this.launchContext = context;
        this.promotionResponse = promotionResponse;
    }
    public PddAuthDialog(Context context, int themeResId) {
        super(context, themeResId);
        inflateLayout(R.layout.dialog_downtb_tip);
    }

}
