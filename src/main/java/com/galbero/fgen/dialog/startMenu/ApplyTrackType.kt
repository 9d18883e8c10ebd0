/*
 * Sets a channel's track mode from the chosen mapping, then switches frequency, phase and
 * amplitude coupling off whenever the mode is not the off value.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.data.Mapping
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.data.setting.ChannelParamWrapper

suspend fun applyTrackType(channelParamWrapper: ChannelParamWrapper, mapping: Mapping,
                           dialog: CouplingAndTrackDialog) {
    channelParamWrapper.param.trackType.setValue(mapping.value)
    // Any active track mode turns off frequency, phase and amplitude coupling
    if (mapping.value != TApiOutputTrackEnum.API_TRACK_OFF.value1) {
        // Each write is skipped if the dialog has no couple parameters, while the track type is
        // still set.
        dialog.coupleParam?.freqCoupleSwitch?.setValue(false)
        dialog.coupleParam?.phaseCoupleSwitch?.setValue(false)
        dialog.coupleParam?.amplCoupleSwitch?.setValue(false)
    }
}
