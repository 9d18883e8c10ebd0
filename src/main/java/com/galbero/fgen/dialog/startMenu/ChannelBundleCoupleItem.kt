/*
 * Renders the coupling configuration for the channel at the index. The couple data source is
 * queried with that channel's ID for a matching parameter wrapper.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper

@Composable
internal fun ChannelCoupingItem(
    items: List<ChannelParamWrapper>,
    coupleDataSource: CoupleDataSource,
    utilityParamWrapper: UtilityParamWrapper,
    textStyle: TextStyle,
    index: Int
) {
    val item = items.get(index)
    val paramWrapper = coupleDataSource.getParamWrapper(item.param.channelID)
    // When no wrapper matches the channel ID, nothing is drawn.
    paramWrapper?.let {
        ChannelCoupingConfig(it, item, utilityParamWrapper, index, textStyle)
    }
}
