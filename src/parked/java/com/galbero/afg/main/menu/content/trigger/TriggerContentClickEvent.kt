/*
 * Builds the list of trigger source choices for a channel and shows it in a popup spinner placed
 * under the given bounds. When a choice is picked, its value is converted with
 * getTUITrigSourceEnumFromValue1 and saved through the trigger wrapper.
 */
package com.galbero.afg.main.menu.content.trigger

import android.content.Context

import androidx.compose.ui.geometry.Rect

import com.galbero.afg.R
import com.galbero.afg.cil.TApiSysModeEnum
import com.galbero.afg.cil.TUITrigSourceEnum
import com.galbero.afg.cil.getTUITrigSourceEnumFromValue1
import com.galbero.afg.data.burst.BurstParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.trigger.TriggerParamWrapper
import com.galbero.afg.data.trigger.saveTriggerSourceTypeAndSlopeTypeByUISourceType
import com.galbero.afg.util.ViewUtil
import com.galbero.data.Mapping
import com.galbero.util.MappingHelper

/**
 * 处理触发源点击事件
 * 注意：如果是无限突发，则去掉内部触发源
 */
fun showSourceTypeSpinner(
     context: Context,
     channelParamWrapper: ChannelParamWrapper,
     triggerParamWrapper: TriggerParamWrapper,
     burstParamWrapper: BurstParamWrapper? = null,
     boundsInRoot: Rect?
) {
     val channelID = channelParamWrapper.param.channelID

     val curModeType = channelParamWrapper.param.modeType.value.toInt()
     val sourceTypeList: List<Mapping>
     val baseSourceTypeList = MappingHelper.getList(
          context,
          R.array.ui_source_base_trigger_source
     )
     // Filtering only happens in burst mode; every other mode gets the full base list.
     if (curModeType == TApiSysModeEnum.API_MODE_BURST.value1) {
          // A null wrapper or null value counts as finite cycles, so the internal source stays in
          // the list.
          val isInfiniteCycles = burstParamWrapper?.isInfiniteCycles?.value ?: false
          if (isInfiniteCycles) {
               // Drops every mapping whose value equals the internal trigger source value.
               val filterList = baseSourceTypeList.filter {
                    it.value != TUITrigSourceEnum.UI_TRIG_INTERNAL.value1
               }
               sourceTypeList = filterList
          } else {
               sourceTypeList=baseSourceTypeList
          }
     } else {
          sourceTypeList=baseSourceTypeList
     }

     // If there is no triple, or its first value is null, the app_name string resource id is
     // passed as the current value.
     var curMappingValue =
          triggerParamWrapper.trigSourceTypeAndSlopeType.value.getValue()?.first
               ?: R.string.app_name

     // Null bounds put width, left and bottom at 0; e.g. left 10.7, right 110.9, bottom 40.2 give
     // width 100, left 10, bottom 40 after truncation.
     ViewUtil.showPopupSpinner(
          boundsInRoot?.width?.toInt() ?: 0,
          boundsInRoot?.left?.toInt() ?: 0,
          boundsInRoot?.bottom?.toInt() ?: 0,
          curMappingValue,
          channelID,
          true,
          sourceTypeList,
     ) { view, mSpinnerPopup, position ->
          val tui_trig_source = sourceTypeList.get(position).value
          // The position indexes the same possibly filtered list that was shown, so the choice
          // maps to the right source.
          saveTriggerSourceTypeAndSlopeTypeByUISourceType(
               triggerParamWrapper,
               getTUITrigSourceEnumFromValue1(tui_trig_source)
          )
     }
}
