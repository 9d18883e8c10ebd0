/*
 * Sets the menu focus from the counter's on/off switch. When the switch reads true, focus goes to
 * a fixed index; otherwise it goes to the currently selected channel.
 */
package com.galbero.afg.main.menu.counter

import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.utility.UtilityDataSource

internal fun updateCounterSelectedAndChannelSelected(
    utilityDataSource: UtilityDataSource, counterDataSource: CounterDataSource
) {
    // A null anywhere in this chain counts as off.
    val stateSwitch = counterDataSource.param.value?.stateSwitch?.value?.value
    val currentSelectChannel = utilityDataSource.currentSelectChannel
    if (stateSwitch == true) {
        // Counter is on: move the menu focus to the counter
        utilityDataSource.param.value?.updateMenuFocus(38)
    } else {
        utilityDataSource.param.value?.updateMenuFocus(currentSelectChannel)
    }
}
