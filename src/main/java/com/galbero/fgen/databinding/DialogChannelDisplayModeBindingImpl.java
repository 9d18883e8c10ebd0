/*
 * Binds a channel display mode dialog to a UtilityParamWrapper, so that one of five mode rows is
 * highlighted and some rows are shown only for certain channel counts. The wrapper is set through
 * setVariable or setUtilityParamWrapper, and two LiveData values inside it are observed. Each
 * source sets its own bit in mDirtyFlags: 0x1 for the channel-count LiveData, 0x2 for the
 * display-mode LiveData, 0x4 for the wrapper variable and 0x8 for invalidateAll. executeBindings
 * later takes these bits and redoes only the bindings that depend on them. Backgrounds follow mask
 * 0xe (display mode, wrapper or full reset), and visibilities follow mask 0xd (channel count,
 * wrapper or full reset).
 */
package com.galbero.fgen.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum;
import com.galbero.fgen.data.IntPropertyWrapper;

import kotlin.Triple;

public class DialogChannelDisplayModeBindingImpl extends DialogChannelDisplayModeBinding  {

    /**
     * Stays null because the layout pulls in no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to fixed slots 6 to 15 of the
        // bindings array. Slots 0 to 5 hold the root and the five mode rows that carry
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgChannelAutoMode, 6);
        sViewsWithIds.put(R.id.channelAutoMode, 7);
        sViewsWithIds.put(R.id.imgChannelSingleMode, 8);
        sViewsWithIds.put(R.id.channelSingleMode, 9);
        sViewsWithIds.put(R.id.imgChannel2Mode, 10);
        sViewsWithIds.put(R.id.channel2Mode, 11);
        sViewsWithIds.put(R.id.imgChannel4Mode, 12);
        sViewsWithIds.put(R.id.channel4Mode, 13);
        sViewsWithIds.put(R.id.imgChannel8Mode, 14);
        sViewsWithIds.put(R.id.channel8Mode, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChannelDisplayModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array, one slot for each index from 0 to 15. The private
        // constructor then reads the views from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogChannelDisplayModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. It matches the registration ids 0 and 1
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views, once they are held in
        // fields.
        this.autoChannelMode.setTag(null);
        this.eightChannelMode.setTag(null);
        this.fourChannelMode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.singleChannelMode.setTag(null);
        this.twoChannelMode.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the defaults even before a wrapper is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits, including the all-ones start value, with 0x8 alone.
                // That bit falls in both masks 0xe and 0xd, so every binding is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that setters and change callbacks use when they
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the utilityParamWrapper variable is recognised. Any other id returns false and
        // changes nothing. A value of the wrong type fails at the cast.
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
        // null is accepted. executeBindings then treats both observed values as missing, and each
        // unboxes to 0.
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new wrapper refreshes the backgrounds and the
            // visibilities and also re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.utilityParamWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 for the channel-count
        // LiveData and 1 for the display-mode LiveData. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUtilityParamWrapperChannelNumValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeUtilityParamWrapperChannelDisplayModeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperChannelNumValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperChannelNumValue, int fieldId) {
        // Only a whole-value change (BR._all) marks the channel count dirty. Any other field id
        // returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperChannelDisplayModeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperChannelDisplayModeValue, int fieldId) {
        // Like the channel-count handler, but sets bit 0x2, which only mask 0xe tests. A mode
        // change therefore redraws the backgrounds and leaves the visibilities alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits as one step under the lock. A change that arrives
        // while this pass runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galbero.fgen.data.utility.UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;
        int channelAutoModeValue = 0;
        int channel4ModeValue = 0;
        int channel8ModeValue = 0;
        int channel2ModeValue = 0;
        int channel1ModeValue = 0;
        Drawable autoChannelModeBackground = null;
        Drawable singleChannelModeBackground = null;
        Drawable twoChannelModeBackground = null;
        Drawable fourChannelModeBackground = null;
        Drawable eightChannelModeBackground = null;
        int autoChannelModeVisibility = 0;
        int fourChannelModeVisibility = 0;
        int eightChannelModeVisibility = 0;

        // Reads the value1 of the five mode constants from TApiChannelDisplayModeEnum so the
        // current mode can be compared with them.
        if ((dirtyFlags & 0xeL) != 0) {
            channelAutoModeValue = TApiChannelDisplayModeEnum.API_CHANNEL_AUTO.getValue1();
            channel4ModeValue = TApiChannelDisplayModeEnum.API_CHANNEL_4.getValue1();
            channel8ModeValue = TApiChannelDisplayModeEnum.API_CHANNEL_8.getValue1();
            channel2ModeValue = TApiChannelDisplayModeEnum.API_CHANNEL_2.getValue1();
            channel1ModeValue = TApiChannelDisplayModeEnum.API_CHANNEL_1.getValue1();
        }

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xeL) != 0) {
                    IntPropertyWrapper utilityParamWrapperChannelDisplayMode = null;
                    LiveData<Triple<Integer, Integer, Integer>> utilityParamWrapperChannelDisplayModeValue = null;
                    Triple<Integer, Integer, Integer> channelDisplayModeTriple = null;

                    // Each step of the wrapper, property and LiveData chain is null-checked. A
                    // missing link leaves the Triple null, and safeUnbox then turns the missing
                    // third element into 0.
                    if (utilityParamWrapper != null) {
                        // read UtilityParamWrapper.channelDisplayMode
                        utilityParamWrapperChannelDisplayMode = utilityParamWrapper.getChannelDisplayMode();
                    }
                    if (utilityParamWrapperChannelDisplayMode != null) {
                        // read UtilityParamWrapper.channelDisplayMode.getValue()
                        utilityParamWrapperChannelDisplayModeValue = utilityParamWrapperChannelDisplayMode.getValue();
                    }
                    // Called even with null, so the observer moves to the current LiveData object
                    // or is dropped when there is none. This keeps onFieldChange id 1 tied to
                    // whichever wrapper is set.
                    updateLiveDataRegistration(1, utilityParamWrapperChannelDisplayModeValue);
                    if (utilityParamWrapperChannelDisplayModeValue != null) {
                        channelDisplayModeTriple = utilityParamWrapperChannelDisplayModeValue.getValue();
                    }
                    int channelDisplayMode = ViewDataBinding.safeUnbox(channelDisplayModeTriple != null ? channelDisplayModeTriple.getThird() : null);
                    // At most one of these five flags is true if the enum values are distinct.
                    // Example: if the third element equals API_CHANNEL_4's value1, only
                    // isChannel4Mode is true.
                    boolean isChannel2Mode = channelDisplayMode == channel2ModeValue;
                    boolean isChannel4Mode = channelDisplayMode == channel4ModeValue;
                    boolean isChannelAutoMode = channelDisplayMode == channelAutoModeValue;
                    boolean isChannel8Mode = channelDisplayMode == channel8ModeValue;
                    boolean isChannel1Mode = channelDisplayMode == channel1ModeValue;
                    // These bits only mark which branch each comparison took in the local copy.
                    // They are never written back to mDirtyFlags.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(isChannel2Mode) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(isChannel4Mode) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(isChannelAutoMode) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(isChannel8Mode) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(isChannel1Mode) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // the selected mode gets the green background, the others the black one
                    twoChannelModeBackground = AppCompatResources.getDrawable(twoChannelMode.getContext(),
                            isChannel2Mode ? R.drawable.bg_rectangle_selected_green_menu : R.drawable.bg_black_menu_5dp);
                    fourChannelModeBackground = AppCompatResources.getDrawable(fourChannelMode.getContext(),
                            isChannel4Mode ? R.drawable.bg_rectangle_selected_green_menu : R.drawable.bg_black_menu_5dp);
                    autoChannelModeBackground = AppCompatResources.getDrawable(autoChannelMode.getContext(),
                            isChannelAutoMode ? R.drawable.bg_rectangle_selected_green_menu : R.drawable.bg_black_menu_5dp);
                    eightChannelModeBackground = AppCompatResources.getDrawable(eightChannelMode.getContext(),
                            isChannel8Mode ? R.drawable.bg_rectangle_selected_green_menu : R.drawable.bg_black_menu_5dp);
                    singleChannelModeBackground = AppCompatResources.getDrawable(singleChannelMode.getContext(),
                            isChannel1Mode ? R.drawable.bg_rectangle_selected_green_menu : R.drawable.bg_black_menu_5dp);
                }

                if ((dirtyFlags & 0xdL) != 0) {
                    IntPropertyWrapper utilityParamWrapperChannelNum = null;
                    LiveData<Triple<Integer, Integer, Integer>> utilityParamWrapperChannelNumValue = null;
                    Triple<Integer, Integer, Integer> channelNumTriple = null;

                    if (utilityParamWrapper != null) {
                        // read UtilityParamWrapper.channelNum
                        utilityParamWrapperChannelNum = utilityParamWrapper.getChannelNum();
                    }
                    if (utilityParamWrapperChannelNum != null) {
                        // read UtilityParamWrapper.channelNum.getValue()
                        utilityParamWrapperChannelNumValue = utilityParamWrapperChannelNum.getValue();
                    }
                    // Moves the id-0 observer to the current channel-count LiveData, or drops it
                    // when the chain yields null.
                    updateLiveDataRegistration(0, utilityParamWrapperChannelNumValue);
                    if (utilityParamWrapperChannelNumValue != null) {
                        channelNumTriple = utilityParamWrapperChannelNumValue.getValue();
                    }
                    // Like the display mode, this uses the Triple's third element and becomes 0
                    // when any link is missing.
                    int channelNum = ViewDataBinding.safeUnbox(channelNumTriple != null ? channelNumTriple.getThird() : null);
                    boolean channelNumGt2 = channelNum > 2;
                    boolean channelNumIs8 = channelNum == 8;
                    boolean channelNumNot2 = channelNum != 2;
                    if((dirtyFlags & 0xdL) != 0) {
                        if(channelNumGt2) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(channelNumIs8) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(channelNumNot2) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // Worked values: a count of 4 shows the four-channel and auto rows and hides
                    // the eight-channel row. A count of 2 hides all three. A count of 0 (no data)
                    // shows only the auto row, because 0 != 2. The single and two-channel rows are
                    // never hidden here.
                    fourChannelModeVisibility = channelNumGt2 ? View.VISIBLE : View.GONE;
                    eightChannelModeVisibility = channelNumIs8 ? View.VISIBLE : View.GONE;
                    autoChannelModeVisibility = channelNumNot2 ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Applied only under 0xe, so a change to the channel count alone (0x1) neither
                // reloads nor resets the backgrounds.
                ViewBindingAdapter.setBackground(this.autoChannelMode, autoChannelModeBackground);
                ViewBindingAdapter.setBackground(this.eightChannelMode, eightChannelModeBackground);
                ViewBindingAdapter.setBackground(this.fourChannelMode, fourChannelModeBackground);
                ViewBindingAdapter.setBackground(this.singleChannelMode, singleChannelModeBackground);
                ViewBindingAdapter.setBackground(this.twoChannelMode, twoChannelModeBackground);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Applied only under 0xd, so a change to the display mode alone (0x2) leaves the
                // visibilities as they are.
                this.autoChannelMode.setVisibility(autoChannelModeVisibility);
                this.eightChannelMode.setVisibility(eightChannelModeVisibility);
                this.fourChannelMode.setVisibility(fourChannelModeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
