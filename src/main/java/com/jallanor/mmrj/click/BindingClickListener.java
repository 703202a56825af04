package com.jallanor.mmrj.click;

import android.view.View;

/**
 * Binds one fixed position to the handler. The value is captured at construction, so a listener
 * has to be rebuilt when its item moves.
 */
public final class BindingClickListener implements View.OnClickListener {
    final int position;

    final ClickHandler callback;
    public BindingClickListener(ClickHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }


    @Override

    public void onClick(View view) {

        // Reports the stored position together with the view that was actually clicked.
        callback.onClick(position,view);

    }

    public interface ClickHandler {
        void onClick(int position,View view);
    }
}
