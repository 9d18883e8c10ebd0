/*
 * Sends the coupling commands over the socket whenever the observed string changes, once the UI
 * has finished. The string value itself is not read; the commands are rebuilt from the channel,
 * couple and utility data sources.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.getCoupCommands
import com.galbero.fgen.data.utility.UtilityDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoupApplyObserver(
    private val channelDataSource: ChannelDataSource,
    private val coupleDataSource: CoupleDataSource,
    private val utilityDataSource: UtilityDataSource
) : Observer<String> {

    override fun onChanged(value: String) {
        if (!utilityDataSource.isUIFinish()) return

        val coupCommands: String? = getCoupCommands(channelDataSource, coupleDataSource, utilityDataSource)

        // The command text is built on the calling thread before launch, so only the socket write
        // moves to the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            SocketClient.postMessage("$coupCommands")
        }
    }
}
