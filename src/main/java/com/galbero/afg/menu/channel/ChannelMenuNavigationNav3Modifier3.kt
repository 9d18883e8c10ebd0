/*
 * Opens a spinner when invoked. It passes the spinner every parameter wrapper held here, the
 * bounds stored for item3Widget in the channel parameter map, and a fixed app type. The bounds are
 * read from the map when this runs, so they are whatever rectangle was last recorded under that
 * key.
 */
package com.galbero.afg.menu.channel

import android.content.Context
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.navigation.showSpinner3Spinner

internal class ChannelMenuNavigationNav3Modifier3(
    private val context: Context,
    private val contParamWrapper: ContParamWrapper,
    private val modParamWrapper: ModParamWrapper,
    private val sweepParamWrapper: SweepParamWrapper,
    private val burstParamWrapper: BurstParamWrapper,
    private val sequenceParamWrapper: SequenceParamWrapper,
    private val channelParamWrapper: ChannelParamWrapper,
    private val utilityParamWrapper: UtilityParamWrapper,
    private val item3Widget: TUIWidgetTypeEnum,
) : () -> Unit {
    override fun invoke() {
        // The app type is API_QI_QIU on every call. Only the context, the wrappers and the stored
        // bounds differ between instances.
        showSpinner3Spinner(
            context,
            contParamWrapper,
            modParamWrapper,
            sweepParamWrapper,
            burstParamWrapper,
            sequenceParamWrapper,
            channelParamWrapper,
            utilityParamWrapper,
            channelParamWrapper.widgetBoundsIntRootMap[item3Widget],
            TApiAppTypeEnum.API_QI_QIU,
        )
    }
}
