/*
 * Renders one channel's modulation menu in Compose. ChannelMenuModContent observes the wave type,
 * the modulation type and the display-mode LiveData. From these it picks one of two ConstraintSet
 * builders and composes only the rows that fit the selected modulation type. Each row observes
 * menu focus, the selected widget and channel availability, and dims itself to half alpha when
 * unavailable. Spinner rows store their root bounds in widgetBoundsIntRootMap after layout, and
 * their click actions read those bounds to anchor a popup. The layoutId strings and type branches
 * in the row composables must match those in both builders, or a child is left without
 * constraints.
 */
package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.runtime.livedata.observeAsState
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.menuItemSpace2
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isFourChannelMode
import com.galbero.fgen.main.menu.DebugRenderingTime
import com.galbero.util.LogUtil
import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.switchTextSize
import com.galbero.afg.theme.waveformDiagramSize
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.main.menu.content.WaveformDiagram
import com.galbero.fgen.main.menu.content.mod.showModPolaritySpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.view.SpinnerStyleText
import com.galbero.fgen.view.SwitchButton
import com.galbero.fgen.cil.TApiModSourceTypeEnum
import com.galbero.fgen.data.mod.isModArbTypeAvailable
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.main.menu.content.mod.showArbTypeWindow
import com.galbero.fgen.main.menu.content.mod.showModShapeTypeSpinner
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.util.MappingHelper
import com.galbero.fgen.main.menu.content.mod.showModSourceTypeSpinner
import com.galbero.fgen.main.menu.content.mod.showModPortSpinner
import com.galbero.fgen.cil.TApiModShapeEnum
import com.galbero.fgen.main.menu.content.mod.showSumShapeTypeSpinner
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import com.galbero.afg.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.orientation
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.fgen.data.cont.isDutyType
import com.galbero.fgen.data.cont.toggleDutyAndWidthType
import com.galbero.fgen.data.mod.getModText2
import com.galbero.fgen.data.mod.getModText2SelectDigit
import com.galbero.fgen.data.mod.getModText2TitleStringRes
import com.galbero.fgen.data.mod.isModText2Available
import com.galbero.fgen.main.menu.content.mod.onModText2Click
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.SwitchImage2
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import androidx.compose.runtime.State
import com.galbero.data.Fourth
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeCounterParamWrapper
import com.galbero.fgen.util.fakeModParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

