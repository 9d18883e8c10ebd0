package com.galbero.afg.menu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galbero.afg.menu.channel.ChannelPreviewSpace
import com.galbero.afg.theme.menuItemSpace
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.util.clickableWithSelectChannel

/**
 * Renders one preview per channel in list order, with a spacer between neighbours but none after
 * the last.
 */
private class EightChannelMenuListContent(
    private val channels: ArrayList<ChannelParamWrapper>,
    private val utility: UtilityParamWrapper
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(channels) { index, channel ->
            val isAvailable by channel.isChannelAvailable().observeAsState()
            ChannelPreviewSpace(
                Modifier
                    .width(12.dp)
                    .height(81.dp)
                    .clickableWithSelectChannel(
                        isAvailable?.isAvailable() == true,
                        channel,
                        utility
                    ),
                utility, channel
            )
            // With 8 channels, indices 0 to 6 get a spacer, and index 6 gets menuItemSpace plus
            // 2.dp.
            if (index < channels.size - 1) {
                Spacer(
                    modifier = Modifier.height(
                        if (index == channels.size - 2) menuItemSpace + 2.dp
                        else menuItemSpace
                    )
                )
            }
        }
    }

}
