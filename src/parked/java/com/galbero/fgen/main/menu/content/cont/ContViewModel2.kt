package com.galbero.fgen.main.menu.content.cont

import androidx.lifecycle.ViewModel
import com.galbero.fgen.data.cont.ContDataSource
import javax.inject.Inject

/**
 * Holds the injected ContDataSource and keeps no state of its own.
 */
class ContViewModel2 @Inject constructor(
    val contDataSource: ContDataSource,
) : ViewModel() {

}
