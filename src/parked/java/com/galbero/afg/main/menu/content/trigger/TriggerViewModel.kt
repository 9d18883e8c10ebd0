/*
 * Defines an injectable ViewModel that only holds the trigger data source.
 */
package com.galbero.afg.main.menu.content.trigger

import androidx.lifecycle.ViewModel

import com.galbero.afg.data.trigger.TriggerDataSource

import javax.inject.Inject

class TriggerViewModel @Inject constructor(
     val dataSource: TriggerDataSource
) : ViewModel()
