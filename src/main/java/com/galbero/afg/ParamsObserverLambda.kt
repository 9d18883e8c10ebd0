/*
 * Turns any change notification into a simulated panel key press. It reads the last clicked key
 * from the utility data source and maps it to a scan key code. It then passes a down event
 * followed by an up event to inst.sendKeySync on an IO coroutine. The notified value p1 is
 * ignored, since only the data source's current state decides the key.
 */
package com.galbero.afg

import android.view.KeyEvent
import com.galbero.fgen.cil.TApiPanelKeyEnum
import com.galbero.fgen.cil.getTApiPanelKeyEnumFromValue1
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.util.PanelKeyHelper
import com.galbero.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ParamsObserverLambda(
    private val utilityDataSource: UtilityDataSource,
    private val lifecycleScope: CoroutineScope,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Falls back to the sine key's value1 when the param LiveData value, its param or
        // clickedKey is null, so a key code is still derived.
        val tApiPanelKeyEnumFromValue1 = utilityDataSource.param.value?.run {
            param?.clickedKey?.value
        } ?: TApiPanelKeyEnum.API_KEY_SINE.value1
        LogUtil.TimberWrapper.w("TApiPanelKeyEnum value1: $tApiPanelKeyEnumFromValue1")
        val tApiPanelKeyEnum = getTApiPanelKeyEnumFromValue1(tApiPanelKeyEnumFromValue1)
        val keyCode = PanelKeyHelper.getScanPanelKeyCode(tApiPanelKeyEnum)
        // One timestamp, taken before launching, serves as both down time and event time for both
        // events.
        val time = System.currentTimeMillis()
        lifecycleScope.launch(Dispatchers.IO) {
            val pressEvent = KeyEvent(
                time,
                time,
                KeyEvent.ACTION_DOWN,
                keyCode,
                1,
                0,
                -1,
                0,
                257
            )
            inst.sendKeySync(pressEvent)
            // Built only after the press's sendKeySync has returned, so the release never precedes
            // the press.
            val upEvent = KeyEvent(
                time,
                time,
                KeyEvent.ACTION_UP,
                keyCode,
                1,
                0,
                -1,
                0,
                257
            )
            inst.sendKeySync(upEvent)
        }
    }
}
