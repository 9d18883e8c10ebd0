/*
 * Draws one channel's navigation strip inside a ConstraintLayout: three tappable items side by
 * side, followed by a transparent divider. The first item shows the wave type, or a fixed advance
 * icon in sequence mode. The second shows the mode, and the third shows the sub-type that belongs
 * to the current mode. Each item observes LiveData from the param wrappers as Compose state, so
 * its text and icon refresh when a wrapper posts a new triple. While being laid out, each item
 * stores its rectangle in widgetBoundsIntRootMap under its widget type, and its click handler
 * reads that entry back to anchor the spinner it opens, so a click relies on the item having been
 * positioned at least once.
 */
package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import com.galbero.fgen.main.menu.navigation.showWaveTypeSpinner
import com.galbero.fgen.main.menu.navigation.showModeTypeSpinner
import com.galbero.fgen.main.menu.navigation.showSpinner3Spinner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNavigationItemWidth
import com.galbero.afg.theme.editTextStyle
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum.MENU_NAV_ITEM1
import com.galbero.fgen.cil.TUIWidgetTypeEnum.MENU_NAV_ITEM2
import com.galbero.fgen.cil.TUIWidgetTypeEnum.MENU_NAV_ITEM3
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.navigationMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.fakeBurstParamWrapper
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeModParamWrapper
import com.galbero.fgen.util.fakeSequenceParamWrapper
import com.galbero.fgen.util.fakeSweepParamWrapper
import com.galbero.fgen.util.fakeTriggerParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.fgen.view.IconStyleText
import com.galbero.fgen.view.SpinnerStyleText

/**
 * The composable reads state from the wrappers and writes only the widget rectangles into
 * channelParamWrapper. The wrappers are handed on to the private spinner helpers at the end of the
 * file, which receive the ones each menu needs.
 */
