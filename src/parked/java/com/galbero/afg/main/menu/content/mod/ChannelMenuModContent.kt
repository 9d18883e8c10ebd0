/*
 * Builds the modulation settings panel for one channel. It observes the wave type and modulation
 * type LiveData and lays out the child editors in a ConstraintLayout whose constraint set comes
 * from those two values. The two text rows, the waveform diagram and the debug row are always
 * composed. The third element of the modulation type decides which spinners and switches go
 * between them. It also measures the time from composition to the first draw and hands it to the
 * debug row.
 */
package com.galbero.afg.main.menu.content.mod

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.cil.TApiModTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.counter.CounterParamWrapper
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.menu.DebugRenderingTime
import com.galbero.util.LogUtil

@Composable
fun ChannelMenuModContent(
    modifier: Modifier = Modifier,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    counterParamWrapper: CounterParamWrapper
) {
    val chap = modParamWrapper.param.channelID
    // This value is not remembered, so it is captured again on every recomposition, and the draw
    // callback measures from the most recent composition.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.w("Mod${chap}, startTimeMillis: $startTimeMillis")
    // These two values survive recomposition through remember. Once rendered is true,
    // spendTimeMillis keeps the time from the first draw.
    var rendered by remember { mutableStateOf(false) }      //标识当前页面是否已绘制
    var spendTimeMillis by remember { mutableStateOf(0L) }
    val waveTypeLiveData = contParamWrapper.waveType.value
    // observeAsState yields null until the LiveData holds a value, so both waveType and modType
    // may be null when they are passed on.
    val waveType by waveTypeLiveData.observeAsState()
    val modTypeLiveData = modParamWrapper.modType.value
    val modType by modTypeLiveData.observeAsState()
    // The constraint set is rebuilt on each recomposition, so the layout follows any change to the
    // wave type or the modulation type.
    val constraintSet = createModConstraintSet(waveType, modType)
    val context = LocalContext.current
    val modifierPreview = modifier
        .padding(horizontal = 5.dp, vertical = 5.dp)
        .drawWithContent {
            drawContent()
            if (!rendered) {
                spendTimeMillis = System.currentTimeMillis() - startTimeMillis
            }
            // rendered is set on every draw, but the guard above means only the first draw writes
            // spendTimeMillis.
            rendered = true
            LogUtil.w("Mod${chap}, spendTimeMillis: $spendTimeMillis")
        }
    ConstraintLayout(constraintSet, modifier = modifierPreview) {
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
        // The when has no else branch. A null modType, or a value matching none of the branches,
        // adds no extra rows, leaving only the text rows, the diagram and the debug row.
        when(modType?.third) {
            // AM is the only case that adds the DSSC switch after the source and shape spinners.
            TApiModTypeEnum.API_MOD_AM.value1 -> {
                ModSourceTypeTitleAndSpinner(
                    context,
                    modParamWrapper = modParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
                ModShapeTypeTitleAndSpinner(
                    context,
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
            // FM, PM and PWM share the source and shape spinners but have no DSSC switch.
            TApiModTypeEnum.API_MOD_FM.value1,
            TApiModTypeEnum.API_MOD_PM.value1,
            TApiModTypeEnum.API_MOD_PWM.value1 -> {
                ModSourceTypeTitleAndSpinner(
                    context,
                    modParamWrapper = modParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
                ModShapeTypeTitleAndSpinner(
                    context,
                    modParamWrapper = modParamWrapper,
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
            }
            // The keyed modes ASK, FSK and PSK show a polarity spinner in place of the shape
            // spinner.
            TApiModTypeEnum.API_MOD_ASK.value1,
            TApiModTypeEnum.API_MOD_FSK.value1,
            TApiModTypeEnum.API_MOD_PSK.value1 -> {
                ModSourceTypeTitleAndSpinner(
                    context,
                    modParamWrapper = modParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
                ModPolarityTitleAndSpinner(
                    context,
                    modParamWrapper = modParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
            }
            // SUM shows its own shape spinner, which is the only child that also receives
            // counterParamWrapper.
            TApiModTypeEnum.API_MOD_SUM.value1 -> {
                ModSumShapeTypeTitleAndSpinner(
                    context,
                    modParamWrapper = modParamWrapper,
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    counterParamWrapper = counterParamWrapper
                )
            }
        }
        ModWaveformDiagram(modParamWrapper, channelParamWrapper)       //波形显示
        // This reads the remembered timing state, so the row shows 0 until the first draw has
        // stored a value.
        DebugRenderingTime(utilityParamWrapper, rendered, spendTimeMillis)    //测试-渲染用时
    }
}
