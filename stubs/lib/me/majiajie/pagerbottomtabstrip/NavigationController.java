// Stand-in for PagerBottomTabStrip (not served here): the members the app calls, written from its callers.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/** Keeps which tab is selected; a press or setSelect selects a tab and tells the listeners. */
public class NavigationController {
    private final List<? extends BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<? extends BaseTabItem> items) {
        this.items = items;
        for (int index = 0; index < items.size(); index++) {
            final int tab = index;
            items.get(index).setOnClickListener(v -> setSelect(tab));
        }
        if (!items.isEmpty()) {
            selected = 0;
            items.get(0).setChecked(true);
        }
    }

    /** Selects the tab: the listeners hear onSelected(index, old), or onRepeat(index) when it was already selected. */
    public void setSelect(int index) {
        if (index < 0 || index >= items.size()) return;
        if (index == selected) {
            for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) listener.onRepeat(index);
            return;
        }
        int old = selected;
        selected = index;
        for (int i = 0; i < items.size(); i++) items.get(i).setChecked(i == index);
        for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) listener.onSelected(index, old);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }
}
