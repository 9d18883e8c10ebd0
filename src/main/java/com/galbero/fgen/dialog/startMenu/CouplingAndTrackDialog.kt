/*
 * Builds a popup for viewing and editing one channel's coupling and tracking settings: track
 * source, frequency, phase and amplitude couple modes, their offset or ratio values, and three
 * couple switches. The channel comes from the companion's channelID, set by create.
 * getCurrentCoupleParamAndBindToXml pulls matching wrappers from the data sources, caches them in
 * fields and binds them to the layout, and it reruns whenever the utility wrapper's
 * selectedChannel changes. Spinner picks and keyboard results go to separate action objects on
 * coroutines. The switches are Compose views whose enabled state is recomputed from observed
 * LiveData.
 */
package com.galbero.fgen.dialog.startMenu

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.livedata.observeAsState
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
import com.galbero.fgen.cil.Unit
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
import com.galbero.fgen.databinding.DialogCouplingAndTrackBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.main.menu.freqCommonUnitList
import com.galbero.fgen.main.menu.freqUnitList
import com.galbero.fgen.main.menu.ampVppCommonUnitList
import com.galbero.fgen.main.menu.ampVppUnitList
import com.galbero.fgen.main.menu.phaseUnitList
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
import com.galbero.view.format.UnitFormat.SI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each instance reads the shared companion channelID, so it should be built through create rather
 * than the bare constructor.
 */
class CouplingAndTrackDialog : BasePopup<CouplingAndTrackDialog>() {

    /**
     * Stays null until initAttributes inflates the layout; every use below is null-safe, so calls
     * made before then do nothing.
     */
    var mBinding: DialogCouplingAndTrackBinding? = null
    private var utilityParamWrapper: UtilityParamWrapper? = null
    var contParamWrapper: ContParamWrapper? = null
    /**
     * Holds the base channel's cont wrapper, fetched by baseChanID; unlike contParamWrapper it is
     * not bound to the layout here.
     */
    var baseChanContParam2: ContParamWrapper? = null
    /**
     * Mirrors coupleParamWrapper.param and is replaced together with it on every rebind; the edit
     * and spinner handlers check it for null before acting.
     */
    var coupleParam: CoupleParam? = null
    var coupleParamWrapper: CoupleParamWrapper? = null

    private var channelParamWrapper: ChannelParamWrapper? = null
    private var outputParamWrapper: OutputParamWrapper? = null
    private var displayParamWrapper: DisplayParamWrapper? = null

    /**
     * One-based ID of the base channel, derived from the utility param's base channel index on
     * each rebind; 1 until the first rebind.
     */
    private var baseChanID = 1

