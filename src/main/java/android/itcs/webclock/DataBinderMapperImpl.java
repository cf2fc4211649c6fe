/*
 * Connects layout resources to their binding classes for the data binding library. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the one string expected for that layout before the
 * matching binding class is built. The reverse direction, from tag string to resource id, goes
 * through InnerLayoutIdLookup, and variable ids become names through InnerBrLookup. All tables are
 * filled once in static initializers and only read afterwards, and collectDependencies returns the
 * base-adapters mapper as the single dependency.
 */
package android.itcs.webclock;

import android.itcs.webclock.databinding.ActivityAuthBindingImpl;
import android.itcs.webclock.databinding.ActivityAuthTabletBindingImpl;
import android.itcs.webclock.databinding.ActivityClientIdBindingImpl;
import android.itcs.webclock.databinding.ActivityClientIdTabletBindingImpl;
import android.itcs.webclock.databinding.ActivityHomeBindingImpl;
import android.itcs.webclock.databinding.ActivityIntroBindingImpl;
import android.itcs.webclock.databinding.ActivityLoginBindingImpl;
import android.itcs.webclock.databinding.ActivityLoginTabletBindingImpl;
import android.itcs.webclock.databinding.ActivitySplashBindingImpl;
import android.itcs.webclock.databinding.ActivitySplashTabletBindingImpl;
import android.itcs.webclock.databinding.DrawerLayoutBindingImpl;
import android.itcs.webclock.databinding.FragmentIntroBindingImpl;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for an unknown layout in both getDataBinder methods.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYAUTHTABLET = 2;

  private static final int LAYOUT_ACTIVITYCLIENTID = 3;

  private static final int LAYOUT_ACTIVITYCLIENTIDTABLET = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYINTRO = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYLOGINTABLET = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYSPLASHTABLET = 10;

  private static final int LAYOUT_DRAWERLAYOUT = 11;

  private static final int LAYOUT_FRAGMENTINTRO = 12;

  /**
   * Maps each R.layout id to its local number; the capacity of 12 matches the twelve entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // A layout added here also needs a case in getDataBinder, or binding it falls out of the
    // switch and returns null. It also needs a tag entry in InnerLayoutIdLookup, or getLayoutId
    // returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_tablet, LAYOUT_ACTIVITYAUTHTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_id, LAYOUT_ACTIVITYCLIENTID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_id_tablet, LAYOUT_ACTIVITYCLIENTIDTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_tablet, LAYOUT_ACTIVITYLOGINTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_tablet, LAYOUT_ACTIVITYSPLASHTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_layout, LAYOUT_DRAWERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table, get returns 0, the check below fails and the method
    // returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout the view was inflated from; a view without one cannot be matched,
      // so the call fails with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.activity_home maps to 5, so the tag must be exactly
      // layout/activity_home_0 and an ActivityHomeBindingImpl is returned. Any other tag, even one
      // for a different known layout, throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        // Tablet layouts are separate resources with their own tag strings and binding classes, so
        // a tablet view never gets the phone binding, and a phone view never gets the tablet
        // binding.
        case  LAYOUT_ACTIVITYAUTHTABLET: {
          if ("layout/activity_auth_tablet_0".equals(tag)) {
            return new ActivityAuthTabletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_tablet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIENTID: {
          if ("layout/activity_client_id_0".equals(tag)) {
            return new ActivityClientIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_client_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIENTIDTABLET: {
          if ("layout/activity_client_id_tablet_0".equals(tag)) {
            return new ActivityClientIdTabletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_client_id_tablet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINTABLET: {
          if ("layout/activity_login_tablet_0".equals(tag)) {
            return new ActivityLoginTabletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_tablet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHTABLET: {
          if ("layout/activity_splash_tablet_0".equals(tag)) {
            return new ActivitySplashTabletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_tablet is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERLAYOUT: {
          if ("layout/drawer_layout_0".equals(tag)) {
            return new DrawerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from the table, since every known local number has a
    // case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so no tag check happens.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout whose first view is tagged ends with null;
      // only a missing tag changes the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Example: layout/drawer_layout_0 gives R.layout.drawer_layout. The Integer is unboxed only
    // after the null check, since unboxing a missing entry would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known and maps to _all; SparseArray.get returns null for any other id, and that
    // null is passed back as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is the one dependency listed, and the capacity of 1 above fits it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: Java initializes it on first use of sKeys, so this table is built when
   * convertBrIdToString first runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag. Each key must match, including the _0
   * suffix, the exact string getDataBinder compares for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_auth_tablet_0", R.layout.activity_auth_tablet);
      sKeys.put("layout/activity_client_id_0", R.layout.activity_client_id);
      sKeys.put("layout/activity_client_id_tablet_0", R.layout.activity_client_id_tablet);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_tablet_0", R.layout.activity_login_tablet);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_tablet_0", R.layout.activity_splash_tablet);
      sKeys.put("layout/drawer_layout_0", R.layout.drawer_layout);
      sKeys.put("layout/fragment_intro_0", R.layout.fragment_intro);
    }
  }
}
