// Stand-in for PagerBottomTabStrip (not served here): the members the app calls, written from its callers.
package me.majiajie.pagerbottomtabstrip.f;

/** OnTabItemSelectedListener: a tab became selected (index, previous index), or a selected tab was pressed again. */
public interface a {
    void a(int index, int old);

    void b(int index);
}
