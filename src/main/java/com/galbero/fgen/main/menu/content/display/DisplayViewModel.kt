/*
 * Hilt-injected view model whose only content is the DisplayDataSource passed to its constructor,
 * exposed as a public property.
 */
package com.galbero.fgen.main.menu.content.display

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.galbero.fgen.data.display.DisplayDataSource
import javax.inject.Inject

@HiltViewModel
class DisplayViewModel @Inject constructor(val dataSource: DisplayDataSource) : ViewModel() {
}
