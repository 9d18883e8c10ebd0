/*
 * Turns a Double Property into display text for the UI. Value changes are formatted with
 * NumberFormat plus a unit and posted as a number/suffix pair, and selectDigit changes also
 * recompute where the highlighted digit sits in that text. When the highlight would fall beyond
 * the formatted digits, the Property's selectDigit is pushed toward higher digits. isSelectedUnit
 * is set when the highlight lands just past the digits, which switches DoubleProperty's knob to
 * scaling by ten.
 */
package com.galbero.afg.data

import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galbero.afg.cil.Unit
import com.galbero.afg.data.base.Property
import com.galbero.afg.data.base.PropertyWrapper
import com.galbero.afg.data.setting.inDigitEditModeWidgetKey
import com.galbero.afg.util.BeeperHelper
import com.galbero.afg.util.NumberFormat
import com.galbero.util.getUISelectDigit
import com.galbero.util.LogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 仪器属性封装
 */
open class DoublePropertyWrapper(
    property: Property<Double>,
    val format: NumberFormat = NumberFormat(),
    var unit: Unit = Unit.none,
    defaultValue: Pair<String, String> = Pair("", ""),
    defaultSelectDigit: Int = 0
) : PropertyWrapper<Double>(property, defaultSelectDigit) {
    /**
     * Used only to play the warning beep off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val _value = MutableLiveData(defaultValue)
    val value = _value as LiveData<Pair<String, String>>

    override fun onPropertyChangedCallback(sender: Observable?, propertyId: Int) {
        super.onPropertyChangedCallback(sender, propertyId)
        when (propertyId) {
            // 33: value, 26: selectDigit, 1: available
            33 -> convertValue(property.value, format, unit, _value)
            26 -> onSelectDigitChange(property, _value, format, unit, _selectDigit)
            1 -> _available.postValue(property.available)
        }
    }

    open fun convertValue(
        input: Double,
        format: NumberFormat,
        unit: Unit,
        liveData: MutableLiveData<Pair<String, String>>
    ): String {
        // The format enters digit-select mode only for the widget whose key is
        // serviceID_messageID; serviceID 3 and messageID 7 give "3_7".
        if ("${property.serviceID}_${property.messageID}" == inDigitEditModeWidgetKey) {
            format.enterDigitSelectMode()
        } else {
            format.exitDigitSelectMode()
        }
        // The unit text is appended before splitting, so getData returns the numeric part and
        // getSuffix the rest. The numeric part is returned for digit placement.
        val temp = format.convert(input) + unit.value2
        val result = format.getData(temp)
        val type = format.getSuffix(temp)
        LogUtil.d(javaClass.simpleName, "[${property.pName}] update ui value: $input -> ${temp.replace("%", "%%")}")
        liveData.postValue(Pair(result, type))
        return result
    }

    private fun onSelectDigitChange(
        property: Property<Double>,
        valueLiveData: MutableLiveData<Pair<String, String>>,
        format: NumberFormat,
        unit: Unit,
        selectDigitLiveData: MutableLiveData<Int>
    ): Int {
        // Must be set before convertValue so that the formatted text reflects the current
        // selection.
        format.selectDigit = property.selectDigit

        val formatResult = convertValue(property.value, format, unit, valueLiveData)
        //根据实际值和当前值，当前有效位
        val selected = getUISelectDigit(property.value, formatResult, property.selectDigit)
        selectDigitLiveData.postValue(selected)
        LogUtil.d(javaClass.simpleName, "[${property.pName}] update ui digit, [${property.selectDigit} to $selected]")

        if (selected > formatResult.length) {
            //选择位超出显示长度时，向高位调整选择位
            BeeperHelper.warning(coroutineScope)
            var startBit = property.selectDigit
            var address = selected
            // Each pass raises selectDigit by one and recomputes the UI position until it fits
            // inside the formatted text.
            while (address > formatResult.length) {
                address = getUISelectDigit(property.value, formatResult, ++startBit)
                LogUtil.d(javaClass.simpleName, "[${property.pName}] adjustSelectDigit to $startBit")
            }
            property.selectDigit = startBit
        }

        property.isSelectedUnit = formatResult.length == selected
        return property.selectDigit
    }

}
