/*
 * Reacts to a recall-type change by converting the utility FPGA string, and on LoadLast.Last by
 * clearing the selected memory file.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.cil.LoadLast
import com.galbero.fgen.data.memory.MemoryDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class RecallTypeObserver(
    val utilityDataSource: UtilityDataSource,
    val memoryDataSource: MemoryDataSource
) : Observer<Triple<Int, Int, Int>> {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        // This runs for every recall type, before the type is checked.
        utilityDataSource.param.value?.convertFPGAString2Array()
        memoryDataSource.param.value?.let {
            // postValue applies -1 later on the main thread; a null index or memory param does
            // nothing.
            if (value.third == LoadLast.Last.value1) {
                //将当前选中的存储文件编号改为无效值
                it.currentSelectIndex?.postValue(-1)
            }
        }
    }
}