@Composable
fun ChannelMenuNavigation(
    modifier: Modifier = Modifier,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // Captured during composition because the onClick lambdas run later, outside composition,
    // where LocalContext.current cannot be read.
    val context = LocalContext.current

    // observeAsState without an initial value yields null until the LiveData holds a value.
    val channelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
    // A null value falls back to false, so the mode item starts disabled and at half alpha until
    // availability arrives; otherwise the value's isAvailable() result decides.
    val isChannelAvailable = channelAvailable.value?.let {
        it.isAvailable()
    } ?: false

    // Items are chained left to right: item 1 at the parent's start, item 2 after item 1, item 3
    // after item 2, and the divider after item 3, each spanning the parent from top to bottom.
    ConstraintLayout(modifier = modifier) {
        val (
            navItem1Ref,
            navItem2Ref,
            navItem3Ref,
            dividerRef,
            navItem4Ref,
        ) = createRefs()
        // An item draws its selection border only when selectedWidget equals its own widget type
        // and menuFocus equals this channel's ID. For example, with selectedWidget MENU_NAV_ITEM2,
        // menuFocus 1 and channelID 1, the mode item is bordered; with menuFocus 2, no item in
        // channel 1 is.
        val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
        val selectedWidget: State<TUIWidgetTypeEnum?> =
            channelParamWrapper.selectedWidget.observeAsState()
        // modeType.value is itself a LiveData, and the Triple's third element is compared with
        // TApiSysModeEnum value1 in the branches below. Its first and second elements (text and
        // icon resources) feed the spinner.
        val modeType: State<Triple<Int, Int, Int>?> =
            channelParamWrapper.modeType.value.observeAsState()
        val sequenceType: State<Triple<Int, Int, Int>?> =
            sequenceParamWrapper.sequenceType.value.observeAsState()
        // The third element is compared with API_BASIC_WAVE_HARM to decide what item 3 shows in
        // continuous mode; the first and second elements feed item 1's spinner.
        val waveType: State<Triple<Int, Int, Int>?> =
            contParamWrapper.waveType.value.observeAsState()
        val trigSourceTypeAndSlopeType: State<Triple<Int, Int, Int>?> =
            triggerParamWrapper.trigSourceTypeAndSlopeType.value.observeAsState()
        // channelID selects the drawing colour and is the value menuFocus is compared with for the
        // selection border.
        val channelID = contParamWrapper.param.channelID
        val channelColor = getChannelColor(channelID)


        //wave type, or the advance icon in sequence mode
        isWidgetAvailable(channelAvailable = channelAvailable.value,propertyAvailable = modeType.value?.third != TApiSysModeEnum.API_MODE_SEQUENCE.value1).apply {
            // Inside apply, this is the Boolean from isWidgetAvailable, built from channel
            // availability and the not-sequence check; it drives both alpha and enabled. The
            // Boolean returned by apply is discarded.
            val type = MENU_NAV_ITEM1
            // onGloballyPositioned stores this item's bounds under its type on every layout pass,
            // and the click handler later looks them up under the same type; run then exposes the
            // finished modifier as this.
            Modifier
                    .constrainAs(navItem1Ref) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .width(channelMenuNavigationItemWidth)
                    .fillMaxHeight()
                    .alpha(if (this) 1f else 0.5f)
                    .onGloballyPositioned { channelParamWrapper.updateWidgetCoordinates(type, it) }.clickableWithSelectChannel(enabled = this,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = type,
                onClick = {
                    channelParamWrapper.showWaveTypeMenu(
                        context,
                        contParamWrapper,
                        utilityParamWrapper,
                        type
                    )
                },).run {
                // In sequence mode the item shows the advance icon with no text, and the
                // background is drawn without selection or border arguments; in every other mode
                // it shows the wave type spinner.
                if (modeType.value?.third == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
                    IconStyleText(
                        modifier = this.navigationMenuWidgetBackground(),
                        getTextStrResId = { null },
                        painter = painterResource(id = R.drawable.ic_advance),
                        color = channelColor,
                        style = editTextStyle(utilityParamWrapper = utilityParamWrapper).copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                } else {
                    // The text and icon ids are passed as lambdas that read waveType when
                    // SpinnerStyleText calls them, so they reflect the latest observed triple.
                    SpinnerStyleText(
                        modifier = this.navigationMenuWidgetBackground(isSelected = selectedWidget.value == type && menuFocus.value == channelID, borderColor = channelColor),
                        getTextStrResId = { waveType.value?.first },
                        getIconResId = { waveType.value?.second },
                        color = channelColor,
                        style = editTextStyle(utilityParamWrapper = utilityParamWrapper).copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }

        }

        //mode type
        val modeItemType = MENU_NAV_ITEM2
        // The mode item uses isChannelAvailable directly rather than isWidgetAvailable, so it
        // stays enabled in every mode, sequence included, whenever the channel is available; let
        // exposes the modifier as it.
        Modifier
                .constrainAs(navItem2Ref) {
                    start.linkTo(navItem1Ref.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .width(channelMenuNavigationItemWidth)
                .fillMaxHeight()
                .alpha(if (isChannelAvailable) 1f else 0.5f)
                .onGloballyPositioned { channelParamWrapper.updateWidgetCoordinates(modeItemType, it) }.clickableWithSelectChannel(enabled = isChannelAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            widgetType = modeItemType,
            onClick = {
                channelParamWrapper.showModeTypeMenu(
                    context,
                    contParamWrapper,
                    modeItemType
                )
            }).let {
            // Text and icon come from the first and second elements of the modeType triple.
            SpinnerStyleText(
                modifier = it.navigationMenuWidgetBackground(isSelected = selectedWidget.value == modeItemType && menuFocus.value == channelID, borderColor = channelColor),
                getTextStrResId = { modeType.value?.first },
                getIconResId = { modeType.value?.second },
                color = channelColor,
                style = editTextStyle(utilityParamWrapper = utilityParamWrapper).copy(
                    fontWeight = FontWeight.Bold
                )
            )
        }

        //sub type of the current mode
        val appType= utilityParamWrapper.appType.value
        // Item 3 is available outside sequence mode, and also in sequence mode when the app type
        // is API_QI_QIU. Example: mode SEQUENCE with API_QI_QIU gives propertyAvailable true,
        // while SEQUENCE with any other app type gives false. appType is read through .value
        // rather than observed, so a change of app type alone does not trigger recomposition.
        isWidgetAvailable(channelAvailable = channelAvailable.value,propertyAvailable = (modeType.value?.third != TApiSysModeEnum.API_MODE_SEQUENCE.value1)||(appType== TApiAppTypeEnum.API_QI_QIU)).apply {
            val type = MENU_NAV_ITEM3
            Modifier
                    .constrainAs(navItem3Ref) {
                        start.linkTo(navItem2Ref.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .width(channelMenuNavigationItemWidth)
                    .fillMaxHeight()
                    .alpha(if (this) 1f else 0.5f)
                    .onGloballyPositioned { channelParamWrapper.updateWidgetCoordinates(type, it) }.clickableWithSelectChannel(enabled = this,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = type,
                onClick = {
                    channelParamWrapper.showModeSubTypeMenu(
                        context,
                        contParamWrapper,
                        modParamWrapper,
                        sweepParamWrapper,
                        burstParamWrapper,
                        sequenceParamWrapper,
                        utilityParamWrapper,
                        type
                    )
                }).run {
                // Each branch observes its own sub-type LiveData only while that branch is
                // composed, so only the active mode's source is watched, and leaving a mode drops
                // its observer.
                when (modeType.value?.third) {
                    TApiSysModeEnum.API_MODE_CONT.value1 -> {
                        // In continuous mode there is a sub-type only for the harmonic wave; any
                        // other wave renders an empty Spacer instead of a spinner.
                        if (waveType.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1) {
                            val harmType = contParamWrapper.harmType.value.observeAsState()
                            SpinnerStyleText(
                                modifier = this.navigationMenuWidgetBackground(isSelected = selectedWidget.value == type && menuFocus.value == channelID, borderColor = channelColor),
                                getTextStrResId = { harmType.value?.first },
                                getIconResId = { harmType.value?.second },
                                color = channelColor,
                                style = editTextStyle(utilityParamWrapper = utilityParamWrapper).copy(
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        } else {
                            // do nothing
                            Spacer(modifier = Modifier.fillMaxSize())
                        }
                    }

                    // In modulation mode the cell shows the modulation type triple from
                    // modParamWrapper.
                    TApiSysModeEnum.API_MODE_MOD.value1 -> {
                        val modType = modParamWrapper.modType.value.observeAsState()
                        SpinnerStyleText(
                            modifier = this.navigationMenuWidgetBackground(isSelected = selectedWidget.value == type && menuFocus.value == channelID, borderColor = channelColor),
                            getTextStrResId = { modType.value?.first },
                            getIconResId = { modType.value?.second },
                            color = channelColor,
                            style = editTextStyle(utilityParamWrapper = utilityParamWrapper).copy(
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }

                    // In sweep mode the cell shows the sweep type triple from sweepParamWrapper.
                    TApiSysModeEnum.API_MODE_SWEEP.value1 -> {
                        val sweepType = sweepParamWrapper.sweepType.value.observeAsState()
                        SpinnerStyleText(
                            modifier = this.navigationMenuWidgetBackground(isSelected = selectedWidget.value == type && menuFocus.value == channelID, borderColor = channelColor),
                            getTextStrResId = { sweepType.value?.first },
                            getIconResId = { sweepType.value?.second },
                            color = channelColor,
                            style = editTextStyle(utilityParamWrapper = utilityParamWrapper).copy(
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }

                    // In burst mode the cell shows the burst type triple from burstParamWrapper.
                    TApiSysModeEnum.API_MODE_BURST.value1 -> {
                        val burstType = burstParamWrapper.burstType.value.observeAsState()
                        SpinnerStyleText(
                            modifier = this.navigationMenuWidgetBackground(isSelected = selectedWidget.value == type && menuFocus.value == channelID, borderColor = channelColor),
                            getTextStrResId = { burstType.value?.first },
                            getIconResId = { burstType.value?.second },
                            color = channelColor,
                            style = editTextStyle(utilityParamWrapper = utilityParamWrapper).copy(
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }

                    // The selection border is drawn only for API_QI_QIU, the same app type that
                    // keeps item 3 enabled in sequence mode; other app types get the plain
                    // background.
                    TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
                        val seqType = sequenceParamWrapper.sequenceType.value.observeAsState()
                        SpinnerStyleText(
                            modifier =if(appType== TApiAppTypeEnum.API_QI_QIU){
                                this.navigationMenuWidgetBackground(isSelected = selectedWidget.value == type && menuFocus.value == channelID, borderColor = channelColor)
                            }else{
                                this.navigationMenuWidgetBackground()
                            } ,
                            getTextStrResId = { seqType.value?.first },
                            getIconResId = { seqType.value?.second },
                            color = channelColor,
                            style = editTextStyle(utilityParamWrapper = utilityParamWrapper).copy(
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }

                    else -> {
                        // do nothing
                        Spacer(modifier = Modifier.fillMaxSize())
                    }
                }
            }
        }


        //Divider
        Divider(
            modifier = Modifier.constrainAs(dividerRef) {
                // The divider is anchored to item 3's end, so it moves with the chain of items; it
                // is drawn transparent.
                start.linkTo(navItem3Ref.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            color = Color.Transparent
        )
    }

}

/**
 * Builds every wrapper from the fake factories for channel 1 and renders the strip with the
 * default Modifier.
 */
@Preview
@Composable
fun ChannelMenuNavigationPreview() {
    val context = LocalContext.current
    val contParamWrapper = fakeContParamWrapper(1, context)
    val modWrapper = fakeModParamWrapper(1, context)
    val sweepWrapper = fakeSweepParamWrapper(1, context)
    val burstWrapper = fakeBurstParamWrapper(1, context)
    val sequenceWrapper = fakeSequenceParamWrapper(1, context)
    val channelSettingWrapper = fakeChannelParamWrapper(1, context)
    val trigWrapper = fakeTriggerParamWrapper(1, context)
    val utilityWrapper = fakeUtilityParamWrapper(context)
    // Presets the mode item as selected; the border also needs the fake utility wrapper's
    // menuFocus to equal the channel ID.
    channelSettingWrapper.selectedWidget.value = MENU_NAV_ITEM2
    ChannelMenuNavigation(
        contParamWrapper = contParamWrapper,
        modParamWrapper = modWrapper,
        sweepParamWrapper = sweepWrapper,
        burstParamWrapper = burstWrapper,
        sequenceParamWrapper = sequenceWrapper,
        channelParamWrapper = channelSettingWrapper,
        triggerParamWrapper = trigWrapper,
        utilityParamWrapper = utilityWrapper
    )
}

// The navigation items open their pop-up spinners through these, under the rectangle that each
// item records in widgetBoundsIntRootMap (as onNavigationKnobClick does for the knob).
private fun ChannelParamWrapper.updateWidgetCoordinates(type: TUIWidgetTypeEnum, coordinates: LayoutCoordinates) {
    // boundsInRoot gives the rectangle relative to the root layout; each layout pass overwrites
    // the entry, so the map holds the latest bounds for each widget type.
    widgetBoundsIntRootMap[type] = coordinates.boundsInRoot()
}

/**
 * Opens the wave type spinner anchored at the rectangle recorded for the given item type.
 */
private fun ChannelParamWrapper.showWaveTypeMenu(
    context: Context,
    contParamWrapper: ContParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    type: TUIWidgetTypeEnum
) = showWaveTypeSpinner(context, contParamWrapper, utilityParamWrapper, widgetBoundsIntRootMap[type])

/**
 * Opens the mode spinner and passes this channel wrapper along with the recorded rectangle.
 */
private fun ChannelParamWrapper.showModeTypeMenu(
    context: Context,
    contParamWrapper: ContParamWrapper,
    type: TUIWidgetTypeEnum
) = showModeTypeSpinner(context, contParamWrapper, this, widgetBoundsIntRootMap[type])

/**
 * Opens the sub-type spinner for the current mode. A null app type falls back to API_XIAO_NI_QIU
 * here, whereas at the availability check a null app type simply fails the API_QI_QIU comparison.
 */
private fun ChannelParamWrapper.showModeSubTypeMenu(
    context: Context,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    type: TUIWidgetTypeEnum
) = showSpinner3Spinner(
    context,
    contParamWrapper,
    modParamWrapper,
    sweepParamWrapper,
    burstParamWrapper,
    sequenceParamWrapper,
    this,
    utilityParamWrapper,
    widgetBoundsIntRootMap[type],
    utilityParamWrapper.appType.value ?: TApiAppTypeEnum.API_XIAO_NI_QIU
)
