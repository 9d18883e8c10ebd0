/*
 * Adapts a ChannelParam to UI state: each property is wrapped with its display array or number
 * format, and init registers them through addAllProperty. It also picks which setting widgets are
 * shown for a given load impedance and moves the selected widget as a knob turns, skipping widgets
 * marked unavailable.
 */
package com.galbero.afg.data.setting

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbero.afg.R
import com.galbero.afg.cil.TApiOutputLoadEnum
import com.galbero.afg.cil.TApiSysModeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.cil.Unit
import com.galbero.afg.data.BooleanPropertyWrapper
import com.galbero.afg.data.DoublePropertyWrapper
import com.galbero.afg.data.IntPropertyWrapper
import com.galbero.afg.data.base.BaseParamWrapper
import com.galbero.afg.main.menu.settingSelectWidgets
import com.galbero.afg.util.NumberFormat
import com.galbero.view.format.UnitFormat

/**
 * adapt [ChannelParam] to ui state
 */
class ChannelParamWrapper(val context: Context, val param: ChannelParam) : BaseParamWrapper() {

    val modeType = IntPropertyWrapper(context, param.modeType, R.array.msg_afg_mode_function)
    val modeTypeWait = BooleanPropertyWrapper(param.modeTypeWait)

    private val markFreqFormat = NumberFormat().apply {
        sIRefer = UnitFormat.SI.NONE
        enableGeneratePattern(true)
        minSI = UnitFormat.SI.MICRO
        patternRefer = -6
        splitSymbol = ","
    }

    val trackType = IntPropertyWrapper(context, param.trackType, R.array.api_fgen_output_track)

    val markerFreq = DoublePropertyWrapper(param.markerFreq, markFreqFormat, Unit.Hz)

    /**
     * 是否有权限能"调整通道参数"
     */
    val isChannelAvailable = MutableLiveData(Triple(true, true, true))


    init {
        addAllProperty()
    }

   /**
    * A null mode is saved as continuous mode, and the command is sent.
    */
   fun saveModeType(modeType: Int?) {
        param.modeType.save(
            modeType ?: TApiSysModeEnum.API_MODE_CONT.value1,
            sendCommand = true
        )
    }

    override fun getAllWidgets(vararg args: Int): List<TUIWidgetTypeEnum> {
        // With no argument the load is taken as high impedance, so the impedance edit widget is
        // filtered out; only a 50 ohm load keeps it.
        val loadImpedance = if (args.isNotEmpty()) args[0] else TApiOutputLoadEnum.API_LOAD_HIGHZ.value1
        return settingSelectWidgets.filter {
            when (it) {
                TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT -> {
                    loadImpedance == TApiOutputLoadEnum.API_LOAD_50ohm.value1
                }
                else -> {
                    true
                }
            }
        }
    }

    override fun getDefaultSelectWidget(): TUIWidgetTypeEnum {
        return TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_SWITCH
    }

    fun onKnobRotateToLeft(allWidgets: List<TUIWidgetTypeEnum>) {
        // currentIndex is -1 when the selected widget is absent from allWidgets.
        var currentIndex = allWidgets.indexOf(selectedWidget.value)
        var nextWidget = getPreviousSelectedWidget(currentIndex, allWidgets)
        // Only an explicit false skips a widget; a missing map entry counts as available.
        while (widgetsAvailableMap[nextWidget] == false) {
            currentIndex -= 1
            nextWidget = getPreviousSelectedWidget(currentIndex, allWidgets)
        }
        selectWidget(nextWidget)
    }

    fun onKnobRotateToRight(allWidgets: List<TUIWidgetTypeEnum>) {
        var currentIndex = allWidgets.indexOf(selectedWidget.value)
        var nextWidget = getNextSelectedWidget(currentIndex, allWidgets)
        // Each skip moves the index one further right before asking for the next widget again.
        while (widgetsAvailableMap[nextWidget] == false) {
            currentIndex += 1
            nextWidget = getNextSelectedWidget(currentIndex, allWidgets)
        }
        selectWidget(nextWidget)
    }
}
