/*
 * Shows a popup for grouping channels into a bundle and setting how each grouped channel couples
 * to and tracks a base channel. ChannelBundleDialog inflates a data-binding layout and binds the
 * wrappers of the currently selected channel. It starts a background re-query of coupling and
 * tracking settings, then hosts ChannelBundleContent in a Compose view. The Compose tree observes
 * LiveData from the Utility, Channel, Couple and Cont wrappers and draws several parts: the group
 * members, a base-channel spinner, the base channel's frequency, amplitude and phase, a coupling
 * table with one row per non-base member, and an apply button. The file-level selectChannel
 * LiveData is shared state: rows write it on click, the table highlights the matching row, and
 * dismissal or a base-channel change puts it back to -1.
 */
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
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.cil.TApiCoupleModeEnum
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.dialog.BaseChanConfirmDialog
import com.galbero.fgen.dialog.startMenu.arbBuild.ArbBuildButton
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.main.theme.secondaryBorder
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContDataSource
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeCoupleDataSource
import com.galbero.fgen.util.fakeCoupleParamWrapper
import com.galbero.fgen.util.fakeDisplayParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.noRippleClickable
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.view.SpinnerStyleText
import com.galbero.util.MappingHelper

/**
 * Popup that hosts the channel bundle screen; obtain instances through create() and size them
 * through update().
 */
class ChannelBundleDialog : BasePopup<ChannelBundleDialog>() {

    /**
     * Stays null until initAttributes inflates it; every mBinding?. call made before that is
     * skipped.
     */
    var mBinding: DialogChannelBundleBinding? = null
    /**
     * Wrappers for the currently selected channel, filled in by getCurrentCoupleParamAndBindToXml
     * and handed to the XML layout as binding variables.
     */
    private var utilityParamWrapper: UtilityParamWrapper? = null
    private var coupleParam: CoupleParam? = null
    private var coupleParamWrapper: CoupleParamWrapper? = null
    private var channelParamWrapper: ChannelParamWrapper? = null
    private var contParamWrapper: ContParamWrapper? = null
    private var outputParamWrapper: OutputParamWrapper? = null
    private var displayParamWrapper: DisplayParamWrapper? = null
    /**
     * Applies a fixed popup size and returns this so the call can be chained after create(); the
     * values go straight to the PopupWindow width and height setters, which take pixels.
     */
    fun update(): ChannelBundleDialog {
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

    /**
     * Makes the inflated binding root the popup content, so the views that init() touches through
     * mBinding exist from here on.
     */
    override fun initAttributes() {
        mBinding = DialogChannelBundleBinding.inflate(LayoutInflater.from(mContext))
        this.contentView = mBinding?.root
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: ChannelBundleDialog) {
        init()
    }

    /**
     * Order matters here. Bindings are filled first, then the lifecycle owner is attached so
     * LiveData-backed binding expressions start observing. Next the device re-query starts in the
     * background, and last the Compose content is set. Results of the re-query arrive later
     * through the same LiveData.
     */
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
        // Data binding only observes LiveData variables when it has a lifecycle owner; if the top
        // activity is not a LifecycleOwner, the bound views keep the values they had when they
        // were bound.
        val activity = ActivityUtils.getTopActivity()
        if (activity is LifecycleOwner) {
            mBinding?.run {
                lifecycleOwner = activity
            }
        }
        syncChannelBundleData(coupleDataSource, channelDataSource)

        // The channel list is read when the content is composed; if its value is null,
        // ChannelBundleContent is not drawn at all and the popup shows only the XML parts.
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
     * Precondition: the selected channel must lie between 1 and the size of each per-channel list,
     * otherwise get throws IndexOutOfBoundsException. For example, channel 2 reads index 1 from
     * the couple, channel, cont and output lists.
     */
    private fun getCurrentCoupleParamAndBindToXml(
        utilityDataSource: UtilityDataSource,
        coupleDataSource: CoupleDataSource,
        channelDataSource: ChannelDataSource,
        contDataSource: ContDataSource,
        outputDataSource: OutputDataSource,
        displayDataSource: DisplayDataSource,
    ) {
        val channel = utilityDataSource.getCurrentSelectChannel()
        LogUtil.d("currentSelectChannel: $channel")
        // Re-reads the utility wrapper so the binding holds the value current at this call, not
        // only the one read in init().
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
        // The display wrapper is global rather than per channel, so it is taken from param instead
        // of being indexed by channel.
        val displayParamWrapper1 = displayDataSource.param.value
        displayParamWrapper = displayParamWrapper1
        mBinding?.displayParamWrapper = displayParamWrapper1

        // With two channels, every channel belongs to the bundle group
        if (utilityParamWrapper?.param?.channelNum?.value == 2) {
            // Setting inChannelGroup on every channel makes ChannelBundleContent's group filters
            // include all channels, so the table lists every channel except the base.
            channelDataSource.channelList.value?.let {
                it.forEach {
                    it.param.inChannelGroup.setValue(true)
                }
            }
        }
        // executePendingBindings must run on the main thread; launching on Dispatchers.Main
        // dispatches it after the variable assignments above rather than in the middle of them.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.executePendingBindings()
        }

    }

