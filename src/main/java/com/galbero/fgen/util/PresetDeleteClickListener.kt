/*
 * When OK is pressed, an IO coroutine saves the selected preset index as a string to deleteConfig.
 */
package com.galbero.fgen.util

import com.galbero.fgen.data.memory.MemoryDataSource
import com.galbero.fgen.data.memory.MemoryParamWrapper
import com.galbero.fgen.dialog.CommonDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PresetDeleteClickListener(
    private val memoryDataSource: MemoryDataSource
) : CommonDialog.OnOkClickListener {
    override fun onClick() {
        CoroutineScope(Dispatchers.IO).launch {
            // A null index saves "0" and a null wrapper skips the save. An index of -1 is sent as
            // "-1".
            val memoryParamWrapper = (memoryDataSource.param.value as MemoryParamWrapper?)
            (memoryDataSource.param.value as MemoryParamWrapper?)?.param?.deleteConfig?.save(
                (memoryParamWrapper?.currentSelectIndex?.value ?: 0).toString()
            )
        }
    }
}
