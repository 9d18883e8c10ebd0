/*
 * Holds an injected OutputDataSource for a ViewModel that has no behaviour of its own.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.lifecycle.ViewModel
import com.galbero.afg.data.output.OutputDataSource
import javax.inject.Inject

class OutputViewModel2 @Inject constructor(
    val outputDataSource: OutputDataSource
) : ViewModel() {

}
