/*
 * Builds a popup that shows and edits the frequency, phase and amplitude coupling settings of the
 * selected channel. The popup inflates its view in initAttributes, and then initViews runs init,
 * which wires all the controls. getCurrentCoupleParamAndBindToXml fetches the per-channel
 * wrappers, keeps them in fields and pushes them into the data binding. A callback on the selected
 * channel runs that method again, so the fields, the XML bindings and the Compose switches all
 * move to the new channel. Spinner choices, keyboard entries and switch toggles write back through
 * the coupleParam properties or the action objects.
 */
package com.galbero.fgen.dialog.startMenu

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.Observable
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiCoupleModeEnum
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TapiOutputSyncPortEnum
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.base.Property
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
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.DialogCouplingBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.keyboard.KeyboardListener
import com.galbero.fgen.main.menu.freqCommonUnitList
import com.galbero.fgen.main.menu.freqUnitList
import com.galbero.fgen.main.menu.phaseUnitList
import com.galbero.fgen.main.menu.ampVppCommonUnitList
import com.galbero.fgen.main.menu.ampVppUnitList
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.util.getChannelDataSource
import com.galbero.fgen.util.getContDataSource
import com.galbero.fgen.util.getCoupleDataSource
import com.galbero.fgen.util.getDisplayDataSource
import com.galbero.fgen.util.getOutputDataSource
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.util.noRippleClickable
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.view.SwitchButton
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper
import com.galbero.view.format.UnitFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Popup created through create(); mBinding and the wrapper fields stay null until initAttributes
 * and init have run.
 */
class CouplingDialog : BasePopup<CouplingDialog>() {

    /**
     * Binding for the inflated layout; every view access goes through it with safe calls, so
     * nothing happens before initAttributes.
     */
    var mBinding: DialogCouplingBinding? = null
    /**
     * Raw couple parameters of the currently selected channel, reassigned on each rebind; spinner
     * and keyboard handlers read it at click time, so they act on whichever channel is current
     * then.
     */
    internal var coupleParam: CoupleParam? = null
    /**
     * Held in Compose state so that the switch contents recompose when a rebind replaces the
     * wrapper.
     */
    private var utilityParamWrapper: UtilityParamWrapper? by mutableStateOf(null)
    private var coupleParamWrapper: CoupleParamWrapper? by mutableStateOf(null)
    private var channelParamWrapper: ChannelParamWrapper? by mutableStateOf(null)
    /**
     * Plain field, not Compose state, because only the XML binding uses it.
     */
    private var contParamWrapper: ContParamWrapper? = null
    private var outputParamWrapper: OutputParamWrapper? by mutableStateOf(null)
    private var displayParamWrapper: DisplayParamWrapper? by mutableStateOf(null)

    companion object {
        // Factory that only constructs the popup; the content is inflated later by initAttributes.
        fun create(): CouplingDialog {
            return CouplingDialog()
        }
    }

    override fun initAttributes() {
        //绑定视图
        mBinding = DialogCouplingBinding.inflate(LayoutInflater.from(mContext))
        // The root of the binding becomes the popup content, so the binding must be inflated
        // before initViews uses mBinding.
        setContentView(mBinding?.root)
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: CouplingDialog) {
        init()
    }

