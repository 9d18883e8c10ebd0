/*
 * A ViewModel that receives a ChannelDataSource by constructor injection and exposes it as a
 * public property.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.lifecycle.ViewModel

import com.galbero.afg.data.setting.ChannelDataSource

import javax.inject.Inject

class ChannelViewModel2 @Inject constructor(
    val channelDataSource: ChannelDataSource,
) : ViewModel() {



}
