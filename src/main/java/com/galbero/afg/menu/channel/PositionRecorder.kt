package com.galbero.afg.menu.channel

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.setting.ChannelParamWrapper

/**
 * PositionRecorder
 *
 * @constructor Create Position recorder
 *
 * @param channelParamWrapper Channel 参数包裹
 * @param item2Widget Item 切换到 Widget 枚举
 */
class PositionRecorder(
    private val channelParamWrapper: ChannelParamWrapper,
    private val item2Widget: TUIWidgetTypeEnum
) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // Overwrites any earlier entry for this widget, so the map keeps only the root-relative
        // bounds from the latest call.
        channelParamWrapper.widgetBoundsIntRootMap[item2Widget] = it.boundsInRoot()
    }

}
