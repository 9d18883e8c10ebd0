/*
 * A data-binding change listener that asks the coupling dialog to re-read the current coupling
 * parameters from its data sources and bind them to the layout. The same dialog and sources, held
 * from construction, are reused on every notification.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.databinding.Observable

import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class CoupleRefreshCallback(
    private val dialog: CouplingDialog,
    private val utilityDataSource: UtilityDataSource,
    private val coupleDataSource: CoupleDataSource,
    private val channelDataSource: ChannelDataSource,
    private val contDataSource: ContDataSource,
    private val outputDataSource: OutputDataSource,
    private val displayDataSource: DisplayDataSource,
): Observable.OnPropertyChangedCallback() {

    /**
     * Sender and propertyId are ignored, so any property change causes a full refresh, and the six
     * sources are forwarded unchanged in a fixed order.
     */
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        dialog.getCurrentCoupleParamAndBindToXml(utilityDataSource,coupleDataSource, channelDataSource,contDataSource, outputDataSource,
            displayDataSource
        )
    }
}
