/*
 * A Hilt-injected ViewModel that only holds a SequenceDataSource as a public property, with no
 * state or methods of its own.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.lifecycle.ViewModel
import com.galbero.afg.data.seq.SequenceDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SequenceViewModel2 @Inject constructor(
    val sequenceDataSource: SequenceDataSource
) : ViewModel() {

}
