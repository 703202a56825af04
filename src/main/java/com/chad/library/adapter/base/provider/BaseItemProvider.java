/*
 * Base for per-view-type item renderers: a subclass gives its view type and layout and fills the
 * holder in convert, while onClick does nothing and onLongClick returns false unless overridden;
 * nothing here assigns context or data.
 */
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context context;

    public List<T> data;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(V helper, T data, int position);

    public void onClick(V helper, T data, int position) {
    }

    public boolean onLongClick(V helper, T data, int position) {
        return false;
    }
}
