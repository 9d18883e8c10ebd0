/*
 * An injected ViewModel that holds the OutputDataSource and declares no members of its own.
 */
package com.galbero.fgen.main.menu.content.setting

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.galbero.fgen.data.output.OutputDataSource
import javax.inject.Inject

@HiltViewModel
class OutputViewModel2 @Inject constructor(
    val outputDataSource: OutputDataSource
) : ViewModel() {

}
