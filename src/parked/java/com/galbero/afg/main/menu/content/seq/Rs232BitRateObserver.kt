/*
 * Turns the third element of each Triple into a numeric RS-232 bit rate and stores it in the
 * sequence parameters. The work runs in a coroutine on the IO dispatcher in the given scope, so
 * the lookup and store happen off the calling thread.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.lifecycle.Observer
import com.galbero.afg.cil.TApiRs232BitRateEnum
import com.galbero.afg.cil.getTApiRs232BitRateEnumFromValue1
import com.galbero.afg.data.seq.SequenceParamWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class Rs232BitRateObserver(
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<Triple<Int, Int, Int>> {

    override fun onChanged(value: Triple<Int, Int, Int>) {
        lifecycleScope.launch(Dispatchers.IO) {
            // An unmatched value falls back to the 9600 entry, and a value2 that does not parse as
            // a double falls back to 9600.0, so a rate is stored on every change.
            val tApiRs232BitRateEnum = getTApiRs232BitRateEnumFromValue1(value.third)
                ?: TApiRs232BitRateEnum.API_RS232_BIT_RATE_9600
            Timber.e("rs232BitRateValue ${tApiRs232BitRateEnum.value2.toDoubleOrNull()}")
            sequenceParamWrapper.param.rs232BitRateValue.setValue(
                tApiRs232BitRateEnum.value2.toDoubleOrNull() ?: 9600.0
            )
        }
    }
}
