/*
 * Maps layout resource ids and root tags to binding classes for the app's nine layouts.
 * getDataBinder turns a layout id into a dense case number through layoutIds(), checks the root
 * view's tag against the one string it accepts for that layout, and builds the matching binding.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup.
 * Both tables are built from R.layout values on first call and reused afterwards.
 * convertBrIdToString names the ids declared in BR, and collectDependencies adds the base-adapters
 * mapper.
 */
package com.teltalix.sneakerr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltalix.sneakerr.databinding.ActivityMainBindingImpl;
import com.teltalix.sneakerr.databinding.ActivityOnboardingBindingImpl;
import com.teltalix.sneakerr.databinding.BottomSheetSneakerDetailBindingImpl;
import com.teltalix.sneakerr.databinding.BottomSheetSneakerListBindingImpl;
import com.teltalix.sneakerr.databinding.FragmentOnboardingHowToBindingImpl;
import com.teltalix.sneakerr.databinding.FragmentOnboardingScanBindingImpl;
import com.teltalix.sneakerr.databinding.FragmentScanBindingImpl;
import com.teltalix.sneakerr.databinding.ItemErrorBindingImpl;
import com.teltalix.sneakerr.databinding.ItemMainSneakerBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense case numbers for the switch in getDataBinder; they start at 1 because 0 is what
   * SparseIntArray.get returns for a layout id it does not hold.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYONBOARDING = 2;

  private static final int LAYOUT_BOTTOMSHEETSNEAKERDETAIL = 3;

  private static final int LAYOUT_BOTTOMSHEETSNEAKERLIST = 4;

  private static final int LAYOUT_FRAGMENTONBOARDINGHOWTO = 5;

  private static final int LAYOUT_FRAGMENTONBOARDINGSCAN = 6;

  private static final int LAYOUT_FRAGMENTSCAN = 7;

  private static final int LAYOUT_ITEMERROR = 8;

  private static final int LAYOUT_ITEMMAINSNEAKER = 9;

  // R ids are not constants here (aapt --non-constant-id), so the table is filled on first use.
  private static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  /**
   * Builds the resource-id-to-case table once and returns the same instance on later calls; the
   * capacity of 9 matches the nine entries put into it.
   */
  private static SparseIntArray layoutIds() {
    if (INTERNAL_LAYOUT_ID_LOOKUP == null) {
      SparseIntArray lookup = new SparseIntArray(9);
      lookup.put(com.teltalix.sneakerr.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
      lookup.put(com.teltalix.sneakerr.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
      lookup.put(com.teltalix.sneakerr.R.layout.bottom_sheet_sneaker_detail, LAYOUT_BOTTOMSHEETSNEAKERDETAIL);
      lookup.put(com.teltalix.sneakerr.R.layout.bottom_sheet_sneaker_list, LAYOUT_BOTTOMSHEETSNEAKERLIST);
      lookup.put(com.teltalix.sneakerr.R.layout.fragment_onboarding_how_to, LAYOUT_FRAGMENTONBOARDINGHOWTO);
      lookup.put(com.teltalix.sneakerr.R.layout.fragment_onboarding_scan, LAYOUT_FRAGMENTONBOARDINGSCAN);
      lookup.put(com.teltalix.sneakerr.R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
      lookup.put(com.teltalix.sneakerr.R.layout.item_error, LAYOUT_ITEMERROR);
      lookup.put(com.teltalix.sneakerr.R.layout.item_main_sneaker, LAYOUT_ITEMMAINSNEAKER);
      INTERNAL_LAYOUT_ID_LOOKUP = lookup;
    }
    return INTERNAL_LAYOUT_ID_LOOKUP;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table, such as one from another module, comes back as 0 and skips
    // straight to the null at the end.
    int localizedLayoutId = layoutIds().get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag fails here with its own message, before any layout-specific check runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view inflated from item_main_sneaker gives case 9, and a root tagged
      // "layout/item_main_sneaker_0" yields an ItemMainSneakerBindingImpl; any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSNEAKERDETAIL: {
          if ("layout/bottom_sheet_sneaker_detail_0".equals(tag)) {
            return new BottomSheetSneakerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sneaker_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSNEAKERLIST: {
          if ("layout/bottom_sheet_sneaker_list_0".equals(tag)) {
            return new BottomSheetSneakerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sneaker_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGHOWTO: {
          if ("layout/fragment_onboarding_how_to_0".equals(tag)) {
            return new FragmentOnboardingHowToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_how_to is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSCAN: {
          if ("layout/fragment_onboarding_scan_0".equals(tag)) {
            return new FragmentOnboardingScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new FragmentScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMERROR: {
          if ("layout/item_error_0".equals(tag)) {
            return new ItemErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINSNEAKER: {
          if ("layout/item_main_sneaker_0".equals(tag)) {
            return new ItemMainSneakerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_sneaker is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for that layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  /**
   * Turns a root tag back into its layout resource id; 0 means none, both for a null tag and for a
   * tag not among the nine in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value is read as a boxed Integer, so a missing key shows up as null and becomes 0 rather
    // than failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys().get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a variable id from BR, e.g. 2 gives "vm"; an id outside 0 to 2 gives null, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the library's base-adapters mapper as a dependency, so its bindings can be found
   * alongside this module's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for the three BR constants; the static initializer fills it, so it is
   * complete the first time the nested class is touched.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId; each key is the same tag string getDataBinder
   * accepts for that layout.
   */
  private static class InnerLayoutIdLookup {
    private static HashMap<String, Integer> keys;

    static HashMap<String, Integer> sKeys() {
      if (keys == null) {
        keys = new HashMap<String, Integer>(9);
        keys.put("layout/activity_main_0", com.teltalix.sneakerr.R.layout.activity_main);
        keys.put("layout/activity_onboarding_0", com.teltalix.sneakerr.R.layout.activity_onboarding);
        keys.put("layout/bottom_sheet_sneaker_detail_0", com.teltalix.sneakerr.R.layout.bottom_sheet_sneaker_detail);
        keys.put("layout/bottom_sheet_sneaker_list_0", com.teltalix.sneakerr.R.layout.bottom_sheet_sneaker_list);
        keys.put("layout/fragment_onboarding_how_to_0", com.teltalix.sneakerr.R.layout.fragment_onboarding_how_to);
        keys.put("layout/fragment_onboarding_scan_0", com.teltalix.sneakerr.R.layout.fragment_onboarding_scan);
        keys.put("layout/fragment_scan_0", com.teltalix.sneakerr.R.layout.fragment_scan);
        keys.put("layout/item_error_0", com.teltalix.sneakerr.R.layout.item_error);
        keys.put("layout/item_main_sneaker_0", com.teltalix.sneakerr.R.layout.item_main_sneaker);
      }
      return keys;
    }
  }
}
