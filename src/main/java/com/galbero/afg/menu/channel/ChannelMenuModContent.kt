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

    val debugChannelID = modParamWrapper.param.channelID
    // Read once per composition, so the draw block below measures from the start of this
    // composition to the end of its draw pass.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.TimberWrapper.w("Mod$debugChannelID, startTimeMillis: $startTimeMillis")

    val showRenderingTime = remember {
        mutableStateOf(false)
    }

    // A plain local, not state: changing it in the draw block does not recompose by itself, and
    // DebugRenderingTime gets the value it holds when this composition runs.
    var spendTimeMillis = 0L

    // observeAsState yields null until each LiveData emits, so the constraint-set builders and the
    // when below must handle a null wave or mod type.
    val channelWave by contParamWrapper.waveType.value.observeAsState()
    val channelModType by modParamWrapper.modType.value.observeAsState()
    val renderSettingsData = utilityParamWrapper.channelDisplayMode.value.observeAsState()
    val isMaxChannelNumRef = utilityParamWrapper.autoDisplayType.observeAsState()

    val maxChannelNum =  renderSettingsData.value?.third

    // maxChannelNum is null until channelDisplayMode has a value; the four-channel layout uses the
    // tighter menuItemSpace2 spacing and its own constraint set.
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

    val context = LocalContext.current
    val constraintModifier = modifier
        .padding(menuItemSpace)
        .drawWithContent {
            // Children are drawn first, so the measured time includes drawing them.
            drawContent()
            // Only the first draw changes this state from false to true and schedules a
            // recomposition; later draws write the value it already holds.
            showRenderingTime.value = true
            spendTimeMillis = System.currentTimeMillis() - startTimeMillis
            LogUtil.TimberWrapper.w("Mod$debugChannelID, spendTimeMillis: $spendTimeMillis")
        }

    ConstraintLayout(
        constraintSet,
        modifier = constraintModifier
    ) {
        // Null while modType has no value; then no branch matches and only the two shared rows,
        // the diagram and the overlay are shown.
        val selectedModType = channelModType?.third
        val modAMForMaxChannelNum = TApiModTypeEnum.API_MOD_AM.value1
        val modFMForMaxChannelNum = TApiModTypeEnum.API_MOD_FM.value1
        val modPMForMaxChannelNum = TApiModTypeEnum.API_MOD_PM.value1
        val modPWMForMaxChannelNum = TApiModTypeEnum.API_MOD_PWM.value1
        val modASKForMaxChannelNum = TApiModTypeEnum.API_MOD_ASK.value1
        val modFSKForMaxChannelNum = TApiModTypeEnum.API_MOD_FSK.value1
        val modPSKForMaxChannelNum = TApiModTypeEnum.API_MOD_PSK.value1
        val modSUMForMaxChannelNum = TApiModTypeEnum.API_MOD_SUM.value1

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

        // There is no else branch: a type not listed here also gets only the shared rows. AM is
        // the only type with the DSSC switch, the keyed types (ASK, FSK, PSK) get port and
        // polarity instead of shape, and SUM has only its own shape spinner.
        when(selectedModType) {
            modAMForMaxChannelNum -> {
                ModSourceTypeTitleAndSpinner(
                    context = context,
                    modParamWrapper = modParamWrapper,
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

            modFMForMaxChannelNum, modPMForMaxChannelNum, modPWMForMaxChannelNum -> {
                ModSourceTypeTitleAndSpinner(
                    context = context,
                    modParamWrapper = modParamWrapper,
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

            modASKForMaxChannelNum, modFSKForMaxChannelNum, modPSKForMaxChannelNum -> {
                ModSourceTypeTitleAndSpinner(
                    context = context,
                    modParamWrapper = modParamWrapper,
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

        // The diagram and the overlay are composed for every mod type, after the type-specific
        // rows.
        ModWaveformDiagram(
            modParamWrapper = modParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        DebugRenderingTime(
            utilityParamWrapper,
            showRenderingTime.value,
            spendTimeMillis
        )
    }
}
