/*
 * Maps layout resource ids to binding classes in two steps: LAYOUT_CODES turns a resource id into
 * a local code from 1 to 27, and getDataBinder switches on that code, checks the root view's tag
 * string and constructs the matching binding class. getLayoutId runs the other way, from a tag
 * string back to a resource id through LayoutTagHolder, and convertBrIdToString turns a variable
 * index into its name through VariableNameHolder. The same tag literals appear both in the switch
 * and in LayoutTagHolder, so a tag change has to be made in both places, and a layout added to one
 * table needs matching entries in the others.
 */
package com.jallanor.mmrj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallanor.mmrj.binding.ActivityAboutBindingImpl;
import com.jallanor.mmrj.binding.ActivityCustomerBinding;
import com.jallanor.mmrj.binding.ActivityDetailBindingImpl;
import com.jallanor.mmrj.binding.ActivityLoginBindingImpl;
import com.jallanor.mmrj.binding.ActivitySearchBindingImpl;
import com.jallanor.mmrj.binding.ActivitySearchCategoryBindingImpl;
import com.jallanor.mmrj.binding.ActivitySplashBindingImpl;
import com.jallanor.mmrj.binding.ActivityWithDrawBindingImpl;
import com.jallanor.mmrj.binding.FragmentBaseSmartrefreshRecyclerviewBindingImpl;
import com.jallanor.mmrj.binding.FragmentMyPageBindingImpl;
import com.jallanor.mmrj.binding.FragmentSearchMainPddBindingImpl;
import com.jallanor.mmrj.binding.FragmentSearchMainTbBindingImpl;
import com.jallanor.mmrj.binding.FragmentTabBar1BindingImpl;
import com.jallanor.mmrj.binding.IncomeBinding;
import com.jallanor.mmrj.binding.IncomeFragmentBindingImpl;
import com.jallanor.mmrj.binding.ItemMyPageA1BindingImpl;
import com.jallanor.mmrj.binding.ItemMyPageA2BindingImpl;
import com.jallanor.mmrj.binding.ListItemBindingImpl;
import com.jallanor.mmrj.binding.MyPageBindingImpl;
import com.jallanor.mmrj.binding.OrderListActivityBindingImpl;
import com.jallanor.mmrj.binding.SettingActivityBindingImpl;
import com.jallanor.mmrj.binding.ShopDetailBinding;
import com.jallanor.mmrj.binding.TabBarActivityBindingImpl;
import com.jallanor.mmrj.binding.TabPagerBinding;
import com.jallanor.mmrj.binding.ViewTitleBindingImpl;
import com.jallanor.mmrj.binding.ViewToolbarBindingImpl;
import com.jallanor.mmrj.binding.WebViewDetailBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes for the 27 layouts, numbered from 1 so that 0, which SparseIntArray.get returns
   * for a missing key, can mean the layout does not belong to this mapper; each code is used once
   * in LAYOUT_CODES and once as a switch case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMYTEACHER = 4;

  private static final int LAYOUT_ACTIVITYMYINCOME = 5;

  private static final int LAYOUT_ACTIVITYORDERLIST = 6;

  private static final int LAYOUT_ACTIVITYSEARCHCATEGORY = 7;

  private static final int LAYOUT_ACTIVITYSEARCHMAIN = 8;

  private static final int LAYOUT_ACTIVITYSET = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYTABBAR = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 13;

  private static final int LAYOUT_FRAGMENTBASESMARTREFRESHRECYCLEVIEW = 14;

  private static final int LAYOUT_FRAGMENTBASETABSVIEWPAGER = 15;

  private static final int LAYOUT_FRAGMENTMYPAGE = 16;

  private static final int LAYOUT_FRAGMENTMYINCOME = 17;

  private static final int LAYOUT_FRAGMENTSEARCHMAINPDD = 18;

  private static final int LAYOUT_FRAGMENTSEARCHMAINTB = 19;

  private static final int LAYOUT_FRAGMENTTABBAR1 = 20;

  private static final int LAYOUT_ITEMMYPAGEA1 = 21;

  private static final int LAYOUT_ITEMMYPAGEA2 = 22;

  private static final int LAYOUT_ITEMMYPAGEA3 = 23;

  private static final int LAYOUT_VIEWMYPAGE = 24;

  private static final int LAYOUT_VIEWSELLINFO = 25;

  private static final int LAYOUT_VIEWTITLE = 26;

  private static final int LAYOUT_VIEWTOOLBAR = 27;

  /**
   * Resource id to local code, sized for exactly the 27 entries the static block adds; filled once
   * at class initialization and only read afterwards, by the two getDataBinder methods.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(27);

  static  {
    // Each put pairs one layout resource with its code; a layout left out here makes getDataBinder
    // return null for it even though its case still exists below.
    LAYOUT_CODES.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    LAYOUT_CODES.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    LAYOUT_CODES.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    LAYOUT_CODES.put(R.layout.activity_my_teacher, LAYOUT_ACTIVITYMYTEACHER);
    LAYOUT_CODES.put(R.layout.activity_myincome, LAYOUT_ACTIVITYMYINCOME);
    LAYOUT_CODES.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    LAYOUT_CODES.put(R.layout.activity_search_category, LAYOUT_ACTIVITYSEARCHCATEGORY);
    LAYOUT_CODES.put(R.layout.activity_search_main, LAYOUT_ACTIVITYSEARCHMAIN);
    LAYOUT_CODES.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    LAYOUT_CODES.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    LAYOUT_CODES.put(R.layout.activity_tab_bar, LAYOUT_ACTIVITYTABBAR);
    LAYOUT_CODES.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    LAYOUT_CODES.put(R.layout.activity_with_draw, LAYOUT_ACTIVITYWITHDRAW);
    LAYOUT_CODES.put(R.layout.fragment_base_smartrefresh_recycleview, LAYOUT_FRAGMENTBASESMARTREFRESHRECYCLEVIEW);
    LAYOUT_CODES.put(R.layout.fragment_base_tabs_viewpager, LAYOUT_FRAGMENTBASETABSVIEWPAGER);
    LAYOUT_CODES.put(R.layout.fragment_my_page, LAYOUT_FRAGMENTMYPAGE);
    LAYOUT_CODES.put(R.layout.fragment_myincome, LAYOUT_FRAGMENTMYINCOME);
    LAYOUT_CODES.put(R.layout.fragment_search_main_pdd, LAYOUT_FRAGMENTSEARCHMAINPDD);
    LAYOUT_CODES.put(R.layout.fragment_search_main_tb, LAYOUT_FRAGMENTSEARCHMAINTB);
    LAYOUT_CODES.put(R.layout.fragment_tab_bar_1, LAYOUT_FRAGMENTTABBAR1);
    LAYOUT_CODES.put(R.layout.item_my_page_a1, LAYOUT_ITEMMYPAGEA1);
    LAYOUT_CODES.put(R.layout.item_my_page_a2, LAYOUT_ITEMMYPAGEA2);
    LAYOUT_CODES.put(R.layout.item_my_page_a3, LAYOUT_ITEMMYPAGEA3);
    LAYOUT_CODES.put(R.layout.view_my_page, LAYOUT_VIEWMYPAGE);
    LAYOUT_CODES.put(R.layout.view_sell_info, LAYOUT_VIEWSELLINFO);
    LAYOUT_CODES.put(R.layout.view_title, LAYOUT_VIEWTITLE);
    LAYOUT_CODES.put(R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
  }

  /**
   * Hands back the mappers of the two other modules this one depends on, the base-adapters mapper
   * and the one imported by its full name; new instances are created on every call, so the list is
   * never shared between callers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallanor.mvvmsmart.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a variable index into its name through VariableNameHolder; SparseArray.get gives null
   * for any index it does not hold, so only 0 to 9 resolve, e.g. 8 gives viewModel while 10 gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return VariableNameHolder.VARIABLE_NAMES.get(localId);
  }

  /**
   * Builds the binding for a single-root view: a layout id not in LAYOUT_CODES yields null, a
   * registered layout whose root has no tag throws RuntimeException, and a tag that is not the
   * exact expected string throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Worked example: R.layout.view_title gives 26, which selects the LAYOUT_VIEWTITLE case and,
    // with the tag layout/view_title_0, builds ViewTitleBindingImpl; an id from another module
    // gives 0.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    // Only codes above 0 belong here; for 0 the whole block is skipped and control falls to the
    // null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so every registered layout needs a non-null tag on
      // its root view; the cases compare with equals on a String literal, so a tag of any other
      // type never matches and reaches the throw.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag literal and builds one binding class; the class names do
      // not always follow the layout names, as with activity_my_teacher, activity_myincome,
      // activity_webview or view_sell_info, so the case itself is where to look to learn which
      // class a layout binds to.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_my_teacher is bound by ActivityCustomerBinding, a class whose name shares
        // nothing with the layout name.
        case  LAYOUT_ACTIVITYMYTEACHER: {
          if("layout/activity_my_teacher_0".equals(tag)) {
            return new ActivityCustomerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_teacher is invalid. Received: " + tag);
        }
        // activity_myincome builds IncomeFragmentBindingImpl, while fragment_myincome further down
        // builds IncomeBinding, so editing one income case does not touch the class of the other.
        case  LAYOUT_ACTIVITYMYINCOME: {
          if("layout/activity_myincome_0".equals(tag)) {
            return new IncomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_myincome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if("layout/activity_order_list_0".equals(tag)) {
            return new OrderListActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCATEGORY: {
          if("layout/activity_search_category_0".equals(tag)) {
            return new ActivitySearchCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMAIN: {
          if("layout/activity_search_main_0".equals(tag)) {
            return new ActivitySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if("layout/activity_set_0".equals(tag)) {
            return new SettingActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABBAR: {
          if("layout/activity_tab_bar_0".equals(tag)) {
            return new TabBarActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
        }
        // activity_webview builds WebViewDetailBinding, one of the classes here without the Impl
        // suffix, like TabPagerBinding, IncomeBinding and ShopDetailBinding.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new WebViewDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if("layout/activity_with_draw_0".equals(tag)) {
            return new ActivityWithDrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_with_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASESMARTREFRESHRECYCLEVIEW: {
          if("layout/fragment_base_smartrefresh_recycleview_0".equals(tag)) {
            return new FragmentBaseSmartrefreshRecyclerviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_smartrefresh_recycleview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASETABSVIEWPAGER: {
          if("layout/fragment_base_tabs_viewpager_0".equals(tag)) {
            return new TabPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_tabs_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPAGE: {
          if("layout/fragment_my_page_0".equals(tag)) {
            return new FragmentMyPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINCOME: {
          if("layout/fragment_myincome_0".equals(tag)) {
            return new IncomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myincome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHMAINPDD: {
          if("layout/fragment_search_main_pdd_0".equals(tag)) {
            return new FragmentSearchMainPddBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_main_pdd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHMAINTB: {
          if("layout/fragment_search_main_tb_0".equals(tag)) {
            return new FragmentSearchMainTbBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_main_tb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABBAR1: {
          if("layout/fragment_tab_bar_1_0".equals(tag)) {
            return new FragmentTabBar1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_bar_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPAGEA1: {
          if("layout/item_my_page_a1_0".equals(tag)) {
            return new ItemMyPageA1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_page_a1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPAGEA2: {
          if("layout/item_my_page_a2_0".equals(tag)) {
            return new ItemMyPageA2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_page_a2 is invalid. Received: " + tag);
        }
        // item_my_page_a3 builds ListItemBindingImpl, unlike the a1 and a2 layouts above, whose
        // classes follow their layout names.
        case  LAYOUT_ITEMMYPAGEA3: {
          if("layout/item_my_page_a3_0".equals(tag)) {
            return new ListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_page_a3 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYPAGE: {
          if("layout/view_my_page_0".equals(tag)) {
            return new MyPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_my_page is invalid. Received: " + tag);
        }
        // view_sell_info builds ShopDetailBinding.
        case  LAYOUT_VIEWSELLINFO: {
          if("layout/view_sell_info_0".equals(tag)) {
            return new ShopDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_sell_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLE: {
          if("layout/view_title_0".equals(tag)) {
            return new ViewTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOOLBAR: {
          if("layout/view_toolbar_0".equals(tag)) {
            return new ViewToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for code 0, a layout not listed in LAYOUT_CODES, since every listed code from 1
    // to 27 has a case that either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: returns null for a null or empty array and for any layout not in
   * LAYOUT_CODES; for a registered layout it only checks that the first view carries a tag,
   * throwing RuntimeException when it does not, and otherwise also returns null, since no case
   * here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to the layout resource id; returns 0 for a null tag and
   * for any tag not in LayoutTagHolder, e.g. layout/view_toolbar_0 gives R.layout.view_toolbar
   * while layout/view_toolbar_1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here also keeps LayoutTagHolder from being initialized when the tag is null.
    if (tag == null) {
      return 0;
    }
    // The first access to LAYOUT_TAGS triggers LayoutTagHolder's static initializer, so the map is
    // built only when a tag lookup is first made, not when this mapper class loads.
    Integer tmpVal = LayoutTagHolder.LAYOUT_TAGS.get(tag);
    // The null test must come before unboxing; returning a missing entry's null directly as an int
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class, so the JVM builds the tag table on its first use rather than when the
   * outer mapper is initialized.
   */
  private static class LayoutTagHolder {
    /**
     * Tag string to layout resource id; its 27 keys are the same literals that getDataBinder
     * compares against, one per layout in LAYOUT_CODES.
     */
    static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(27);
    static  {
      LAYOUT_TAGS.put("layout/activity_about_0", R.layout.activity_about);
      LAYOUT_TAGS.put("layout/activity_detail_0", R.layout.activity_detail);
      LAYOUT_TAGS.put("layout/activity_login_0", R.layout.activity_login);
      LAYOUT_TAGS.put("layout/activity_my_teacher_0", R.layout.activity_my_teacher);
      LAYOUT_TAGS.put("layout/activity_myincome_0", R.layout.activity_myincome);
      LAYOUT_TAGS.put("layout/activity_order_list_0", R.layout.activity_order_list);
      LAYOUT_TAGS.put("layout/activity_search_category_0", R.layout.activity_search_category);
      LAYOUT_TAGS.put("layout/activity_search_main_0", R.layout.activity_search_main);
      LAYOUT_TAGS.put("layout/activity_set_0", R.layout.activity_set);
      LAYOUT_TAGS.put("layout/activity_splash_0", R.layout.activity_splash);
      LAYOUT_TAGS.put("layout/activity_tab_bar_0", R.layout.activity_tab_bar);
      LAYOUT_TAGS.put("layout/activity_webview_0", R.layout.activity_webview);
      LAYOUT_TAGS.put("layout/activity_with_draw_0", R.layout.activity_with_draw);
      LAYOUT_TAGS.put("layout/fragment_base_smartrefresh_recycleview_0", R.layout.fragment_base_smartrefresh_recycleview);
      LAYOUT_TAGS.put("layout/fragment_base_tabs_viewpager_0", R.layout.fragment_base_tabs_viewpager);
      LAYOUT_TAGS.put("layout/fragment_my_page_0", R.layout.fragment_my_page);
      LAYOUT_TAGS.put("layout/fragment_myincome_0", R.layout.fragment_myincome);
      LAYOUT_TAGS.put("layout/fragment_search_main_pdd_0", R.layout.fragment_search_main_pdd);
      LAYOUT_TAGS.put("layout/fragment_search_main_tb_0", R.layout.fragment_search_main_tb);
      LAYOUT_TAGS.put("layout/fragment_tab_bar_1_0", R.layout.fragment_tab_bar_1);
      LAYOUT_TAGS.put("layout/item_my_page_a1_0", R.layout.item_my_page_a1);
      LAYOUT_TAGS.put("layout/item_my_page_a2_0", R.layout.item_my_page_a2);
      LAYOUT_TAGS.put("layout/item_my_page_a3_0", R.layout.item_my_page_a3);
      LAYOUT_TAGS.put("layout/view_my_page_0", R.layout.view_my_page);
      LAYOUT_TAGS.put("layout/view_sell_info_0", R.layout.view_sell_info);
      LAYOUT_TAGS.put("layout/view_title_0", R.layout.view_title);
      LAYOUT_TAGS.put("layout/view_toolbar_0", R.layout.view_toolbar);
    }
  }

  /**
   * Holds the names for convertBrIdToString, built on first use in the same way as
   * LayoutTagHolder.
   */
  private static class VariableNameHolder {
    /**
     * Index 0 is _all and 1 to 9 are the variable names in alphabetical order; indexes outside 0
     * to 9 have no entry and resolve to null.
     */
    static final SparseArray<String> VARIABLE_NAMES = new SparseArray<String>(10);
    static  {
      VARIABLE_NAMES.put(0, "_all");
      VARIABLE_NAMES.put(1, "adapter");
      VARIABLE_NAMES.put(2, "adapter1");
      VARIABLE_NAMES.put(3, "layoutManager");
      VARIABLE_NAMES.put(4, "presenter");
      VARIABLE_NAMES.put(5, "shopPicsRecycleAdapter");
      VARIABLE_NAMES.put(6, "titleViewModel");
      VARIABLE_NAMES.put(7, "topViewPageAdapter");
      VARIABLE_NAMES.put(8, "viewModel");
      VARIABLE_NAMES.put(9, "webViewModel");
    }
  }
}
