/*
 * Hilt-injected ViewModel that only exposes the injected ChannelDataSource and adds no state or
 * logic of its own.
 */
package com.galbero.fgen.main.menu.content.setting

import androidx.lifecycle.ViewModel
import com.galbero.fgen.data.setting.ChannelDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChannelViewModel2 @Inject constructor(
    val channelDataSource: ChannelDataSource
) : ViewModel() {
}
