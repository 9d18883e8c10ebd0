/*
 * Renders one row of a lazy list from three settings objects: the row's own channel settings, the
 * base channel's settings and the couple settings for the row's channel. It then hands all three
 * to CoupAndTrackConfigItem.
 */
package com.galbero.fgen.dialog.startMenu

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper

class CoupAndTrackItemContent(
    private val items: List<*>,
    private val channelDataSource: ChannelDataSource,
    private val baseChannelID: Int,
    private val coupleDataSource: CoupleDataSource,
    private val modifier: Modifier,
    private val context: Context,
    private val anchorView: View,
    private val utilityParamWrapper: UtilityParamWrapper,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The list is untyped, so any row that is not a ChannelParamWrapper throws
        // ClassCastException here.
        val channelParamWrapper = items[index] as ChannelParamWrapper
        val baseParamWrapper = channelDataSource.getParamWrapper(baseChannelID)
        // The couple entry is keyed by this row's channel ID, while the base entry always comes
        // from baseChannelID.
        val coupleParamWrapper =
            coupleDataSource.getParamWrapper(channelParamWrapper.param.channelID)

        // If either lookup returns null, the row emits nothing and leaves an empty slot at that
        // index.
        if (baseParamWrapper != null && coupleParamWrapper != null) {
            CoupAndTrackConfigItem(
                modifier,
                context,
                anchorView,
                baseParamWrapper,
                channelParamWrapper,
                coupleParamWrapper,
                utilityParamWrapper,
                index
            )
        }
    }
}
