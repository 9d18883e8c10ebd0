/*
 * Wraps an injected MemoryDataSource in a ViewModel and adds no behaviour of its own.
 */
package com.galbero.afg.dialog.memory

import androidx.lifecycle.ViewModel
import com.galbero.afg.data.memory.MemoryDataSource
import javax.inject.Inject

class MemoryViewModel2 @Inject constructor(
    val memoryDataSource: MemoryDataSource
) : ViewModel() {
}