// Modulation menu of a channel: the controls that match the selected modulation type, the
// waveform diagram and the debug render-time overlay.
@Composable
fun ChannelMenuModContent(
    modifier: Modifier = Modifier,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    counterParamWrapper: CounterParamWrapper
) {

    // The channel id only tags the log lines. startTimeMillis is stamped again on every
    // composition, and the drawWithContent callback below subtracts it after drawing. The span
    // therefore covers composition, layout and draw of this subtree. For example, a start of 5000
    // and a draw ending at 5023 store 23.
    val debugChannelID = modParamWrapper.param.channelID
    val startTimeMillis = System.currentTimeMillis()
    // Logs at warning level once per composition, so every recomposition of this menu shows up in
    // the log with its channel id.
    LogUtil.TimberWrapper.w("Mod$debugChannelID, startTimeMillis: $startTimeMillis")

    // The flag survives recompositions because it is remembered. It starts false, so
    // DebugRenderingTime gets false on the first composition and sees true only after the content
    // has been drawn once.
    val showRenderingTime = remember {
        mutableStateOf(false)
    }

    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }

    // observeAsState with no initial value yields null until the LiveData holds a value. Because
    // of that, every use of these triples below goes through ?. and a null falls through to a
    // default or to no branch at all.
    val channelWave by contParamWrapper.waveType.value.observeAsState()
    val channelModType by modParamWrapper.modType.value.observeAsState()
    // Kept as State rather than delegated, so .value is read explicitly on the next line. The
    // display-mode value and autoDisplayType together decide the four-channel layout.
    val renderSettingsData = utilityParamWrapper.channelDisplayMode.value.observeAsState()
    val isMaxChannelNumRef = utilityParamWrapper.autoDisplayType.observeAsState()

    // The third slot of the display-mode triple is the count passed to isFourChannelMode. It is
    // null before the LiveData emits, and isFourChannelMode receives that null as is.
    val maxChannelNum =  renderSettingsData.value?.third

    // A new ConstraintSet is built on every composition. A change to the wave type or the
    // modulation type therefore re-lays out the rows. The four-channel path pairs
    // createModConstraintSet2 with menuItemSpace2, and the other path pairs createModConstraintSet
    // with menuItemSpace.
    val constraintSet =  if ( isFourChannelMode(maxChannelNum, isMaxChannelNumRef.value) ) {
        createModConstraintSet2(
            channelWave,
            channelModType,
            menuItemSpace2
        )
    } else {
        createModConstraintSet(
            channelWave,
            channelModType,
            menuItemSpace
        )
    }

    // The Context is read here, in composable scope, because the popup helpers take it inside
    // click lambdas. Those lambdas are not composable and cannot read LocalContext themselves.
    val context = LocalContext.current
    // The outer padding is menuItemSpace in both layout modes. Only the spacing passed into the
    // constraint builders changes between them.
    val constraintModifier = modifier
        .padding(menuItemSpace)
        .drawWithContent {
            // drawContent runs first, so the measured time includes drawing every child before the
            // elapsed value is taken.
            drawContent()
            // This writes state from the draw phase. The first write changes false to true and
            // schedules one recomposition. Later writes store an equal true, and mutableStateOf's
            // default structural-equality policy does not treat an equal value as a change.
            showRenderingTime.value = true
            // The value goes into the remembered LongArray, so the next composition can pass it to
            // DebugRenderingTime. The time shown is therefore always the one measured at the
            // previous draw.
            spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
            // Logs the measured span per draw with the same channel tag as the start log, so the
            // two lines can be paired.
            LogUtil.TimberWrapper.w("Mod$debugChannelID, spendTimeMillis: ${spendTimeMillis[0]}")
        }

    ConstraintLayout(
        constraintSet,
        modifier = constraintModifier
    ) {
        // The third slot holds the modulation enum's value1. Before modType emits it is null,
        // which matches no branch of the when below, and only the two text rows, the diagram and
        // the overlay are composed.
        val selectedModType = channelModType?.third
        // These eight locals just cache value1 of each modulation enum as branch labels for the
        // when, one per modulation type.
        val modAMForMaxChannelNum = TApiModTypeEnum.API_MOD_AM.value1
        val modFMForMaxChannelNum = TApiModTypeEnum.API_MOD_FM.value1
        val modPMForMaxChannelNum = TApiModTypeEnum.API_MOD_PM.value1
        val modPWMForMaxChannelNum = TApiModTypeEnum.API_MOD_PWM.value1
        val modASKForMaxChannelNum = TApiModTypeEnum.API_MOD_ASK.value1
        val modFSKForMaxChannelNum = TApiModTypeEnum.API_MOD_FSK.value1
        val modPSKForMaxChannelNum = TApiModTypeEnum.API_MOD_PSK.value1
        val modSUMForMaxChannelNum = TApiModTypeEnum.API_MOD_SUM.value1

        // The first and second text rows are composed for every modulation type, null included.
        // The second row places either a title or the PWM switch, depending on the wave type and
        // the modulation type.
        ModText1TitleAndEdit(
            modParamWrapper = modParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        ModText2TitleSwitchAndEdit(
            modParamWrapper = modParamWrapper,
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        // Which optional rows exist here must agree with the modType branch of the builder in use.
        // AM adds source, shape and Dssc rows. FM, PM and PWM add source and shape. ASK, FSK and
        // PSK add source, port and polarity. SUM adds only the sum shape row.
        when(selectedModType) {
            // AM is the only type with the Dssc row. Both builders constrain modAmDsscSwitch and
            // modAmDsscTitle only in their AM branch.
            modAMForMaxChannelNum -> {
                ModSourceTypeTitleAndSpinner(
                    context = context,
                    wrapper = modParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )

                ModShapeTypeTitleAndSpinner(
                    context = context,
                    modParamWrapper = modParamWrapper,
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )

                ModDsscTitleAndSwitch(
                    modParamWrapper = modParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
            }

            // FM, PM and PWM share the same two rows. ModSourceTypeTitleAndSpinner and
            // ModShapeTypeTitleAndSpinner each pick the per-type LiveData from the current
            // modulation type.
            modFMForMaxChannelNum, modPMForMaxChannelNum, modPWMForMaxChannelNum -> {
                ModSourceTypeTitleAndSpinner(
                    context = context,
                    wrapper = modParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )

                ModShapeTypeTitleAndSpinner(
                    context = context,
                    modParamWrapper = modParamWrapper,
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
            }

            // The keyed types get no shape row. The port row enables itself only when the current
            // type's source is external, and the polarity row follows channel availability alone.
            modASKForMaxChannelNum, modFSKForMaxChannelNum, modPSKForMaxChannelNum -> {
                ModSourceTypeTitleAndSpinner(
                    context = context,
                    wrapper = modParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )

                ModPortTitleAndSpinner(
                    context = context,
                    modParamWrapper = modParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )

                ModPolarityTitleAndSpinner(
                    context = context,
                    modParamWrapper = modParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
            }

            // SUM shows no source row. counterParamWrapper is threaded down only because
            // showSumShapeTypeSpinner takes it.
            modSUMForMaxChannelNum -> {
                ModSumShapeTypeTitleAndSpinner(
                    context = context,
                    modParamWrapper = modParamWrapper,
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    counterParamWrapper = counterParamWrapper
                )
            }
        }

        // The diagram is composed for every modulation type. Its drawable comes from the second
        // slot of the modulation type triple.
        ModWaveformDiagram(
            modParamWrapper = modParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        // Receives the flag and the span stored by the previous draw. Reading
        // showRenderingTime.value here subscribes this composition to the flag's change.
        DebugRenderingTime(
            utilityParamWrapper,
            showRenderingTime.value,
            spendTimeMillis[0]
        )
    }
}

/**
 * Returns the current value of a Boolean MutableState. Read during composition, it subscribes the
 * caller to later changes like any other State read.
 */
private fun flagValueOf(state: MutableState<Boolean>) = state.value

/**
 * Writes a Boolean MutableState. Writing a different value invalidates every scope that read it.
 * For example, setFlagValue(showRenderingTime, true) has the same effect as the assignment in the
 * draw callback.
 */
private fun setFlagValue(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

//----------------------------------------------------------------------------------------------------------------------

@Composable
private fun ModWaveformDiagram(
    modParamWrapper: ModParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The diagram takes the channel's color as its tint, so each channel draws in its own color.
    val channelId = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val availableState = channelParamWrapper.isChannelAvailable.observeAsState()
    val availableFourth = availableState.value
    // A missing availability value counts as unavailable, so the diagram starts at half alpha
    // until isChannelAvailable emits.
    val isAvailable = availableFourth != null && (availableFourth.isAvailable())
    // waveformDiagramSize returns three values. The first sizes both the layout box and the drawn
    // image, and the third sets the vertical flag.
    val diagramSize = waveformDiagramSize(utilityParamWrapper)
    val modTypeState = modParamWrapper.modType.value.observeAsState()
    // The diagram is display-only here because isEditable is false. A null modType gives a null
    // drawable resource.
    WaveformDiagram(
        modifier = Modifier
            .layoutId("waveformDiagram")
            .size(diagramSize.first)
            .alpha(if (isAvailable) 1.0f else 0.5f),
        waveformDrawableRes = modTypeState.value?.second,
        tintColor = channelColor,
        isEditable = false,
        vertical = diagramSize.third,
        waveImgSize = diagramSize.first
    )
}

/**
 * Polarity row for the keyed types. It has a title and a spinner whose text is the polarity string
 * of the current type. Unlike the port and shape rows, it writes nothing into widgetsAvailableMap,
 * and only channel availability gates its click.
 */
@Composable
private fun ModPolarityTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_POLARITY_SPINNER,
    modParamWrapper: ModParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    // Both conditions must hold. The same widget type selected in another channel's menu does not
    // highlight this one, because menuFocus must equal this channel's id.
    val isFocused =
        (selectedWidget.value == uiWidgetType &&
                menuFocus.value == channelId)
    val availableState = channelParamWrapper.isChannelAvailable.observeAsState()
    val availableFourth = availableState.value
    // A null availability value makes the row unavailable. Both the title alpha and the spinner's
    // enabled flag use this value.
    val isAvailable = (availableFourth != null && (availableFourth.isAvailable()))

    // The title has no click handling. It only follows availability through its alpha.
    Text(
        text = stringResource(R.string.api_fgen_source_mod_ask_polarity),
        modifier = Modifier
            .layoutId("modPolarityTitle")
            .alpha(if (isAvailable) 1.0f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    // All three polarity LiveData are observed whatever the type, so a change to any of them
    // recomposes the row. Only the branch below decides which one is shown.
    val modTypeState = modParamWrapper.modType.value.observeAsState()
    val askPolarityState = modParamWrapper.askPolarity.value.observeAsState()
    val fskPolarityState = modParamWrapper.fskPolarity.value.observeAsState()
    val pskPolarityState = modParamWrapper.pskPolarity.value.observeAsState()

    // ASK, FSK and PSK keep separate polarities; any other type shows the ASK one
    val modTypeValue = modTypeState.value?.third
    val modPolarityValue =
        if (modTypeValue == TApiModTypeEnum.API_MOD_ASK.value1) {
            askPolarityState.value
        } else if (modTypeValue == TApiModTypeEnum.API_MOD_FSK.value1) {
            fskPolarityState.value
        } else if (modTypeValue == TApiModTypeEnum.API_MOD_PSK.value1) {
            pskPolarityState.value
        } else {
            askPolarityState.value
        }

    // Modifier order matters here. The size comes before the background, and onGloballyPositioned
    // sits after both, so the stored rectangle is the sized spinner box in root coordinates.
    val spinnerModifier = Modifier
        .layoutId("modPolaritySpinner")
        .size(
            channelMenuNormalEditWidth(utilityParamWrapper),
            channelMenuNormalItemHeight(utilityParamWrapper)
        )
        .secondaryMenuWidgetBackground(
            isSelected = isFocused,
            enable = isAvailable,
            borderColor = channelColor
        )
        .onGloballyPositioned { layoutCoordinates ->
            channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] =
                layoutCoordinates.boundsInRoot()
        }
    // The enabled flag, the wrappers and this widget type go to clickableWithSelectChannel. Its
    // trailing lambda is the click action that opens the polarity popup.
    SpinnerStyleText(
        modifier = spinnerModifier.clickableWithSelectChannel(
            enabled = isAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            widgetType = uiWidgetType,
        ) {
            // The bounds are looked up when the click fires. The popup is anchored at the
            // rectangle from the latest layout pass, not from the time of composition.
            showModPolaritySpinner(
                context,
                modParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType],
            )
        },
        getTextStrResId = remember(modPolarityValue) { { modPolarityValue?.first } },
        color = channelColor,
        style = editTextStyle(utilityParamWrapper),
    )


}

/**
 * AM-only switch row. The title dims with availability, while the switch itself always gets
 * available = true. Clicking is still gated, because clickableWithSelectChannel receives
 * isAvailable.
 */
@Composable
private fun ModDsscTitleAndSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_DSSC_SWITCH,
    modParamWrapper: ModParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    // Highlighting needs both this widget type to be selected and this channel to be focused.
    val isFocused = (selectedWidget.value == uiWidgetType &&
            menuFocus.value == channelId)
    val availableState = channelParamWrapper.isChannelAvailable.observeAsState()
    val availableFourth = availableState.value
    val isAvailable = (availableFourth != null && (availableFourth.isAvailable()))

    // The title is the only part of this row whose alpha follows availability.
    Text(
        text = stringResource(R.string.msg_afg_wave_mod_am_dssc),
        modifier = Modifier
            .layoutId("modAmDsscTitle")
            .alpha(if (isAvailable) 1.0f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )


    // A null amDssc before emission is shown as off, through the ?: false fallback below.
    val modAmDssc = modParamWrapper.amDssc.value.observeAsState()
    // The width appears twice, once in size and once in the width argument. Both are 100.dp and
    // must change together, or the switch's drawing and its layout box will disagree.
    SwitchButton(
        modifier = Modifier
            .layoutId("modAmDsscSwitch")
            .size(100.dp, channelMenuNormalItemHeight(utilityParamWrapper))
            .secondaryMenuWidgetBackground(
                isSelected = isFocused,
                enable = isAvailable,
                borderColor = channelColor
            ).clickableWithSelectChannel(
                enabled = isAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType,
            ) {
                // The switch displays amDssc, so it changes only once that LiveData changes after
                // the toggle.
                modParamWrapper.toggleDssc()
            },
        state = modAmDssc.value ?: false,

        width = 100.dp,
        textSize = switchTextSize(utilityParamWrapper),
        leftText = R.string.msg_afg_switch_on,
        rightText = R.string.msg_afg_switch_off,
        thumbcolor = channelColor,
        available = true
    )

}

/**
 * Title of the modulation shape together with the shape type spinner and the arbitrary type
 * edit widget. With an external modulation source only the port name is shown.
 */
@Composable
private fun ModShapeTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_TYPE_SPINNER,
    editWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_ARB_TYPE,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // Every row derives its channel color from the same channel id, so the controls match the
    // diagram's tint.
    val channelId = modParamWrapper.param.channelID
    val primaryColor = getChannelColor(channelId)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // editSelected covers the spinner only. The arbitrary-type edit below computes its own flag
    // against editWidgetType.
    val editSelected = (selectedWidget == uiWidgetType && menuFocus == channelId)

    // Each of the four flags is true only when that type's source triple holds the external source
    // value. A null source therefore counts as not external.
    val amSource by modParamWrapper.amSourceType.value.observeAsState()
    val amSf = amSource?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1

    val fmSource by modParamWrapper.fmSourceType.value.observeAsState()
    val fmSf = fmSource?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1

    val pmSource by modParamWrapper.pmSourceType.value.observeAsState()
    val pmSf = pmSource?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1

    val pwmSource by modParamWrapper.pwmSourceType.value.observeAsState()
    val pwmSf = pwmSource?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1

    val oriStateModType by modParamWrapper.modType.value.observeAsState()
    val modType = oriStateModType?.third
    val availability by channelParamWrapper.isChannelAvailable.observeAsState()
    
    // sourceFlag is the negation, so true means the current type's source is not external. AM, FM,
    // PM and PWM use their own source, and any other type uses AM's. For example, FM with an
    // external source gives fmSf true, so sourceFlag is false and the port branch below runs.
    val sourceFlag = when(modType) {
        TApiModTypeEnum.API_MOD_AM.value1 -> amSf
        TApiModTypeEnum.API_MOD_FM.value1 -> fmSf
        TApiModTypeEnum.API_MOD_PM.value1 -> pmSf
        TApiModTypeEnum.API_MOD_PWM.value1 -> pwmSf
        else -> amSf
    }.not()

    // isWidgetAvailable combines channel availability with sourceFlag. The result is written into
    // widgetsAvailableMap on every composition, so the map always holds the value from the latest
    // composition.
    val isAvailable =
        isWidgetAvailable(availability, sourceFlag)
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isAvailable
    // The title text is chosen by isAvailable, not by sourceFlag. It shows the shape title when
    // available and the port string otherwise.
    Text(
        text = stringResource(
            id = if (isAvailable) R.string.msg_afg_wave_mod_shape_am else R.string.api_fgen_source_mod_ask_port
        ),
        modifier = Modifier
            .layoutId("modShapeTitle")
            .alpha(if (isAvailable) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper),
    )
    // Internal source: shape spinner plus, when allowed, the arbitrary-type edit. The shape
    // LiveData are observed only inside this branch.
    if (sourceFlag) {
        val stateAmShape by modParamWrapper.amShapeType.value.observeAsState()
        val stateFmShape by modParamWrapper.fmShapeType.value.observeAsState()
        val statePmShape by modParamWrapper.pmShapeType.value.observeAsState()
        val statePwmShape by modParamWrapper.pwmShapeType.value.observeAsState()
        // The shape triple is picked per type with the same AM fallback as the source. Its first
        // slot supplies the spinner text.
        val stateModShapeType = when(modType) {
            TApiModTypeEnum.API_MOD_AM.value1 -> stateAmShape
            TApiModTypeEnum.API_MOD_FM.value1 -> stateFmShape
            TApiModTypeEnum.API_MOD_PM.value1 -> statePmShape
            TApiModTypeEnum.API_MOD_PWM.value1 -> statePwmShape
            else -> stateAmShape
        }
        // This spinner uses the two-argument background call and dims through alpha. The enabled
        // flag for the click is passed by position as isAvailable.
        SpinnerStyleText(
            modifier = Modifier
                .layoutId("modShapeSpinner")
                .size(
                    channelMenuNormalEditWidth(utilityParamWrapper),
                    channelMenuNormalItemHeight(utilityParamWrapper),
                )
                .secondaryMenuWidgetBackground(
                    editSelected,
                    primaryColor,
                )
                .alpha(if (isAvailable) 1f else 0.5f)
                .onGloballyPositioned { coordinates ->
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] =
                        coordinates.boundsInRoot()
                }
                .clickableWithSelectChannel(
                    isAvailable,
                    channelParamWrapper,
                    utilityParamWrapper,
                    uiWidgetType
                ) {
                    // The last argument is passed as true. The popup is anchored at the bounds
                    // stored by onGloballyPositioned above.
                    showModShapeTypeSpinner(
                        context,
                        modParamWrapper,
                        contParamWrapper,
                        channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType],
                        true,
                    )
                },
            getTextStrResId = remember(stateModShapeType) { { stateModShapeType?.first } },
            color = primaryColor,
            style = editTextStyle(utilityParamWrapper),
        )
        // The arbitrary-type edit has its own availability, taken from the parameter object. It is
        // combined with channel availability and stored under editWidgetType.
        val arbAvailability = modParamWrapper.param.isModArbTypeAvailable()
        val isAvailable2 = isWidgetAvailable(availability, arbAvailability)
        channelParamWrapper.widgetsAvailableMap[editWidgetType] = isAvailable2
        val editSelected2 = (selectedWidget == editWidgetType && menuFocus == channelId)
        val stateAmArb by modParamWrapper.amArbType.value.observeAsState()
        val stateFmArb by modParamWrapper.fmArbType.value.observeAsState()
        val statePmArb by modParamWrapper.pmArbType.value.observeAsState()
        val statePwmArb by modParamWrapper.pwmArbType.value.observeAsState()
        // The first slot of the per-type arbitrary triple is a string resource. A null triple or a
        // null slot falls back to R.string.app_name, because stringResource needs a non-null id.
        val stateModArbType = when(modType) {
            TApiModTypeEnum.API_MOD_AM.value1 -> stateAmArb
            TApiModTypeEnum.API_MOD_FM.value1 -> stateFmArb
            TApiModTypeEnum.API_MOD_PM.value1 -> statePmArb
            TApiModTypeEnum.API_MOD_PWM.value1 -> statePwmArb
            else -> stateAmArb
        }?.first
        // The name is resolved on every composition, even when the edit below is not composed.
        val arbTypeText = stringResource(id = stateModArbType ?: R.string.app_name)
        // When the arbitrary-type edit is unavailable it is not composed at all, so the
        // modShapeEdit reference has no child.
        if(isAvailable2) {
            DigitSelectionAndOperationText(
                text = arbTypeText,
                modifier = Modifier
                    .layoutId("modShapeEdit")
                    .size(
                        channelMenuNormalEditWidth(utilityParamWrapper),
                        channelMenuNormalItemHeight(utilityParamWrapper),
                    )
                    .secondaryMenuWidgetBackground(
                        editSelected2,
                        primaryColor
                    )
                    .clickableWithSelectChannel(
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper,
                        widgetType = editWidgetType
                    ) {
                        // The arbitrary-type window takes only the wrapper. Unlike the spinners,
                        // no bounds are passed to it.
                        showArbTypeWindow(modParamWrapper)
                    },
                isSeparateUnit = false,
                style = editTextStyle(utilityParamWrapper),
                highlightColor = primaryColor,
            )
        }
    } else {
        // External source: only the name of the modulation port is shown
        val list =
            MappingHelper.getList(context, R.array.msg_fgen_source_mod_port_list)
        // Only the first entry of the port list resource is shown. The array must have at least
        // one entry, or this index fails.
        val item = list[0]
        DigitSelectionAndOperationText(
            text = item.str ?: "",
            modifier = Modifier
                .layoutId("modShapeSpinner")
                .size(
                    channelMenuNormalEditWidth(utilityParamWrapper),
                    channelMenuNormalItemHeight(utilityParamWrapper),
                )
                .primaryMenuWidgetBackground(
                    false,
                    false,
                    primaryColor
                ),
            isSeparateUnit = false,
            style = editTextStyle(utilityParamWrapper),
            highlightColor = primaryColor,
        )
    }
}

/**
 * Source-type row shared by the AM, FM, PM, PWM, ASK, FSK and PSK branches. Availability here is
 * channel availability only, so the spinner stays clickable for an internal or an external source.
 */
@Composable
private fun ModSourceTypeTitleAndSpinner(context: Context,
                                         uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_SOURCE_TYPE_SPINNER,
                                         wrapper: ModParamWrapper,
                                         channelParamWrapper: ChannelParamWrapper,
                                         utilityParamWrapper: UtilityParamWrapper){
    val channelID = wrapper.param.channelID
    val color = getChannelColor(channelID)

    val modTypeTriple by wrapper.modType.value.observeAsState()
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()

    // Both the selected widget and the menu focus must match before the spinner draws as selected.
    val isSelected = (selectedWidget == uiWidgetType) && (menuFocus == channelID)

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability value is treated as unavailable.
    val isChannelAvailable = channelAvailable?.isAvailable()?:false

    Text(
        stringResource(R.string.msg_afg_wave_mod_source_am),
        modifier = Modifier
            .layoutId("modSourceTitle")
            .alpha(if(isChannelAvailable) 1.0f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper),
    )

    // All seven source LiveData are observed regardless of type. A change to any of them
    // recomposes the row, even if that type is not the one displayed.
    val amSourceType by wrapper.amSourceType.value.observeAsState()
    val fmSourceType by wrapper.fmSourceType.value.observeAsState()
    val pmSourceType by wrapper.pmSourceType.value.observeAsState()
    val askSourceType by wrapper.askSourceType.value.observeAsState()
    val fskSourceType by wrapper.fskSourceType.value.observeAsState()
    val pskSourceType by wrapper.pskSourceType.value.observeAsState()
    val pwmSourceType by wrapper.pwmSourceType.value.observeAsState()

    // The source type shown follows the current modulation type; anything else falls back to AM.
    val modType = modTypeTriple?.third
    val sourceTypeTriple = when(modType){
        TApiModTypeEnum.API_MOD_AM.value1 -> amSourceType
        TApiModTypeEnum.API_MOD_FM.value1 -> fmSourceType
        TApiModTypeEnum.API_MOD_PM.value1 -> pmSourceType
        TApiModTypeEnum.API_MOD_ASK.value1 -> askSourceType
        TApiModTypeEnum.API_MOD_FSK.value1 -> fskSourceType
        TApiModTypeEnum.API_MOD_PSK.value1 -> pskSourceType
        TApiModTypeEnum.API_MOD_PWM.value1 -> pwmSourceType
        else -> amSourceType
    }

    // The bounds are stored with put here and read with get in the click lambda. The key must be
    // the same uiWidgetType in both places, or the popup gets no anchor.
    SpinnerStyleText(
        modifier = Modifier
                .layoutId("modSourceSpinner")
                .size(
                    width = channelMenuNormalEditWidth(utilityParamWrapper),
                    height = channelMenuNormalItemHeight(utilityParamWrapper)
                )
                .secondaryMenuWidgetBackground(isSelected, isChannelAvailable, color)
                .onGloballyPositioned {
                    channelParamWrapper.widgetBoundsIntRootMap.put(uiWidgetType, it.boundsInRoot())
                }.clickableWithSelectChannel(isChannelAvailable,
            channelParamWrapper,
            utilityParamWrapper,
            uiWidgetType) {
            // The popup receives the wrapper and the bounds recorded by the latest layout pass.
            showModSourceTypeSpinner(context, wrapper,
                channelParamWrapper.widgetBoundsIntRootMap.get(uiWidgetType)
            )
        },
        getTextStrResId = remember(sourceTypeTriple) {
            {sourceTypeTriple?.first}
        },
        color = color,
        style = editTextStyle(utilityParamWrapper)
    )
}

@Composable
private fun ModPortTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_PORT_SPINNER,
    modParamWrapper: ModParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // 获取调制参数项
    val channelID = modParamWrapper.param.channelID
    // The port row shows the port of the current keyed type. It enables itself only when that
    // type's source is external.
    val channelColor = getChannelColor(channelID)
    // 监听调制类型
    val modTypeState = modParamWrapper.modType.value.observeAsState()

    // 监听源切换值
    val askModSourceTypeState = modParamWrapper.askSourceType.value.observeAsState()
    // Each flag is true only when that type's source equals the external value. A null source
    // counts as internal.
    val isExternalAskSource =
        askModSourceTypeState.value?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1
    val fskModSourceTypeState = modParamWrapper.fskSourceType.value.observeAsState()
    val isExternalFskSource =
        fskModSourceTypeState.value?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1
    val pskModSourceTypeState = modParamWrapper.pskSourceType.value.observeAsState()
    val isExternalPskSource =
        pskModSourceTypeState.value?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1
    val menuFocusState = utilityParamWrapper.menuFocus.observeAsState()
    // This reads .value of the selectedWidget State right away. The resulting Boolean is true only
    // for this widget type on the focused channel.
    val isEditState = channelParamWrapper.selectedWidget.observeAsState()
                .value == uiWidgetType && menuFocusState.value == channelID

    // 项可用性状态
    val isAvailableState = channelParamWrapper.isChannelAvailable.observeAsState()
    // isWidgetAvailable receives the external flag here, the opposite of the shape row's internal
    // flag. The port row and the shape row therefore cannot both be enabled by the same source
    // setting. ASK, FSK and PSK use their own flags, and any other type uses ASK's.
    val isWidgetAvailable = isWidgetAvailable(
        isAvailableState.value,
        when (modTypeState.value?.third) {
            TApiModTypeEnum.API_MOD_ASK.value1 -> {
                isExternalAskSource
            }
            TApiModTypeEnum.API_MOD_FSK.value1 -> {
                isExternalFskSource
            }
            TApiModTypeEnum.API_MOD_PSK.value1 -> {
                isExternalPskSource
            }
            else -> isExternalAskSource
        }
    )
    // The result is written into widgetsAvailableMap on each composition, under the port spinner's
    // widget type.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isWidgetAvailable

    Text(
        text = stringResource(id = R.string.api_fgen_source_mod_ask_port),
        modifier = Modifier
            .layoutId("modPortTitle")
            .alpha(if (isWidgetAvailable) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper = utilityParamWrapper)
    )
    // The three port triples are observed together, and the when below selects one by modulation
    // type.
    val askPortState = modParamWrapper.askModPort.value.observeAsState()
    val fskPortState = modParamWrapper.fskModPort.value.observeAsState()
    val pskPortState = modParamWrapper.pskModPort.value.observeAsState()

    // The selected pair's first slot is the string resource of the port name. A null modType falls
    // back to ASK's port.
    val indexedValuePair = when (modTypeState.value?.third) {
        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            askPortState.value
        }
        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            fskPortState.value
        }
        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            pskPortState.value
        }
        else -> {
            askPortState.value
        }
    }
    // The modifier order is size, background, then positioning, then click. The stored bounds are
    // those of the sized box.
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("modPortSpinner")
            .size(
                channelMenuNormalEditWidth(
                    utilityParamWrapper = utilityParamWrapper
                ),
                channelMenuNormalItemHeight(utilityParamWrapper = utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isEditState,
                enable = isWidgetAvailable,
                borderColor = channelColor
            )
            .onGloballyPositioned {
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                enabled = isWidgetAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ) {
                // The popup is anchored at the bounds from the latest layout. The named arguments
                // make the boundsInRoot parameter explicit.
                showModPortSpinner(
                    context = context,
                    paramWrapper = modParamWrapper,
                    boundsInRoot = channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getTextStrResId = remember(indexedValuePair) { { indexedValuePair?.first } },
        color = channelColor,
        style = editTextStyle(
            utilityParamWrapper = utilityParamWrapper
        )
    )
}

// Sum shape row of the channel menu: title, shape type spinner and, for the
// arbitrary shape, the arb type edit widget.
@Composable
private fun ModSumShapeTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_SUM_SHAPE_TYPE_SPINNER,
    editWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_SUM_SHAPE_ARB_TYPE,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper, channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper, counterParamWrapper: CounterParamWrapper
) {
    // The sum shape row is used only for SUM. It has a spinner and, when the shape is arbitrary,
    // an arbitrary-type edit.
    val channelID = modParamWrapper.param.channelID
    val color = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val selectFocus = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Availability comes from sumWaveType's own available LiveData rather than from any source
    // setting.
    val isModAvailable by modParamWrapper.sumWaveType.available.observeAsState()
    val available = isWidgetAvailable(isChannelAvailable, isModAvailable)
    // The spinner's availability is stored on every composition, like the other rows.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available
    Text(
        text = stringResource(id = R.string.msg_afg_wave_channel_waveform),
        style = normalTitleTextStyle(utilityParamWrapper),
        modifier = Modifier.layoutId("sumShapeTitle").alpha(if (available) 1f else 0.5f)
    )
    val sumWaveType by modParamWrapper.sumWaveType.value.observeAsState()
    // Here the text lambda is not wrapped in remember. It reads sumWaveType through the delegate
    // each time it is invoked, so it returns the latest shape string resource.
    SpinnerStyleText(
        modifier = Modifier.layoutId("sumShapeSpinner")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(selectFocus, color)
            .alpha(if (available) 1f else 0.5f)
            .onGloballyPositioned {
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                available,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // isQiqiu is passed as true. The popup also receives the utility and counter
                // wrappers along with the stored bounds.
                showSumShapeTypeSpinner(
                    context = context,
                    modParamWrapper = modParamWrapper,
                    contParamWrapper = contParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    counterParamWrapper = counterParamWrapper,
                    boundsInRoot = channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType],
                    isQiqiu = true
                )
            },
        getTextStrResId = { sumWaveType?.first },
        color = color,
        style = editTextStyle(utilityParamWrapper)
    )
    // The edit appears only when the sum shape's enum value equals the arbitrary shape value. A
    // null shape gives false.
    val isArbAvailable = sumWaveType?.third == TApiModShapeEnum.API_MODSHAPE_ARB.value1
    val available1 = isWidgetAvailable(isChannelAvailable, isArbAvailable)
    channelParamWrapper.widgetsAvailableMap[editWidgetType] = available1
    val selectFocus1 = selectedWidget == editWidgetType && menuFocus == channelID
    val sumArbType by modParamWrapper.sumArbType.value.observeAsState()
    // A null arbitrary-type triple falls back to R.string.app_name, the same fallback the
    // modulation shape edit uses.
    val arbName = stringResource(
        sumArbType?.first ?: R.string.app_name
    )
    // When unavailable, the sumShapeEdit reference is left without a child.
    if (available1) {
        DigitSelectionAndOperationText(
            arbName, Modifier.layoutId("sumShapeEdit")
                .size(
                    width = channelMenuNormalEditWidth(utilityParamWrapper),
                    height = channelMenuNormalItemHeight(utilityParamWrapper)
                )
                .secondaryMenuWidgetBackground(selectFocus1, color)
                .clickableWithSelectChannel(
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = editWidgetType
                ) {
                    // This opens the same arbitrary-type window as the modulation shape row, with
                    // only the wrapper as argument.
                    showArbTypeWindow(modParamWrapper)
                },
            isSeparateUnit = false,
            highlightColor = color,
            style = editTextStyle(utilityParamWrapper)
        )
    }
}

