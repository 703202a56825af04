package com.jallanor.mmrj.base;

import com.jallanor.mmrj.util.ClickUtils;

/**
 * Holds a single click hook with no other state.
 */
public class BaseClickBinder {

    /**
     * Passes a null view and a listener that does nothing, so any effect comes only from
     * ClickUtils.setDebouncedClickListener itself.
     */
    void bindEmptyClick() { ClickUtils.setDebouncedClickListener(null, v -> {}); }
}
