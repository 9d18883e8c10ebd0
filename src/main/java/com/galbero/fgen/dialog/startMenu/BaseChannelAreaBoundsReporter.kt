/*
 * Stores the laid-out base channel area's bounds in root coordinates into the wrapper's shared
 * bounds map under the base-channel key.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.utility.UtilityParamWrapper

internal class BaseChannelAreaBoundsReporter(
    private val wrapper: UtilityParamWrapper,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Each call rewrites this key, so readers see the latest bounds.
        wrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.WIDGET_CHANNEL_BUNDLE_BASE_CHANNEL] =
            coordinates.boundsInRoot()
    }
}