    /**
     * Order matters: the first bind fills the fields and the binding before the listeners and the
     * Compose content read them.
     */
    private fun init() {
        val mContext = mContext
        // Each data source is looked up once and captured by the channel callback and the switch
        // actions, so a rebind reuses these same instances.
        val utilityDataSource = getUtilityDataSource(mContext)
        val coupleDataSource = getCoupleDataSource(mContext)
        val channelDataSource = getChannelDataSource(mContext)
        val contDataSource = getContDataSource(mContext)
        val outputDataSource = getOutputDataSource(mContext)
        val displayDataSource = getDisplayDataSource(mContext)
        // This local shadows the field of the same name. The Compose switch lambdas below read
        // the field, which a channel change reassigns, not this local.
        val utilityParamWrapper = utilityDataSource.param.value
        mBinding?.utilityParamWrapper = utilityParamWrapper
        getCurrentCoupleParamAndBindToXml(
            utilityDataSource,
            coupleDataSource,
            channelDataSource,
            contDataSource,
            outputDataSource,
            displayDataSource
        )
        // A lifecycle owner lets LiveData expressions in the layout update on their own; if the
        // top activity is not a LifecycleOwner, none is set.
        val topActivity: Activity? = ActivityUtils.getTopActivity()
        if (topActivity is LifecycleOwner) {
            val lifecycleOwner: LifecycleOwner = topActivity
            mBinding?.setLifecycleOwner(lifecycleOwner)
        }

        // Rebind to the newly selected channel's parameters
        val selectedChannel = utilityParamWrapper?.param?.selectedChannel
        // On any property change of the selected channel, the callback fetches the new channel's
        // wrappers and replaces the fields and the binding variables.
        val channelCallback =
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    getCurrentCoupleParamAndBindToXml(
                        utilityDataSource,
                        coupleDataSource,
                        channelDataSource,
                        contDataSource,
                        outputDataSource,
                        displayDataSource
                    )
                }
            }
        // The callback is registered here and again on each attach to a window, and it is removed
        // on detach, so it stops firing while the popup is off screen.
        selectedChannel?.addOnPropertyChangedCallback(channelCallback)
        mBinding?.root?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                selectedChannel?.addOnPropertyChangedCallback(channelCallback)
            }

            override fun onViewDetachedFromWindow(v: View) {
                selectedChannel?.removeOnPropertyChangedCallback(channelCallback)
            }
        })

        // Opens a popup list built from the couple-mode string array, placed relative to the
        // anchor with the popup's height and yBottom.
        mBinding?.freqCplSpinner?.setOnClickListener { v ->
            val mapping = MappingHelper.getList(v.context, R.array.api_fgen_source_base_couple_mode)
            ViewUtil.showPopupSpinner(
                anchorView,
                mapping,
                v,
                height,
                yBottom
            ) { view, holder, position ->
                val map = mapping[position]
                // The chosen entry's value is written to the frequency couple type on an IO
                // coroutine, so the property write does not run on the UI thread. If no channel is
                // bound, the choice is dropped.
                if (coupleParam != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        coupleParam?.freqCoupleType?.setValue(map.value)
                    }
                }
            }
        }
        // Same flow as the frequency spinner, but the value is written to phaseCoupleType.
        mBinding?.phaseCplSpinner?.setOnClickListener { v ->
            val mapping = MappingHelper.getList(v.context, R.array.api_fgen_source_base_couple_mode)
            ViewUtil.showPopupSpinner(
                anchorView,
                mapping,
                v,
                height,
                yBottom
            ) { view, holder, position ->
                val map = mapping[position]
                if (coupleParam != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        coupleParam?.phaseCoupleType?.setValue(map.value)
                    }
                }
            }
        }
        // Same flow as the frequency spinner, but the value is written to amplCoupleType.
        mBinding?.ampCplSpinner?.setOnClickListener { v ->
            val mapping = MappingHelper.getList(v.context, R.array.api_fgen_source_base_couple_mode)
            ViewUtil.showPopupSpinner(
                anchorView,
                mapping,
                v,
                height,
                yBottom
            ) { view, holder, position ->
                val map = mapping[position]
                if (coupleParam != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        coupleParam?.amplCoupleType?.setValue(map.value)
                    }
                }
            }
        }
        // Ignored until a channel is bound. The current couple type decides which keyboard
        // onCplEditClick opens, and the frequency unit lists are passed for offset entry.
        mBinding?.freqCplEdit?.setOnClickListener { v ->
            if (coupleParam == null || coupleParamWrapper == null) {
                return@setOnClickListener
            }
            onCplEditClick(
                v,
                R.string.api_fgen_track_frequency_couple_mode,
                coupleParamWrapper?.param?.freqCoupleType,
                coupleParamWrapper?.freqCoupleOffset,
                coupleParamWrapper?.freqCoupleRatio,
                coupleParam?.freqCoupleOffset,
                coupleParam?.freqCoupleRatio,
                freqUnitList, freqCommonUnitList
            )
        }
        // Phase uses phaseUnitList for both the unit list and the common unit list.
        mBinding?.phaseCplEdit?.setOnClickListener { v ->
            if (coupleParam == null || coupleParamWrapper == null) {
                return@setOnClickListener
            }
            onCplEditClick(
                v,
                R.string.api_fgen_track_phase_couple_mode,
                coupleParamWrapper?.param?.phaseCoupleType,
                coupleParamWrapper?.phaseCoupleOffset,
                coupleParamWrapper?.phaseCoupleRatio,
                coupleParam?.phaseCoupleOffset,
                coupleParam?.phaseCoupleRatio,
                phaseUnitList, phaseUnitList
            )
        }
        // Amplitude passes the Vpp unit lists for offset entry.
        mBinding?.ampCplEdit?.setOnClickListener { v ->
            if (coupleParam == null || coupleParamWrapper == null) {
                return@setOnClickListener
            }
            onCplEditClick(
                v,
                R.string.api_fgen_track_voltage_couple_mode,
                coupleParamWrapper?.param?.amplCoupleType,
                coupleParamWrapper?.amplCoupleOffset,
                coupleParamWrapper?.amplCoupleRatio,
                coupleParam?.amplCoupleOffset,
                coupleParam?.amplCoupleRatio,
                ampVppUnitList, ampVppCommonUnitList
            )
        }
        // Reading the Compose-state fields here subscribes this content to them, so a channel
        // change recomposes the switch against the new wrappers. If any wrapper is still null,
        // nothing is drawn.
        mBinding?.freqCplSwitch?.setContent {
            val coupleWrapper = coupleParamWrapper
            val channelWrapper = channelParamWrapper
            val outputWrapper = outputParamWrapper
            val displayWrapper = displayParamWrapper
            val utilityWrapper = this@CouplingDialog.utilityParamWrapper
            if (coupleWrapper == null || channelWrapper == null || outputWrapper == null || displayWrapper == null || utilityWrapper == null) return@setContent

            // A channelNum third value of 1, or a missing value through the default of 1, counts
            // as all-channel and disables the switch.
            val allChannel =
                ((utilityWrapper.channelNum.value.observeAsState().value?.third ?: 1) == 1)

            val trackType = channelWrapper.trackType.value.observeAsState()
            val modeType = channelWrapper.modeType.value.observeAsState()
            val syncPort = outputWrapper.syncPort.value.observeAsState()
            val isFreqCpAvl = displayWrapper.isFreqCoupleAvailable.observeAsState()

            // The switch is enabled only when all of these hold together: not all-channel, track
            // off, continuous mode, sync port set to the back value, and frequency coupling
            // reported available. For example, turning tracking on makes enable false even while
            // coupling is available.
            val enable = !allChannel
                    && trackType.value?.third == TApiOutputTrackEnum.API_TRACK_OFF.value1
                    && modeType.value?.third == TApiSysModeEnum.API_MODE_CONT.value1
                    && syncPort.value?.third == TapiOutputSyncPortEnum.API_SYNC_BACK.value1
                    && isFreqCpAvl.value == true

            val isFreqCouple = coupleWrapper.freqCoupleSwitch.value.observeAsState()

            // The channel must also be available; the click handler and the drawn state both use
            // chlVisible && enable.
            val chlVisible =
                channelWrapper.isChannelAvailable.observeAsState().value?.isAvailable() == true

            SwitchButton(
                modifier = Modifier
                    .size(100.dp, 45.dp)
                    .noRippleClickable(
                        chlVisible && enable,
                        // Toggles the switch of the selected channel.
                        FreqCoupleEnableAction(isFreqCouple, utilityDataSource, coupleDataSource)
                    ),
                state = isFreqCouple.value ?: false,
                width = 100.dp,
                textSize = 16.sp,
                leftText = R.string.msg_afg_switch_on,
                rightText = R.string.msg_afg_switch_off,
                thumbcolor = counterOn,
                available = chlVisible && enable,
            )
        }
        // Same gating as the frequency switch, except the last condition is isPhaseCoupleAvailable
        // and the state comes from phaseCoupleSwitch.
        mBinding?.phaseCplSwitch?.setContent {
            val coupleWrapper = coupleParamWrapper
            val channelWrapper = channelParamWrapper
            val outputWrapper = outputParamWrapper
            val displayWrapper = displayParamWrapper
            val utilityWrapper = this@CouplingDialog.utilityParamWrapper
            if (coupleWrapper == null || channelWrapper == null || outputWrapper == null || displayWrapper == null || utilityWrapper == null) return@setContent

            val allChannel =
                ((utilityWrapper.channelNum.value.observeAsState().value?.third ?: 1) == 1)

            val trackType = channelWrapper.trackType.value.observeAsState()
            val modeType = channelWrapper.modeType.value.observeAsState()
            val syncPort = outputWrapper.syncPort.value.observeAsState()
            val isPhaseCpAvl = displayWrapper.isPhaseCoupleAvailable.observeAsState()

            val enable = !allChannel
                    && trackType.value?.third == TApiOutputTrackEnum.API_TRACK_OFF.value1
                    && modeType.value?.third == TApiSysModeEnum.API_MODE_CONT.value1
                    && syncPort.value?.third == TapiOutputSyncPortEnum.API_SYNC_BACK.value1
                    && isPhaseCpAvl.value == true

            val isPhaseCouple = coupleWrapper.phaseCoupleSwitch.value.observeAsState()

            val chlVisible =
                channelWrapper.isChannelAvailable.observeAsState().value?.isAvailable() == true

            SwitchButton(
                modifier = Modifier
                    .size(100.dp, 45.dp)
                    .noRippleClickable(
                        chlVisible && enable,
                        // Toggles the switch of the selected channel.
                        PhaseCoupleEnableAction(isPhaseCouple, utilityDataSource, coupleDataSource)
                    ),
                state = isPhaseCouple.value ?: false,
                width = 100.dp,
                textSize = 16.sp,
                leftText = R.string.msg_afg_switch_on,
                rightText = R.string.msg_afg_switch_off,
                thumbcolor = counterOn,
                available = chlVisible && enable,
            )
        }
        // Same gating as the frequency switch, except the last condition is isAmplCoupleAvailable
        // and the state comes from amplCoupleSwitch.
        mBinding?.ampCplSwitch?.setContent {
            val coupleWrapper = coupleParamWrapper
            val channelWrapper = channelParamWrapper
            val outputWrapper = outputParamWrapper
            val displayWrapper = displayParamWrapper
            val utilityWrapper = this@CouplingDialog.utilityParamWrapper
            if (coupleWrapper == null || channelWrapper == null || outputWrapper == null || displayWrapper == null || utilityWrapper == null) return@setContent

            val allChannel =
                ((utilityWrapper.channelNum.value.observeAsState().value?.third ?: 1) == 1)

            val trackType = channelWrapper.trackType.value.observeAsState()
            val modeType = channelWrapper.modeType.value.observeAsState()
            val syncPort = outputWrapper.syncPort.value.observeAsState()
            val isAmpCpAvl = displayWrapper.isAmplCoupleAvailable.observeAsState()

            val enable = !allChannel
                    && trackType.value?.third == TApiOutputTrackEnum.API_TRACK_OFF.value1
                    && modeType.value?.third == TApiSysModeEnum.API_MODE_CONT.value1
                    && syncPort.value?.third == TapiOutputSyncPortEnum.API_SYNC_BACK.value1
                    && isAmpCpAvl.value == true

            val isAmpCouple = coupleWrapper.amplCoupleSwitch.value.observeAsState()

            val chlVisible =
                channelWrapper.isChannelAvailable.observeAsState().value?.isAvailable() == true

            SwitchButton(
                modifier = Modifier
                    .size(100.dp, 45.dp)
                    .noRippleClickable(
                        chlVisible && enable,
                        // Toggles the switch of the selected channel.
                        AmplCoupleEnableAction(isAmpCouple, utilityDataSource, coupleDataSource)
                    ),
                state = isAmpCouple.value ?: false,
                width = 100.dp,
                textSize = 16.sp,
                leftText = R.string.msg_afg_switch_on,
                rightText = R.string.msg_afg_switch_off,
                thumbcolor = counterOn,
                available = chlVisible && enable,
            )
        }
        // Close only dismisses the popup; edits have already been written when they were made.
        mBinding?.close?.setOnClickListener { v -> dismiss() }
    }

    /**
     * Public so the channel callback can call it again. Each call replaces every wrapper field and
     * binding variable with those of the channel selected at that moment.
     */
    fun getCurrentCoupleParamAndBindToXml(
        utilityDataSource: UtilityDataSource,
        coupleDataSource: CoupleDataSource,
        channelDataSource: ChannelDataSource,
        contDataSource: ContDataSource,
        outputDataSource: OutputDataSource,
        displayDataSource: DisplayDataSource
    ) {
        // The channel number is 1-based; each per-channel list is indexed with number minus one,
        // so channel 2 reads index 1. If a list's LiveData is empty, the safe call leaves that
        // field null.
        val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
        LogUtil.d("currentSelectChannel: $currentSelectChannel")
        // The utility and display wrappers come from single params, not lists, so they do not
        // depend on the channel.
        utilityParamWrapper = utilityDataSource.param.value
        mBinding?.setUtilityParamWrapper(utilityParamWrapper)

        // coupleParam follows coupleParamWrapper, so it is null whenever the wrapper is null, and
        // the click handlers then return early.
        coupleParamWrapper = coupleDataSource.coupleList.value?.get(currentSelectChannel - 1)
        coupleParam = coupleParamWrapper?.param
        mBinding?.setCoupleParamWrapper(coupleParamWrapper)

        channelParamWrapper = channelDataSource.channelList.value?.get(currentSelectChannel - 1)
        mBinding?.setChannelParamWrapper(channelParamWrapper)

        contParamWrapper = contDataSource.contList.value?.get(currentSelectChannel - 1)
        mBinding?.setContParamWrapper(contParamWrapper)

        outputParamWrapper = outputDataSource.outputList.value?.get(currentSelectChannel - 1)
        mBinding?.setOutputParamWrapper(outputParamWrapper)

        displayParamWrapper = displayDataSource.param.value
        mBinding?.setDisplayParamWrapper(displayParamWrapper)

        // executePendingBindings runs on the main thread through a launched coroutine. This way
        // the binding refreshes even when the rebind is triggered off the UI thread, and it runs
        // after the current main-thread work.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.executePendingBindings()
        }
    }

    /**
     * Picks the editor from the current couple mode: offset mode opens the unit keyboard, and any
     * other mode, null included, opens the ratio keyboard. Results go to the raw coupleOffset or
     * coupleRatio property through the listener objects.
     */
    private fun onCplEditClick(
        v: View,
        @StringRes title: Int,
        coupleMode: Property<Int>?,
        coupleOffsetWrapper: DoublePropertyWrapper?,
        coupleRatioWrapper: DoublePropertyWrapper?,
        coupleOffset: Property<Double>?,
        coupleRatio: Property<Double>?,
        unitFreq: List<Pair<UnitFormat.SI, com.galbero.fgen.cil.Unit>>,
        commonUnitFreq: List<Pair<UnitFormat.SI, com.galbero.fgen.cil.Unit>>
    ) {
        // The offset keyboard is seeded with the first and second parts of the offset wrapper's
        // current pair value, along with the given unit lists.
        if (coupleMode?.value == TApiCoupleModeEnum.API_MODE_OFFSET.value1) {
            ViewUtil.showKeyboard(
                anchorView,
                v,
                title,
                coupleOffsetWrapper?.value?.value?.first,
                unitFreq,
                commonUnitFreq,
                coupleOffsetWrapper?.value?.value?.second,
                -1,
                false,
                CouplingDialogOnCplEditClick1(coupleOffset)
            )
        } else {
            // The ratio keyboard uses no unit and fixed string arguments, and it is seeded with
            // the first part of the ratio wrapper's current value.
            ViewUtil.showIpKeyboard(
                title,
                com.galbero.fgen.cil.Unit.none,
                "1000000", "0", "0",
                coupleRatioWrapper?.value?.value?.first, false, CouplingDialogOnCplEditClick2(coupleRatio)
            )
        }
    }

    /**
     * Reapplies every static label in the new language, then rebuilds the spinner texts, because
     * those come from a resource mapping and not from the binding.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        mBinding?.title?.text = mContext.getString(R.string.api_fgen_source_base_couple)
        mBinding?.cplBaseText?.text =
            mContext.getString(R.string.api_fgen_source_base_couple_source)
        mBinding?.freqCplText?.text =
            mContext.getString(R.string.api_fgen_track_frequency_couple_mode)
        mBinding?.phaseCplText?.text =
            mContext.getString(R.string.api_fgen_track_phase_couple_mode)
        mBinding?.ampCplText?.text =
            mContext.getString(R.string.api_fgen_track_voltage_couple_mode)

        // Looks up the display string for the current frequency couple type in the couple-mode
        // array. When no channel is bound or the value is null, the spinner text is left as it is.
        coupleParam?.freqCoupleType?.value?.run {
            mBinding?.freqCplSpinner?.text = MappingHelper.getMapping(
                contentView.context,
                R.array.api_fgen_source_base_couple_mode,
                this
            ).str
        }
        // Same lookup for the phase couple type.
        coupleParam?.phaseCoupleType?.value?.run {
            mBinding?.phaseCplSpinner?.text = MappingHelper.getMapping(
                contentView.context,
                R.array.api_fgen_source_base_couple_mode,
                this
            ).str
        }
        // Same lookup for the amplitude couple type.
        coupleParam?.amplCoupleType?.value?.run {
            mBinding?.ampCplSpinner?.text = MappingHelper.getMapping(
                contentView.context,
                R.array.api_fgen_source_base_couple_mode,
                this
            ).str
        }
    }

}
