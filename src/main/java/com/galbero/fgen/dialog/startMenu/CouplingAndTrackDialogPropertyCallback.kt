/*
 * Bridges data-binding property notifications to the dialog. On each change it has the dialog
 * re-read the current coupling parameters from the six data sources and bind them to the layout.
 * The sources are fixed at construction and passed through unchanged on every call.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.databinding.Observable
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class CouplingAndTrackDialogPropertyCallback(
        private val dialog: CouplingAndTrackDialog, private val utilityDataSource: UtilityDataSource,
        private val coupleDataSource: CoupleDataSource, private val channelDataSource: ChannelDataSource,
        private val contDataSource: ContDataSource, private val outputDataSource: OutputDataSource,
        private val displayDataSource: DisplayDataSource
): Observable.OnPropertyChangedCallback() {
    /**
     * The sender and property id are ignored, so any change triggers a full refresh.
     */
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        dialog.getCurrentCoupleParamAndBindToXml(utilityDataSource,
                coupleDataSource, channelDataSource, contDataSource, outputDataSource, displayDataSource)
    }
}
