/*
 * Handles the OK press of a memory dialog by saving an empty string through the memory data
 * source's resetConfig, launched on the main dispatcher.
 */
package com.galbero.fgen.util

import android.content.Context
import com.galbero.fgen.dialog.memory.DefaultDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetMemoryOnOkClick(private val dialog: DefaultDialog) : DefaultDialog.OnOkClickListener {
    override fun onClick() {
        val context: Context = dialog.mContext
        val dataSource = context.getMemoryDataSource()
        CoroutineScope(Dispatchers.Main).launch {
            // If the current value, its param or resetConfig is null, nothing is saved.
            dataSource.param.value?.param?.resetConfig?.save("")
        }
    }
}
