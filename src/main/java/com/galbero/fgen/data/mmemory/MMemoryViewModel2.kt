/*
 * A ViewModel that only exposes the MMemoryDataSource given to its injected constructor.
 */
package com.galbero.fgen.data.mmemory

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class MMemoryViewModel2 @Inject constructor(
    val dataSource: MMemoryDataSource
) : ViewModel()
