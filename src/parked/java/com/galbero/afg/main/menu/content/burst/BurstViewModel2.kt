/*
 * An injectable ViewModel whose only content is the public BurstDataSource it receives.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.lifecycle.ViewModel
import com.galbero.afg.data.burst.BurstDataSource
import javax.inject.Inject

class BurstViewModel2 @Inject constructor(
    val burstDataSource: BurstDataSource
) : ViewModel()