// Lays out the second modulation title (or PWM switch) and its edit field in the channel menu.
@Composable
private fun ModText2TitleSwitchAndEdit(
    uiSwitchWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_DUTY_DEV_SWITCH,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The row has two widget types. The switch type is used only in the PWM-on-pulse branch, while
    // the edit type drives selection, availability and digit editing.
    val channelID = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // widgetSelected refers to the edit widget. The switch computes its own flag inside the PWM
    // branch.
    val widgetSelected =
        selectedWidget == uiEditWidgetType && menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // The modulation type and wave type are observed here as well, so this row chooses between
    // switch and title by itself, independent of the parent's branching.
    val modType by modParamWrapper.modType.value.observeAsState()
    val waveType by contParamWrapper.waveType.value.observeAsState()
    val showDutyOrWidth by contParamWrapper.showDutyOrWidth.value.observeAsState()
    // All nine availability flags are observed together. isModText2Available picks the relevant
    // one from the modulation type and the duty flag.
    val amDepthAvailable by modParamWrapper.amDepth.available.observeAsState()
    val fmFreqDevAvailable by modParamWrapper.fmFreqDev.available.observeAsState()
    val pmDevAvailable by modParamWrapper.pmDev.available.observeAsState()
    val sumScaleAvailable by modParamWrapper.sumScale.available.observeAsState()
    val askAmplAvailable by modParamWrapper.askAmpl.available.observeAsState()
    val fskHopFreqAvailable by modParamWrapper.fskHopFreq.available.observeAsState()
    val pskPhaseAvailable by modParamWrapper.pskPhase.available.observeAsState()
    val pwmWidthDevAvailable by modParamWrapper.pwmWidthDev.available.observeAsState()
    val pwmDutyDevAvailable by modParamWrapper.pwmDutyDev.available.observeAsState()
    // isModText2Available is called on a nullable receiver, so a null modType still reaches it.
    // apply stores the resulting Boolean in widgetsAvailableMap and then returns that same value
    // as widgetAvailable.
    val widgetAvailable = isWidgetAvailable(
        isChannelAvailable,
        modType?.third.isModText2Available(showDutyOrWidth?.third?.isDutyType(),
            amDepthAvailable,
            fmFreqDevAvailable,
            pmDevAvailable,
            sumScaleAvailable,
            askAmplAvailable,
            fskHopFreqAvailable,
            pskPhaseAvailable,
            pwmWidthDevAvailable,
            pwmDutyDevAvailable)
    ).apply {
        // Update availability map
        channelParamWrapper.widgetsAvailableMap[uiEditWidgetType] = this
    }
    // A null modType or wave type (not yet observed) falls through to the title branch, so the PWM
    // switch only appears once the mode is known to be PWM on a pulse wave, as the constraint sets
    // place it.
    if (waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 && modType?.third == TApiModTypeEnum.API_MOD_PWM.value1) {
        // PWM mode has a switch for selecting between PWM duty and PWM width.
        val switchSelected =
            selectedWidget == uiSwitchWidgetType && menuFocus == channelID
        // The switch state is true only when showDutyOrWidth is known and is not the duty type. A
        // null value shows the off side.
        SwitchImage2(
            modifier = Modifier
                .layoutId("modSwitch2")
                .primarySize(utilityParamWrapper)
                .primaryMenuWidgetBackground(
                    isSelected = switchSelected,
                    enable = widgetAvailable,
                    borderColor = channelColor
                )
                .clickableWithSelectChannel(
                    widgetAvailable,
                    channelParamWrapper,
                    utilityParamWrapper,
                    uiSwitchWidgetType
                ) {
                    // The toggle acts on the continuous-wave parameters and receives the utility
                    // parameters. The switch follows showDutyOrWidth once that LiveData changes.
                    contParamWrapper.param.toggleDutyAndWidthType(utilityParamWrapper.param)
                },
            state = showDutyOrWidth?.third?.isDutyType() == false,
            stateOnColor = channelColor,
            stateOffStr = stringResource(id = R.string.api_fgen_source_mod_pwm_deviation),
            stateOnStr = stringResource(id = R.string.api_fgen_source_mod_pwm_intfreq),
            orientation = orientation(utilityParamWrapper)
        )
    } else {
        // Show mod type title for the rest of the modulation modes, PWM on another wave included.
        Box(
            modifier = Modifier
                .layoutId("modTitle2")
                .primarySize(utilityParamWrapper)
                .primaryMenuWidgetBackground()
                .alpha(if (widgetAvailable) 1f else 0.5f),
            contentAlignment = Alignment.Center
        ) {
            // The title resource comes from getModText2TitleStringRes on the nullable modulation
            // value. Its color is the channel color copied into primaryTitleTextStyle.
            Text(
                text = stringResource(
                    modType?.third.getModText2TitleStringRes()
                ),
                style = primaryTitleTextStyle.copy(color = channelColor)
            )
        }
    }
    // Mod edit
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit selection shows only when this edit is the selected widget on the focused channel and
    // digit edit mode is exactly true. A null mode counts as false.
    val selectDigit = widgetSelected && isInDigitEditMode == true
    val amDepthSelectDigit by modParamWrapper.amDepth.selectDigit.observeAsState()
    val fmFreqDevSelectDigit by modParamWrapper.fmFreqDev.selectDigit.observeAsState()
    val pmDevSelectDigit by modParamWrapper.pmDev.selectDigit.observeAsState()
    val sumScaleSelectDigit by modParamWrapper.sumScale.selectDigit.observeAsState()
    val askAmplSelectDigit by modParamWrapper.askAmpl.selectDigit.observeAsState()
    val fskHopFreqSelectDigit by modParamWrapper.fskHopFreq.selectDigit.observeAsState()
    val pskPhaseSelectDigit by modParamWrapper.pskPhase.selectDigit.observeAsState()
    val pwmWidthDevSelectDigit by modParamWrapper.pwmWidthDev.selectDigit.observeAsState()
    val pwmDutyDevSelectDigit by modParamWrapper.pwmDutyDev.selectDigit.observeAsState()
    // The digit index is picked per type and duty flag from the nine observed values. A null
    // result becomes 0 where it is passed to the edit.
    val selectDigit2 = modType?.third.getModText2SelectDigit(showDutyOrWidth?.third?.isDutyType(),
        amDepthSelectDigit,
        fmFreqDevSelectDigit,
        pmDevSelectDigit,
        sumScaleSelectDigit,
        askAmplSelectDigit,
        fskHopFreqSelectDigit,
        pskPhaseSelectDigit,
        pwmDutyDevSelectDigit,
        pwmWidthDevSelectDigit)
    // Every value LiveData is observed whatever the type. getModText2 picks the displayed pair,
    // and pairToString joins it into the edit text.
    val amDepth by modParamWrapper.amDepth.value.observeAsState()
    val fmFreqDev by modParamWrapper.fmFreqDev.value.observeAsState()
    val pmDev by modParamWrapper.pmDev.value.observeAsState()
    val sumScale by modParamWrapper.sumScale.value.observeAsState()
    val askAmpl by modParamWrapper.askAmpl.value.observeAsState()
    val fskHopFreq by modParamWrapper.fskHopFreq.value.observeAsState()
    val pskPhase by modParamWrapper.pskPhase.value.observeAsState()
    val pwmWidthDev by modParamWrapper.pwmWidthDev.value.observeAsState()
    val pwmDutyDev by modParamWrapper.pwmDutyDev.value.observeAsState()
    // The edit uses the primary sizes, while the other rows use the normal sizes. The click goes
    // to onModText2Click with the modulation and continuous-wave wrappers.
    DigitSelectionAndOperationText(
        text = modType?.third.getModText2(showDutyOrWidth?.third?.isDutyType(),
            amDepth,
            fmFreqDev,
            pmDev,
            sumScale,
            askAmpl,
            fskHopFreq,
            pskPhase,
            pwmDutyDev,
            pwmWidthDev).pairToString(),
        modifier = Modifier
            .layoutId("modEdit2")
            .size(
                channelMenuPrimaryEditWidth(utilityParamWrapper),
                channelMenuPrimaryItemHeight(utilityParamWrapper)
            )
            .primaryMenuWidgetBackground(
                isSelected = widgetSelected,
                enable = widgetAvailable,
                borderColor = channelColor
            )
            .clickableWithSelectChannel(
                widgetAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiEditWidgetType
            ) { onModText2Click(modParamWrapper, contParamWrapper) },
        style = galberoTextStyle(utilityParamWrapper),
        isDigitEditMode = selectDigit,
        currentSelectedDigit = selectDigit2 ?: 0,
        highlightColor = channelColor,
        isUnitSmall = isUnitSmall(utilityParamWrapper)
    )
}

