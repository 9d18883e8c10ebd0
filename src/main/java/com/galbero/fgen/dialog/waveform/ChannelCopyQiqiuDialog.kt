/*
 * Shows a popup where the user picks a copy base channel and a target channel, then triggers the
 * channel copy. initViews runs init, which loads the data sources, binds the shared
 * UtilityParamWrapper to the layout and registers observers on baseChannel and baseChanCopy. Those
 * observers, the spinner handlers and setTargetChannel keep the copy base and the target valid
 * against the lists built by getBaseChannelList and getTargetList. On two-channel models the base
 * selector is disabled and pinned to baseChannel. onDismiss removes the observers, and the
 * channel-copy panel key closes the dialog.
 */
package com.galbero.fgen.dialog.waveform

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.DialogChannelCopyQiqiuBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getChannelDataSource
import com.galbero.fgen.util.getCoupleDataSource
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.MappingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelCopyQiqiuDialog : BasePopup<ChannelCopyQiqiuDialog>() {

    companion object {
        fun create() = ChannelCopyQiqiuDialog()
    }

    private lateinit var mBinding: DialogChannelCopyQiqiuBinding
    private lateinit var utilityDataSource: UtilityDataSource
    private lateinit var channelDataSource: ChannelDataSource
    private lateinit var coupleDataSource: CoupleDataSource
    private lateinit var utilityParamWrapper: UtilityParamWrapper
    /**
     * Kept so onDismiss can remove just this observer from baseChannel, while baseChanCopy
     * observers are removed by owner.
     */
    private var baseChannelObserver: Observer<Triple<Int, Int, Int>>? = null

    override fun initAttributes() {
        mBinding = DialogChannelCopyQiqiuBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.root
    }

    /**
     * init must run first because utilityParamWrapper is lateinit and is only assigned there, and
     * only when utilityDataSource.param.value is a UtilityParamWrapper.
     */
    override fun initViews(view: View, popup: ChannelCopyQiqiuDialog) {
        init()
        if (utilityDataSource.isTwoChannel()) {
            mBinding.baseChannelText.alpha = 0.5f
            mBinding.baseChannelSpinner.alpha = 0.5f
            mBinding.baseChannelSpinner.isEnabled = false
            // Two-channel model: the base channel for copying is fixed to the current base channel
            with(utilityParamWrapper.param) { baseChanCopy.setValue(baseChannel.value) }
        } else {
            mBinding.tipText.visibility = View.GONE
            // If the stored copy base is no longer selectable, it falls back to the first
            // selectable channel, or to baseChannel when the list is empty.
            if (!isBaseChanAvailable()) {
                val baseChanList = getBaseChannelList()
                utilityParamWrapper.param.baseChanCopy.setValue(
                    if (baseChanList.isEmpty()) utilityParamWrapper.param.baseChannel.value else baseChanList[0].value
                )
            }
        }
    }

    private fun init() {
        utilityDataSource = getUtilityDataSource(mContext)
        channelDataSource = getChannelDataSource(mContext)
        coupleDataSource = getCoupleDataSource(mContext)
        getCurrentParamAndBindToXml(utilityDataSource)
        val topActivity = ActivityUtils.getTopActivity()
        // Observers need a LifecycleOwner, so with any other top activity lifecycleOwner stays
        // null and no live-data updates reach the labels.
        if (topActivity != null && topActivity is LifecycleOwner) {
            mBinding.lifecycleOwner = topActivity
        }
        mBinding.lifecycleOwner?.let {
            utilityParamWrapper.baseChannel.value.observe(it, Observer<Triple<Int, Int, Int>> { triple ->
                if (!isBaseChanAvailable()) {
                    val baseChanStr = mContext.resources.getString(triple.first)
                    mBinding.baseChannelSpinner.text = baseChanStr
                    utilityParamWrapper.param.baseChanCopy.setValue(triple.third)
                    setTargetChannel()
                }
            }.also { baseChannelObserver = it })
            // This fires on every copy-base change, including those made by the spinner handler,
            // so the label and the target are rechecked each time.
            utilityParamWrapper.baseChanCopy.value.observe(it, { triple ->
                val baseChanStr = mContext.resources.getString(triple.first)
                mBinding.baseChannelSpinner.text = baseChanStr
                setTargetChannel()
            })
        }

        mBinding.baseChannelSpinner.setOnClickListener {
            val baseChannelList = getBaseChannelList()
            if (baseChannelList.isEmpty()) {
                return@setOnClickListener
            }
            ViewUtil.showPopupSpinner(
                anchorView,
                baseChannelList,
                it,
                height,
                yBottom + 45
            ) { view, holder, position ->
                utilityParamWrapper.param.baseChanCopy.setValue(baseChannelList[position].value)
                // The target is rechecked right away rather than relying on the observer, which
                // exists only when a lifecycle owner was found.
                setTargetChannel()
            }
        }
        mBinding.targetChannelSpinner.setOnClickListener {
            val targetList = getTargetList()
            if (targetList.isEmpty()) {
                return@setOnClickListener
            }
            ViewUtil.showPopupSpinner(
                anchorView,
                targetList,
                it,
                height,
                yBottom + 45
            ) { view, holder, position ->
                utilityParamWrapper.param.targetChannel.save(targetList[position].value)
            }
        }
        mBinding.applyButton.setOnClickListener {
            // Apply only saves the channelCopyApply parameter and leaves the dialog open.
            utilityParamWrapper.param.channelCopyApply.save("applyButton", false)
        }
        mBinding.close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Resets the target to the first entry of getTargetList, or to 0 when it is empty. This
     * happens when both spinners show the same text or when the current target is not in the list.
     * Example: channelNum 4, baseChannel 0, baseChanCopy 1 gives targets 2 and 3, so a stored
     * target of 1 becomes 2.
     */
    private fun setTargetChannel() {
        val targetList = getTargetList()
        if (utilityParamWrapper.param.targetChannel.value.toInt()
                .run { mBinding.baseChannelSpinner.text == mBinding.targetChannelSpinner.text || targetList.none { this == it.value } }
        ) {
            utilityParamWrapper.param.targetChannel.save(if (targetList.isNotEmpty()) targetList[0].value else 0)
        }
    }


    private fun getCurrentParamAndBindToXml(utilityDataSource: UtilityDataSource) {
        (utilityDataSource.param.value as? UtilityParamWrapper)?.let {
            utilityParamWrapper = it
            mBinding.utilityParamWrapper = utilityParamWrapper
        }
        // Launching on Dispatchers.Main runs executePendingBindings in a later main-thread
        // dispatch, not inline.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding.executePendingBindings()
        }
    }

    private fun getBaseChannelList(): List<Mapping> {
        // Mapping values are compared as 0-based indices, but the track list is checked with value
        // + 1. Example: channelNum 4 and a track list holding 2 keeps values 0, 2 and 3.
        val channelCount = utilityParamWrapper.param.channelNum.value.toInt()
        val trackOnCHs = channelDataSource.getTrackOnOrRevertCHs()
        return MappingHelper.getList(mContext, R.array.msg_afg_channel_list)
            .filter { it.value < channelCount }
            .filter { !trackOnCHs.contains(it.value + 1) }
    }

    /**
     * True only when the current baseChanCopy value appears among the selectable base channels.
     */
    private fun isBaseChanAvailable(): Boolean {
        val baseChanList = getBaseChannelList()
        return baseChanList.any {
            it.value == utilityParamWrapper.param.baseChanCopy.value.toInt()
        }
    }

    /**
     * The target can be neither the main base channel nor the copy base, and it must be below
     * channelNum.
     */
    private fun getTargetList(): List<Mapping> {
        val channelCount = utilityParamWrapper.param.channelNum.value.toInt()
        val baseChannel = utilityParamWrapper.param.baseChannel.value.toInt()
        val baseChanCopy = utilityParamWrapper.param.baseChanCopy.value.toInt()
        return MappingHelper.getList(mContext, R.array.msg_afg_channel_list)
            .filter { it.value < channelCount }
            .filter { baseChannel != it.value }// 去掉主通道
            .filter { baseChanCopy != it.value }// 去掉基带通道
    }

    /**
     * removeObservers(owner) drops every baseChanCopy observer tied to that owner, while
     * baseChannel loses only the one stored observer.
     */
    override fun onDismiss() {
        super.onDismiss()
        mBinding.lifecycleOwner?.let { lifecycleOwner ->
            utilityParamWrapper.baseChanCopy.value.removeObservers(lifecycleOwner)
            baseChannelObserver?.let { utilityParamWrapper.baseChannel.value.removeObserver(it) }
        }
    }

    /**
     * The channel-copy key closes the dialog and consumes the event; all other keys go to the base
     * handling.
     */
    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        return if (KeyHelper.keyMap[keyCode] == TUIKeyEnum.KEY_CH_COPY) {
            dismiss()
            true
        } else {
            super.onPanelKeyUp(keyCode, hasKeyDownEvent)
        }
    }
}
