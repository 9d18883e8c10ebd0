/*
 * Opens the wave-type spinner when invoked. The spinner is anchored with the bounds stored for
 * item1Widget in the channel parameter map.
 */
package com.galbero.afg.menu.channel

import android.content.Context
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.navigation.showWaveTypeSpinner

internal class ChannelMenuNavigationNav1Modifier3(
    private val context: Context,
    private val contParamWrapper: ContParamWrapper,
    private val utilityParamWrapper: UtilityParamWrapper,
    private val channelParamWrapper: ChannelParamWrapper,
    private val item1Widget: TUIWidgetTypeEnum,
) : () -> Unit {
    override fun invoke() {
        // The bounds are read when this runs, not when the object is built, so the spinner gets
        // the rectangle most recently recorded under this key.
        showWaveTypeSpinner(
            context,
            contParamWrapper,
            utilityParamWrapper,
            channelParamWrapper.widgetBoundsIntRootMap[item1Widget]
        )
    }
}
