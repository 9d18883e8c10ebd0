package com.galbero.fgen.dialog.startMenu

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.couple.CoupleParam
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.DialogChannelBundleBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getChannelDataSource
import com.galbero.fgen.util.getContDataSource
import com.galbero.fgen.util.getCoupleDataSource
import com.galbero.fgen.util.getDisplayDataSource
import com.galbero.fgen.util.getOutputDataSource
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Popup for the channel bundle settings of the currently selected channel. It binds that channel's
 * parameter wrappers to the layout and hosts ChannelBundleContent.
 */
class ChannelBundleDialog : BasePopup<ChannelBundleDialog>() {

    var mBinding: DialogChannelBundleBinding? = null
    private var utilityParamWrapper: UtilityParamWrapper? = null
    private var coupleParam: CoupleParam? = null
    private var coupleParamWrapper: CoupleParamWrapper? = null
    private var channelParamWrapper: ChannelParamWrapper? = null
    private var contParamWrapper: ContParamWrapper? = null
    private var outputParamWrapper: OutputParamWrapper? = null
    private var displayParamWrapper: DisplayParamWrapper? = null
    fun update(): ChannelBundleDialog {
        // PopupWindow sizes are in pixels. update() applies them to a window that is already
        // showing.
        popupWindow.width = 850
        popupWindow.height = 360
        popupWindow.update()
        return this
    }

    companion object {
        fun create(): ChannelBundleDialog {
            return ChannelBundleDialog()
        }
    }

    override fun initAttributes() {
        mBinding = DialogChannelBundleBinding.inflate(LayoutInflater.from(mContext))
        this.contentView = mBinding?.root
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: ChannelBundleDialog) {
        init()
    }

    private fun init() {
        val utilityDataSource = getUtilityDataSource(mContext)
        val coupleDataSource = getCoupleDataSource(mContext)
        val channelDataSource = getChannelDataSource(mContext)
        val contDataSource = getContDataSource(mContext)
        val outputDataSource = getOutputDataSource(mContext)
        val displayDataSource = getDisplayDataSource(mContext)
        utilityParamWrapper = utilityDataSource.param.value
        mBinding?.utilityParamWrapper = utilityParamWrapper
        getCurrentCoupleParamAndBindToXml(
            utilityDataSource,
            coupleDataSource,
            channelDataSource,
            contDataSource,
            outputDataSource,
            displayDataSource
        )
        // Without a LifecycleOwner the binding does not observe LiveData, so the views would keep
        // the values from the first bind.
        val activity = ActivityUtils.getTopActivity()
        if (activity is LifecycleOwner) {
            mBinding?.run {
                lifecycleOwner = activity
            }
        }
        syncChannelBundleData(coupleDataSource, channelDataSource)

        // The content is composed only when the couple and cont sources, the channel list and the
        // utility wrapper are all non-null. Otherwise the area stays empty.
        mBinding?.channelBundleContent?.setContent {
            coupleDataSource?.let { coupleDataSource ->
                contDataSource?.let { contDataSource ->
                    getChannelDataSource(mContext).channelList.value?.let { channelList ->
                        utilityParamWrapper?.let { utilityParamWrapper ->
                            ChannelBundleContent(
                                mContext,
                                mBinding?.channelBundleContent!!,
                                coupleDataSource,
                                contDataSource,
                                channelList,
                                utilityParamWrapper,
                            )
                        }
                    }
                }
            }

        }

        mBinding?.close?.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Binds the selected channel's entry from each per-channel list to the layout. A list whose
     * value is still null leaves its binding variable null.
     */
    private fun getCurrentCoupleParamAndBindToXml(
        utilityDataSource: UtilityDataSource,
        coupleDataSource: CoupleDataSource,
        channelDataSource: ChannelDataSource,
        contDataSource: ContDataSource,
        outputDataSource: OutputDataSource,
        displayDataSource: DisplayDataSource,
    ) {
        // The current channel must be 1 to the list size. Channel 0, or one past the last list
        // entry, makes get(channel - 1) throw instead of returning null.
        val channel = utilityDataSource.getCurrentSelectChannel()
        LogUtil.d("currentSelectChannel: $channel")
        utilityParamWrapper = utilityDataSource.param.value
        mBinding?.utilityParamWrapper = utilityParamWrapper
        // Channels are 1-based, the per-channel lists are 0-based
        coupleParamWrapper = coupleDataSource.coupleList.value?.get(channel - 1)
        coupleParam = coupleParamWrapper?.param
        mBinding?.coupleParamWrapper = coupleParamWrapper
        channelParamWrapper = channelDataSource.channelList.value?.get(channel - 1)
        mBinding?.channelParamWrapper = channelParamWrapper
        contParamWrapper = contDataSource.contList.value?.get(channel - 1)
        mBinding?.contParamWrapper = contParamWrapper

        outputParamWrapper = outputDataSource.outputList.value?.get(channel - 1)
        mBinding?.outputParamWrapper = outputParamWrapper
        val displayParamWrapper1 = displayDataSource.param.value
        displayParamWrapper = displayParamWrapper1
        mBinding?.displayParamWrapper = displayParamWrapper1

        // With two channels, every channel belongs to the bundle group
        if (utilityParamWrapper?.param?.channelNum?.value == 2) {
            channelDataSource.channelList.value?.let {
                it.forEach {
                    it.param.inChannelGroup.setValue(true)
                }
            }
        }
        // Dispatchers.Main posts this, so the pending bindings flush on the main thread after this
        // method returns, once every variable above is set.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.executePendingBindings()
        }

    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // The title is read from resources again so it follows the new language.
        mBinding?.title?.text = mContext.getString(R.string.api_fgen_chan_bundle)
    }

    override fun onDismiss() {
        super.onDismiss()
        selectChannel.value = -1
    }

    // Re-reads the coupling and tracking settings of all channels from the device
    private fun syncChannelBundleData(
        coupleDataSource: CoupleDataSource,
        channelDataSource: ChannelDataSource,
    ) {
        // The queries run one after another off the main thread. The scope is not tied to the
        // popup, so they keep running after dismiss.
        CoroutineScope(Dispatchers.IO).launch {
            val coupleList = coupleDataSource.coupleList.value
            coupleList?.let {
                it.forEach {
                    it.param.run {
                        freqCoupleSwitch.querySync()
                        freqCoupleType.querySync()
                        freqCoupleOffset.querySync()
                        freqCoupleRatio.querySync()
                        phaseCoupleSwitch.querySync()
                        phaseCoupleType.querySync()
                        phaseCoupleOffset.querySync()
                        phaseCoupleRatio.querySync()
                        amplCoupleSwitch.querySync()
                        amplCoupleType.querySync()
                        amplCoupleOffset.querySync()
                        amplCoupleRatio.querySync()
                    }
                }
            }
            val channelList = channelDataSource.channelList.value
            channelList?.let {
                it.forEach {
                    it.param.run {
                        trackType.querySync()
                    }
                }
            }
        }


    }
}
