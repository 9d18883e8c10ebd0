/*
 * Turns an observed double property into the number text and suffix the UI shows. The
 * property-change callback routes on the binding id. A value change is reformatted by
 * convertValue. A selectDigit change goes through onSelectDigitChange, which sets the digit on the
 * format, reformats, maps the device digit to a position in the text and posts it. An availability
 * change is forwarded. Results reach observers through postValue, so they arrive later on the main
 * thread, not during the callback.
 */
package com.galbero.fgen.data

import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.BR
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.base.PropertyWrapper
import com.galbero.fgen.data.setting.inDigitEditModeWidgetKey
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.NumberFormat
import com.galbero.util.LogUtil
import com.galbero.util.getUISelectDigit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

open class DoublePropertyWrapper(
    property: Property<Double>,
    val format: NumberFormat = NumberFormat(),
    var unit: Unit = Unit.none,
    defaultValue:Pair<String, String> = Pair("", ""),
    defaultSelectDigit:Int = 0
) : PropertyWrapper<Double>(property,defaultSelectDigit) {
    private val _value = MutableLiveData(defaultValue)
    val value: LiveData<Pair<String, String>> = _value
    /**
     * Used only to hand to the warning beeper when the selected digit falls outside the text.
     */
    private val coroutineScope= CoroutineScope(Dispatchers.IO)

    override fun onPropertyChangedCallback(sender: Observable?, propertyId: Int) {
        super.onPropertyChangedCallback(sender, propertyId)
        if (propertyId == BR.value) {
            //在这里进行单位选择和数字显示
            convertValue(property.value, format, unit, _value)
        }
        else if (propertyId == BR.selectDigit) {
            //selectDigit改变时,重新计算ui的selectDigit
            onSelectDigitChange(property, _value, format, unit, _selectDigit)
        }
        else if (propertyId == BR.available) {
            _available.postValue(property.available)
        }
    }

    open fun convertValue(//转换value为用户可见的值
        input: Double,
        format: NumberFormat,
        unit: Unit,
        liveData: MutableLiveData<Pair<String, String>>
    ): String {
        //每次进行格式化之前需要进行判断,是否已经进行选中状态了,由于此时的property是最设备最原始的数字,所以需要判断property的messageId,如果是之前选中的才需要
        if ("${property.serviceID}_${property.messageID}" == inDigitEditModeWidgetKey) {
            // Select mode is chosen again before every conversion because the format object is
            // passed in and keeps its mode. Only the widget whose "serviceID_messageID" equals
            // inDigitEditModeWidgetKey formats in select mode.
            format.enterDigitSelectMode()
        } else {
            format.exitDigitSelectMode()
        }
        // The unit text is appended before splitting, so getData and getSuffix both work on the
        // combined string.
        val valueFormat = format.convert(input) + unit.value2
        val data = format.getData(valueFormat)
        val suffix = format.getSuffix(valueFormat)
        // Percent signs are doubled only in the logged text; the posted pair keeps them as they
        // are.
        LogUtil.d(javaClass.simpleName, "[${property.pName}] update ui value: $input -> ${valueFormat.replace("%", "%%")}")
        liveData.postValue(Pair(data, suffix))

        // Only the number part is returned; onSelectDigitChange uses its length as the upper bound
        // for the UI digit.
        return data
    }

    private fun onSelectDigitChange(//selectDigit改变,需要计算对应的ui的selectDigit
        property: Property<Double>,
        valueLiveData: MutableLiveData<Pair<String, String>>,
        format: NumberFormat,
        unit: Unit,
        selectDigitLiveData: MutableLiveData<Int>
    ): Int {
        // The format must know the selected digit before converting, so the text and the computed
        // position agree.
        format.setSelectDigit(property.selectDigit)
        val oldText = convertValue(property.value, format, unit, valueLiveData)
        val newUiSelectDigit = getUISelectDigit(property.value, oldText, property.selectDigit)
        selectDigitLiveData.postValue(newUiSelectDigit)
        LogUtil.d(javaClass.simpleName, "[${property.pName}] update ui digit, [${property.selectDigit} to ${newUiSelectDigit}]")
        // ui的selectDigit超出文本长度时,逐位增大selectDigit直到落回文本内
        if (newUiSelectDigit > oldText.length) {
            BeeperHelper.warning(coroutineScope)
            var selectDigit = property.selectDigit
            var loopUiSelectDigit = newUiSelectDigit
            while (loopUiSelectDigit > oldText.length) {
                selectDigit += 1
                loopUiSelectDigit = getUISelectDigit(property.value, oldText, selectDigit)
                LogUtil.d(javaClass.simpleName, "[${property.pName}] adjustSelectDigit to $selectDigit")
            }
            property.selectDigit = selectDigit
        }
        // A position equal to the text length lies just past the number, which means the unit is
        // selected. This uses the first computed position, so after an adjustment it is always
        // false.
        property.isSelectedUnit = oldText.length == newUiSelectDigit //表示是否选中unit
        return property.selectDigit
    }
}
