/*
 * Shows or hides one shared debug popup when it receives a boolean signal. The observer holds
 * every data source the popup needs, but it passes them to DebugWindow only when it builds the
 * window. The window is built lazily on the first true value and stored in
 * PopupWindowManager.debugDialog, so later signals reuse that same instance instead of building a
 * new one. A false value only hides a window that already exists and never creates one.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import androidx.lifecycle.Observer
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.dialog.DebugWindow
import com.galbero.fgen.util.PopupWindowManager

class ShowDebugDialogObserver(val context: Context,
                              val contDataSource: ContDataSource,
                              val modDataSource: ModDataSource,
                              val sweepDataSource: SweepDataSource,
                              val burstDataSource: BurstDataSource,
                              val seqDataSource: SequenceDataSource,
                              val channelDataSource: ChannelDataSource,
                              val outputDataSource: OutputDataSource,
                              val triggerDataSource: TriggerDataSource,
                              val coupleDataSource: CoupleDataSource,
                              val counterDataSource: CounterDataSource,
                              val utilityDataSource: UtilityDataSource,
                              val displayDataSource: DisplayDataSource) : Observer<Any> {
    override fun onChanged(t: Any) {
        // The untyped value is cast to Boolean before handing off to the typed overload, so any
        // other type throws ClassCastException.
        this.onChanged(t as Boolean)
    }

    fun onChanged(value: Boolean) {
        if (value) {
            if (PopupWindowManager.debugDialog == null) {
                // The window is given the application context rather than the observer's own
                // context, together with all twelve data sources.
                PopupWindowManager.debugDialog = DebugWindow(context.applicationContext,
                        contDataSource, modDataSource, sweepDataSource, burstDataSource, seqDataSource,
                        channelDataSource, outputDataSource,
                        triggerDataSource, coupleDataSource, counterDataSource, utilityDataSource, displayDataSource)
            }
            // A true value shows the stored window whether it was just built or already existed.
            PopupWindowManager.debugDialog?.show()
        } else {
            // If no window has been built yet, the safe call makes hiding a no-op.
            PopupWindowManager.debugDialog?.hide()
        }
    }
}
