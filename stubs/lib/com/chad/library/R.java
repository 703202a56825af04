// Stand-in for BRVAH 2.x's resource class (not served here): aapt makes R only for the app and the AARs, so these
// name the app's copies of the library's load-more layout and ids (src/main/res/layout/brvah_quick_view_load_more.xml).
package com.chad.library;

public final class R {
    public static final class layout {
        public static final int brvah_quick_view_load_more = com.jallanor.mmrj.R.layout.brvah_quick_view_load_more;
    }

    public static final class id {
        public static final int load_more_loading_view = com.jallanor.mmrj.R.id.load_more_loading_view;
        public static final int load_more_load_fail_view = com.jallanor.mmrj.R.id.load_more_load_fail_view;
        public static final int load_more_load_end_view = com.jallanor.mmrj.R.id.load_more_load_end_view;
    }
}
