/*
 * Exposes the injected MMemoryDataSource to the UI and adds no behavior of its own.
 */
package com.galbero.afg.data.mmemory

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class MMemoryViewModel2 @Inject constructor(
    val dataSource: MMemoryDataSource,
) : ViewModel() {
}
