/*
 * Hilt-provided ViewModel whose only content is the injected SequenceDataSource, kept for as long
 * as the owning ViewModel store lives.
 */
package com.galbero.fgen.main.menu.content.seq

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.galbero.fgen.data.seq.SequenceDataSource
import javax.inject.Inject

@HiltViewModel
class SequenceViewModel2 @Inject constructor(
    val sequenceDataSource: SequenceDataSource
) : ViewModel() {
}