// Builds the modulation constraint sets that lay out the modulation controls.

fun createModConstraintSet(
    waveType: Triple<Int, Int, Int>?,
    modType: Triple<Int, Int, Int>?,
    itemSpace: Dp
): ConstraintSet {
    // All 21 references are created on every call, whether or not a child carries the matching id.
    // ConstraintLayout pairs each reference with the child whose Modifier.layoutId has the same
    // string.
    return ConstraintSet {
        val modTitle1 = createRefFor("modTitle1")
        val modEdit1 = createRefFor("modEdit1")
        val modTitle2 = createRefFor("modTitle2")
        val modSwitch2 = createRefFor("modSwitch2")
        val modEdit2 = createRefFor("modEdit2")
        val modSourceTitle = createRefFor("modSourceTitle")
        val modSourceSpinner = createRefFor("modSourceSpinner")
        val modPortTitle = createRefFor("modPortTitle")
        val modPortSpinner = createRefFor("modPortSpinner")
        val modShapeTitle = createRefFor("modShapeTitle")
        val modShapeSpinner = createRefFor("modShapeSpinner")
        val modShapeEdit = createRefFor("modShapeEdit")
        val sumShapeTitle = createRefFor("sumShapeTitle")
        val sumShapeSpinner = createRefFor("sumShapeSpinner")
        val sumShapeEdit = createRefFor("sumShapeEdit")
        val modPolarityTitle = createRefFor("modPolarityTitle")
        val modPolaritySpinner = createRefFor("modPolaritySpinner")
        val amDsscTitle = createRefFor("modAmDsscTitle")
        val amDsscSwitch = createRefFor("modAmDsscSwitch")
        val waveformDiagram = createRefFor("waveformDiagram")
        val renderingTime = createRefFor("renderingTime")

        // modTitle1 and modEdit1 are constrained for every type. modEdit1 is placed relative to
        // modTitle1 with itemSpace.
        constrain(modTitle1, ModConstraintSet2Lambda1)
        constrain(modEdit1, ChannelMenuModContentKtCreateModConstraintSetLambda2(modTitle1, itemSpace))

        // This condition must match the branch in ModText2TitleSwitchAndEdit. For example, PWM on
        // a sine wave takes the else branch here, and the composable shows modTitle2 there, so the
        // child and its constraints agree.
        when {
            waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 &&     // Pulse
                modType?.third == TApiModTypeEnum.API_MOD_PWM.value1 -> {               // PWM
                constrain(modSwitch2, ChannelMenuModContentKtCreateModConstraintSetLambda3(modTitle1, itemSpace))
                constrain(modEdit2, ChannelMenuModContentKtCreateModConstraintSetLambda4(modSwitch2, itemSpace))
            }
            else -> {
                constrain(modTitle2, ModConstraintSetLambda5(modTitle1, itemSpace))
                constrain(modEdit2, ModConstraintSetLambda6(modTitle2, itemSpace))
            }
        }

        // The source spinner hangs off modEdit2, which exists in both branches above. Its title is
        // then placed from the spinner.
        constrain(modSourceSpinner, ModConstraintSetLambda7(modEdit2))
        constrain(modSourceTitle, ModConstraintSetLambda8(modSourceSpinner, itemSpace))
        // The diagram is constrained for every type, matching its unconditional composition.
        constrain(waveformDiagram, ModConstraintSetLambda9)

        // There is no else branch. A null or unlisted modulation type adds no rows beyond the ones
        // already constrained.
        when (modType?.third) {
            TApiModTypeEnum.API_MOD_FM.value1,
            TApiModTypeEnum.API_MOD_PM.value1, TApiModTypeEnum.API_MOD_PWM.value1 -> {
                constrain(modShapeSpinner, ChannelMenuModContentKtCreateModConstraintSetLambda15(modSourceSpinner, itemSpace))
                constrain(modShapeEdit, ChannelMenuModContentKtCreateModConstraintSetLambda16(modShapeSpinner, itemSpace))
                constrain(modShapeTitle, ChannelMenuModContentKtCreateModConstraintSetLambda17(modShapeSpinner, itemSpace))
            }
            TApiModTypeEnum.API_MOD_ASK.value1, TApiModTypeEnum.API_MOD_FSK.value1,
            TApiModTypeEnum.API_MOD_PSK.value1 -> {
                // For the keyed types the port spinner sits off the source spinner, and the
                // polarity spinner sits off the port spinner.
                constrain(modPortSpinner, ChannelMenuModContentKtCreateModConstraintSetLambda18(modSourceSpinner, itemSpace))
                constrain(modPortTitle, ChannelMenuModContentKtCreateModConstraintSetLambda19(modPortSpinner, itemSpace))
                constrain(modPolaritySpinner, ChannelMenuModContentKtCreateModConstraintSetLambda20(modPortSpinner, itemSpace))
                constrain(modPolarityTitle, ChannelMenuModContentKtCreateModConstraintSetLambda21(modPolaritySpinner, itemSpace))
            }
            TApiModTypeEnum.API_MOD_SUM.value1 -> {
                // The SUM rows anchor to modEdit2 directly, because SUM composes no source row.
                constrain(sumShapeSpinner, ChannelMenuModContentKtCreateModConstraintSetLambda22(modEdit2))
                constrain(sumShapeEdit, ChannelMenuModContentKtCreateModConstraintSetLambda23(sumShapeSpinner, itemSpace))
                constrain(sumShapeTitle, ChannelMenuModContentKtCreateModConstraintSetLambda24(sumShapeSpinner, itemSpace))
            }
            // The AM branch repeats the FM shape constraints and then adds the Dssc switch below
            // the shape spinner. Its title reuses ModConstraintSet2Lambda15 from the four-channel
            // builder.
            TApiModTypeEnum.API_MOD_AM.value1 -> {
                constrain(modShapeSpinner, ChannelMenuModContentKtCreateModConstraintSetLambda15(modSourceSpinner, itemSpace))
                constrain(modShapeEdit, ChannelMenuModContentKtCreateModConstraintSetLambda16(modShapeSpinner, itemSpace))
                constrain(modShapeTitle, ChannelMenuModContentKtCreateModConstraintSetLambda17(modShapeSpinner, itemSpace))
                constrain(amDsscSwitch, constraintSet1AmDsscSwitch(modShapeSpinner, itemSpace))
                constrain(amDsscTitle, ModConstraintSet2Lambda15(amDsscSwitch, itemSpace))
            }
        }

        // renderingTime is constrained on every path, so the overlay has a place whatever the
        // modulation type.
        constrain(renderingTime, ChannelMenuModContentKtCreateModConstraintSetLambda25)
    }
}

