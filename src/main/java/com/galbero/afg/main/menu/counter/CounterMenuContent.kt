/*
 * Chooses which counter menu body to show. The statistics content appears only when the
 * static-state switch is on and the second menu tab is selected; otherwise the settings content
 * appears. Both receive the same modifier and wrappers unchanged.
 */
package com.galbero.afg.main.menu.counter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper

//计数参数菜单内容区：具体功能的参数配置内容区
@Composable
fun CounterMenuContent(
    modifier: Modifier = Modifier,
    counterParamWrapper: CounterParamWrapper,
    displayParamWrapper: DisplayParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val staticSwitchState = counterParamWrapper.staticStateSwitch.value.observeAsState()
    val currentTab = counterParamWrapper.currentTab.observeAsState()
    // A null value from either observed state, as before its first emission, fails the check, so
    // settings is the fallback.
    if (staticSwitchState.value == true && currentTab.value == TUIWidgetTypeEnum.MENU_TAB_ITEM2) {
        CounterMenuStatistContent(modifier, counterParamWrapper, displayParamWrapper, utilityParamWrapper)
    } else {
        CounterMenuSettingContent(modifier, counterParamWrapper, displayParamWrapper, utilityParamWrapper)
    }
}
