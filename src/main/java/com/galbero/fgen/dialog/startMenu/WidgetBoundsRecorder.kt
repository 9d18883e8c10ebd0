/*
 * Each call stores the layout's bounds in root coordinates under the CHOOSE_CHANNEL key of
 * widgetBounds.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

internal object WidgetBoundsRecorder : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        widgetBounds["CHOOSE_CHANNEL"] = it.boundsInRoot()
    }
}
