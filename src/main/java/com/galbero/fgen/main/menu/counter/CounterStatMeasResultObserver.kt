/*
 * Converts each new counter statistics result string using the display's selected measurement
 * type, then derives plot points from the same raw string.
 */
package com.galbero.fgen.main.menu.counter

import androidx.lifecycle.Observer
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.display.DisplayDataSource

/**计数统计测量结果更新时转换结果并刷新绘图点*/
@Suppress("kotlin:S1172")
class CounterStatMeasResultObserver(
    val displayDataSource: DisplayDataSource,
    val counterDataSource: CounterDataSource
) : Observer<String> {

    override fun onChanged(value: String) {
        // Only the third element of the selected type is used, and it is null if any level is
        // unset.
        val counterMeasType = displayDataSource.param.value?.counterMeasType?.value?.value?.third
        counterDataSource.param.value?.convertStatMeasResult(value, counterMeasType)
        counterDataSource.param.value?.getDrawPoints(value)
    }
}
