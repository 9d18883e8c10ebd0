/*
 * Hilt-injected ViewModel whose only member is the injected DisplayDataSource, exposed publicly,
 * with no logic of its own.
 */
package com.galbero.afg.main.menu.content.display

import androidx.lifecycle.ViewModel
import com.galbero.afg.data.display.DisplayDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DisplayViewModel @Inject constructor(
    val dataSource: DisplayDataSource
) : ViewModel()
