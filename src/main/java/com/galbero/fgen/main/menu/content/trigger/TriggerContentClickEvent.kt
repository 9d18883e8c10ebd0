/*
 * Shows a popup list of trigger sources for one channel and saves the picked entry back into the
 * trigger parameters. The list comes from a string-array resource and is narrowed in burst mode
 * with infinite cycles. The popup is placed using the given bounds. The chosen index is mapped
 * through that same list to a UI source enum, which the wrapper turns into stored trigger source
 * and slope values.
 */
package com.galbero.fgen.main.menu.content.trigger

import android.content.Context
import androidx.compose.ui.geometry.Rect
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUITrigSourceEnum
import com.galbero.fgen.cil.getTUITrigSourceEnumFromValue1
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.trigger.saveTriggerSourceTypeAndSlopeTypeByUISourceType
import com.galbero.fgen.util.ViewUtil
import com.galbero.util.MappingHelper

/**
 * 显示Trig Source Spinner
 * @param triggerParamWrapper TriggerParamWrapper
 * @param context Context
 * @param burstParamWrapper BurstParamWrapper?
 */
fun showSourceTypeSpinner(
    context: Context,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    burstParamWrapper: BurstParamWrapper? = null,
    boundsInRoot:Rect?
) {
    val channelID = channelParamWrapper.param.channelID

    val modeType =
        channelParamWrapper.param.modeType.value

    var items =
        MappingHelper.getList(
            context,
            R.array.ui_source_base_trigger_source
        )

    // Internal is removed only when burst mode is active and infinite cycles is true. A null
    // burstParamWrapper keeps the full list.
    if (modeType == TApiSysModeEnum.API_MODE_BURST.value1) {
        if (burstParamWrapper?.isInfiniteCycles?.value == true) {
            // Burst Mode, Infinite Cycles，限定TrigSource的选择范围为非Internal的source
            items =
                items.filter { it.value != TUITrigSourceEnum.UI_TRIG_INTERNAL.value1 }
        }
    }

    // With null bounds, the width, left and bottom values all become 0. When no source pair is
    // set, R.string.app_name is passed in place of its first value.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        triggerParamWrapper.trigSourceTypeAndSlopeType.value.value?.first ?: R.string.app_name,
        channelID,
        true,
        items
    ) { _, _, index ->
        val triggerUISource = getTUITrigSourceEnumFromValue1(items[index].value)
        // The index resolves against the same filtered list that was shown, so the saved source
        // matches the row the user picked.
        triggerParamWrapper.saveTriggerSourceTypeAndSlopeTypeByUISourceType(triggerUISource)
    }
}
