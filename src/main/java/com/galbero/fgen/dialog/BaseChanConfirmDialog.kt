/*
 * Shows a keyboard-style popup that asks the user to confirm a base channel change. The utility
 * parameter wrapper is read once, when the dialog is constructed. create sets the prompt text and
 * an OK action that runs on an IO coroutine, saves the chosen channel and posts true to the
 * channel-bundle flag. create and setBackground both return this, so they can be chained.
 */
package com.galbero.fgen.dialog

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiBaseChannelEnum
import com.galbero.fgen.cil.getTApiBaseChannelEnumFromValue1
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.changeColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BaseChanConfirmDialog : CommonDialog() {
    private var utilityParamWrapper: UtilityParamWrapper?

    init {
        utilityParamWrapper =
            getUtilityDataSource(ActivityUtils.getTopActivity()).param.value
    }

    fun create(baseChanID: Int): BaseChanConfirmDialog {
        mResID = R.string.msg_confirm_change_base_chan
        val dialog = setContext(ActivityUtils.getTopActivity())
            .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD).apply()
        // An unmatched ID falls back to channel 1 only in the prompt; OK still saves the raw
        // baseChanID.
        var tabce: TApiBaseChannelEnum =
            getTApiBaseChannelEnumFromValue1(baseChanID) ?: TApiBaseChannelEnum.API_BASE_CHANNEL_1

        mBinding.tipsText.text = mContext.getString(mResID) + " ${tabce.value2}？"
        dialog.setOnOkClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                // If there is no wrapper, the null-safe chain means OK does nothing.
                utilityParamWrapper?.param?.baseChannel?.save(baseChanID, false)
                utilityParamWrapper?.isChannelBundleEnable?.postValue(true)
            }
        }
        return this
    }

    fun setBackground(): BaseChanConfirmDialog {
        changeColor(
            mBinding.settingLayout.background, ContextCompat.getColor(
                mContext,
                R.color.bg_color
            )
        )
        return this
    }
}
