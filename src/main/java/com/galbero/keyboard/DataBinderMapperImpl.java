/*
 * Serves as the data binding mapper of the com.galbero.keyboard package. It builds no binding for
 * any layout id and resolves no layout tag. It only turns binding ids into their names through a
 * fixed table. It also names the base adapters mapper as its single dependency, so look-ups can
 * continue there.
 */
package com.galbero.keyboard;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mapper that the data binding compiler generates for the com.galbero.keyboard
 * module. The module has no layouts of its own, so it creates no binding and knows no layout tag;
 * it only names its binding ids (com.galbero.keyboard.BR) and depends on the adapters library.
 * com.galbero.fgen.DataBinderMapperImpl lists it in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns null for any layout id, so no view of this package can be bound through this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  /**
   * The multi-root form answers the same way as the single-view one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the answer for every tag, so no tag resolves to a layout here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..36 have no entry, and SparseArray.get returns null for them.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is the only dependency, so the list is sized for one element.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 37 matches the ids 0 to 36 that the static block puts in.
     */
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
}
