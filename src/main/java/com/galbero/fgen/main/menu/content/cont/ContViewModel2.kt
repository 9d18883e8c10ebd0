/*
 * Hilt-created view model whose only content is the injected ContDataSource, exposed as a public
 * property.
 */
package com.galbero.fgen.main.menu.content.cont

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.galbero.fgen.data.cont.ContDataSource
import javax.inject.Inject

@HiltViewModel
class ContViewModel2 @Inject constructor(
    val contDataSource: ContDataSource,
) : ViewModel() {

}
