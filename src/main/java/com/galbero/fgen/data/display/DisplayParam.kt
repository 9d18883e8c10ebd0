/*
 * Declares the display and counter settings as typed properties, each tied to a service id, a
 * numeric id, a default and a pair of SCPI command builders: one formats a value to write, the
 * other asks the device for it. The properties are brightness, counter measurement type, display
 * on/off and display text. Brightness also lives in local preferences. Call
 * initBrightAndDisableSync to load the stored value and stop syncing, then saveBrightAndEnableSync
 * to push the value and resume syncing.
 */
package com.galbero.fgen.data.display

import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.E_SERVICE_ID_DISPLAY
import com.galbero.fgen.cil.TApiCounterValueTypeEnum
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.getTApiCounterValueTypeEnumFromValue1
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.convertScpiSaveValue

class DisplayParam : BaseParam() {

  // 亮度 持久化存储
  val bright: Property<Double> = object :
    DoubleProperty(
      "Bright",
      E_SERVICE_ID_DISPLAY,
      1468,
      0.0,
      true,
      TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION
    ) {

    // The double is truncated, not rounded, so 55.7 is sent as ":DISP:BRIG 55".
    override fun getSaveCommand(input: Double) =
      ":DISP:BRIG ${input.toInt()}"

    override fun getQueryCommand() = ":DISP:BRIG?"
  }

  // 计数器测量类型
  val counterMeasType: Property<Int> = object : IntProperty(
    "CounterMeasType",
    E_SERVICE_ID_COUNTER,
    1703,
    TApiCounterValueTypeEnum.API_COUNTERTYPE_FREQUENCY.value1,
    TParseTypeEnum.PARSE_TYPE_ENUM,
    TApiCounterValueTypeEnum::class.java,
    false,
    true
  ) {
    override fun getSaveCommand(input: Int): String {
      // An input matching no enum entry falls back to the frequency type's value2 instead of
      // sending "null".
      return ":DISP:COUN ${getTApiCounterValueTypeEnumFromValue1(input)?.value2
        ?: TApiCounterValueTypeEnum.API_COUNTERTYPE_FREQUENCY.value2}"
    }

    override fun getQueryCommand() = ":DISP:COUN?"
  }

  // 启用/禁用
  val displayState: Property<Boolean> = object : BooleanProperty(
    "displayState",
    E_SERVICE_ID_DISPLAY,
    1457,
    true
  ) {
    override fun getSaveCommand(input: Boolean) = ":DISP ${input.convertScpiSaveValue()}"
    override fun getQueryCommand() = ":DISP?"
  }

  // 文本显示
  val displayContent: Property<String> = object : StringProperty(
    "displayContent",
    E_SERVICE_ID_DISPLAY,
    1458,
    "",
    TParseTypeEnum.PARSE_TYPE_ENUM
  ) {
    // The text follows a single space exactly as given, with no quoting or escaping added here.
    override fun getSaveCommand(input: String) = ":DISP:TEXT $input"

    override fun getQueryCommand() = ":DISP:TEXT?"
  }

  /**
   * The locally saved brightness is an Int that defaults to 100, converted here to a double.
   * Syncing is switched off only after the value is set.
   */
  fun initBrightAndDisableSync() {
    bright.setValue(getBright().toDouble())
    bright.syncEnable = false
  }

  /**
   * The current value is saved before syncing is turned back on, pairing with
   * initBrightAndDisableSync.
   */
  fun saveBrightAndEnableSync() {
    bright.save(bright.value)
    bright.syncEnable = true
  }
}
