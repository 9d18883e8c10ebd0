/*
 * Hilt-injected ViewModel whose only member is the injected ModDataSource, exposed publicly, with
 * no logic of its own.
 */
package com.galbero.afg.main.menu.content.mod

import androidx.lifecycle.ViewModel
import com.galbero.afg.data.mod.ModDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ModViewModel2 @Inject constructor(
    val modDataSource: ModDataSource
) : ViewModel()
