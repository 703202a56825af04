/*
 * Holds the current load-more status of a list footer and, on each convert call, passes one flag
 * per view to BaseViewHolder.setGone for its loading, fail and end views, with at most one flag
 * true for each known status. Subclasses supply the layout and the three view ids. The end view id
 * may be 0, which leaves the end view out of every update.
 */
package com.chad.library.adapter.base.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;
    private boolean loadEndGone = false;
    /**
     * Starts at STATUS_DEFAULT, where all three flags are false; setLoadMoreStatus stores any int
     * without checking it.
     */
    private int loadMoreStatus = STATUS_DEFAULT;

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();

    /**
     * A status outside the four constants matches no case and leaves the three views as they were,
     * e.g. a status of 5 changes nothing.
     */
    public void convert(BaseViewHolder holder) {
        switch (loadMoreStatus) {
            case STATUS_LOADING:
                setLoadingViewVisibility(holder, true);
                setFailViewVisibility(holder, false);
                setEndViewVisibility(holder, false);
                break;
            case STATUS_FAIL:
                setLoadingViewVisibility(holder, false);
                setFailViewVisibility(holder, true);
                setEndViewVisibility(holder, false);
                break;
            case STATUS_END:
                setLoadingViewVisibility(holder, false);
                setFailViewVisibility(holder, false);
                setEndViewVisibility(holder, true);
                break;
            case STATUS_DEFAULT:
                setLoadingViewVisibility(holder, false);
                setFailViewVisibility(holder, false);
                setEndViewVisibility(holder, false);
                break;
        }
    }

    private void setLoadingViewVisibility(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    private void setFailViewVisibility(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    private void setEndViewVisibility(BaseViewHolder holder, boolean visible) {
        int loadEndViewId = getLoadEndViewId();
        // An id of 0 means the subclass has no end view, so the call is skipped instead of passing
        // 0 to setGone.
        if (loadEndViewId != 0) {
            holder.setGone(loadEndViewId, visible);
        }
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    @Deprecated
    public boolean getLoadEndGone() {
        return loadEndGone;
    }

    /**
     * it can set false when load end view id exist.
     */
    public final boolean isLoadEndGoneEnabled() {
        // With no end view the result is true whatever was stored, e.g. id 0 after
        // setLoadEndGone(false) still gives true; getLoadEndGone returns the raw field instead.
        if (getLoadEndViewId() == 0) return true;
        return loadEndGone;
    }

    public final void setLoadEndGone(boolean loadEndGone) {
        this.loadEndGone = loadEndGone;
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }
}