    /**
     * Only the title is re-translated here; other texts come from string resources that Compose
     * resolves again on recomposition.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        mBinding?.title?.text = mContext.getString(R.string.api_fgen_chan_bundle)
    }

    /**
     * Clears the shared row highlight so the next time this dialog opens, no coupling row starts
     * out marked as selected.
     */
    override fun onDismiss() {
        super.onDismiss()
        selectChannel.value = -1
    }

    // Re-reads the coupling and tracking settings of all channels from the device
    private fun syncChannelBundleData(
        coupleDataSource: CoupleDataSource,
        channelDataSource: ChannelDataSource,
    ) {
        // Runs on the IO dispatcher so the queries stay off the main thread. Each couple entry
        // issues twelve querySync calls (switch, type, offset and ratio for frequency, phase and
        // amplitude), and each channel then issues one for trackType, all one after another.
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

/**
 * Composes the bundle screen from top to bottom: group row, base-channel spinner, base-channel
 * readout, coupling table header and rows, then the apply button. Channel numbering follows a
 * rule: channel IDs are 1-based, while the third element of the baseChannel triple is a 0-based
 * index.
 */
@Composable
internal fun ChannelBundleContent(
    context: Context,
    anchorView: View,
    coupleDataSource: CoupleDataSource,
    contDataSource: ContDataSource,
    channelParamWrappers: List<ChannelParamWrapper>,
    utilityParamWrapper: UtilityParamWrapper,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(color = Color.White, fontSize = 16.sp)
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.popup_view_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // channelNum is observed as a triple; its third element decides whether the group selector
        // row is drawn, and the row is skipped when that element equals 2.
        val channelNum = utilityParamWrapper.channelNum.value.observeAsState()
        LogUtil.w("utilityParamWrapper.channelNum: ${channelNum.value}")

        if (channelNum.value?.third != 2){
            Text(
                text = stringResource(R.string.api_fgen_chan_group),
                modifier = modifier
                    .padding(start = 15.dp, top = 20.dp),
                style = textStyle,
            )

            Row(
                modifier = modifier.run {
                    // align comes from the enclosing Column scope; the click handler is empty.
                    align(Alignment.Start)
                        .padding(start = 15.dp, top = 10.dp, end = 15.dp)
                        .noRippleClickable(onClick = {})
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                ) {

                    // One item per channel wrapper; the item receives the whole list together with
                    // its index rather than a single wrapper.
                    items(channelParamWrappers.size) { index ->

                        ChannelBundleItem(
                            channelParamWrappers,
                            utilityParamWrapper,
                            textStyle,
                            index
                        )
                    }
                }

                // Takes up whatever width the LazyRow leaves in the Row.
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        val channelGroup = utilityParamWrapper.channelGroup.observeAsState()
        LogUtil.v("channelGroup ${channelGroup.value}")

        val baseChannel = utilityParamWrapper.baseChannel.value.observeAsState()

        // Starts at CH1 when the base channel has not been observed yet; otherwise the 0-based
        // index becomes an ID, e.g. third = 1 gives baseChannelId 2.
        var baseChannelId = 1
        baseChannel.value?.let {
            baseChannelId = it.third + 1
        }

        // With CH1 and CH2 in the group and base CH1, inChannelGroupChannels is [CH1, CH2] and
        // channelGroupExceptBaseChannel is [CH2]; the second list drives both the spinner's
        // visibility and the table rows.
        val inChannelGroupChannels =
            channelParamWrappers.filter { it.param.inChannelGroup.value }
        val channelGroupExceptBaseChannel =
            inChannelGroupChannels.filter { it.param.channelID != baseChannelId }

        // The base-channel spinner is shown only when at least one grouped channel other than the
        // base exists, so a group that holds only the base shows no spinner and an empty table.
        if (channelGroupExceptBaseChannel.isNotEmpty()) {

            Row(
                modifier = modifier
                    .align(Alignment.Start)
                    .padding(start = 15.dp, top = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = stringResource(R.string.api_fgen_mchan_base_channel),
                    modifier = modifier
                        .padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                    style = textStyle,
                )

                // onGloballyPositioned comes before background and border, so it stores the 120x45
                // dp box's bounds in root coordinates after every layout; the click handler reads
                // those stored bounds to place the dropdown under the widget.
                val spinnerModifier = modifier
                    .size(120.dp, 45.dp)
                    .onGloballyPositioned {
                        utilityParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.WIDGET_CHANNEL_BUNDLE_BASE_CHANNEL] =
                            it.boundsInRoot()
                    }
                    .background(
                        secondaryMenuWidgetBackground,
                        RoundedCornerShape(5.dp)
                    )
                    .border(
                        0.5.dp,
                        secondaryBorder,
                        RoundedCornerShape(5.dp)
                    )
                    .clickable {
                        // Passes the last recorded bounds; if the widget has not been laid out
                        // yet, the map entry is null and the dropdown is placed at the anchor
                        // view's origin with zero width.
                        showBaseChannelSpinner(
                            context,
                            anchorView,
                            utilityParamWrapper,
                            channelParamWrappers,
                            utilityParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.WIDGET_CHANNEL_BUNDLE_BASE_CHANNEL]
                        )
                    }

                // The lambda reads baseChannel.value when it is called, so it returns the current
                // base channel's string resource id even though it is remembered only per State
                // object.
                SpinnerStyleText(
                    modifier = spinnerModifier,
                    getTextStrResId = remember(baseChannel) { { baseChannel.value?.first } },
                    color = Color.White,
                    style = TextStyle(color = Color.White, fontSize = 16.sp)
                )
            }
        }

        // Looked up by 1-based channel ID; a null result hides the readout row.
        val baseChannelParamWrapper = contDataSource.getParamWrapper(baseChannelId)

        if (baseChannelParamWrapper != null) {
            BaseChannelData(modifier, baseChannelParamWrapper)
        }

        // Header cell weights 0.6, 2, 2, 1 and 1 must stay the same as the cell weights in
        // ChannelCoupingConfig, or the header and the rows stop lining up.
        Text(
            text = stringResource(R.string.api_fgen_chan_cpl_config),
            modifier = modifier
                .padding(start = 15.dp, top = 20.dp),
            style = textStyle,
        )

        Row(
            modifier = modifier
                .align(Alignment.Start)
                .padding(start = 15.dp, top = 10.dp, end = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Built from the caller's modifier; each cell below adds its own weight to this shared
            // height and border.
            val innerModifier = modifier
                .height(40.dp)
                .border(0.5.dp, Color.White)

            TableText(
                modifier = innerModifier.weight(0.6f),
                stringResource(R.string.api_fgen_chan)
            )
            TableText(
                modifier = innerModifier.weight(2.0f),
                stringResource(R.string.api_fgen_track_frequency_couple_mode)
            )
            TableText(
                modifier = innerModifier.weight(2.0f),
                stringResource(R.string.api_fgen_track_voltage_couple_mode)
            )
            TableText(
                modifier = innerModifier.weight(1.0f),
                stringResource(R.string.api_fgen_track_phase_couple_mode)
            )
            TableText(
                modifier = innerModifier.weight(1.0f),
                stringResource(R.string.api_fgen_track_status)
            )
        }

        LazyColumn(
            modifier = modifier.run {
                fillMaxWidth()
                    .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 15.dp)
            }
        ) {
            // Each item receives the whole non-base list and its position, so indexes here count
            // rows of the table, not channel IDs.
            itemsIndexed(channelGroupExceptBaseChannel) { index, _ ->
                ChannelCoupingItem(
                    channelGroupExceptBaseChannel,
                    coupleDataSource,
                    utilityParamWrapper,
                    textStyle,
                    index
                )
            }
        }

        ApplyButton(modifier, utilityParamWrapper)
    }
}

/**
 * Enables the button when either isChannelBundleEnable or bundleApplyState.available is true. The
 * elvis binds tighter than ||, so a null isChannelBundleEnable counts as false: available false
 * with a null flag gives a disabled button.
 */
@Composable
private fun ApplyButton(
    modifier: Modifier,
    utilityParamWrapper: UtilityParamWrapper
) {

    val enabledTest = utilityParamWrapper.isChannelBundleEnable.observeAsState()
    val bundleApplyTest =
        utilityParamWrapper.bundleApplyState.available.observeAsState().value ?: false
    val enable = bundleApplyTest || enabledTest.value ?: false

    Row(
        modifier = modifier.run {
            fillMaxWidth()
                .padding(top = 10.dp)
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // ArbBuildButton always receives enable = true; the disabled look comes from the 0.5
        // alpha, and clickable(enabled = enable) blocks taps.
        ArbBuildButton(
            modifier = modifier
                .size(100.dp, 40.dp)
                .alpha(if (enable) 1.0f else 0.5f)
                .clickable(enabled = enable) {
                    // Marks channelBundleApply as requested before channelBundleApply runs in a
                    // coroutine on the main dispatcher.
                    utilityParamWrapper.param.channelBundleApply.setValue(true)
                    CoroutineScope(Dispatchers.Main).launch {
                        channelBundleApply(utilityParamWrapper)
                    }
                },
            stringResource(R.string.msg_afg_preset_apply),
            buttonImg = R.drawable.ic_apply,
            enable = true
        )
    }
}

/**
 * Shows the base channel's frequency, amplitude and phase in three equal-width cells, each as a
 * label followed by the observed value formatted with pairToString.
 */
@Composable
private fun BaseChannelData(
    modifier: Modifier,
    baseChannelParamWrapper: ContParamWrapper
) {

    Row(
        modifier = modifier.run {
            padding(start = 15.dp, top = 10.dp, end = 15.dp)
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        val innerModifier = modifier
            .height(40.dp)
            .border(0.5.dp, Color.White)

        val freq = baseChannelParamWrapper.freq.value.observeAsState()
        TableText(
            modifier = innerModifier.weight(1.0f),
            "${stringResource(R.string.msg_afg_wave_basic_param_freq_dou)}:${freq.value.pairToString()}"
        )

        val amp = baseChannelParamWrapper.amp.value.observeAsState()
        TableText(
            modifier = innerModifier.weight(1.0f),
            "${stringResource(R.string.api_fgen_source_voltage_amplitude)}:${amp.value.pairToString()}"
        )

        val phase = baseChannelParamWrapper.phase.value.observeAsState()
        TableText(
            modifier = innerModifier.weight(1.0f),
            "${stringResource(R.string.api_fgen_source_phase_phase)}:${phase.value.pairToString()}"
        )
    }
}

/**
 * Holds the table row index (not the channel ID) of the row whose dialog was opened; -1 means
 * none. It lives at file level, so every composition and dialog instance shares it.
 */
private val selectChannel = MutableLiveData(-1)

/**
 * Draws one coupling table row. Cells are the channel label, frequency, amplitude and phase couple
 * icons with values, and the track icon. The row for the base channel is drawn dimmed on the
 * darker background and ignores clicks.
 */
@Composable
internal fun ChannelCoupingConfig(
    coupleParamWrapper: CoupleParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    index: Int,
    textStyle: TextStyle,
    modifier: Modifier = Modifier
) {

    val baseChannel = utilityParamWrapper.baseChannel.value.observeAsState()
    val channelID = channelParamWrapper.param.channelID
    // With no observed base channel the index defaults to 0, so CH1 is treated as the base; e.g.
    // third = 2 makes CH3 the base and disables its row.
    val baseChannelIndex = baseChannel.value?.third ?: 0
    val isBaseChannel = (baseChannelIndex + 1) == channelID
    val enabled = !isBaseChannel

    Row(
        modifier = modifier
            .background(if (enabled) titleTextBgColor1 else titleTextBgColor2)
            .alpha(if (enabled) 1.0f else 0.5f)
            .clickable(
                enabled = enabled,
                onClick = remember(index, channelID) {
                    {
                        // Stores the row index so the label cell below can compare it with its own
                        // index; the coupling dialog itself receives the 1-based channelID.
                        selectChannel.value = index
                        PopupWindowManager.show(CouplingAndTrackDialog::class.java, channelID)
                    }
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        val selectChannelState = selectChannel.observeAsState()

        val innerModifier = modifier
            .height(40.dp)
            .weight(0.6f)

        // The label cell is highlighted with counterOn when this row's index matches
        // selectChannel, otherwise it follows the row's enabled or disabled background.
        Box(
            modifier = innerModifier
                .border(0.5.dp, Color.White)
                .background(
                    if (selectChannelState.value == index)
                        counterOn
                    else
                        (if (enabled)
                            titleTextBgColor1
                        else
                            titleTextBgColor2)
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "CH${channelParamWrapper.param.channelID}",
                style = textStyle,
            )
        }

        // Frequency coupling type and value
        Row(
            modifier = modifier
                .height(40.dp)
                .weight(2.0f)
                .border(0.5.dp, Color.White)
                .padding(start = 10.dp, top = 0.dp, end = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The icon shape depends on switch and type, and its tint is the colour for this row
            // index when the switch is on or the grey unLock colour when it is off or not yet
            // observed.
            val freqCoupleSwitchState = coupleParamWrapper.freqCoupleSwitch.value.observeAsState()
            val freqCoupleTypeState = coupleParamWrapper.freqCoupleType.value.observeAsState()

            Image(
                painter = painterResource(
                    id = getCoupleOffsetAndRatioPaintRes(
                        freqCoupleSwitchState.value,
                        freqCoupleTypeState.value
                    )
                ),
                contentDescription = "",
                modifier = modifier.size(25.dp),
                colorFilter = ColorFilter.tint(
                    if (freqCoupleSwitchState.value == true)
                        getChannelColor(index)
                    else
                        unLock
                )
            )

            Box(
                modifier = modifier
                    .height(40.dp)
                    .weight(1.0f),
                contentAlignment = Alignment.Center
            ) {
                // The mediator is observed inline, so this cell recomposes whenever the combined
                // coupling value changes.
                Text(
                    text = coupleParamWrapper.freqCoupleValueMediator.observeAsState().value.pairToString(),
                    style = textStyle,
                )
            }
        }

        // Amplitude coupling type and value
        Row(
            modifier = modifier
                .height(40.dp)
                .weight(2.0f)
                .border(0.5.dp, Color.White)
                .padding(start = 10.dp, top = 0.dp, end = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Same icon and tint rules as the frequency cell, applied to the amplitude coupling
            // settings.
            val amplCoupleSwitchState = coupleParamWrapper.amplCoupleSwitch.value.observeAsState()
            val amplCoupleTypeState = coupleParamWrapper.amplCoupleType.value.observeAsState()

            Image(
                painter = painterResource(
                    id = getCoupleOffsetAndRatioPaintRes(
                        amplCoupleSwitchState.value,
                        amplCoupleTypeState.value
                    )
                ),
                contentDescription = "",
                modifier = modifier.size(25.dp),
                colorFilter = ColorFilter.tint(
                    if (amplCoupleSwitchState.value == true)
                        getChannelColor(index)
                    else
                        unLock
                )
            )

            Box(
                modifier = modifier
                    .height(40.dp)
                    .weight(1.0f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = coupleParamWrapper.amplCoupleValueMediator.observeAsState().value.pairToString(),
                    style = textStyle,
                )
            }
        }

        // Phase coupling type and value
        Row(
            modifier = modifier
                .height(40.dp)
                .weight(1.0f)
                .border(0.5.dp, Color.White)
                .padding(start = 10.dp, top = 0.dp, end = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Same icon and tint rules as the frequency cell, applied to the phase coupling
            // settings.
            val phaseCoupleSwitchState = coupleParamWrapper.phaseCoupleSwitch.value.observeAsState()
            val phaseCoupleTypeState = coupleParamWrapper.phaseCoupleType.value.observeAsState()

            Image(
                painter = painterResource(
                    id = getCoupleOffsetAndRatioPaintRes(
                        phaseCoupleSwitchState.value,
                        phaseCoupleTypeState.value
                    )
                ),
                contentDescription = "",
                modifier = modifier.size(25.dp),
                colorFilter = ColorFilter.tint(
                    if (phaseCoupleSwitchState.value == true)
                        getChannelColor(index)
                    else
                        unLock
                )
            )

            Box(
                modifier = modifier
                    .height(40.dp)
                    .weight(1.0f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = coupleParamWrapper.phaseCoupleValueMediator.observeAsState().value.pairToString(),
                    style = textStyle,
                )
            }
        }

        // Track type
        Row(
            modifier = modifier.run {
                height(40.dp)
                    .weight(1.0f)
                    .border(0.5.dp, Color.White)
                    .padding(start = 10.dp, top = 0.dp, end = 10.dp)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // An unobserved track type counts as off, so the row shows the off icon in grey until
            // the device query fills it in.
            val trackTypePair = channelParamWrapper.trackType.value.observeAsState()
            val trackTypeValue = trackTypePair.value?.third ?: TApiOutputTrackEnum.API_TRACK_OFF.value1

            // Only the ON and INVERT values get their own icons; any other value, including
            // unknown ones, shows the off icon.
            val iconResra = when (trackTypeValue) {
                TApiOutputTrackEnum.API_TRACK_ON.value1 -> R.drawable.ic_track_on
                TApiOutputTrackEnum.API_TRACK_INVERT.value1 -> R.drawable.ic_track_inv
                else -> R.drawable.ic_track_off
            }

            Image(
                painter = painterResource(
                    iconResra
                ),
                contentDescription = "",
                modifier = modifier
                    .size(25.dp)
                    .weight(1.0f),
                colorFilter = ColorFilter.tint(
                    if (trackTypeValue != TApiOutputTrackEnum.API_TRACK_OFF.value1)
                        getChannelColor(index)
                    else
                        unLock
                )
            )
        }
    }
}

/**
 * Picks the couple icon from two flags. A null switch counts as unlocked, and a null type or any
 * mode other than OFFSET counts as ratio. E.g. switch true with type third equal to
 * API_MODE_OFFSET gives ic_delat_lock, and switch false with a null type gives ic_ratio_unlock.
 */
@Composable
private fun getCoupleOffsetAndRatioPaintRes(
    coupleSwitch: Boolean?,
    coupleType: Triple<Int, Int, Int>?
): Int {
    val isOffset =
        coupleType?.third == TApiCoupleModeEnum.API_MODE_OFFSET.value1
    val isLock = coupleSwitch ?: false
    return when {
        isLock && isOffset -> R.drawable.ic_delat_lock
        isLock && !isOffset -> R.drawable.ic_ratio_lock
        !isLock && isOffset -> R.drawable.ic_delat_unlock
        else -> R.drawable.ic_ratio_unlock
    }
}

/**
 * Centres one line of text in a box; sizing, weight and border all come from the modifier the
 * caller passes in.
 */
@Composable
private fun TableText(
    modifier: Modifier,
    text: String = "",
    textStyle: TextStyle = TextStyle(color = Color.White, fontSize = 16.sp)
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = textStyle,
        )
    }
}


/**
 * Row backgrounds: the lighter colour for editable rows, the darker one for the base channel's
 * row.
 */
private val titleTextBgColor1 = Color(0xFF2D393E)
private val titleTextBgColor2 = Color(0xFF1B2022)

/**
 * Grey tint for couple and track icons whose setting is off.
 */
private val unLock = Color(0xFF7A878E)

/**
 * Opens a dropdown of the grouped channels just below the base-channel widget. Picking a channel
 * other than the current base opens BaseChanConfirmDialog for it; the pick itself does not change
 * the base channel here.
 */
fun showBaseChannelSpinner(
    context: Context,
    anchorView: View?,
    utilityParamWrapper: UtilityParamWrapper,
    channelParamWrappers: List<ChannelParamWrapper>,
    boundsInRoot: Rect?,
) {

    val selectedTripe = utilityParamWrapper.baseChannel.value.value
    // Falls back to the app_name string id as the shown selection when no base channel has been
    // observed.
    val selected = selectedTripe?.first ?: R.string.app_name

    val inChannelGroupChannelsID = LinkedHashSet<Int>()
    val inChannelGroupChannels =
        channelParamWrappers.filter { it.param.inChannelGroup.value }
    // Group members are stored as 0-based indexes (channelID - 1) to match the values of the
    // channel list resource entries; a LinkedHashSet keeps them in list order and drops
    // duplicates.
    for (channel in inChannelGroupChannels) {
        inChannelGroupChannelsID.add(channel.param.channelID - 1)
    }
    // Nothing to choose from, so no dropdown is shown.
    if (inChannelGroupChannelsID.isEmpty()) {
        return
    }

    val channelIdArray =
        MappingHelper.getList(context, R.array.msg_afg_channel_list)
    // Keeps only the resource entries whose value is a grouped channel index, so the dropdown
    // positions map one-to-one onto channelEnums.
    val channelEnums = channelIdArray.filter { it.value in inChannelGroupChannelsID }

    val xy = intArrayOf(0, 0)
    anchorView?.getLocationOnScreen(xy)

    // Screen position is the anchor's screen origin plus the widget's root bounds. E.g. anchor at
    // (100, 50), bounds left 200, bottom 90 and width 120 give x 300, y 140 and a popup width of
    // 120.
    val x = xy[0] + (boundsInRoot?.left?.toInt() ?: 0)
    val y = xy[1] + (boundsInRoot?.bottom?.toInt() ?: 0)
    val popUpViewWidth = boundsInRoot?.width?.toInt() ?: 0

    ViewUtil.showPopupSpinner(
        popUpViewWidth,
        x,
        y,
        selected,
        -1,
        true,
        channelEnums,
    ) { _, _, sourcePosition ->

        val targetChannel = channelEnums[sourcePosition]
        // targetChannel.value is a 0-based index, and it is compared as-is with the stored base
        // channel value.
        val currentBaseChannelID = utilityParamWrapper.param.baseChannel.value

        if (targetChannel.value != currentBaseChannelID) {
            // postValue clears the row highlight without requiring the main thread, before the
            // confirmation dialog opens.
            selectChannel.postValue(-1)
            PopupWindowManager.show(BaseChanConfirmDialog::class.java, targetChannel.value)
        }
    }
}

/**
 * Renders ChannelBundleContent for Compose tooling with two fake channels and fake couple, cont
 * and utility data.
 */
@Preview
@Composable
fun ChannelBundlePreview() {

    val context = LocalContext.current

    val coupleWrapperList = listOf(
        fakeCoupleParamWrapper(1, context),
        fakeCoupleParamWrapper(2, context)
    )

    val contParamWrappers = fakeContParamWrapper(1, context)

    fakeOutputParamWrapper(1, 1, context)

    fakeDisplayParamWrapper(context)

    ChannelBundleContent(
        context,
        View(context),
        fakeCoupleDataSource(context),
        fakeContDataSource(context),
        listOf(
            fakeChannelParamWrapper(1, context),
            fakeChannelParamWrapper(2, context)
        ),
        fakeUtilityParamWrapper(context)
    )
}
