package com.galbero.fgen.dialog.startMenu

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.DialogChannelBundle2Binding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getChannelDataSource
import com.galbero.fgen.util.getContDataSource
import com.galbero.fgen.util.getCoupleDataSource
import com.galbero.fgen.util.getUtilityDataSource

class ChannelBundle2Dialog : BasePopup<ChannelBundle2Dialog>() {

    private var utilityParamWrapper: UtilityParamWrapper? = null

    companion object {
        fun create(): ChannelBundle2Dialog {
            return ChannelBundle2Dialog()
        }
    }

    fun update(): ChannelBundle2Dialog {
        // PopupWindow.update() applies the new size to a popup that is already showing.
        popupWindow.width = 1264
        popupWindow.height = 706
        popupWindow.update()
        return this
    }

    private var mBinding: DialogChannelBundle2Binding? = null

    override fun initAttributes() {
        mBinding = DialogChannelBundle2Binding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding?.root
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: ChannelBundle2Dialog) {
        init()
    }

    private fun init() {
        val coupleDataSource: CoupleDataSource? = getCoupleDataSource(mContext)
        val channelDataSource: ChannelDataSource? = getChannelDataSource(mContext)
        val utilityDataSource: UtilityDataSource? = getUtilityDataSource(mContext)
        val contDataSource: ContDataSource? = getContDataSource(mContext)
        // Read once at init; the composable below keeps this wrapper even if param later holds a
        // new value.
        utilityParamWrapper = utilityDataSource!!.param.value

        // The binding gets a lifecycle owner only when the top activity is one.
        ActivityUtils.getTopActivity()?.let { topActivity ->
            if (topActivity is LifecycleOwner) {
                mBinding?.lifecycleOwner = topActivity
            }
        }

        mBinding?.channelBundleContent?.setContent {

            // ChannelBundleContent is composed only when all four sources are non-null; otherwise
            // the ComposeView stays empty.
            mBinding?.channelBundleContent?.let { channelBundleContent: ComposeView ->
                coupleDataSource?.let {
                    contDataSource?.let {
                        channelDataSource?.let {
                            utilityParamWrapper?.let { wrapper ->
                                ChannelBundleContent(
                                    Modifier
                                        .width(1264.dp)
                                        .background(Color(0xFF2D393E)),
                                    mContext,
                                    channelBundleContent,
                                    coupleDataSource,
                                    contDataSource,
                                    channelDataSource,
                                    wrapper
                                )
                            }
                        }
                    }
                }
            }
        }

        mBinding?.close?.setOnClickListener {
            dismiss()
        }
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()

        // The title is read again from resources so it follows the new language.
        mBinding?.title?.text = mContext!!.getString(R.string.api_fgen_chan_bundle)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismiss, whether from the close button or the utility key.
        selectChannel.value = -1
    }

    // Only a few panel keys are passed on; all others are consumed while the dialog is shown.
    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        // A keyCode missing from keyMap gives null and lands in the else branch, so it is consumed
        // too.
        when (KeyHelper.keyMap[keyCode]) {
            // The utility key closes the dialog and stops there; it does not reach super.
            TUIKeyEnum.KEY_UTILITY -> {
                dismiss()
                return true
            }

            // These three keys do nothing here and fall through to super.onPanelKeyUp.
            TUIKeyEnum.KEY_DEFAULT -> {

            }

            TUIKeyEnum.KEY_POWER -> {

            }

            TUIKeyEnum.KEY_CH_ALL_ON_OFF -> {

            }

            else -> {
                return true
            }
        }
        return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
    }

    fun showInCenterHorizontal(): ChannelBundle2Dialog {
        val decorView: View? = ActivityUtils.getTopActivity().window.decorView
        // Centred horizontally, 8 pixels below the top of the decor view.
        showAtLocation(decorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 8)
        return self()
    }
}
