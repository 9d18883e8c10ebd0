package com.galbero.fgen.main.menu.content.trigger

import androidx.lifecycle.ViewModel
import com.galbero.fgen.data.trigger.TriggerDataSource
import javax.inject.Inject

/**
 * Exposes the injected trigger data source to the trigger menu.
 */
class TriggerViewModel @Inject constructor(
    val dataSource: TriggerDataSource
) : ViewModel()
