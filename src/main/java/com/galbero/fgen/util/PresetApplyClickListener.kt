/*
 * When OK is pressed, an IO coroutine reads the selected index. It saves that index to
 * applyConfig, or saves an empty value to resetConfig when the index is -1.
 */
package com.galbero.fgen.util

import com.galbero.fgen.data.memory.MemoryDataSource
import com.galbero.fgen.data.memory.MemoryParamWrapper
import com.galbero.fgen.dialog.CommonDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PresetApplyClickListener(
    private val memoryDataSource: MemoryDataSource
) : CommonDialog.OnOkClickListener {
    override fun onClick() {
        CoroutineScope(Dispatchers.IO).launch {
            if ((memoryDataSource.param.value as MemoryParamWrapper?)?.currentSelectIndex?.value == -1) {// index -1: reset instead of applying a stored preset
                (memoryDataSource.param.value as MemoryParamWrapper?)?.param?.resetConfig?.save("")
            } else {
                // An index of 3 saves "3", a null index saves "0", and a null wrapper skips the
                // save.
                val memoryParamWrapper = (memoryDataSource.param.value as MemoryParamWrapper?)
                (memoryDataSource.param.value as MemoryParamWrapper?)?.param?.applyConfig?.save((memoryParamWrapper?.currentSelectIndex?.value
                    ?: 0).toString())
            }
        }
    }
}