    /**
     * Inflates the binding and makes its root the popup content; outside touches are enabled.
     */
    override fun initAttributes() {
        mBinding = DialogCouplingAndTrackBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding?.root)
        setFocusAndOutsideEnable(true)
    }

    /**
     * All view wiring is done in init, which depends on mBinding already being inflated by
     * initAttributes.
     */
    override fun initViews(view: View, popup: CouplingAndTrackDialog) {
        init()
    }

    /**
     * Loads the current channel's data, wires the selected-channel listener, the three couple-mode
     * spinners, the three offset/ratio editors, the three Compose switches and the close button.
     */
    private fun init() {
        // 获取数据
        val subChannelViewModel = getUtilityDataSource(mContext)
        val coupleViewModel = getCoupleDataSource(mContext)
        val channelViewModel = getChannelDataSource(mContext)
        val contDataSource = getContDataSource(mContext)
        val outputDataSource = getOutputDataSource(mContext)
        val displayDataSource = getDisplayDataSource(mContext)
        // A nullable cast: a missing value gives null, but a value of another type throws
        // ClassCastException.
        val utilityWrapper = subChannelViewModel.param.value as UtilityParamWrapper?
        mBinding?.utilityParamWrapper = utilityWrapper
        // The first bind fills the cached wrapper fields; the spinner, editor and switch handlers
        // below read those fields and do nothing while they are null.
        getCurrentCoupleParamAndBindToXml(
            subChannelViewModel,
            coupleViewModel,
            channelViewModel,
            contDataSource,
            outputDataSource,
            displayDataSource
        )
        // Data-binding expressions over LiveData only update when the binding has a lifecycle
        // owner, so the top activity is used when it is a LifecycleOwner; otherwise the binding
        // keeps its initial values.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is LifecycleOwner) {
            mBinding?.lifecycleOwner = topActivity
        }

        // Captured once here; if the utility wrapper is null at this point, no channel listener is
        // installed at all.
        val selectedChannel = utilityWrapper?.param?.selectedChannel
        val channelCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                getCurrentCoupleParamAndBindToXml(
                    subChannelViewModel,
                    coupleViewModel,
                    channelViewModel,
                    contDataSource,
                    outputDataSource,
                    displayDataSource
                )
                // Must run after the rebind above, because it reads coupleParam, which the rebind
                // has just replaced with the new channel's param.
                setCoupTypeText()
            }
        }
        selectedChannel?.addOnPropertyChangedCallback(channelCallback)
        // Ties the selected-channel listener to the window: it is registered on attach and removed
        // on detach, so a detached dialog stops rebinding.
        mBinding?.root?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                selectedChannel?.addOnPropertyChangedCallback(channelCallback)
            }

            override fun onViewDetachedFromWindow(v: View) {
                selectedChannel?.removeOnPropertyChangedCallback(channelCallback)
            }
        })
        // Fills the spinner labels once for the channel loaded above, since they are set in code
        // rather than through the binding.
        setCoupTypeText()
        // 源基准耦合
        mBinding?.cplBaseSpinner?.setOnClickListener {
            // The track options come from their own array; the chosen list entry is passed as is
            // to applyTrackType.
            val coupSourceList = MappingHelper.getList(it.context, R.array.api_fgen_track_track)
            ViewUtil.showPopupSpinner(anchorView, coupSourceList, it, height, yBottom) { _, _, position ->
                val coupSource = coupSourceList[position]
                // A pick is ignored while no channel wrapper is cached; otherwise it is applied on
                // the IO dispatcher, off the UI thread.
                channelParamWrapper?.let { value ->
                    CoroutineScope(Dispatchers.IO).launch {
                        applyTrackType(value, coupSource, this@CouplingAndTrackDialog)
                    }
                }
            }
        }

        // 频率耦合
        mBinding?.freqCplSpinner?.setOnClickListener {
            // The frequency, phase and amplitude spinners share the same couple-mode array, so the
            // selected entry is passed unchanged to the matching apply action.
            val modeList = MappingHelper.getList(it.context, R.array.api_fgen_source_base_couple_mode)
            ViewUtil.showPopupSpinner(anchorView, modeList, it, height, yBottom) { _, _, position ->
                val mode = modeList[position]
                // Acts only as a null guard: the param itself is not used, the action reads what
                // it needs from the dialog.
                coupleParam?.let { _ ->
                    CoroutineScope(Dispatchers.IO).launch {
                        applyFreqCoupleType(this@CouplingAndTrackDialog, mode)
                    }
                }
            }
        }

        // 相位耦合
        mBinding?.phaseCplSpinner?.setOnClickListener {
            val modeList = MappingHelper.getList(it.context, R.array.api_fgen_source_base_couple_mode)
            ViewUtil.showPopupSpinner(anchorView, modeList, it, height, yBottom) { _, _, position ->
                val mode = modeList[position]
                coupleParam?.let { _ ->
                    CoroutineScope(Dispatchers.IO).launch {
                        applyPhaseCoupleType(this@CouplingAndTrackDialog, mode)
                    }
                }
            }
        }

        // 幅度耦合
        mBinding?.ampCplSpinner?.setOnClickListener {
            val modeList = MappingHelper.getList(it.context, R.array.api_fgen_source_base_couple_mode)
            ViewUtil.showPopupSpinner(anchorView, modeList, it, height, yBottom) { _, _, position ->
                val mode = modeList[position]
                coupleParam?.let { _ ->
                    CoroutineScope(Dispatchers.IO).launch {
                        CouplingAndTrackDialogInit6Action(this@CouplingAndTrackDialog, mode)()
                    }
                }
            }
        }

        // 频率偏移/频率比例
        mBinding?.freqCplEdit?.setOnClickListener { view ->
            if (coupleParam == null || coupleParamWrapper == null) return@setOnClickListener
            // Launched without waiting for it: the keyboard below opens at once, in parallel with
            // this background action.
            CoroutineScope(Dispatchers.IO).launch {
                CouplingAndTrackDialogInit7Action(this@CouplingAndTrackDialog)()
            }

            // Passes both the wrappers, which hold display values with units, and the raw param
            // properties, which the result actions write to; the title ID selects the range rules
            // later.
            onCplEditClick(
                view,
                R.string.api_fgen_track_frequency_couple_mode,
                coupleParamWrapper?.param?.freqCoupleType,
                coupleParamWrapper?.freqCoupleOffset,
                coupleParamWrapper?.freqCoupleRatio,
                coupleParam?.freqCoupleOffset,
                coupleParam?.freqCoupleRatio,
                freqUnitList,
                freqCommonUnitList
            )
        }

        // 相位偏移/相位比例
        mBinding?.phaseCplEdit?.setOnClickListener { view ->
            if (coupleParam == null || coupleParamWrapper == null) return@setOnClickListener
            // Phase has a single unit list, so it is passed as both the full and common list.
            onCplEditClick(
                view,
                R.string.api_fgen_track_phase_couple_mode,
                coupleParamWrapper?.param?.phaseCoupleType,
                coupleParamWrapper?.phaseCoupleOffset,
                coupleParamWrapper?.phaseCoupleRatio,
                coupleParam?.phaseCoupleOffset,
                coupleParam?.phaseCoupleRatio,
                phaseUnitList,
                phaseUnitList
            )
        }

        // 幅度偏移/幅度比例
        mBinding?.ampCplEdit?.setOnClickListener { view ->
            if (coupleParam == null || coupleParamWrapper == null) return@setOnClickListener
            // As for frequency, the background action starts and the keyboard opens without
            // waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                CouplingAndTrackDialogInit9Action(this@CouplingAndTrackDialog)()
            }
            onCplEditClick(
                view,
                R.string.api_fgen_track_voltage_couple_mode,
                coupleParamWrapper?.param?.amplCoupleType,
                coupleParamWrapper?.amplCoupleOffset,
                coupleParamWrapper?.amplCoupleRatio,
                coupleParam?.amplCoupleOffset,
                coupleParam?.amplCoupleRatio,
                ampVppUnitList,
                ampVppCommonUnitList
            )
        }

        // Each early return leaves the switch empty until the cached wrappers and utility wrapper
        // are non-null; after those checks the non-null assertions below rely on them.
        mBinding?.freqCplSwitch?.setContent {
            coupleParamWrapper ?: return@setContent
            channelParamWrapper ?: return@setContent
            outputParamWrapper ?: return@setContent
            displayParamWrapper ?: return@setContent
            utilityWrapper ?: return@setContent

            // A missing value counts as 1, so the switch stays disabled until the channel number's
            // third component is known and differs from 1.
            val isCurSubChan =
                (utilityWrapper?.channelNum?.value?.observeAsState()?.value?.third ?: 1) == 1

            val trackingType = channelParamWrapper!!.trackType.value.observeAsState()
            val modeType = channelParamWrapper!!.modeType.value.observeAsState()
            // 订阅同步端口变化，触发重组
            outputParamWrapper?.syncPort?.value?.observeAsState()
            val isAvailable =
                displayParamWrapper!!.isFreqCoupleAvailable.observeAsState()

            // Example: with tracking off, continuous mode and the display flag true, the switch is
            // enabled only if the channel number's third component is not 1; any other track or
            // mode value disables it.
            val available = !isCurSubChan
                    && trackingType.value?.third == TApiOutputTrackEnum.API_TRACK_OFF.value1
                    && modeType.value?.third == TApiSysModeEnum.API_MODE_CONT.value1
                    && isAvailable.value == true

            // Reading these as Compose state makes the switch recompose whenever the couple flag
            // or channel availability changes.
            val checked = coupleParamWrapper!!.freqCoupleSwitch.value.observeAsState()
            val channelAvailable =
                channelParamWrapper!!.isChannelAvailable.observeAsState().value?.isAvailable() == true
            // The same combined flag gates both the click handler and the drawn state, so a
            // disabled switch neither reacts nor looks active.
            SwitchButton(
                modifier = Modifier
                    .size(100.dp, 45.dp)
                    .noRippleClickable(channelAvailable && available) {
                        // The toggle action receives the observed state so it can base the new
                        // value on the current one.
                        FreqCoupleSwitchToggle(checked, this@CouplingAndTrackDialog)()
                    },
                state = checked.value ?: false,
                width = 100.dp,
                textSize = 16.sp,
                leftText = R.string.msg_afg_switch_on,
                rightText = R.string.msg_afg_switch_off,
                thumbcolor = counterOn,
                available = channelAvailable && available
            )
        }

        // Same layout and enabling rules as the frequency switch, but driven by the phase couple
        // flag and the display's phase availability.
        mBinding?.phaseCplSwitch?.setContent {
            coupleParamWrapper ?: return@setContent
            channelParamWrapper ?: return@setContent
            outputParamWrapper ?: return@setContent
            displayParamWrapper ?: return@setContent
            utilityWrapper ?: return@setContent

            val isCurSubChan =
                (utilityWrapper?.channelNum?.value?.observeAsState()?.value?.third ?: 1) == 1

            val trackingType = channelParamWrapper!!.trackType.value.observeAsState()
            val modeType = channelParamWrapper!!.modeType.value.observeAsState()
            // 订阅同步端口变化，触发重组
            outputParamWrapper?.syncPort?.value?.observeAsState()
            val isAvailable =
                displayParamWrapper!!.isPhaseCoupleAvailable.observeAsState()

            // Example: if the display's phase availability is false, the switch stays disabled
            // even with tracking off and continuous mode.
            val available = !isCurSubChan
                    && trackingType.value?.third == TApiOutputTrackEnum.API_TRACK_OFF.value1
                    && modeType.value?.third == TApiSysModeEnum.API_MODE_CONT.value1
                    && isAvailable.value == true

            val checked = coupleParamWrapper!!.phaseCoupleSwitch.value.observeAsState()
            val channelAvailable =
                channelParamWrapper!!.isChannelAvailable.observeAsState().value?.isAvailable() == true
            SwitchButton(
                modifier = Modifier
                    .size(100.dp, 45.dp)
                    .noRippleClickable(channelAvailable && available) {
                        // The toggle action for phase receives the observed phase couple state.
                        PhaseCoupleSwitchToggle(checked, this@CouplingAndTrackDialog)()
                    },
                state = checked.value ?: false,
                width = 100.dp,
                textSize = 16.sp,
                leftText = R.string.msg_afg_switch_on,
                rightText = R.string.msg_afg_switch_off,
                thumbcolor = counterOn,
                available = channelAvailable && available
            )
        }

        // Same rules again for amplitude, using the amplitude couple flag and display
        // availability.
        mBinding?.ampCplSwitch?.setContent {
            coupleParamWrapper ?: return@setContent
            channelParamWrapper ?: return@setContent
            outputParamWrapper ?: return@setContent
            displayParamWrapper ?: return@setContent
            utilityWrapper ?: return@setContent

            val isCurSubChan =
                (utilityWrapper?.channelNum?.value?.observeAsState()?.value?.third ?: 1) == 1

            val trackingType = channelParamWrapper!!.trackType.value.observeAsState()
            val modeType = channelParamWrapper!!.modeType.value.observeAsState()
            // 订阅同步端口变化，触发重组
            outputParamWrapper?.syncPort?.value?.observeAsState()
            val isAvailable =
                displayParamWrapper!!.isAmplCoupleAvailable.observeAsState()

            // Like the other two, every one of the four conditions must hold, plus channel
            // availability below.
            val available = !isCurSubChan
                    && trackingType.value?.third == TApiOutputTrackEnum.API_TRACK_OFF.value1
                    && modeType.value?.third == TApiSysModeEnum.API_MODE_CONT.value1
                    && isAvailable.value == true

            val checked = coupleParamWrapper!!.amplCoupleSwitch.value.observeAsState()
            val channelAvailable =
                channelParamWrapper!!.isChannelAvailable.observeAsState().value?.isAvailable() == true
            SwitchButton(
                modifier = Modifier
                    .size(100.dp, 45.dp)
                    .noRippleClickable(channelAvailable && available) {
                        // The toggle action for amplitude receives the observed amplitude couple
                        // state.
                        AmplCoupleSwitchToggle(checked, this@CouplingAndTrackDialog)()
                    },
                state = checked.value ?: false,
                width = 100.dp,
                textSize = 16.sp,
                leftText = R.string.msg_afg_switch_on,
                rightText = R.string.msg_afg_switch_off,
                thumbcolor = counterOn,
                available = channelAvailable && available
            )
        }

        // Closing only dismisses the popup; values already applied by the actions stay applied.
        mBinding?.close?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Refreshes every cached wrapper for channelID and the base channel and pushes them into the
     * binding, so the layout, switches and handlers all see the current channel.
     */
    internal fun getCurrentCoupleParamAndBindToXml(
        subChannelViewModel: UtilityDataSource,
        coupleViewModel: CoupleDataSource,
        channelViewModel: ChannelDataSource,
        contDataSource: ContDataSource,
        outputDataSource: OutputDataSource,
        displayDataSource: DisplayDataSource,
    ) {
        LogUtil.TimberWrapper.d("currentSelectChannel: $channelID")
        // A nullable cast, as in init; a non-wrapper value throws.
        utilityParamWrapper = subChannelViewModel.param.value as UtilityParamWrapper?
        baseChanID = (utilityParamWrapper?.param?.baseChannel?.value ?: 0) + 1
        LogUtil.TimberWrapper.d("baseChanID: $baseChanID")
        // Example: a base channel index of 0 gives baseChanID 1, and a missing index also gives 1.
        mBinding?.utilityParamWrapper = utilityParamWrapper

        // Per-channel wrappers are looked up by channelID, while the base-channel entries use
        // baseChanID.
        coupleParamWrapper = coupleViewModel.getParamWrapper(channelID)
        coupleParam = coupleParamWrapper?.param
        mBinding?.coupleParamWrapper = coupleParamWrapper

        channelParamWrapper = channelViewModel.getParamWrapper(channelID)
        mBinding?.channelParamWrapper = channelParamWrapper
        // The base channel's channel wrapper is bound for the layout only and is not cached in a
        // field.
        mBinding?.baseChannelParamWrapper = channelViewModel.getParamWrapper(baseChanID)

        contParamWrapper = contDataSource.getParamWrapper(channelID)
        baseChanContParam2 = contDataSource.getParamWrapper(baseChanID)
        mBinding?.contParamWrapper = contParamWrapper

        outputParamWrapper = outputDataSource.getParamWrapper(channelID)
        mBinding?.outputParamWrapper = outputParamWrapper

        // The display wrapper is global, not per channel, and is cast the same way as the utility
        // wrapper.
        displayParamWrapper = displayDataSource.param.value as DisplayParamWrapper?
        mBinding?.displayParamWrapper = displayParamWrapper

        // The title is built in code from two strings joined by "&", so onLanguageChanged must
        // rebuild it.
        mBinding?.title?.text =
            mContext.getString(R.string.api_fgen_source_base_couple) + "&" + mContext.getString(R.string.api_fgen_track_track)

        // executePendingBindings has to run on the UI thread, so it is posted to Main whichever
        // thread called this, e.g. the selected-channel callback.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.executePendingBindings()
        }
    }

    /**
     * The channel ID lives in the companion, so it is shared by every instance; the latest create
     * call decides which channel each dialog loads on its next rebind.
     */
    companion object {
        var channelID = 1

        /**
         * Sets the shared channel ID before constructing, so init and each rebind load that
         * channel.
         */
        fun create(channelID: Int): CouplingAndTrackDialog {
            this.channelID = channelID
            return CouplingAndTrackDialog()
        }
    }

    /**
     * Opens an entry keyboard for one couple value; the title ID identifies which quantity is
     * edited and is passed on to the result action.
     */
    private fun onCplEditClick(
        view: View,
        titleResId: Int,
        coupleMode: Property<Int>?,
        coupleOffsetWrapper: DoublePropertyWrapper?,
        coupleRatioWrapper: DoublePropertyWrapper?,
        coupleOffset: Property<Double>?,
        coupleRatio: Property<Double>?,
        unitList: List<Pair<SI, Unit>>,
        commonUnitList: List<Pair<SI, Unit>>
    ) {
        // Any mode other than the offset one, including a null mode, takes the ratio branch.
        if (coupleMode?.value != TApiCoupleModeEnum.API_MODE_OFFSET.value1) {
            // 比例模式
            ViewUtil.showIpKeyboard(
                titleResId,
                Unit.none,
                "1000000",
                "0",
                "0",
                coupleRatioWrapper?.value?.value?.first,
                false,
                object : KeyboardListenerAdapter() {
                    override fun <T : Any?> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        isDot: Boolean
                    ) {
                        val ratio = machineValue.toString()
                        CoroutineScope(Dispatchers.Main).launch {
                            CouplingAndTrackDialogOnCplEditClick2ResultMinUnitValueListener(ratio, this@CouplingAndTrackDialog, titleResId, coupleRatio)()
                        }
                    }
                }
            )
        } else {
            // 偏移模式
            val chanMinLowFreq = coupleOffsetWrapper?.value?.value?.first
            val offsetWrapperUnit = coupleOffsetWrapper?.value?.value?.second
            ViewUtil.showKeyboard(
                anchorView,
                view,
                titleResId,
                chanMinLowFreq,
                unitList,
                commonUnitList,
                offsetWrapperUnit,
                -1,
                false,
                object : KeyboardListenerAdapter() {
                    override fun <T : Any?> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        isDot: Boolean
                    ) {
                        // The raw machine value is passed as a string; parsing and range handling
                        // are left to the offset action.
                        val offset = machineValue.toString()
                        CoroutineScope(Dispatchers.Main).launch {
                            CouplingAndTrackDialogOnCplEditClick1ResultMinUnitValueListener(offset, this@CouplingAndTrackDialog, titleResId, coupleOffset)()
                        }
                    }
                }
            )
        }
    }

    /**
     * Inclusive bounds: phase ratios must lie in 0.01 to 100, every other title in 0.001 to 1000.
     * Example: a frequency ratio of 0.0005 returns false.
     */
    internal fun isWithinRatioRange(coupleRatioType: Int, ratio: Double): Boolean {
        return if (coupleRatioType == R.string.api_fgen_track_phase_couple_mode) {
            ratio in 0.01..100.0
        } else {
            ratio in 0.001..1000.0
        }
    }

    /**
     * Meant for values already outside the range: anything below the lower bound maps to it,
     * anything else to the upper one. Example: a phase ratio of 150 gives 100.0, 0.005 gives 0.01.
     */
    internal fun getLimitRatio(coupleRatioType: Int, ratio: Double): Double {
        return if (coupleRatioType == R.string.api_fgen_track_phase_couple_mode) {
            if (ratio < 0.01) 0.01 else 100.0
        } else {
            if (ratio < 0.001) 0.001 else 1000.0
        }
    }

    /**
     * Picks the bound for an out-of-range offset by title; the frequency and phase branches map
     * below-range values to the negative bound, others to the positive one, e.g. a phase offset of
     * -800 gives -720.0. An unknown title returns 0.0.
     */
    internal fun getLimitOffset(coupleOffsetType: Int, offset: Double): Double {
        return if (coupleOffsetType == R.string.api_fgen_track_frequency_couple_mode) {
            if (offset < -4.99999999999999E08) -4.99999999999999E08 else 4.99999999999999E08
        } else if (coupleOffsetType == R.string.api_fgen_track_phase_couple_mode) {
            if (offset < -720.0) -720.0 else 720.0
        } else if (coupleOffsetType == R.string.api_fgen_track_voltage_couple_mode) {
            if (offset < 19.998) -19.998 else 19.998
        } else {
            0.0
        }
    }

    /**
     * Inclusive symmetric bounds per quantity; an unknown title ID is never in range, so callers
     * treat it as invalid.
     */
    internal fun isWithinOffsetRange(coupleOffsetType: Int, offset: Double): Boolean {
        return if (coupleOffsetType == R.string.api_fgen_track_frequency_couple_mode) {
            offset in -4.99999999999999E08..4.99999999999999E08
        } else if (coupleOffsetType == R.string.api_fgen_track_phase_couple_mode) {
            offset in -720.0..720.0
        } else if (coupleOffsetType == R.string.api_fgen_track_voltage_couple_mode) {
            offset in -19.998..19.998
        } else {
            false
        }
    }

    /**
     * Refreshes the texts that are set in code rather than through the binding, in the new
     * language.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        mBinding?.title?.text =
            mContext.getString(R.string.api_fgen_source_base_couple) + "&" + mContext.getString(R.string.api_fgen_track_track)

        mBinding?.cplBaseText?.text = mContext.getString(R.string.api_fgen_source_base_couple_source)

        mBinding?.freqCplText?.text = mContext.getString(R.string.api_fgen_track_frequency_couple_mode)
        mBinding?.phaseCplText?.text = mContext.getString(R.string.api_fgen_track_phase_couple_mode)
        mBinding?.ampCplText?.text = mContext.getString(R.string.api_fgen_track_voltage_couple_mode)

        // The spinner labels come from mapping arrays, so they have to be looked up again in the
        // new language.
        setCoupTypeText()
    }

    /**
     * Posted to Main because callers can be on any thread; a null couple type leaves that
     * spinner's text unchanged.
     */
    private fun setCoupTypeText() {
        CoroutineScope(Dispatchers.Main).launch {
            // 频率耦合
            coupleParam?.freqCoupleType?.value?.let {
                // Maps the integer couple type through the shared couple-mode array to its display
                // string.
                mBinding?.freqCplSpinner?.text = MappingHelper.getMapping(contentView.context, R.array.api_fgen_source_base_couple_mode, it).str
            }
            // 相位耦合
            coupleParam?.phaseCoupleType?.value?.let {
                mBinding?.phaseCplSpinner?.text = MappingHelper.getMapping(contentView.context, R.array.api_fgen_source_base_couple_mode, it).str
            }
            // 幅度耦合
            coupleParam?.amplCoupleType?.value?.let {
                mBinding?.ampCplSpinner?.text = MappingHelper.getMapping(contentView.context, R.array.api_fgen_source_base_couple_mode, it).str
            }
        }
    }

}
