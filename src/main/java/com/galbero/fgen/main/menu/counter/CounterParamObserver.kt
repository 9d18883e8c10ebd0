/*
 * Moves menu focus to the counter when its state switch is on, and otherwise to the currently
 * selected channel.
 */
package com.galbero.fgen.main.menu.counter

import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

fun updateCounterSelectedAndChannelSelected(
    utilityDataSource: UtilityDataSource,
    counterDataSource: CounterDataSource
) {
    val counterStateSwitch = counterDataSource.param.value?.stateSwitch?.value?.value
    val selectedChannel = utilityDataSource.getCurrentSelectChannel()
    // A null switch at any level of the chain counts as off, so focus returns to the channel.
    if (counterStateSwitch == true) {
        utilityDataSource.param.value?.updateMenuFocus(E_SERVICE_ID_COUNTER)
    } else {
        utilityDataSource.param.value?.updateMenuFocus(selectedChannel)
    }
}
