/*
 * An invokable action that launches a main-thread coroutine, reads the current frequency-coupling
 * flag and saves its negation for the selected channel, so each call flips the setting.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.compose.runtime.State

import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FreqCoupleEnableAction(
    private val freqCoupleState:State<Boolean?>,
    private val utilityDataSource: UtilityDataSource,
    private val coupleDataSource: CoupleDataSource,
): ()->Unit{

    override fun invoke() {
        launchFreqCoupleUpdate()
    }
    // Toggles frequency coupling for the currently selected channel
    fun launchFreqCoupleUpdate(){
        // Each call builds a new unscoped main-dispatcher coroutine that nothing here cancels; a
        // null flag skips the save, while false leads to setFreqCoupleEnable(true, channel).
        CoroutineScope(Dispatchers.Main).launch {
            val coupleState=freqCoupleState.value
            if(coupleState!=null){
                coupleDataSource.setFreqCoupleEnable(!coupleState,utilityDataSource.getCurrentSelectChannel())
            }
        }
    }


}
