/*
 * Hilt-injected ViewModel that exposes the injected ModDataSource as a public property and has no
 * logic of its own.
 */
package com.galbero.fgen.main.menu.content.mod

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.galbero.fgen.data.mod.ModDataSource
import javax.inject.Inject

@HiltViewModel
class ModViewModel2 @Inject constructor(
    val modDataSource: ModDataSource
):ViewModel(){
}
