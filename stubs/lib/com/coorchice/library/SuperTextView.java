// Stand-in for SuperTextView (com.coorchice.library; not served here): a TextView whose layout attributes draw a rounded,
// filled and stroked background (the attributes are in src/main/res/values/supertextview_attrs.xml).
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jallanor.mmrj.R;

/**
 * app:stv_corner rounds the background; if any of the four stv_*_corner flags is set, only those
 * corners are rounded. app:stv_solid fills it, app:stv_stroke_width / app:stv_stroke_color outline it.
 * Without any of these the view keeps the background the layout gave it.
 */
public class SuperTextView extends TextView {

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView, defStyleAttr, 0);
        try {
            if (!a.hasValue(R.styleable.SuperTextView_stv_solid) && !a.hasValue(R.styleable.SuperTextView_stv_stroke_width)
                    && !a.hasValue(R.styleable.SuperTextView_stv_corner)) {
                return;
            }
            float corner = a.getDimension(R.styleable.SuperTextView_stv_corner, 0);
            boolean[] corners = {
                    a.getBoolean(R.styleable.SuperTextView_stv_left_top_corner, false),
                    a.getBoolean(R.styleable.SuperTextView_stv_right_top_corner, false),
                    a.getBoolean(R.styleable.SuperTextView_stv_right_bottom_corner, false),
                    a.getBoolean(R.styleable.SuperTextView_stv_left_bottom_corner, false)};
            boolean some = corners[0] || corners[1] || corners[2] || corners[3];
            float[] radii = new float[8];
            for (int i = 0; i < 4; i++) {
                radii[2 * i] = radii[2 * i + 1] = !some || corners[i] ? corner : 0;
            }
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadii(radii);
            background.setColor(a.getColor(R.styleable.SuperTextView_stv_solid, 0));
            background.setStroke(a.getDimensionPixelSize(R.styleable.SuperTextView_stv_stroke_width, 0),
                    a.getColor(R.styleable.SuperTextView_stv_stroke_color, 0));
            // This replaces the layout's android:background and is fixed at inflation.
            // SuperTextView draws its shape in onDraw and can change it later through setters such
            // as setSolid.
            setBackground(background);
        } finally {
            a.recycle();
        }
    }
}
