/*
 * Keeps the IQ settings dialog in step with a SequenceParamWrapper. It reads six properties of the
 * wrapper and writes them into the spinners, edit fields, the apply button and the visibility of
 * the alpha-BT row. Each property's LiveData is registered in its own observer slot, numbered 0 to
 * 6. A change in a slot, a new wrapper, or invalidateAll sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears those bits under the object's lock and recomputes
 * only the views whose mask overlaps them. Every mask includes the wrapper bit and the
 * invalidateAll bit, so a new wrapper or a full invalidation refreshes every view.
 */
package com.galbero.fgen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;
import com.galbero.fgen.cil.TApiIQFilterTypeEnum;
import com.galbero.fgen.data.seq.SequenceParamWrapper;

public class DialogIqSettingsBindingImpl extends DialogIqSettingsBinding {

  /**
   * No included layouts are used, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to indexes 9 to 25 of the bindings array; mapBindings uses it to place views
    // that carry no binding expression. Indexes 0 to 8 are found another way and are the views
    // whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.close, 10);
    sViewsWithIds.put(R.id.bgView, 11);
    sViewsWithIds.put(R.id.dataSourceText, 12);
    sViewsWithIds.put(R.id.dataTypeText, 13);
    sViewsWithIds.put(R.id.lengthEdit, 14);
    sViewsWithIds.put(R.id.lengthText, 15);
    sViewsWithIds.put(R.id.symbolRateEdit, 16);
    sViewsWithIds.put(R.id.symbolRateText, 17);
    sViewsWithIds.put(R.id.modulationText, 18);
    sViewsWithIds.put(R.id.modTypeText, 19);
    sViewsWithIds.put(R.id.codeTypeText, 20);
    sViewsWithIds.put(R.id.modTypeImg, 21);
    sViewsWithIds.put(R.id.filterText, 22);
    sViewsWithIds.put(R.id.filterTypeText, 23);
    sViewsWithIds.put(R.id.overSamplingText, 24);
    sViewsWithIds.put(R.id.filterImg, 25);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * mapBindings fills an array of 26 slots, one per indexed view; index 0 is the root
   * ConstraintLayout.
   */
  public DialogIqSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private DialogIqSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Seven observable slots match the seven LiveData registrations (0 to 6) made in
    // executeBindings. The array indexes are listed in the order of the superclass parameters, not
    // in numeric order; for example, the first argument, alphaBTEdit, is index 5.
    super(bindingComponent, root, 7
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[8]
        , (android.view.View) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[9]
        );
    // Views at indexes 0 to 8 are not in sViewsWithIds and were located by their tag, so the tag
    // is cleared once each view is resolved.
    this.alphaBTEdit.setTag(null);
    this.alphaBTText.setTag(null);
    this.applyButton.setTag(null);
    this.codeTypeSpinner.setTag(null);
    this.dataTypeSpinner.setTag(null);
    this.filterTypeSpinner.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.modTypeSpinner.setTag(null);
    this.overSamplingEdit.setTag(null);
    // Tags the root view with this binding, so a later bind on the same view can find it.
    setRootTag(root);
    // Must come last: it sets only the invalidateAll bit, replacing the all-ones initial value of
    // mDirtyFlags, and every block in executeBindings tests that bit, so the first pass fills all
    // views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: any pending bits are dropped, but since 0x100 is in every mask
        // nothing is lost.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including the bits for the wrapper and for invalidateAll.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.seqParamWrapper == variableId) {
      setSeqParamWrapper((com.galbero.fgen.data.seq.SequenceParamWrapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSeqParamWrapper(@Nullable SequenceParamWrapper SeqParamWrapper) {
    this.mSeqParamWrapper = SeqParamWrapper;
    synchronized(this) {
      // Bit 7 (0x80) is in every mask tested by executeBindings, so replacing the wrapper
      // recomputes all views and re-registers every observer slot.
      mDirtyFlags |= 0x80L;
    }
    // Notifies property listeners before scheduling the rebind; the view update itself happens
    // later in executeBindings.
    notifyPropertyChanged(BR.seqParamWrapper);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSeqParamWrapperIqDataTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
      case 1 :
        return onChangeSeqParamWrapperIqAlphaBtValue((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
      case 2 :
        return onChangeSeqParamWrapperIqApplyAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeSeqParamWrapperIqFilterTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
      case 4 :
        return onChangeSeqParamWrapperIqOverSamplingValue((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
      case 5 :
        return onChangeSeqParamWrapperIqModeTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
      case 6 :
        return onChangeSeqParamWrapperIqCodeTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSeqParamWrapperIqDataTypeValue(
      androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> SeqParamWrapperIqDataTypeValue, int fieldId) {
    // Only a whole-value change (BR._all) marks the data type bit 0x1; any other field id is
    // ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSeqParamWrapperIqAlphaBtValue(
      androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> SeqParamWrapperIqAlphaBtValue, int fieldId) {
    // Marks bit 0x2, which feeds the alpha-BT edit text.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSeqParamWrapperIqApplyAvailable(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> SeqParamWrapperIqApplyAvailable, int fieldId) {
    // Marks bit 0x4, which drives the enabled state and alpha of the apply button.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSeqParamWrapperIqFilterTypeValue(
      androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> SeqParamWrapperIqFilterTypeValue, int fieldId) {
    // Marks bit 0x8, which drives the filter type text and whether the alpha-BT views are shown.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSeqParamWrapperIqOverSamplingValue(
      androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> SeqParamWrapperIqOverSamplingValue, int fieldId) {
    // Marks bit 0x10, which feeds the oversampling edit text.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSeqParamWrapperIqModeTypeValue(
      androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> SeqParamWrapperIqModeTypeValue, int fieldId) {
    // Marks bit 0x20, which feeds the modulation type spinner text.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSeqParamWrapperIqCodeTypeValue(
      androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> SeqParamWrapperIqCodeTypeValue, int fieldId) {
    // Marks bit 0x40, which feeds the code type spinner text.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a change that arrives during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> seqParamWrapperIqDataTypeValue = null;
    com.galbero.fgen.data.StringPropertyWrapper seqParamWrapperIqApply = null;
    androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> seqParamWrapperIqAlphaBtValue = null;
    com.galbero.fgen.data.DoublePropertyWrapper seqParamWrapperIqOverSampling = null;
    androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> seqParamWrapperIqModeTypeValue = null;
    kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> seqParamWrapperIqDataTypeValueGetValue = null;
    com.galbero.fgen.data.IntPropertyWrapper seqParamWrapperIqFilterType = null;
    com.galbero.fgen.data.seq.SequenceParamWrapper seqParamWrapper = mSeqParamWrapper;
    androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> seqParamWrapperIqOverSamplingValue = null;
    boolean seqParamWrapperIqApplyEnabled = false;
    float seqParamWrapperIqApplyEnabledViewAlphaF = 0;
    kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> seqParamWrapperIqModeTypeValueGetValue = null;
    java.lang.String seqParamWrapperIqAlphaBtValueGetValueFirst = null;
    kotlin.Pair<java.lang.String, java.lang.String> seqParamWrapperIqOverSamplingValueGetValue = null;
    java.lang.Boolean seqParamWrapperIqApplyAvailableGetValue = null;
    com.galbero.fgen.data.IntPropertyWrapper seqParamWrapperIqModeType = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> seqParamWrapperIqApplyAvailable = null;
    com.galbero.fgen.data.DoublePropertyWrapper seqParamWrapperIqAlphaBt = null;
    com.galbero.fgen.data.IntPropertyWrapper seqParamWrapperIqDataType = null;
    kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> seqParamWrapperIqFilterTypeValueGetValue = null;
    androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> seqParamWrapperIqCodeTypeValue = null;
    int seqParamWrapperIqFilterTypeValueGetValue3 = 0;
    kotlin.Pair<java.lang.String, java.lang.String> seqParamWrapperIqAlphaBtValueGetValue = null;
    androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> seqParamWrapperIqFilterTypeValue = null;
    int seqParamWrapperIqFilterTypeValueVisibility = 0;
    com.galbero.fgen.data.IntPropertyWrapper seqParamWrapperIqCodeType = null;
    int seqParamWrapperIqFilterTypeValueGetValue0 = 0;
    int seqParamWrapperIqDataTypeValueGetValue0 = 0;
    kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> seqParamWrapperIqCodeTypeValueGetValue = null;
    int seqParamWrapperIqCodeTypeValueGetValue0 = 0;
    int seqParamWrapperIqModeTypeValueGetValue0 = 0;
    java.lang.String seqParamWrapperIqOverSamplingValueFirst = null;
    boolean seqParamWrapperIqApplyEnabledViewAlphaF0 = false;

    // 0x1ff covers bits 0 to 8, so no property is read when none of the source bits is set.
    if ((dirtyFlags & 0x1ffL) != 0) {


        // 0x181 combines the data type slot (0x1), the wrapper (0x80) and invalidateAll (0x100);
        // every block below follows the same pattern with its own slot bit.
        if ((dirtyFlags & 0x181L) != 0) {

                if (seqParamWrapper != null) {
                    // read seqParamWrapper.iqDataType
                    seqParamWrapperIqDataType = seqParamWrapper.getIqDataType();
                }


                if (seqParamWrapperIqDataType != null) {
                    // read seqParamWrapper.iqDataType.value
                    seqParamWrapperIqDataTypeValue = seqParamWrapperIqDataType.getValue();
                }

            // Replaces the observer in slot 0 with one on the current LiveData, so a wrapper that
            // now returns a different LiveData stops driving this view. A null LiveData leaves the
            // slot unobserved.
            updateLiveDataRegistration(0, seqParamWrapperIqDataTypeValue);


            if (seqParamWrapperIqDataTypeValue != null) {
                // read seqParamWrapper.iqDataType.value.getValue()
                seqParamWrapperIqDataTypeValueGetValue = seqParamWrapperIqDataTypeValue.getValue();
            }


                // read com.galbero.fgen.databinding.DialogIqSettingsBinding.safeUnbox(seqParamWrapper.iqDataType.value.getValue().getFirst())
                seqParamWrapperIqDataTypeValueGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox((seqParamWrapperIqDataTypeValueGetValue != null) ? seqParamWrapperIqDataTypeValueGetValue.getFirst() : null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (seqParamWrapper != null) {
                    // read seqParamWrapper.iqModeType
                    seqParamWrapperIqModeType = seqParamWrapper.getIqModeType();
                }


                if (seqParamWrapperIqModeType != null) {
                    // read seqParamWrapper.iqModeType.value
                    seqParamWrapperIqModeTypeValue = seqParamWrapperIqModeType.getValue();
                }

            // Slot 5 must match case 5 in onFieldChange.
            updateLiveDataRegistration(5, seqParamWrapperIqModeTypeValue);


            if (seqParamWrapperIqModeTypeValue != null) {
                // read seqParamWrapper.iqModeType.value.getValue()
                seqParamWrapperIqModeTypeValueGetValue = seqParamWrapperIqModeTypeValue.getValue();
            }


                // read com.galbero.fgen.databinding.DialogIqSettingsBinding.safeUnbox(seqParamWrapper.iqModeType.value.getValue().getFirst())
                seqParamWrapperIqModeTypeValueGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox((seqParamWrapperIqModeTypeValueGetValue != null) ? seqParamWrapperIqModeTypeValueGetValue.getFirst() : null);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (seqParamWrapper != null) {
                    // read seqParamWrapper.iqAlphaBt
                    seqParamWrapperIqAlphaBt = seqParamWrapper.getIqAlphaBt();
                }


                if (seqParamWrapperIqAlphaBt != null) {
                    // read seqParamWrapper.iqAlphaBt.value
                    seqParamWrapperIqAlphaBtValue = seqParamWrapperIqAlphaBt.getValue();
                }

            // Slot 1 must match case 1 in onFieldChange.
            updateLiveDataRegistration(1, seqParamWrapperIqAlphaBtValue);


            if (seqParamWrapperIqAlphaBtValue != null) {
                // read seqParamWrapper.iqAlphaBt.value.getValue()
                seqParamWrapperIqAlphaBtValueGetValue = seqParamWrapperIqAlphaBtValue.getValue();
            }


                // When the Pair is null, the text stays null and null is passed to UtilKt.setText.
                if (seqParamWrapperIqAlphaBtValueGetValue != null) {
                    // read seqParamWrapper.iqAlphaBt.value.getValue().getFirst()
                    seqParamWrapperIqAlphaBtValueGetValueFirst = seqParamWrapperIqAlphaBtValueGetValue.getFirst();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (seqParamWrapper != null) {
                    // read seqParamWrapper.iqCodeType
                    seqParamWrapperIqCodeType = seqParamWrapper.getIqCodeType();
                }


                if (seqParamWrapperIqCodeType != null) {
                    // read seqParamWrapper.iqCodeType.value
                    seqParamWrapperIqCodeTypeValue = seqParamWrapperIqCodeType.getValue();
                }

            // Slot 6 must match case 6 in onFieldChange.
            updateLiveDataRegistration(6, seqParamWrapperIqCodeTypeValue);


            if (seqParamWrapperIqCodeTypeValue != null) {
                // read seqParamWrapper.iqCodeType.value.getValue()
                seqParamWrapperIqCodeTypeValueGetValue = seqParamWrapperIqCodeTypeValue.getValue();
            }


                // read com.galbero.fgen.databinding.DialogIqSettingsBinding.safeUnbox(seqParamWrapper.iqCodeType.value.getValue().getFirst())
                seqParamWrapperIqCodeTypeValueGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox((seqParamWrapperIqCodeTypeValueGetValue != null) ? seqParamWrapperIqCodeTypeValueGetValue.getFirst() : null);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (seqParamWrapper != null) {
                    // read seqParamWrapper.iqFilterType
                    seqParamWrapperIqFilterType = seqParamWrapper.getIqFilterType();
                }


                if (seqParamWrapperIqFilterType != null) {
                    // read seqParamWrapper.iqFilterType.value
                    seqParamWrapperIqFilterTypeValue = seqParamWrapperIqFilterType.getValue();
                }

            // Slot 3 must match case 3 in onFieldChange.
            updateLiveDataRegistration(3, seqParamWrapperIqFilterTypeValue);


            if (seqParamWrapperIqFilterTypeValue != null) {
                // read seqParamWrapper.iqFilterType.value.getValue()
                seqParamWrapperIqFilterTypeValueGetValue = seqParamWrapperIqFilterTypeValue.getValue();
            }


                // read com.galbero.fgen.databinding.DialogIqSettingsBinding.safeUnbox(seqParamWrapper.iqFilterType.value.getValue().getThird())
                seqParamWrapperIqFilterTypeValueGetValue3 = androidx.databinding.ViewDataBinding.safeUnbox((seqParamWrapperIqFilterTypeValueGetValue != null) ? seqParamWrapperIqFilterTypeValueGetValue.getThird() : null);
                // read com.galbero.fgen.databinding.DialogIqSettingsBinding.safeUnbox(seqParamWrapper.iqFilterType.value.getValue().getFirst())
                seqParamWrapperIqFilterTypeValueGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox((seqParamWrapperIqFilterTypeValueGetValue != null) ? seqParamWrapperIqFilterTypeValueGetValue.getFirst() : null);


                // read seqParamWrapper.iqFilterType.value.getValue().getThird() == TApiIQFilterTypeEnum.API_RECTANGULAR.getValue1() ? View.GONE : View.VISIBLE
                seqParamWrapperIqFilterTypeValueVisibility = ((seqParamWrapperIqFilterTypeValueGetValue3) == (TApiIQFilterTypeEnum.API_RECTANGULAR.getValue1())) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (seqParamWrapper != null) {
                    // read seqParamWrapper.iqApply
                    seqParamWrapperIqApply = seqParamWrapper.getIqApply();
                }


                if (seqParamWrapperIqApply != null) {
                    // read seqParamWrapper.iqApply.available
                    seqParamWrapperIqApplyAvailable = seqParamWrapperIqApply.getAvailable();
                }

            // The observed object here is a MutableLiveData, matching the cast in case 2 of
            // onFieldChange.
            updateLiveDataRegistration(2, seqParamWrapperIqApplyAvailable);


            if (seqParamWrapperIqApplyAvailable != null) {
                // read seqParamWrapper.iqApply.available.getValue()
                seqParamWrapperIqApplyAvailableGetValue = seqParamWrapperIqApplyAvailable.getValue();
            }


                // read !com.galbero.fgen.databinding.DialogIqSettingsBinding.safeUnbox(seqParamWrapper.iqApply.available.getValue())
                seqParamWrapperIqApplyEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(seqParamWrapperIqApplyAvailableGetValue);

                if ((dirtyFlags & 0x184L) != 0) {
                    if (seqParamWrapperIqApplyEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }



                // read com.galbero.fgen.databinding.DialogIqSettingsBinding.safeUnbox(seqParamWrapperIqApplyEnabled)
                seqParamWrapperIqApplyEnabledViewAlphaF0 = androidx.databinding.ViewDataBinding.safeUnbox(seqParamWrapperIqApplyEnabled);


                // read com.galbero.fgen.databinding.DialogIqSettingsBinding.safeUnbox(seqParamWrapperIqApplyEnabled) ? 1.0F : 0.5F
                seqParamWrapperIqApplyEnabledViewAlphaF = (seqParamWrapperIqApplyEnabledViewAlphaF0) ? (1.0F) : (0.5F);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (seqParamWrapper != null) {
                    // read seqParamWrapper.iqOverSampling
                    seqParamWrapperIqOverSampling = seqParamWrapper.getIqOverSampling();
                }


                if (seqParamWrapperIqOverSampling != null) {
                    // read seqParamWrapper.iqOverSampling.value
                    seqParamWrapperIqOverSamplingValue = seqParamWrapperIqOverSampling.getValue();
                }

            // Slot 4 must match case 4 in onFieldChange.
            updateLiveDataRegistration(4, seqParamWrapperIqOverSamplingValue);


            if (seqParamWrapperIqOverSamplingValue != null) {
                // read seqParamWrapper.iqOverSampling.value.getValue()
                seqParamWrapperIqOverSamplingValueGetValue = seqParamWrapperIqOverSamplingValue.getValue();
            }


                // When the Pair is null, the oversampling text stays null.
                if (seqParamWrapperIqOverSamplingValueGetValue != null) {
                    // read seqParamWrapper.iqOverSampling.value.getValue().getFirst()
                    seqParamWrapperIqOverSamplingValueFirst = seqParamWrapperIqOverSamplingValueGetValue.getFirst();
                }
        }
    }

        if ((dirtyFlags & 0x188L) != 0) {
                if ((seqParamWrapperIqFilterTypeValueGetValue3) == (TApiIQFilterTypeEnum.API_RECTANGULAR.getValue1())) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
    // The view writes below use the same masks as the reads above, so each view is written only
    // when its inputs were recomputed in this pass.
    if ((dirtyFlags & 0x182L) != 0) {

        com.galbero.fgen.util.UtilKt.setText(this.alphaBTEdit, seqParamWrapperIqAlphaBtValueGetValueFirst);
    }
    if ((dirtyFlags & 0x188L) != 0) {

        // Both alpha-BT views share one visibility value, so the label and its field appear and
        // disappear together.
        this.alphaBTEdit.setVisibility(seqParamWrapperIqFilterTypeValueVisibility);
        this.alphaBTText.setVisibility(seqParamWrapperIqFilterTypeValueVisibility);
        this.filterTypeSpinner.setText(seqParamWrapperIqFilterTypeValueGetValue0);
    }
    if ((dirtyFlags & 0x184L) != 0) {

        // View.setAlpha exists only from API 11, so on older builds only the enabled state is
        // applied.
        if(getBuildSdkInt() >= 11) {
            this.applyButton.setAlpha(seqParamWrapperIqApplyEnabledViewAlphaF);
        }
        this.applyButton.setEnabled(seqParamWrapperIqApplyEnabled);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

        this.codeTypeSpinner.setText(seqParamWrapperIqCodeTypeValueGetValue0);
    }
    if ((dirtyFlags & 0x181L) != 0) {

        // The unboxed int from the data type Triple goes to setText(int) as a resource id; the
        // same holds for the code type, modulation type and filter type spinners.
        this.dataTypeSpinner.setText(seqParamWrapperIqDataTypeValueGetValue0);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

        this.modTypeSpinner.setText(seqParamWrapperIqModeTypeValueGetValue0);
    }
    if ((dirtyFlags & 0x190L) != 0) {

        com.galbero.fgen.util.UtilKt.setText(this.overSamplingEdit, seqParamWrapperIqOverSamplingValueFirst);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): seqParamWrapper.iqDataType.value
      flag 1 (0x2L): seqParamWrapper.iqAlphaBt.value
      flag 2 (0x4L): seqParamWrapper.iqApply.available
      flag 3 (0x8L): seqParamWrapper.iqFilterType.value
      flag 4 (0x10L): seqParamWrapper.iqOverSampling.value
      flag 5 (0x20L): seqParamWrapper.iqModeType.value
      flag 6 (0x40L): seqParamWrapper.iqCodeType.value
      flag 7 (0x80L): seqParamWrapper
      flag 8 (0x100L): invalidateAll
      flag 9 (0x200L): !seqParamWrapper.iqApply.available ? 1.0F : 0.5F
      flag 10 (0x400L): !seqParamWrapper.iqApply.available ? 1.0F : 0.5F
      flag 11 (0x800L): seqParamWrapper.iqFilterType.value.getValue().getThird() == TApiIQFilterTypeEnum.API_RECTANGULAR.getValue1() ? View.GONE : View.VISIBLE
      flag 12 (0x1000L): seqParamWrapper.iqFilterType.value.getValue().getThird() == TApiIQFilterTypeEnum.API_RECTANGULAR.getValue1() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
