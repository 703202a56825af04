package com.jallanor.mmrj.click;

import android.view.View;

/**
 * Binds one fixed source id (the number a binding gives one of its clickable views) to the
 * handler, so the binding can tell its views' clicks apart.
 */
public final class BindingClickListener implements View.OnClickListener {
    final int sourceId;

    final ClickHandler callback;
    public BindingClickListener(ClickHandler callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }


    @Override

    public void onClick(View view) {

        // Reports the stored source id together with the view that was actually clicked.
        callback.onClick(sourceId,view);

    }

    public interface ClickHandler {
        void onClick(int sourceId,View view);
    }
}
