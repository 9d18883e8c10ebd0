/*
 * Mirrors a channel's on/off LiveData value onto that channel's on/off LED state through
 * LEDHelper, applying it on every change.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.lifecycle.Observer

import com.galbero.afg.util.LEDHelper

class ChannelStateObserver(val channelID: Int) : Observer<Boolean> {

    override fun onChanged(isOn: Boolean) {
        LEDHelper.setChannelOnOffLedState(channelID, isOn).apply()
    }
}
