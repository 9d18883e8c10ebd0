/*
 * Builds the per-channel settings page of a channel menu in Jetpack Compose as one
 * ConstraintLayout, where every child is placed by a layoutId string in a constraint set. The
 * constraint set is chosen from the channel display mode and the impedance type. Each row
 * composable reads LiveData from the four param wrappers through observeAsState and works out an
 * enabled flag. It publishes that flag in channelParamWrapper.widgetsAvailableMap, keyed by widget
 * type. Spinner rows also record their root bounds in widgetBoundsIntRootMap, which their click
 * handlers read to anchor the popup. A widget is highlighted only when selectedWidget equals its
 * type and menuFocus equals this channel's ID. The top-level composable also measures the time
 * from composition to first draw and shows it through DebugRenderingTime.
 */
package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.switchTextSize
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import com.galbero.fgen.cil.TApiOutputLoadEnum
import com.galbero.fgen.cil.TApiSequenceTypeEnum
import com.galbero.fgen.cil.TApiSyncMode
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.output.toggleDebounce
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isDiff
import com.galbero.fgen.data.utility.isFourChannelMode
import com.galbero.fgen.main.menu.DebugRenderingTime
import com.galbero.fgen.main.menu.content.setting.onSettingImpedClick
import com.galbero.fgen.main.menu.content.setting.onSettingMarkFreqClick
import com.galbero.fgen.main.menu.content.setting.onSettingSkewClick
import com.galbero.fgen.main.menu.content.setting.showImpledTypeSpinner
import com.galbero.fgen.main.menu.content.setting.showPolarityTypeSpinner
import com.galbero.fgen.main.menu.content.setting.showSyncModeTypeSpinner
import com.galbero.fgen.main.menu.content.setting.showTrackTypeSpinner
import com.galbero.fgen.main.menu.content.sweep.showTrigOutTypeSpinner
import com.galbero.fgen.main.menu.createQQSettingContentConstraintSet
import com.galbero.fgen.main.menu.createQQSettingContentConstraintSet2
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeSequenceParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText
import com.galbero.fgen.view.SwitchButton
import com.galbero.util.LogUtil
import com.galbero.util.isDG5000And6000
import timber.log.Timber

/**
 * Top-level settings page for one channel. It composes every row inside a single ConstraintLayout
 * whose constraint set is recomputed on each composition, so the layout follows a change in
 * display mode or impedance type. The draw modifier times how long it takes from this composition
 * until the content is drawn.
 */
