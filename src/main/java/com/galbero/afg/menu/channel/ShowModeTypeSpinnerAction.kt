package com.galbero.afg.menu.channel

import android.content.Context

import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.main.menu.navigation.showModeTypeSpinner

/**
 * ShowModeTypeSpinnerAction
 *
 * @constructor Create Show mode type spinner action
 * @param context                    上下文
 * @param contParamWrapper            ContParamWrapper
 * @param channelParamWrapper         ChannelParamWrapper
 * @param item2Widget 菜单枚举 item 映射 Widget 类型
 */
class ShowModeTypeSpinnerAction(
    private val context: Context,
    private val contParamWrapper: ContParamWrapper,
    private val channelParamWrapper: ChannelParamWrapper,
    private val item2Widget: TUIWidgetTypeEnum
) :
    () -> Unit {
    override fun invoke() {
        // The bounds are looked up under the same widget key that PositionRecorder writes. Until a
        // position is recorded, the lookup gives null, and that null is passed on.
        showModeTypeSpinner(
            context,
            contParamWrapper,
            channelParamWrapper,
            channelParamWrapper.widgetBoundsIntRootMap[item2Widget]
        )
    }

}