/**
 * The AM DSSC switch of the normal layout: no stand-alone class holds it, so it is written here
 * after the column pattern of the rows above it (start-aligned, itemSpace below the shape spinner).
 */
private fun constraintSet1AmDsscSwitch(
    modShapeSpinner: ConstrainedLayoutReference,
    itemSpace: Dp
): ConstrainScope.() -> Unit = {
    start.linkTo(modShapeSpinner.start)
    top.linkTo(modShapeSpinner.bottom, itemSpace)
}

/**
 * Unlike createModConstraintSet, itemSpace defaults to 0.dp here. Refs, ids and modType branches
 * match the first builder, but every anchor comes from the four-channel constraint classes.
 */
fun createModConstraintSet2(
    waveType: Triple<Int, Int, Int>?,
    modType: Triple<Int, Int, Int>?,
    itemSpace: Dp = 0.dp
): ConstraintSet {
    // This builder creates the same 21 reference ids as the normal builder, so the same children
    // fit either set.
    return ConstraintSet {
        val modTitle1 = createRefFor("modTitle1")
        val modEdit1 = createRefFor("modEdit1")
        val modTitle2 = createRefFor("modTitle2")
        val modSwitch2 = createRefFor("modSwitch2")
        val modEdit2 = createRefFor("modEdit2")
        val modSourceTitle = createRefFor("modSourceTitle")
        val modSourceSpinner = createRefFor("modSourceSpinner")
        val modPortTitle = createRefFor("modPortTitle")
        val modPortSpinner = createRefFor("modPortSpinner")
        val modShapeTitle = createRefFor("modShapeTitle")
        val modShapeSpinner = createRefFor("modShapeSpinner")
        val modShapeEdit = createRefFor("modShapeEdit")
        val sumShapeTitle = createRefFor("sumShapeTitle")
        val sumShapeSpinner = createRefFor("sumShapeSpinner")
        val sumShapeEdit = createRefFor("sumShapeEdit")
        val modPolarityTitle = createRefFor("modPolarityTitle")
        val modPolaritySpinner = createRefFor("modPolaritySpinner")
        val amDsscTitle = createRefFor("modAmDsscTitle")
        val amDsscSwitch = createRefFor("modAmDsscSwitch")
        val waveformDiagram = createRefFor("waveformDiagram")
        val renderingTime = createRefFor("renderingTime")

        constrain(modTitle1, ModConstraintSet2Lambda1)
        // Only the anchoring blocks differ from the normal builder. The pulse-and-PWM condition
        // below is the same one as in the normal builder.
        constrain(modEdit1, Lambda2(modTitle1, itemSpace))

        when {
            waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 &&     // Pulse
                modType?.third == TApiModTypeEnum.API_MOD_PWM.value1 -> {               // PWM
                constrain(modSwitch2, Lambda3(modTitle1, itemSpace))
                constrain(modEdit2, Lambda4(modSwitch2, itemSpace))
            }
            else -> {
                constrain(modTitle2, Lambda5(modTitle1, itemSpace))
                constrain(modEdit2, Lambda6(modTitle2, itemSpace))
            }
        }

        when {
            // Here the source spinner's anchoring depends on the type. Pulse PWM, FM and PM use
            // ModEdit2StartTopLink, and every other case uses ParentStartModEdit2TopLink. For
            // example, PWM on a sine wave fails the first condition and the second, so it takes
            // the else anchoring.
            waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 &&     // Pulse
                modType?.third == TApiModTypeEnum.API_MOD_PWM.value1 -> {               // PWM
                constrain(modSourceSpinner, ModEdit2StartTopLink(modEdit2, itemSpace))
            }
            modType?.third == TApiModTypeEnum.API_MOD_FM.value1 ||
                modType?.third == TApiModTypeEnum.API_MOD_PM.value1 -> {
                constrain(modSourceSpinner, ModEdit2StartTopLink(modEdit2, itemSpace))
            }
            else -> {
                constrain(modSourceSpinner, ParentStartModEdit2TopLink(modEdit2, itemSpace))
            }
        }

        // The source title is placed relative to the source spinner in every case.
        constrain(modSourceTitle, ModSourceSpinnerEndLink(modSourceSpinner, itemSpace))
        constrain(waveformDiagram, ModConstraintSet2Lambda10)

        // As in the normal builder, there is no else branch here, so a null type adds no rows.
        when (modType?.third) {
            TApiModTypeEnum.API_MOD_FM.value1,
            TApiModTypeEnum.API_MOD_PM.value1, TApiModTypeEnum.API_MOD_PWM.value1 -> {
                constrain(modShapeSpinner, ModConstraintSet2Lambda11(modSourceSpinner, itemSpace))
                constrain(modShapeEdit, ModConstraintSet2Lambda12(modShapeSpinner, itemSpace))
                constrain(modShapeTitle, ModConstraintSet2Lambda13(modShapeSpinner, itemSpace))
            }
            TApiModTypeEnum.API_MOD_ASK.value1, TApiModTypeEnum.API_MOD_FSK.value1,
            TApiModTypeEnum.API_MOD_PSK.value1 -> {
                constrain(modPortSpinner, Lambda19(modSourceSpinner, itemSpace))
                constrain(modPortTitle, Lambda20(modPortSpinner, itemSpace))
                // Unlike the normal builder, the polarity spinner is anchored to the source
                // spinner rather than the port spinner.
                constrain(modPolaritySpinner, Lambda21(modSourceSpinner))
                constrain(modPolarityTitle, Lambda22(modPolaritySpinner, itemSpace))
            }
            TApiModTypeEnum.API_MOD_SUM.value1 -> {
                // The SUM spinner is anchored to modEdit2 with itemSpace here, while the normal
                // builder passes no spacing.
                constrain(sumShapeSpinner, Lambda23(modEdit2, itemSpace))
                constrain(sumShapeEdit, Lambda24(sumShapeSpinner, itemSpace))
                constrain(sumShapeTitle, Lambda25(sumShapeSpinner, itemSpace))
            }
            TApiModTypeEnum.API_MOD_AM.value1 -> {
                constrain(modShapeSpinner, ModConstraintSet2Lambda16(modSourceSpinner, itemSpace))
                constrain(modShapeEdit, ModConstraintSet2Lambda17(modShapeSpinner, itemSpace))
                constrain(modShapeTitle, Lambda18(modShapeSpinner, itemSpace))
                // The Dssc switch is anchored to the source spinner here, while the normal builder
                // anchors it below the shape spinner.
                constrain(amDsscSwitch, ModConstraintSet2Lambda14(modSourceSpinner))
                constrain(amDsscTitle, ModConstraintSet2Lambda15(amDsscSwitch, itemSpace))
            }
        }

        // Lambda26 is invoked to produce the block, while the normal builder passes its
        // rendering-time block as a value.
        constrain(renderingTime, Lambda26())
    }
}

