/*
 * Observes an integer value and holds a coroutine scope plus the utility and output data sources;
 * each change launches a coroutine in that scope.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AutoDisplayTypeObserver(
    private val lifecycleScope: CoroutineScope,
    val utilityDataSource: UtilityDataSource,
    val outputDataSource: OutputDataSource
) : Observer<Int> {


    override fun onChanged(value: Int) {

        lifecycleScope.launch{
        }
    }



}
