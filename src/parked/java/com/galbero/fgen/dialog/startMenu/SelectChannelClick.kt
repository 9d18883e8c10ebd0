/*
 * A click callback that always sets selectChannel to its channel ID but runs onClick only when
 * enabled is true.
 */
package com.galbero.fgen.dialog.startMenu

internal class SelectChannelClick(
    private val channelID: Int,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        selectChannel.value = channelID
        if (enabled) {
            onClick()
        }
    }
}