// Preview composables that build fake parameter wrappers and show the modulation menu.
@Composable
fun ChannelMenuModContentPreview() {
    // Builds every wrapper from fakeContParamWrapper and its siblings for channel 1 with the
    // current Context, then composes the full menu.
    val context: Context = LocalContext.current
    val channel: Int = 1
    val contWrapper: ContParamWrapper = fakeContParamWrapper(channel, context)
    val modWrapper: ModParamWrapper = fakeModParamWrapper(channel, context)
    val utilityWrapper: UtilityParamWrapper = fakeUtilityParamWrapper(context)
    val channelWrapper: ChannelParamWrapper = fakeChannelParamWrapper(channel, context)
    val counterWrapper: CounterParamWrapper = fakeCounterParamWrapper(context)
    // Sets the selected widget directly. Rows in this menu draw as selected only when the utility
    // wrapper's menuFocus also equals the channel id.
    channelWrapper.selectedWidget.value = TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT
    // Default layout preview. It passes no modifier, so only the inner menuItemSpace padding
    // applies.
    ChannelMenuModContent(
        modParamWrapper = modWrapper,
        contParamWrapper = contWrapper,
        channelParamWrapper = channelWrapper,
        utilityParamWrapper = utilityWrapper,
        counterParamWrapper = counterWrapper,
    )
}

