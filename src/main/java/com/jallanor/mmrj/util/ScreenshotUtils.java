/*
 * Renders views to bitmaps through the view drawing cache and writes bitmaps to PNG files. Each
 * capture method sets a cache background color, forces a measure and layout pass, builds the
 * cache, copies the wanted region into a new bitmap and destroys the cache. The methods differ in
 * which view is drawn, in whether the size is given exactly or taken from the view's own
 * unconstrained measurement, and in the background color.
 */
package com.jallanor.mmrj.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 屏幕截屏
 *
 */
public class ScreenshotUtils {
    /**
     * 截屏
     * @return Bitmap
     */
    public static Bitmap captureActivityScreenshot(Activity paramActivity, int width, int height){
        Bitmap blank = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The decor view is the window's root, so everything drawn in the window ends up in the
        // capture.
        View localView = paramActivity.getWindow().getDecorView();
        localView.setDrawingCacheEnabled(true);    //允许当前窗口保存缓存信息
        localView.setDrawingCacheBackgroundColor(Color.WHITE); //设置背景色
        // EXACTLY specs force the view to width by height, so the cache has that size and the crop
        // below copies all of it.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        localView.measure(measuredWidth, measuredHeight);
        // Laying out at (0, 0) sets the view's bounds directly, and it keeps them until its parent
        // lays it out again.
        localView.layout(0, 0, localView.getMeasuredWidth(), localView.getMeasuredHeight());

        localView.buildDrawingCache();   //创建缓存

        Bitmap cache = localView.getDrawingCache();  //从缓存读取数据
        // getDrawingCache can return null, for instance when the view has zero size, and the
        // method then returns null.
        if (null != cache)
        {
            Bitmap screenshot = Bitmap.createBitmap(cache, 0, 0, width, height);
            localView.destroyDrawingCache();
            return screenshot;
        }
        return null;
    }

    /**
     * 截屏
     * @return Bitmap
     */
    public static Bitmap captureViewWithBackground(View paramView, int color){
        paramView.setDrawingCacheEnabled(true);    //允许当前窗口保存缓存信息
        paramView.setDrawingCacheBackgroundColor(color); //设置背景色

        // Unspecified specs let the view take its full content size, so a tall view is captured
        // whole rather than clipped to the screen.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        paramView.measure(measuredWidth, measuredHeight);
        paramView.layout(0, 0, paramView.getMeasuredWidth(), paramView.getMeasuredHeight());

        paramView.buildDrawingCache();   //创建缓存

        Bitmap cache = paramView.getDrawingCache();  //从缓存读取数据
        if (null != cache)
        {
            // The crop uses the measured size, which matches the cache built from this layout.
            Bitmap screenshot = Bitmap.createBitmap(cache, 0, 0, paramView.getMeasuredWidth(), paramView.getMeasuredHeight());
            paramView.destroyDrawingCache();
            return screenshot;
        }
        return null;
    }

    /**
     * 截屏
     * @return Bitmap
     */
    public static Bitmap captureView(View paramView, int width, int height){
        Bitmap blank = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        paramView.setDrawingCacheEnabled(true);    //允许当前窗口保存缓存信息
        // A transparent background leaves the areas the view does not paint transparent in the
        // result.
        paramView.setDrawingCacheBackgroundColor(Color.TRANSPARENT); //设置背景色
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        paramView.measure(measuredWidth, measuredHeight);
        paramView.layout(0, 0, paramView.getMeasuredWidth(), paramView.getMeasuredHeight());

        paramView.buildDrawingCache();   //创建缓存

        Bitmap cache = paramView.getDrawingCache();  //从缓存读取数据
        if (null != cache)
        {
            Bitmap screenshot = Bitmap.createBitmap(cache, 0, 0, width, height);
            paramView.destroyDrawingCache();
            return screenshot;
        }
        return null;
    }
    /**
     * 截屏
     * @return Bitmap
     */
    public static Bitmap captureViewWithBackgroundSize(View paramView, int width, int height, int color){
        Bitmap blank = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        paramView.setDrawingCacheEnabled(true);    //允许当前窗口保存缓存信息
        // Same steps as captureView, but the caller's color fills the areas the view does not
        // paint.
        paramView.setDrawingCacheBackgroundColor(color); //设置背景色
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        paramView.measure(measuredWidth, measuredHeight);
        paramView.layout(0, 0, paramView.getMeasuredWidth(), paramView.getMeasuredHeight());

        paramView.buildDrawingCache();   //创建缓存

        Bitmap cache = paramView.getDrawingCache();  //从缓存读取数据
        if (null != cache)
        {
            Bitmap screenshot = Bitmap.createBitmap(cache, 0, 0, width, height);
            paramView.destroyDrawingCache();
            return screenshot;
        }
        return null;
    }

    /**
     * 保存截屏图到指定路径文件
     * @param paramString 路径地址
     * @param paramBitmap 要保存的图片
     */
    public boolean saveBitmapAsPng(Bitmap paramBitmap, String paramString){
        // Unlike the capture methods this is an instance method, so a ScreenshotUtils object is
        // needed. An existing file at the path is deleted before writing.
        File paramFile = new File(paramString);
        if (paramFile.exists()){
            paramFile.delete();
        }
        // The stream is closed even when compress or flush fails.
        try(FileOutputStream fileOutputStream = new FileOutputStream(paramString)){
            // PNG is lossless, so the quality value 100 is ignored.
            paramBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            // true comes back once compress and flush finish without an exception; if the stream
            // cannot be opened, for example because the parent directory is missing, the result is
            // false.
            return true;
        }catch(FileNotFoundException e){
            e.printStackTrace();
        }
        catch(IOException io){
            io.printStackTrace();
        }
        return false;
    }
}
