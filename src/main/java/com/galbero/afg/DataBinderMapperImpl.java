/*
 * Maps layout ids, layout tags and bindable property ids for this module, and lists the mappers of
 * the libraries it depends on. Its layout tables hold no entries, so every layout lookup falls
 * through: both getDataBinder methods return null and getLayoutId returns 0. Only
 * convertBrIdToString answers from its own data, the name table in InnerBrLookup, whose keys must
 * match the ids in BR.
 */
package com.galbero.afg;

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
   * Holds no entries, so get returns its default of 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive id marks a known layout; with the empty table the tag check is skipped and
    // the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so a null or empty array gives null instead of an
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup; 0 is also the answer for any tag the map lacks.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields the stored name for ids 0 through 36 and null for any other id, since SparseArray.get
    // returns null on a miss.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The four mappers keep this order in the returned list; the capacity of 4 fits them exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galbero.core.DataBinderMapperImpl());
    result.add(new com.galbero.fgen.DataBinderMapperImpl());
    result.add(new com.galbero.keyboard.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, its static block fills the table only when the class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "available");
      sKeys.put(2, "baseChannelParamWrapper");
      sKeys.put(3, "baseSi");
      sKeys.put(4, "batteryParamWrapper");
      sKeys.put(5, "channelID");
      sKeys.put(6, "channelParamWrapper");
      sKeys.put(7, "contParam");
      sKeys.put(8, "contParamWrapper");
      sKeys.put(9, "count");
      sKeys.put(10, "coupleParamWrapper");
      sKeys.put(11, "defaultValue");
      sKeys.put(12, "displayParamWrapper");
      sKeys.put(13, "first");
      sKeys.put(14, "fourth");
      sKeys.put(15, "index");
      sKeys.put(16, "item");
      sKeys.put(17, "maxValue");
      sKeys.put(18, "minValue");
      sKeys.put(19, "name");
      sKeys.put(20, "onClickListener");
      sKeys.put(21, "outputParamWrapper");
      sKeys.put(22, "param");
      sKeys.put(23, "paramWrapper");
      sKeys.put(24, "path");
      sKeys.put(25, "removable");
      sKeys.put(26, "root");
      sKeys.put(27, "scaleMode");
      sKeys.put(28, "second");
      sKeys.put(29, "selectDigit");
      sKeys.put(30, "seqParamWrapper");
      sKeys.put(31, "sequenceParamWrapper");
      sKeys.put(32, "third");
      sKeys.put(33, "unitSiList");
      sKeys.put(34, "utilityParam");
      sKeys.put(35, "utilityParamWrapper");
      sKeys.put(36, "value");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
