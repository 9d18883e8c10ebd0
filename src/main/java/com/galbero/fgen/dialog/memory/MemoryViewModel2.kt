/*
 * Hilt-injected ViewModel that only exposes the MemoryDataSource and adds no logic of its own.
 */
package com.galbero.fgen.dialog.memory

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.galbero.fgen.data.memory.MemoryDataSource
import javax.inject.Inject

@HiltViewModel
class MemoryViewModel2 @Inject constructor(
    val memoryDataSource:MemoryDataSource
): ViewModel()
{
}
