package com.galbero.afg.menu.channel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiHarmonicTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeModParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

// Preview of the harmonic wave content with the phase edit selected on a four-channel unit.
@Composable
fun ChannelMenuContOtherContentPreview2() {
    val ctx = LocalContext.current
    val contParam = fakeContParamWrapper(1, ctx)
    val utilityParam = fakeUtilityParamWrapper(ctx)
    val outputParam = fakeOutputParamWrapper(1, 1, ctx)
    val channelParam = fakeChannelParamWrapper(1, ctx)
    val modParam = fakeModParamWrapper(1, ctx)
    // State is set before the content is composed, so the first frame of the preview already shows
    // the harmonic wave layout rather than the default wave type.
    contParam.param.waveType.setValue(TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1)
    contParam.param.harmType.setValue(TApiHarmonicTypeEnum.API_HARM_ORD.value1)
    // Marks the phase edit widget as selected, so the preview renders it highlighted.
    channelParam.selectedWidget.value = TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT
    // Four channels, matching the four-channel unit this preview depicts.
    utilityParam.param.channelNum.setValue(4)
    ChannelMenuContOtherContent(
        contParam = contParam,
        outputParam = outputParam,
        channelParam = channelParam,
        utilityParam = utilityParam,
        modParam = modParam,
    )
}