@Composable
fun ChannelMenuModContentPreview2() {
    // Same setup as the first preview, with one difference in the display mode.
    val context: Context = LocalContext.current
    val channel: Int = 1
    val contWrapper: ContParamWrapper = fakeContParamWrapper(channel, context)
    val modWrapper: ModParamWrapper = fakeModParamWrapper(channel, context)
    val utilityWrapper: UtilityParamWrapper = fakeUtilityParamWrapper(context)
    // Sets the channel display mode to the four-channel value on the utility parameters before the
    // menu is composed. This is the only difference from the first preview.
    utilityWrapper.param.channelDisplayMode.setValue(TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
    val channelWrapper: ChannelParamWrapper = fakeChannelParamWrapper(channel, context)
    val counterWrapper: CounterParamWrapper = fakeCounterParamWrapper(context)
    channelWrapper.selectedWidget.value = TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT
    ChannelMenuModContent(
        modParamWrapper = modWrapper,
        contParamWrapper = contWrapper,
        channelParamWrapper = channelWrapper,
        utilityParamWrapper = utilityWrapper,
        counterParamWrapper = counterWrapper,
    )
}

// Readers of the State values observed by the menu's rows.
private fun channelMenuModContentState3(state: State<Triple<Int, Int, Int>>) = state.value

/**
 * Each reader returns state.value unchanged. Called during composition, the read subscribes the
 * caller to that State, and outside composition it is a plain read.
 */
private fun channelMenuModContentState4(state: State<Triple<Int, Int, Int>>) = state.value

private fun channelMenuModContentState5(state: State<Triple<Int, Int, Int>>) = state.value

/**
 * Takes a non-null State of Int and returns its value with no conversion or default.
 */
private fun channelMenuModContentState6(state: State<Int>) = state.value

/**
 * Returns the four-Boolean Fourth held by the State. The availability checks in this file call
 * isAvailable on such a value.
 */
private fun modWaveformDiagramState7(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modWaveformDiagramState8(state: State<Triple<Int, Int, Int>>) = state.value

/**
 * This and the readers that follow return whatever the State holds at the moment of the call. They
 * keep no copy and perform no null handling.
 */
private fun modPolarityTitleAndSpinnerState9(state: State<Int>) = state.value

/**
 * Returns the held TUIWidgetTypeEnum, the type that the rows compare with their own widget type to
 * decide selection.
 */
private fun modPolarityTitleAndSpinnerState10(state: State<TUIWidgetTypeEnum>) = state.value

private fun modPolarityTitleAndSpinnerState11(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modPolarityTitleAndSpinnerState12(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPolarityTitleAndSpinnerState13(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPolarityTitleAndSpinnerState14(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPolarityTitleAndSpinnerState15(state: State<Triple<Int, Int, Int>>) = state.value

private fun modDsscTitleAndSwitchState17(state: State<Int>) = state.value

private fun modDsscTitleAndSwitchState18(state: State<TUIWidgetTypeEnum>) = state.value

private fun modDsscTitleAndSwitchState19(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

/**
 * Returns a Boolean State value, the same shape as the amDssc value that the Dssc switch displays.
 */
private fun modDsscTitleAndSwitchState20(state: State<Boolean>) = state.value

/**
 * The readers named after the shape row follow the same pattern. Each has a single State parameter
 * and a direct value return.
 */
private fun modShapeTypeTitleAndSpinnerState21(state: State<Int>) = state.value

private fun modShapeTypeTitleAndSpinnerState22(state: State<TUIWidgetTypeEnum>) = state.value

private fun modShapeTypeTitleAndSpinnerState23(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState24(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState25(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState26(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState27(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState28(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modShapeTypeTitleAndSpinnerState29(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState30(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState31(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState32(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState34(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState35(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState36(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState37(state: State<Triple<Int, Int, Int>>) = state.value

/**
 * The source-row readers take State of Triple, Int, Fourth or TUIWidgetTypeEnum, matching the
 * kinds of values that row observes.
 */
private fun modSourceTypeTitleAndSpinnerState38(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState39(state: State<Int>) = state.value

private fun modSourceTypeTitleAndSpinnerState40(state: State<TUIWidgetTypeEnum>) = state.value

private fun modSourceTypeTitleAndSpinnerState41(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modSourceTypeTitleAndSpinnerState42(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState43(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState44(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState45(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState46(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState47(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState48(state: State<Triple<Int, Int, Int>>) = state.value

/**
 * The port-row readers mirror the source-row set. Each returns the held value without any per-type
 * selection.
 */
private fun modPortTitleAndSpinnerState50(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPortTitleAndSpinnerState51(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPortTitleAndSpinnerState52(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPortTitleAndSpinnerState53(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPortTitleAndSpinnerState54(state: State<Int>) = state.value

private fun modPortTitleAndSpinnerState55(state: State<TUIWidgetTypeEnum>) = state.value

private fun modPortTitleAndSpinnerState56(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modPortTitleAndSpinnerState57(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPortTitleAndSpinnerState58(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPortTitleAndSpinnerState59(state: State<Triple<Int, Int, Int>>) = state.value

/**
 * The sum-row readers return values of the same types the sum row observes: Int, widget type,
 * Fourth, Boolean and Triple.
 */
private fun modSumShapeTypeTitleAndSpinnerState61(state: State<Int>) = state.value

private fun modSumShapeTypeTitleAndSpinnerState62(state: State<TUIWidgetTypeEnum>) = state.value

private fun modSumShapeTypeTitleAndSpinnerState63(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modSumShapeTypeTitleAndSpinnerState64(state: State<Boolean>) = state.value

private fun modSumShapeTypeTitleAndSpinnerState65(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSumShapeTypeTitleAndSpinnerState67(state: State<Triple<Int, Int, Int>>) = state.value

/**
 * The readers for the second text row cover Int, widget type, Fourth, Triple, Boolean and String
 * pairs. That matches the kinds of LiveData that row observes.
 */
private fun modText2TitleSwitchAndEditState68(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState69(state: State<TUIWidgetTypeEnum>) = state.value

private fun modText2TitleSwitchAndEditState70(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modText2TitleSwitchAndEditState71(state: State<Triple<Int, Int, Int>>) = state.value

private fun modText2TitleSwitchAndEditState72(state: State<Triple<Int, Int, Int>>) = state.value

/**
 * These Boolean readers have the same shape as the nine availability flags that
 * isModText2Available receives.
 */
private fun modText2TitleSwitchAndEditState73(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState74(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState75(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState76(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState77(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState78(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState79(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState80(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState81(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState83(state: State<Boolean>) = state.value

/**
 * These Int readers have the same shape as the selected-digit values that getModText2SelectDigit
 * receives.
 */
private fun modText2TitleSwitchAndEditState84(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState85(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState86(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState87(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState88(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState89(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState90(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState91(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState92(state: State<Int>) = state.value

/**
 * Returns a non-nullable String pair. The readers further down accept pairs whose slots may be
 * null.
 */
private fun modText2TitleSwitchAndEditState93(state: State<Pair<String, String>>) = state.value

private fun modText2TitleSwitchAndEditState94(state: State<Pair<String, String>>) = state.value

private fun modText2TitleSwitchAndEditState95(state: State<Pair<String, String>>) = state.value

private fun modText2TitleSwitchAndEditState96(state: State<Pair<String, String>>) = state.value

private fun modText2TitleSwitchAndEditState97(state: State<Pair<String, String>>) = state.value

private fun modText2TitleSwitchAndEditState98(state: State<Pair<String, String>>) = state.value

private fun modText2TitleSwitchAndEditState99(state: State<Pair<String, String>>) = state.value

// Small private helpers that each read the current value from a Compose State holder
// for the channel menu's text, title and edit-related values.

private fun readModText2TitleSwitchAndEdit100(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
/**
 * Pairs with nullable slots pass through unchanged, so any null slot is still present in the
 * returned Pair.
 */
private fun readModText2TitleSwitchAndEdit101(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
/**
 * The readers named after the first text row follow the same pattern, with explicit return types
 * matching each State's type.
 */
private fun readModText1TitleAndEdit102(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit103(value: State<TUIWidgetTypeEnum?>): TUIWidgetTypeEnum? = value.value
/**
 * Both the State's value and the result may be null. A missing Fourth is returned as null rather
 * than being replaced with a default.
 */
private fun readModText1TitleAndEdit104(value: State<Fourth<Boolean, Boolean, Boolean, Boolean>?>): Fourth<Boolean, Boolean, Boolean, Boolean>? = value.value
private fun readModText1TitleAndEdit105(value: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = value.value
private fun readModText1TitleAndEdit106(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit107(value: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = value.value
private fun readModText1TitleAndEdit108(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit109(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit110(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit111(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit112(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit113(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit114(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit116(value: State<Boolean>): Boolean = value.value
/**
 * Returns a plain Int. These readers match the selected-digit shape used by the text rows.
 */
private fun readModText1TitleAndEdit117(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit118(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit119(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit120(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit121(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit122(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit123(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit124(value: State<Int>): Int = value.value
/**
 * Returns a Pair whose two String slots may each be null, exactly as stored in the State.
 */
private fun readModText1TitleAndEdit125(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit126(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit127(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit128(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit129(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit130(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit131(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
/**
 * Same as the readers above it: a single State value, read once and returned with nothing applied
 * to it.
 */
private fun readModText1TitleAndEdit132(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
