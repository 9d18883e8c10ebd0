/*
 * Wraps each DisplayParam property for the UI with formatting, units or a label array, and
 * registers the wrappers with the base class. The three coupling flags are plain LiveData that
 * start true and are not backed by any param property.
 */
package com.galbero.fgen.data.display

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.StringPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat

class DisplayParamWrapper(val context: Context, val param: DisplayParam) : BaseParamWrapper() {

  val bright: DoublePropertyWrapper
  val counterMeasType: IntPropertyWrapper
  val isFreqCoupleAvailable = MutableLiveData(true)
  val isPhaseCoupleAvailable = MutableLiveData(true)
  val isAmplCoupleAvailable = MutableLiveData(true)

  val displayState: BooleanPropertyWrapper
  val displayContent: StringPropertyWrapper

  /**
   * Pins both the minimum and maximum SI prefix to NONE, so brightness never shows a prefix; the
   * comma is the split symbol.
   */
  private val brightFormat = NumberFormat().apply {
    setSIRefer(UnitFormat.SI.NONE)
    enableGeneratePattern(true)
    setPatternRefer(0)
    setSplitSymbol(",")
    setMinSI(UnitFormat.SI.NONE)
    setMaxSI(UnitFormat.SI.NONE)
  }

  init {
    bright = DoublePropertyWrapper(param.bright, brightFormat, Unit.percent)
    counterMeasType = IntPropertyWrapper(
      context,
      param.counterMeasType,
      R.array.api_fgen_counter_meas_type
    )
    displayState = BooleanPropertyWrapper(param.displayState)
    displayContent = StringPropertyWrapper(param.displayContent)

    // Must run last in init, after every wrapper field above has been assigned.
    addAllProperty()
  }
}
