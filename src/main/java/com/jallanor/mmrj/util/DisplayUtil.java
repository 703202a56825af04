/*
 * Static helpers for screen sizes, unit conversion, number formatting and view measurement. The
 * dp, px and sp conversions read the system-wide Resources metrics. The screen-size and density
 * methods query a context's window manager for the default display. isViewVisible builds on
 * getScreenWidth and getScreenHeight, and getRealScreenHeight falls back to getScreenHeight on
 * older platforms.
 */
package com.jallanor.mmrj.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.text.DecimalFormat;

public class DisplayUtil {
    /**
     * The pattern always prints at least one integer digit and exactly two decimals, so 5 becomes
     * 5.00 and 0.456 becomes 0.46.
     */
    private static DecimalFormat twoDecimalFormat = new DecimalFormat("#0.00");
    private static DecimalFormat oneDecimalFormat = new DecimalFormat("#0.0");
    /**
     * System resources carry the device display metrics, so the conversions below need no context.
     */
    private static Resources systemResources = Resources.getSystem();
    public static Boolean isViewVisible(Context paramContext, View paramView)
    {
        int width = getScreenWidth(paramContext);
        int height = getScreenHeight(paramContext);
        Rect rect = new Rect(0, 0, width, height);
        int[] locations = new int[2];
        paramView.getLocationInWindow(locations);
        // getLocalVisibleRect overwrites rect with the visible part of the view in its own
        // coordinates and returns false when none of it is shown, so the screen-sized starting
        // value is not what decides the result.
        if (paramView.getLocalVisibleRect(rect))
            return true;
        return false;
    }

    public static int dp2px(float paramFloat)
    {
        DisplayMetrics metrics = systemResources.getDisplayMetrics();
        // Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 10dp at
        // density 2.75 is 27.5, which becomes 28.
        return (int)(0.5F + paramFloat * metrics.density);
    }
    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(float paramFloat)
    {
        DisplayMetrics metrics = systemResources.getDisplayMetrics();
        // Same rounding the other way: 100px at density 3 is 33.33, which becomes 33.
        return (int)(0.5F + paramFloat / metrics.density);
    }

    public static float px2sp(float paramFloat)
    {
        DisplayMetrics localDisplayMetrics = systemResources.getDisplayMetrics();
        // Rounded to the nearest whole sp, as px2dp does: 30px at scaledDensity 3 gives 10.
        return (int)(0.5F + paramFloat / localDisplayMetrics.scaledDensity);
    }

    public static String formatInt(int paramInt){
        return twoDecimalFormat.format(paramInt);
    }
    public static String formatTwoDecimals(Double paramDouble)
    {
        // The Double goes through Format.format(Object), so a null argument throws
        // IllegalArgumentException. 3.14159 gives 3.14.
        return twoDecimalFormat.format(paramDouble);
    }
    public static String formatOneDecimal(Double paramDouble){
        return oneDecimalFormat.format(paramDouble);
    }

    public static int[] getViewLocationAndSize(View paramView)
    {
        int[] result = new int[4];
        int[] location = new int[2];
        paramView.getLocationOnScreen(location);   // 左上角位置.
        result[0] = location[0];
        result[1] = location[1];

        // Both specs are unspecified with size zero, so the view reports the size it wants with no
        // limit. That size can differ from its laid-out size, and it overwrites the view's
        // measured size.
        paramView.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
        result[2] = paramView.getMeasuredWidth(); // 宽度
        result[3] = paramView.getMeasuredHeight(); // 高度.

        return result;
    }

    /** 获取底部虚拟菜单高度 **/
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int navigationBarHeightId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (navigationBarHeightId > 0) {
            return res.getDimensionPixelSize(navigationBarHeightId);
        }
        // -1 marks a platform without that dimension resource, so callers can tell it apart from a
        // real height of 0.
        return -1;
    }

    public static float applyDimension(Context paramContext, int paramInt, float paramFloat)
    {
        Resources localObject;
        if (paramContext == null)
            localObject = Resources.getSystem();
        else
            localObject = paramContext.getResources();
        DisplayMetrics displayMetrics = localObject.getDisplayMetrics();
        // paramInt is a TypedValue unit: COMPLEX_UNIT_DIP with 16 at density 2 gives 32.
        return TypedValue.applyDimension(paramInt, paramFloat, displayMetrics);
    }


    /**
     * 返回当前屏幕的密度，出错时返回 160
     * @return density or 160
     */
    public static float getDensity(Context context)
    {
        try
        {
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            Display localDisplay = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            localDisplay.getMetrics(localDisplayMetrics);
            return localDisplayMetrics.density;
        }
        catch (Exception localException)
        {
            // Reached when the lookup throws, including for a null context.
            return 160.0F;
        }
    }

    public static int getScreenHeight(Context paramContext)
    {
        WindowManager localWindowManager = (WindowManager)paramContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        Display localDisplay = localWindowManager.getDefaultDisplay();
        localDisplay.getMetrics(localDisplayMetrics);
        // heightPixels from getMetrics may leave out system decorations such as the navigation
        // bar.
        return localDisplayMetrics.heightPixels;
    }

    public static int getRealScreenHeight(Context paramContext)
    {
        int height;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            WindowManager windowManager = (WindowManager)paramContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            // getRealSize, available from API 17, gives the full display size including system
            // decorations.
            display.getRealSize(point);
            height = point.y;
            return  height;
        }else{
            height = getScreenHeight(paramContext);
        }

        return height;
    }

    public static int getScreenWidth(Context paramContext)
    {
        WindowManager localWindowManager = (WindowManager)paramContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        Display localDisplay = localWindowManager.getDefaultDisplay();
        localDisplay.getMetrics(localDisplayMetrics);
        return localDisplayMetrics.widthPixels;
    }

    public static int getStatusBarHeight(Context paramContext)
    {
        // Fallback in pixels, kept when the reflective lookup below throws.
        int i = 75;
        try
        {
            //获取status_bar_height资源的ID
            Class localClass = Class.forName("com.android.internal.R$dimen");
            Object localObject = localClass.newInstance();
            // Reads the resource id from the status_bar_height field of the platform's internal
            // dimen class, then resolves it against this context's resources.
            int j = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
            i = paramContext.getResources().getDimensionPixelSize(j);
            return  i;
        }catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return i;
    }

    /**
     * Setting a ListView's height based on its children by iterating through
     * its collection of items and measuring them
     */
    public static void setListViewHeightByChildren(ListView listView)
    {
        ListAdapter listAdapter = listView.getAdapter();
        if ( listAdapter == null )
            return;

        // Get total height of all items.
        int totalHeight = 0;
        for ( int i = 0, len = listAdapter.getCount(); i < len; i++ ) {
            // Measure each item without constraints
            View listItem  = listAdapter.getView( i, null, listView );
            listItem.measure( 0, 0 );
            totalHeight += listItem.getMeasuredHeight();
        }

        // Add dividers height
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1)));
        // Dividers sit only between items, so three items of 100px with a 2px divider give 300 + 2
        // * 2 = 304. The new LinearLayout params replace the old ones, so the width becomes
        // MATCH_PARENT and any margins are dropped.
        listView.setLayoutParams(params);
    }
}
