// Stand-in for PagerBottomTabStrip (not served here): the members the app calls, written from its callers.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

/** The bottom tab bar: built with material() ... build(), it lays its tabs out in one row, tab 0 selected. */
public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts a builder for this bar. */
    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        private final List<NormalItemView> items = new ArrayList<>();
        private Integer defaultColor;

        /** Icon, selected icon, title. */
        public MaterialBuilder addItem(int drawable, int checkedDrawable, String title) {
            NormalItemView item = new NormalItemView(getContext());
            item.initialize(drawable, checkedDrawable, title);
            items.add(item);
            return this;
        }

        /** The colour of the tabs that are not selected. */
        public MaterialBuilder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        /** Puts the tabs in the bar (the selected one in the theme's primary colour). */
        public NavigationController build() {
            TypedValue primary = new TypedValue();
            boolean hasPrimary = getContext().getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true)
                    && primary.type >= TypedValue.TYPE_FIRST_COLOR_INT && primary.type <= TypedValue.TYPE_LAST_COLOR_INT;
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (NormalItemView item : items) {
                if (defaultColor != null) item.setTextDefaultColor(defaultColor);
                if (hasPrimary) item.setTextCheckedColor(primary.data);
                row.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            removeAllViews();
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new NavigationController(items);
        }
    }
}
