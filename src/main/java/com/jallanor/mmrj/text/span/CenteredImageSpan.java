/*
 * Draws an inline image whose vertical middle lines up with the middle of the surrounding text's
 * ascent-to-descent band, instead of sitting on the baseline.
 */
package com.jallanor.mmrj.text.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    /**
     * Example: y=100, ascent=-40 and descent=10 give a text middle of (110+60)/2=85, and with
     * bounds.bottom=30 the drawable is translated to 85-15=70. Bounds must already be set, and
     * bottom/2 counts as half the height only when the bounds start at 0.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // 获取Drawable
        Drawable drawable = getDrawable();

        // 获取文字的字体度量
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

        // 计算Y轴偏移量，使图片居中
        int transY = ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2);

        // 保存画布的状态
        canvas.save();

        // 平移画布
        canvas.translate(x, transY);

        // 绘制Drawable
        drawable.draw(canvas);

        // 恢复画布的状态
        canvas.restore();
    }
}
