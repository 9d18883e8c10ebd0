/*
 * Hilt-injected ViewModel that holds a UtilityDataSource in a public property and adds no
 * behaviour of its own.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.galbero.fgen.data.utility.UtilityDataSource
import javax.inject.Inject

@HiltViewModel
class UtilityViewModel2 @Inject constructor(
    val utilityDataSource: UtilityDataSource
) :
    ViewModel()
