/*
 * A Hilt-injected ViewModel whose only content is the injected TriggerDataSource, exposed as a
 * public property.
 */
package com.galbero.fgen.main.menu.content.trigger

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.galbero.fgen.data.trigger.TriggerDataSource
import javax.inject.Inject

@HiltViewModel
class TriggerViewModel @Inject constructor(
    val dataSource: TriggerDataSource
) : ViewModel()
