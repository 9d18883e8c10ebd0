/*
 * Shows the base channel spinner popup, passing along the bounds that
 * BaseChannelAreaBoundsReporter stored under the same widget key.
 */
package com.galbero.fgen.dialog.startMenu

import android.content.Context
import android.view.View
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper

internal class BaseChannelAreaSpinnerPopup(
    private val context: Context,
    private val anchorView: View,
    private val wrapper: UtilityParamWrapper,
    private val channelDataSource: ChannelDataSource,
) : () -> Unit {
    override fun invoke() {
        // Bounds are read on each invocation, not at construction, so they reflect the latest
        // reported layout.
        showBaseChannelSpinner(
            context,
            anchorView,
            wrapper,
            channelDataSource,
            wrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.WIDGET_CHANNEL_BUNDLE_BASE_CHANNEL],
        )
    }
}
