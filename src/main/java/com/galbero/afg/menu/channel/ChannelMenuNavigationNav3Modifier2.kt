/*
 * Stores a widget's on-screen bounds, in root coordinates, in the channel parameter map under the
 * item3Widget key whenever it receives layout coordinates.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.setting.ChannelParamWrapper

internal class ChannelMenuNavigationNav3Modifier2(
    private val channelParamWrapper: ChannelParamWrapper,
    private val item3Widget: TUIWidgetTypeEnum,
) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Each call replaces the earlier rectangle for this key.
        channelParamWrapper.widgetBoundsIntRootMap[item3Widget] = coordinates.boundsInRoot()
    }
}