@Composable
fun ChannelMenuSettingContent(
    modifier: Modifier = Modifier,
    sequenceParamWrapper: SequenceParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Used only to tag the two timing log lines.
    val channelId = channelParamWrapper.param.channelID
    // A new start time is captured on every composition. The drawWithContent lambda below closes
    // over the value from the composition that built it.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.w("Setting${channelId}, startTimeMillis: $startTimeMillis")
    // Observable state, so DebugRenderingTime is recomposed once after the first draw. Later
    // writes of true don't invalidate anything, because mutableStateOf compares by equality by
    // default.
    var renderingComplete by remember { mutableStateOf(false) }
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }
    // observeAsState starts from the LiveData's current value, so these are null only while the
    // LiveData holds nothing yet.
    val impedanceType by outputParamWrapper.impedType.value.observeAsState()
    val settingWidgetsIdleTypeEnum by outputParamWrapper.idleLevelType.value.observeAsState()
    val channelDisplayMode by utilityParamWrapper.channelDisplayMode.value.observeAsState()
    val currentAutoDisplayType by utilityParamWrapper.autoDisplayType.observeAsState()
    val currentModel by utilityParamWrapper.model.value.observeAsState()
    // Picks between the two constraint sets. Both depend on impedanceType, so a change in load
    // type re-lays out the page. Only the second set also takes the idle level type.
    val settingPageConstraintSet = if (isFourChannelMode(channelDisplayMode?.third, currentAutoDisplayType)) {
        createQQSettingContentConstraintSet2(impedanceType)
    } else {
        createQQSettingContentConstraintSet(impedanceType, settingWidgetsIdleTypeEnum, false)
    }
    // Passed down to the spinner rows, which need it to open their popups.
    val context = LocalContext.current

    // Measures the time from composition start until the content is drawn
    val modifierWithDrawCompleteListener = modifier.padding(horizontal = 5.dp, vertical = 5.dp).drawWithContent {
        // Children are drawn first. The flag and the elapsed time are set only after the content
        // has been emitted for this frame.
        drawContent()
        // A state write during the draw phase; it schedules a recomposition of the code that reads
        // renderingComplete.
        renderingComplete = true
        // Worked example: if composition started at t = 1000 ms and this draw runs at t = 1120 ms,
        // the slot holds 120. The slot is an array element, so the write causes no recomposition.
        spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
        LogUtil.w("Setting${channelId}, spendTimeMillis: ${spendTimeMillis[0]}")
    }


    // Children are matched to constraints only through their layoutId strings. A row that emits
    // nothing, such as debounce or skew on a non-matching model, simply leaves its ids empty.
    ConstraintLayout(
        constraintSet = settingPageConstraintSet,
        modifier = modifierWithDrawCompleteListener,
    ) {
        // Draws nothing visible. Its only effect is a 0.5 dp box under the id settingCenterLine
        // that the constraint set can position.
        Divider(
            modifier = Modifier
                .layoutId("settingCenterLine")
                .width(0.5.dp)
                .height(0.5.dp),
            color = Color.Transparent
        )

        // The rows are composed in this order, but their positions come from the constraint set.
        // The order here mainly decides draw order.
        SettingSyncTitleAndSwitch(
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        SettingSyncModeTitleAndSpinner(
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            context = context
        )
        SettingPolarityTitleAndSpinner(
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            context = context
        )

        SettingMarkerFreqTitleAndEdit(
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        SkewTitleAndEdit(
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        // Visible separator, laid out by the constraint set at settingLine1.
        Divider(
            modifier = Modifier
                .layoutId("settingLine1")
                .fillMaxWidth()
                .height(0.5.dp),
            color = Color(0xFF4C4C4C)
        )

        // Adds two widgets, an on/off switch and a type spinner. Each has its own widget type, so
        // each is highlighted separately.
        SettingTrigOutTypeTitleButtonAndSpinner(
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            context = context
        )
        SettingDebounceTitleAndSwitch(
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        Divider(
            modifier = Modifier
                .layoutId("settingLine2")
                .fillMaxWidth()
                .height(0.5.dp),
            color = Color(0xFF4C4C4C)
        )


        // Every row receives the same wrapper instances, so selection, focus and availability are
        // shared through them.
        SettingInvertTitleAndSwitch(
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )



        // The only row that also needs sequence parameters. They decide whether its spinner and
        // edit box are enabled.
        SettingImpledTitleSpinnerAndEdit(
            sequenceParamWrapper = sequenceParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            context = context
        )
        // Emits no UI; it only records the availability of the diff switch.
        SettingDiffTitleAndSwitch(
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // Reads the array during composition, so it shows the time of the previous draw. Trace: on
        // the first composition it gets false and 0. The draw then sets true and, say, 120. The
        // recomposition this triggers passes true and 120.
        DebugRenderingTime(utilityParamWrapper, renderingComplete, spendTimeMillis[0])
    }


}

/**
 * Shows the invert title and switch. Tapping the enabled switch saves the inverse of the observed
 * invert state.
 */
@Composable
private fun SettingInvertTitleAndSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_INVERT_SWITCH,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel ID selects the theme color and is compared with menuFocus to decide the
    // highlight.
    val channelId = channelParamWrapper.param.channelID
    val widgetThemeColor = getChannelColor(channelId)

    val localFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val currentSelectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // The widget type alone is not enough to highlight. Another channel's page can hold the same
    // selectedWidget type, so menuFocus must also equal this channel.
    val isCurrentSelectedWidget = currentSelectedWidget == uiWidgetType
            && localFocusChannel == channelId

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability, meaning no value has arrived yet, counts as disabled.
    val widgetAvailable = channelAvailable?.isAvailable() == true

    // The title is dimmed to half alpha instead of hidden when disabled, so the layout does not
    // shift.
    Text(
        stringResource(id = R.string.api_fgen_output_invert),
        modifier = Modifier
            .layoutId("invertTitle")
            .alpha(if (widgetAvailable) 1f else 0.5f)
        ,
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    val invertSwitch by outputParamWrapper.invertSwitch.value.observeAsState()
    Timber.e("invertSwitch: $invertSwitch")
    // The enabled flag goes to the background and to clickableWithSelectChannel. The switch itself
    // is always given available = true.
    SwitchButton(
        modifier = Modifier
            .layoutId("invertButton")
            .size(100.dp, channelMenuNormalItemHeight(utilityParamWrapper))
            .secondaryMenuWidgetBackground(isCurrentSelectedWidget, widgetAvailable, widgetThemeColor)
            .clickableWithSelectChannel(
                widgetAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // Nothing is saved while the current value is unknown. Otherwise the opposite is
                // saved, for example true leads to save(false).
                invertSwitch?.let {
                    outputParamWrapper.param.invertSwitch.save(!it)
                }
            }
        ,
        state = invertSwitch == true,
        width = 100.dp,
        textSize = switchTextSize(utilityParamWrapper),
        leftText = R.string.msg_afg_switch_on,
        rightText = R.string.msg_afg_switch_off,
        thumbcolor = widgetThemeColor,
        available = true
    )
}

/**
 * Shows the sync title and switch. Unlike the other switches, a toggle here is saved together with
 * a sync-mode command.
 */
@Composable
private fun SettingSyncTitleAndSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_SWITCH,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Here the channel ID comes from the output params, not the channel params. That ID is the one
    // compared with menuFocus and used for the color.
    val channelId = outputParamWrapper.param.channelID
    val widgetThemeColor = getChannelColor(channelId)

    val localFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val currentSelectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isCurrentSelectedWidget = currentSelectedWidget == uiWidgetType
            && localFocusChannel == channelId

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val widgetAvailable = channelAvailable?.isAvailable() == true


    Text(
        stringResource(id = R.string.api_fgen_output_sync),
        modifier = Modifier
            .layoutId("syncTitle")
            .alpha(if (widgetAvailable) 1f else 0.5f)
        ,
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    val syncSwitch by outputParamWrapper.syncSwitch.value.observeAsState()
    SwitchButton(
        modifier = Modifier
            .layoutId("syncButton")
            .size(100.dp, channelMenuNormalItemHeight(utilityParamWrapper))
            .secondaryMenuWidgetBackground(isCurrentSelectedWidget, widgetAvailable, widgetThemeColor)
            .clickableWithSelectChannel(
                widgetAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // A null state skips the save, as in the other switch rows.
                syncSwitch?.let {
                    // The command is always built for API_NORM, whatever the current sync mode is.
                    // It is built this way for both on and off.
                    val saveCommand = outputParamWrapper.param.syncMode.getSaveCommand(TApiSyncMode.API_NORM.value1)
                    // The toggled value is handed over together with that command, so a single
                    // save carries both.
                    outputParamWrapper.param.syncSwitch.saveWithCommand(!it, saveCommand)
                }
            },
        state = syncSwitch == true,
        width = 100.dp,
        textSize = switchTextSize(utilityParamWrapper),
        leftText = R.string.msg_afg_switch_on,
        rightText = R.string.msg_afg_switch_off,
        thumbcolor = widgetThemeColor,
        available = true
    )
}
/**
 * Shows the sync mode title and a spinner. The spinner's enabled state follows the channel and the
 * marker-frequency availability, not a sync-mode flag.
 */
@Composable
private fun SettingSyncModeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_MODE_SWITCH,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = channelParamWrapper.param.channelID
    val widgetThemeColor = getChannelColor(channelId)

    val localFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val currentSelectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isCurrentSelectedWidget = currentSelectedWidget == uiWidgetType
            && localFocusChannel == channelId
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val markerAvailable by channelParamWrapper.markerFreq.available.observeAsState()

    // Uses the marker-frequency availability of the channel params as the second input, the same
    // input the marker-frequency row uses.
    val syncModeEnabled = isWidgetAvailable(channelAvailable, markerAvailable)
    // Written on every composition, so the shared map always holds the latest flag for this widget
    // type.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = syncModeEnabled

    Text(
        stringResource(id = R.string.msg_fgen_output_sync_mode),
        modifier = Modifier
            .layoutId("syncModeTitle")
            .alpha(if (syncModeEnabled) 1f else 0.5f)
        ,
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    // The spinner text comes from the first element of this value. It is null until the LiveData
    // has a value.
    val syncModeTypeEnum by outputParamWrapper.syncMode.value.observeAsState()

    SpinnerStyleText(
        modifier = Modifier
            .layoutId("syncPortSpinner")
            .size(channelMenuNormalEditWidth(utilityParamWrapper), channelMenuNormalItemHeight(utilityParamWrapper))
            .secondaryMenuWidgetBackground(isCurrentSelectedWidget, syncModeEnabled, widgetThemeColor)
            .onGloballyPositioned {
                // Refreshed after every layout pass. The click handler below reads the bounds from
                // the most recent pass to anchor the popup.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                syncModeEnabled,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // The bounds are looked up at click time, not captured at composition, so a later
                // re-layout is taken into account.
                showSyncModeTypeSpinner(
                    context, outputParamWrapper, channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getTextStrResId = { syncModeTypeEnum?.first },
        style = editTextStyle(utilityParamWrapper),
        color = widgetThemeColor
    )
}
/**
 * Shows the debounce title and switch only when the model passes isDG5000And6000(). The
 * availability entry is written either way.
 */
@Composable
private fun SettingDebounceTitleAndSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_DEBOUNCE_SWITCH,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = channelParamWrapper.param.channelID
    val widgetThemeColor = getChannelColor(channelId)

    val localFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val currentSelectedWidget by channelParamWrapper.selectedWidget.observeAsState()

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val currentModel by utilityParamWrapper.model.value.observeAsState()
    // Treated as false while the model is null, so the row stays hidden until a model is known.
    val hasSubModel = currentModel!=null && currentModel!!.isDG5000And6000()

    val isDebounceAvailable = isWidgetAvailable(channelAvailable, hasSubModel)
    // Written before the model check below, so the map has an entry even when the row isn't
    // composed.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isDebounceAvailable

    val isCurrentSelectedWidget = currentSelectedWidget == uiWidgetType
            && localFocusChannel == channelId
    if (hasSubModel) {
        Text(
            stringResource(id = R.string.api_fgen_output_deb),
            modifier = Modifier
                .layoutId("debounceTitle")
                .alpha(if (isDebounceAvailable) 1f else 0.5f)
            ,
            style = normalTitleTextStyle(utilityParamWrapper)
        )
        // Observed only inside the branch. The observation starts when the row appears and stops
        // when it leaves composition.
        val debounceSwitch by outputParamWrapper.debounce.value.observeAsState()

        SwitchButton(
            modifier = Modifier
                .layoutId("debounceButton")
                .size(100.dp, channelMenuNormalItemHeight(utilityParamWrapper))
                .secondaryMenuWidgetBackground(
                    isCurrentSelectedWidget,
                    isDebounceAvailable,
                    widgetThemeColor
                )
                .clickableWithSelectChannel(
                    isDebounceAvailable,
                    channelParamWrapper,
                    utilityParamWrapper,
                    uiWidgetType
                ) {
                    // Unlike the other switches, there is no null check on the observed value
                    // here. The toggle is left to toggleDebounce on the output params.
                    outputParamWrapper.param.toggleDebounce()
                },
            state = debounceSwitch == true,
            width = 100.dp,
            textSize = switchTextSize(utilityParamWrapper),
            leftText = R.string.msg_afg_switch_on,
            rightText = R.string.msg_afg_switch_off,
            thumbcolor = widgetThemeColor,
            available = true
        )
    }
}
/**
 * Shows the trigger-out title, an on/off switch and a type spinner. The switch and the spinner
 * each have their own highlight and enabled flags.
 */
@Composable
private fun SettingTrigOutTypeTitleButtonAndSpinner(
    context: Context,
    uiButtonWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_TRIG_OUT_SWITCH,
    uiSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_TRIG_OUT_SPINNER,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = channelParamWrapper.param.channelID
    val widgetThemeColor = getChannelColor(channelId)

    val localFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val currentSelectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // The button and the spinner are highlighted separately, because each compares selectedWidget
    // with its own type.
    val isButtonCurrentSelectedWidget = currentSelectedWidget == uiButtonWidgetType
            && localFocusChannel == channelId
    val isSpinnerCurrentSelectedWidget = currentSelectedWidget == uiSpinnerWidgetType
            && localFocusChannel == channelId
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Enabled flag for the switch. Only the spinner's flag is written to widgetsAvailableMap in
    // this row.
    val widgetAvailable = channelAvailable?.isAvailable() == true



    Text(
        stringResource(id = R.string.msg_afg_wave_burst_param_trigout),
        modifier = Modifier
            .layoutId("trigOutTitle")
            .alpha(if (widgetAvailable) 1f else 0.5f)
        ,
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    val trigOutSwitch by outputParamWrapper.trigOutSwitch.value.observeAsState()
    SwitchButton(
        modifier = Modifier
            .layoutId("trigOutButton")
            .size(100.dp, channelMenuNormalItemHeight(utilityParamWrapper))
            .secondaryMenuWidgetBackground(isButtonCurrentSelectedWidget, widgetAvailable, widgetThemeColor)
            .clickableWithSelectChannel(
                widgetAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiButtonWidgetType
            ) {
                // Saves the opposite of the current trigger-out state. Nothing is saved while the
                // state is null.
                trigOutSwitch?.let {
                    outputParamWrapper.param.trigOutSwitch.save(!it)
                }
            },
        state = trigOutSwitch == true,
        width = 100.dp,
        textSize = switchTextSize(utilityParamWrapper),
        leftText = R.string.msg_afg_switch_on,
        rightText = R.string.msg_afg_switch_off,
        thumbcolor = widgetThemeColor,
        available = true
    )

    val trigOutTypeEnum by outputParamWrapper.trigOutType.value.observeAsState()
    // The second input is a constant true, so the spinner's state is decided by channel
    // availability and isWidgetAvailable.
    val isSpinnerAvailable = isWidgetAvailable(channelAvailable, true)
    channelParamWrapper.widgetsAvailableMap[uiSpinnerWidgetType] = isSpinnerAvailable
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("trigOutSpinner")
            .size(channelMenuNormalEditWidth(utilityParamWrapper), channelMenuNormalItemHeight(utilityParamWrapper))
            .secondaryMenuWidgetBackground(isSpinnerCurrentSelectedWidget, isSpinnerAvailable, widgetThemeColor)
            .onGloballyPositioned {
                // Stores this spinner's bounds under the spinner type, not the button type, so the
                // popup anchors to the spinner.
                channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                isSpinnerAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiSpinnerWidgetType
            ) {
                showTrigOutTypeSpinner(
                    context, outputParamWrapper, channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType]
                )
            },
        getTextStrResId = { trigOutTypeEnum?.first },
        style = editTextStyle(utilityParamWrapper),
        color = widgetThemeColor
    )
}

/**
 * Shows the load-impedance title, a load-type spinner and, for a non-high-Z load, a numeric edit
 * box. Both widgets share one enabled flag.
 */
@Composable
private fun SettingImpledTitleSpinnerAndEdit(
    context: Context,
    uiSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_SPINNER,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = channelParamWrapper.param.channelID
    val widgetThemeColor = getChannelColor(channelId)

    val sequenceTypeEnum by sequenceParamWrapper.sequenceType.value.observeAsState()
    val modeTypeEnum by channelParamWrapper.modeType.value.observeAsState()

    // showSpinner is false only when the sequence type is API_ADVANCE_IQ and the mode is
    // API_MODE_SEQUENCE. Example: ADVANCE_IQ with any other mode, or a null sequence type, gives
    // true. The spinner is composed in every case; this flag only feeds the highlight and enabled
    // values below.
    val showSpinner = if (sequenceTypeEnum?.third == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
        modeTypeEnum?.third != TApiSysModeEnum.API_MODE_SEQUENCE.value1
    }else{
        true
    }

    val localFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val currentSelectedWidget by channelParamWrapper.selectedWidget.observeAsState()

    // Both highlights also need showSpinner, so neither widget looks selected while it is disabled
    // by the sequence check.
    val isSpinnerCurrentSelectedWidget = currentSelectedWidget == uiSpinnerWidgetType
            && localFocusChannel == channelId && showSpinner
    val isEditCurrentSelectedWidget = currentSelectedWidget == uiEditWidgetType
            && localFocusChannel == channelId && showSpinner

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val currentOutputType by utilityParamWrapper.outputType.value.observeAsState()
    // A null output type counts as not differential.
    val isDiffChannel = currentOutputType?.third?.isDiff() == true
    // All three conditions must hold: the channel is available, the channel is not differential,
    // and showSpinner is true.
    val impedAvailable = isWidgetAvailable(channelAvailable, !isDiffChannel) && showSpinner

    // The spinner and the edit box are registered under their own types but always get the same
    // flag.
    channelParamWrapper.widgetsAvailableMap[uiSpinnerWidgetType] = impedAvailable
    channelParamWrapper.widgetsAvailableMap[uiEditWidgetType] = impedAvailable

    Text(
        stringResource(id = R.string.api_fgen_output_load_impedence),
        modifier = Modifier
            .layoutId("impledTitle")
            .alpha(if (impedAvailable) 1f else 0.5f)
        ,
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit edit mode shows only when this edit box is the selected widget on the focused channel
    // and the channel-wide flag is true.
    val isEditDigitEditMode = isEditCurrentSelectedWidget && isInDigitEditMode == true
    val selectDigit by outputParamWrapper.imped.selectDigit.observeAsState()

    // Observed again here, separately from the top-level observation that picks the constraint
    // set, to label the spinner.
    val impedType by outputParamWrapper.impedType.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("impledSpinner")
            .size(channelMenuNormalEditWidth(utilityParamWrapper), channelMenuNormalItemHeight(utilityParamWrapper))
            .secondaryMenuWidgetBackground(isSpinnerCurrentSelectedWidget, impedAvailable, widgetThemeColor)
            .onGloballyPositioned {
                // Records the spinner bounds under the spinner type for the popup launched below.
                channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                impedAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiSpinnerWidgetType
            ) {
                showImpledTypeSpinner(context, outputParamWrapper, channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType])
            },
        getTextStrResId = { impedType?.first },
        style = editTextStyle(utilityParamWrapper),
        color = widgetThemeColor
    )

    // The displayed value comes from the first element of this value.
    val imped by outputParamWrapper.imped.value.observeAsState()
    // The edit box is hidden while the impedance reads 9.9E37
    val impedValid = imped?.first?.toDoubleOrNull() != 9.9E37

    // The box is omitted for a high-Z load, for the value checked above and for a differential
    // channel. Its layoutId is then empty and the constraint set has nothing to place there.
    if (impedType?.third != TApiOutputLoadEnum.API_LOAD_HIGHZ.value1 && impedValid && !isDiffChannel){
        DigitSelectionAndOperationText(
            text = imped.pairToString(),
            modifier = Modifier
                .layoutId("impledEdit")
                .size(100.dp, channelMenuNormalItemHeight(utilityParamWrapper))
                .secondaryMenuWidgetBackground(
                    isEditCurrentSelectedWidget,
                    impedAvailable,
                    widgetThemeColor
                )
                .clickableWithSelectChannel(
                    impedAvailable,
                    channelParamWrapper,
                    utilityParamWrapper,
                    uiEditWidgetType
                ) {
                    // The edit box's click only hands the output params to onSettingImpedClick.
                    // Digit selection itself is driven by isInDigitEditMode and selectDigit.
                    onSettingImpedClick(
                        outputParamWrapper
                    )
                },
            isSeparateUnit = false,
            style = editTextStyle(utilityParamWrapper),
            isDigitEditMode = isEditDigitEditMode,
            currentSelectedDigit = selectDigit?.toInt() ?: 0,
            highlightColor = widgetThemeColor
        )
    }


}

/**
 * Emits no UI. It observes its inputs and records isWidgetAvailable(channelAvailable, false) for
 * the diff switch type, recomputing that on each composition.
 */
@Composable
private fun SettingDiffTitleAndSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_DIFF_SWITCH,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = channelParamWrapper.param.channelID
    val widgetThemeColor = getChannelColor(channelId)

    val localFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val currentSelectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isCurrentSelectedWidget = currentSelectedWidget == uiWidgetType
            && localFocusChannel == channelId

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val currentModel by utilityParamWrapper.model.value.observeAsState()
    val isDiffAvailable = isWidgetAvailable(channelAvailable, false)
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isDiffAvailable

}

/**
 * Shows the sync polarity title and spinner. Enabled state comes from channel availability alone,
 * and this row writes no entry to widgetsAvailableMap.
 */
@Composable
private fun SettingPolarityTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_POLARITY_SPINNER,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = channelParamWrapper.param.channelID
    val widgetThemeColor = getChannelColor(channelId)

    val localFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val currentSelectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isCurrentSelectedWidget = currentSelectedWidget == uiWidgetType
            && localFocusChannel == channelId
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability counts as disabled here too.
    val widgetAvailable = channelAvailable?.isAvailable() == true
    Text(
        stringResource(id = R.string.api_fgen_output_sync_polarity),
        modifier = Modifier
            .layoutId("polarityTitle")
            .alpha(if (widgetAvailable) 1f else 0.5f)
        ,
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    // The spinner text is the first element of the observed polarity value, or nothing while it is
    // null.
    val synPolarityTypeEnum by outputParamWrapper.syncPolarity.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("polaritySpinner")
            .size(channelMenuNormalEditWidth(utilityParamWrapper), channelMenuNormalItemHeight(utilityParamWrapper))
            .secondaryMenuWidgetBackground(isCurrentSelectedWidget, widgetAvailable, widgetThemeColor)
            .onGloballyPositioned {
                // Bounds are kept under the polarity widget type for the popup.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                widgetAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // The popup gets the output params, so the chosen polarity is applied through
                // them.
                showPolarityTypeSpinner(
                    context, outputParamWrapper, channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getTextStrResId = { synPolarityTypeEnum?.first },
        style = editTextStyle(utilityParamWrapper),
        color = widgetThemeColor
    )
}
/**
 * Shows the track title and a spinner, despite "Switch" in the name. The spinner is disabled when
 * only one channel exists.
 */
@Composable
private fun SettingTrackTitleAndSwitch(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_TRACK_SPINNER,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = channelParamWrapper.param.channelID
    val widgetThemeColor = getChannelColor(channelId)

    val localFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val currentSelectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isCurrentSelectedWidget = currentSelectedWidget == uiWidgetType
            && localFocusChannel == channelId

    val totalChannelValue by utilityParamWrapper.channelNum.value.observeAsState()
    // A missing channel count is treated as 1, so the widget starts disabled. Example: a count of
    // 2 makes isSingleChannel false.
    val isSingleChannel = (totalChannelValue?.third ?: 1) == 1

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val trackEnable by channelParamWrapper.trackType.available.observeAsState()

    // Channel availability and the track-type availability are combined, then the single-channel
    // case is excluded on top.
    val trackSwitchAvailable = isWidgetAvailable(channelAvailable, trackEnable) && !isSingleChannel


    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = trackSwitchAvailable

    Text(
        stringResource(id = R.string.api_fgen_track_track),
        modifier = Modifier
            .layoutId("trackTitle")
            .alpha(if (trackSwitchAvailable) 1f else 0.5f)
        ,
        style = com.galbero.fgen.main.theme.normalTitleTextStyle
    )
    // The spinner text comes from the first element of the track type value.
    val trackStateEnum by channelParamWrapper.trackType.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("trackSpinner")
            .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(isCurrentSelectedWidget, trackSwitchAvailable, widgetThemeColor)
            .onGloballyPositioned {
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                trackSwitchAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // This popup gets the channel params rather than the output params, because the
                // track type lives on the channel params.
                showTrackTypeSpinner(
                    context, channelParamWrapper, channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getTextStrResId = { trackStateEnum?.first },
        color = widgetThemeColor
    )
}

/**
 * Shows the skew-time title and a numeric edit box only when the model passes isDG5000And6000().
 * Its enabled flag also requires that check.
 */
@Composable
private fun SkewTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_SKEW_TIME_EDIT,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = channelParamWrapper.param.channelID
    val widgetThemeColor = getChannelColor(channelId)

    val localFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val currentSelectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isCurrentSelectedWidget = currentSelectedWidget == uiWidgetType
            && localFocusChannel == channelId

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val skewAvailable by outputParamWrapper.skew.available.observeAsState()

    val currentModel by utilityParamWrapper.model.value.observeAsState()
    // False while the model is null, so the row and its availability both stay off until a model
    // arrives.
    val hasSubModel = currentModel!=null && currentModel!!.isDG5000And6000()

    // Even when the channel and the skew are both available, the flag is false on a model that
    // fails the check.
    val isSubModelAvailable = isWidgetAvailable(channelAvailable, skewAvailable) && hasSubModel


    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isSubModelAvailable

    // The map entry above is written before this check, so a hidden row still has an entry of
    // false.
    if (hasSubModel) {
        Text(
            stringResource(id = R.string.api_fgen_source_skew_time),
            modifier = Modifier
                .layoutId("skewTimeTitle")
                .alpha(if (isSubModelAvailable) 1f else 0.5f)
            ,
            style = normalTitleTextStyle(utilityParamWrapper)
        )
        val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
        // Digit edit mode is shown only for the selected, focused widget while the channel-wide
        // edit flag is true.
        val isEditDigitEditMode = isCurrentSelectedWidget && isInDigitEditMode == true
        val selectDigit by outputParamWrapper.skew.selectDigit.observeAsState()
        val skewValue by outputParamWrapper.skew.value.observeAsState()
        // The selected digit defaults to 0 while its LiveData is null.
        DigitSelectionAndOperationText(
            text = skewValue.pairToString(),
            modifier = Modifier
                .layoutId("skewTimeEdit")
                .size(channelMenuNormalEditWidth(utilityParamWrapper), channelMenuNormalItemHeight(utilityParamWrapper))
                .secondaryMenuWidgetBackground(isCurrentSelectedWidget, isSubModelAvailable, widgetThemeColor)
                .padding(horizontal = 5.dp)
                .clickableWithSelectChannel(
                    isSubModelAvailable,
                    channelParamWrapper,
                    utilityParamWrapper,
                    uiWidgetType
                ) {
                    // The click only passes the output params to onSettingSkewClick.
                    onSettingSkewClick(outputParamWrapper)
                },
            isSeparateUnit = false,
            style = editTextStyle(utilityParamWrapper),
            isDigitEditMode = isEditDigitEditMode,
            currentSelectedDigit = selectDigit?.toInt() ?: 0,
            highlightColor = widgetThemeColor
        )
    }
}



/**
 * Shows the marker-frequency title and numeric edit box. The row is always composed; when
 * unavailable it is dimmed and passed as disabled.
 */
@Composable
private fun SettingMarkerFreqTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_FREQ_EDIT,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = channelParamWrapper.param.channelID
    val widgetThemeColor = getChannelColor(channelId)

    val localFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val currentSelectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isCurrentSelectedWidget = currentSelectedWidget == uiWidgetType
            && localFocusChannel == channelId

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val markerFreqAvailable by channelParamWrapper.markerFreq.available.observeAsState()

    // Uses the same two inputs as the sync-mode spinner, so these two widgets are enabled and
    // disabled together.
    val isMarkerFreqAvailable = isWidgetAvailable(channelAvailable, markerFreqAvailable)
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isMarkerFreqAvailable


    Text(
        stringResource(id = R.string.api_fgen_source_sweep_mkrfreq),
        modifier = Modifier
            .layoutId("markFreqTitle")
            .alpha(if (isMarkerFreqAvailable) 1f else 0.5f)
        ,
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isEditDigitEditMode = isCurrentSelectedWidget && isInDigitEditMode == true
    // Digit selection and value both come from the channel params, not the output params, unlike
    // the skew and impedance edits.
    val selectDigit by channelParamWrapper.markerFreq.selectDigit.observeAsState()
    val markerFreqValue by channelParamWrapper.markerFreq.value.observeAsState()
    // Fixed at 200 dp wide. Because of the padding order below, the click area is 190 dp wide,
    // with 5 dp inset on each side.
    DigitSelectionAndOperationText(
        text = markerFreqValue.pairToString(),
        modifier = Modifier
            .layoutId("markFreqEdit")
            .size(200.dp, channelMenuNormalItemHeight(utilityParamWrapper))
            .secondaryMenuWidgetBackground(isCurrentSelectedWidget, isMarkerFreqAvailable, widgetThemeColor)
            .padding(horizontal = 5.dp)
            .clickableWithSelectChannel(
                isMarkerFreqAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // The click passes the channel params to onSettingMarkFreqClick.
                onSettingMarkFreqClick(channelParamWrapper)
            },
        isSeparateUnit = false,
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = isEditDigitEditMode,
        currentSelectedDigit = selectDigit?.toInt() ?: 0,
        highlightColor = widgetThemeColor
    )
}

/**
 * Preview that builds channel 1 from fake wrappers and shows the page with default settings.
 */
@Composable
@Preview(device = "w1226dp-h768dp-hdpi", showBackground = true)
fun ChannelMenuSettingContentPreview() {
    val context = LocalContext.current
    val channelId = 1
    val sequenceParamWrapper = fakeSequenceParamWrapper(channelId, context)
    val channelParamWrapper = fakeChannelParamWrapper(channelId, context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    ChannelMenuSettingContent(
        sequenceParamWrapper = sequenceParamWrapper,
        outputParamWrapper = fakeOutputParamWrapper(channelId, 1, context),
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper
    )
}

/**
 * Same as the first preview, except the channelDisplayMode param is set to API_CHANNEL_4 before
 * composing. The top-level display mode check sees that value.
 */
@Composable
@Preview(device = "w1226dp-h768dp-hdpi", showBackground = true)
fun ChannelMenuSettingContentPreview2() {
    val context = LocalContext.current
    val channelId = 1
    val sequenceParamWrapper = fakeSequenceParamWrapper(channelId, context)
    val channelParamWrapper = fakeChannelParamWrapper(channelId, context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    // Set on the utility params before ChannelMenuSettingContent reads channelDisplayMode. This is
    // the only difference from the first preview.
    utilityParamWrapper.param.channelDisplayMode.setValue(TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
    ChannelMenuSettingContent(
        sequenceParamWrapper = sequenceParamWrapper,
        outputParamWrapper = fakeOutputParamWrapper(channelId, 1, context),
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper
    )
}
