/*
 * Handles a knob click on the menu tab and returns whether the click was consumed.
 */
package com.galbero.fgen.main.menu.tab

import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.setting.ChannelParamWrapper

fun onTabKnobClick(selectedWidget: TUIWidgetTypeEnum, channelParamWrapper: ChannelParamWrapper?): Boolean {
    when (selectedWidget) {
        TUIWidgetTypeEnum.MENU_TAB_ITEM1,
        TUIWidgetTypeEnum.MENU_TAB_ITEM2,
        TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {
            // Any of the three tab items is consumed and returns true, even when the wrapper is
            // null and no tab gets selected.
            channelParamWrapper?.selectTab(selectedWidget)
        }
        else -> return false
    }
    return true
}
