/*
 * Binds a UtilityParamWrapper to a channel-copy dialog, where three LiveData values inside it
 * (channel number, target channel and base channel copy) set the text of two spinner views and the
 * alpha and enabled state of the target-channel views. Setting the wrapper, or a change in any
 * observed LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, rereads only the values the bits cover, and writes only
 * the matching views. Each reread also renews the LiveData observer in its slot, so observers
 * follow the values of the current wrapper.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

public class DialogChannelCopyQiqiuBindingImpl extends DialogChannelCopyQiqiuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding expression to their slots in the bindings
     * array; it fills slots 4 to 11, and slots 0 to 3 are left for the other views handed to the
     * superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center_guideline, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.rightBgView, 7);
        sViewsWithIds.put(R.id.img_right, 8);
        sViewsWithIds.put(R.id.baseChannelText, 9);
        sViewsWithIds.put(R.id.apply_button, 10);
        sViewsWithIds.put(R.id.tipText, 11);
    }

    public DialogChannelCopyQiqiuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, the highest index used (11) plus one; sIncludes is null because
        // this layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogChannelCopyQiqiuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, the LiveData slots 0 to 2 used by
        // onFieldChange and updateLiveDataRegistration. Each cast must match the view type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // The four views that have bound attributes get their tags reset to null once the mapping
        // has found them.
        this.baseChannelSpinner.setTag(null);
        this.settingLayout.setTag(null);
        this.targetChannelSpinner.setTag(null);
        this.targetChannelText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and it falls inside every mask that executeBindings tests (0x19,
                // 0x1c and 0x1a), so this single bit forces all three read-and-write branches.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due, including the all-ones value mDirtyFlags starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the utilityParamWrapper id is handled; any other id returns false so the caller can
        // tell the variable was not taken.
        if (BR.utilityParamWrapper == variableId) {
            setUtilityParamWrapper((com.galbero.fgen.data.utility.UtilityParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtilityParamWrapper(@Nullable com.galbero.fgen.data.utility.UtilityParamWrapper UtilityParamWrapper) {
        // Bit 0x8 lies in all three masks, so a new wrapper, or null, makes executeBindings reread
        // the channel number, the base copy and the target channel and re-register all three
        // observers.
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.utilityParamWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the channel number, 1
        // the target channel and 2 the base channel copy.
        switch (localFieldId) {
            case 0 :
                return onChangeUtilityParamWrapperChannelNumValue(((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object), fieldId);
            case 1 :
                return onChangeUtilityParamWrapperTargetChannelValue(((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object), fieldId);
            case 2 :
                return onChangeUtilityParamWrapperBaseChanCopyValue(((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperChannelNumValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperChannelNumValue, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true reports that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 appears only in mask 0x19, so this change updates only the alpha and
                    // enabled state of the target-channel views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperTargetChannelValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperTargetChannelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 appears only in mask 0x1a, so only the target spinner text is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperBaseChanCopyValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperBaseChanCopyValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 appears only in mask 0x1c, so only the base spinner text is rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside one lock, so a change that arrives during this
        // pass sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galbero.fgen.data.IntPropertyWrapper utilityParamWrapperChannelNum = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperChannelNumValue = null;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> utilityParamWrapperChannelNumValueValue = null;
        java.lang.Integer utilityParamWrapperChannelNumValueGetThird = null;
        boolean channelNumValueGetThird = false;
        boolean channelNumIsNotTwoChannel = false;
        float channelNumAlpha = 0.0f;
        com.galbero.fgen.data.IntPropertyWrapper utilityParamWrapperBaseChanCopy = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperBaseChanCopyValue = null;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> utilityParamWrapperBaseChanCopyValueValue = null;
        java.lang.Integer utilityParamWrapperBaseChanCopyValueGetFirst = null;
        int utilityParamWrapperBaseChanCopyValueGetFirstInt = 0;
        com.galbero.fgen.data.IntPropertyWrapper utilityParamWrapperTargetChannel = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperTargetChannelValue = null;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> utilityParamWrapperTargetChannelValueValue = null;
        java.lang.Integer utilityParamWrapperTargetChannelValueGetFirst = null;
        int utilityParamWrapperTargetChannelValueGetFirstInt = 0;
        com.galbero.fgen.data.utility.UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;

        // 0x1f covers flags 0 to 4; if none of them is set, there is nothing to recompute.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when the channel number value changed (0x1), the wrapper was set (0x8) or
            // everything was invalidated (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    // read utilityParamWrapper.channelNum
                    if (utilityParamWrapper != null) {
                        utilityParamWrapperChannelNum = utilityParamWrapper.getChannelNum();
                    }

                        // read utilityParamWrapper.channelNum.value
                        if (utilityParamWrapperChannelNum != null) {
                            utilityParamWrapperChannelNumValue = utilityParamWrapperChannelNum.getValue();
                        }
                        // Called even when the LiveData is null, so slot 0 always follows the
                        // current LiveData rather than one from an earlier wrapper.
                        updateLiveDataRegistration(0, utilityParamWrapperChannelNumValue);


                        if (utilityParamWrapperChannelNumValue != null) {
                            utilityParamWrapperChannelNumValueValue = utilityParamWrapperChannelNumValue.getValue();
                        }
                        if (utilityParamWrapperChannelNumValueValue != null) {
                            // read utilityParamWrapper.channelNum.value.getThird()
                            utilityParamWrapperChannelNumValueGetThird = utilityParamWrapperChannelNumValueValue.getThird();
                        }
                        // read utilityParamWrapper.channelNum.value.getThird() == 2
                        channelNumValueGetThird = ViewDataBinding.safeUnbox(utilityParamWrapperChannelNumValueGetThird) == 2;
                    // Records in the local copy which side of the == 2 test was taken: 0x40 and
                    // 0x100 when true, 0x20 and 0x80 when false.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(channelNumValueGetThird) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }
                // Example: a Triple whose third element is 2 gives alpha 0.5 and a disabled target
                // spinner. Any other third element, or a null Triple, wrapper or element
                // (safeUnbox yields 0), gives alpha 1.0 and leaves the spinner enabled.
                if(channelNumValueGetThird) {
                        channelNumAlpha = 0.5f;
                }
                else {
                        channelNumAlpha = 1.0f;
                }
                    // read !(utilityParamWrapper.channelNum.value.getThird() == 2)
                    channelNumIsNotTwoChannel = !channelNumValueGetThird;
            }
            // Runs for a base-copy change (0x4), a new wrapper (0x8) or a full invalidation
            // (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read utilityParamWrapper.baseChanCopy
                    if (utilityParamWrapper != null) {
                        utilityParamWrapperBaseChanCopy = utilityParamWrapper.getBaseChanCopy();
                    }

                        // read utilityParamWrapper.baseChanCopy.value
                        if (utilityParamWrapperBaseChanCopy != null) {
                            utilityParamWrapperBaseChanCopyValue = utilityParamWrapperBaseChanCopy.getValue();
                        }
                        // Slot 2 matches case 2 in onFieldChange.
                        updateLiveDataRegistration(2, utilityParamWrapperBaseChanCopyValue);


                        if (utilityParamWrapperBaseChanCopyValue != null) {
                            utilityParamWrapperBaseChanCopyValueValue = utilityParamWrapperBaseChanCopyValue.getValue();
                        }
                        if (utilityParamWrapperBaseChanCopyValueValue != null) {
                            // read utilityParamWrapper.baseChanCopy.value.getFirst()
                            utilityParamWrapperBaseChanCopyValueGetFirst = utilityParamWrapperBaseChanCopyValueValue.getFirst();
                        }


                        // read safeUnbox(utilityParamWrapper.baseChanCopy.value.getFirst())
                        utilityParamWrapperBaseChanCopyValueGetFirstInt = ViewDataBinding.safeUnbox(utilityParamWrapperBaseChanCopyValueGetFirst);
            }
            // Runs for a target-channel change (0x2), a new wrapper (0x8) or a full invalidation
            // (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read utilityParamWrapper.targetChannel
                    if (utilityParamWrapper != null) {
                        utilityParamWrapperTargetChannel = utilityParamWrapper.getTargetChannel();
                    }

                        // read utilityParamWrapper.targetChannel.value
                        if (utilityParamWrapperTargetChannel != null) {
                            utilityParamWrapperTargetChannelValue = utilityParamWrapperTargetChannel.getValue();
                        }
                        // Slot 1 matches case 1 in onFieldChange.
                        updateLiveDataRegistration(1, utilityParamWrapperTargetChannelValue);


                        if (utilityParamWrapperTargetChannelValue != null) {
                            utilityParamWrapperTargetChannelValueValue = utilityParamWrapperTargetChannelValue.getValue();
                        }
                        if (utilityParamWrapperTargetChannelValueValue != null) {
                            // read utilityParamWrapper.targetChannel.value.getFirst()
                            utilityParamWrapperTargetChannelValueGetFirst = utilityParamWrapperTargetChannelValueValue.getFirst();
                        }


                        // read safeUnbox(utilityParamWrapper.targetChannel.value.getFirst())
                        utilityParamWrapperTargetChannelValueGetFirstInt = ViewDataBinding.safeUnbox(utilityParamWrapperTargetChannelValueGetFirst);
            }
        }
        // Views are written only after all reads, and each write uses the same mask as the value
        // it needs, so unchanged views are left alone.
        if ((dirtyFlags & 0x1cL) != 0) {

            // The value passed is the first element of the base-copy Triple, or 0 when the Triple
            // or its element is absent.
            this.baseChannelSpinner.setText(utilityParamWrapperBaseChanCopyValueGetFirstInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // View.setAlpha exists from API 11, so both alpha writes are guarded by the build SDK
            // level.
            if(getBuildSdkInt() >= 11) {

                this.targetChannelSpinner.setAlpha(channelNumAlpha);
                this.targetChannelText.setAlpha(channelNumAlpha);
            }
            // Disabled exactly when the channel number's third element equals 2.
            this.targetChannelSpinner.setEnabled(channelNumIsNotTwoChannel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The value passed is the first element of the target-channel Triple, or 0 when it is
            // absent.
            this.targetChannelSpinner.setText(utilityParamWrapperTargetChannelValueGetFirstInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelNum.value
        flag 1 (0x2L): targetChannel.value
        flag 2 (0x4L): baseChanCopy.value
        flag 3 (0x8L): utilityParamWrapper
        flag 4 (0x10L): null
        flag 5 (0x20L): channelNum.value.getThird() != 2
        flag 6 (0x40L): channelNum.value.getThird() == 2
        flag 7 (0x80L): channelNum.value.getThird() != 2
        flag 8 (0x100L): channelNum.value.getThird() == 2
    flag mapping end*/
}
