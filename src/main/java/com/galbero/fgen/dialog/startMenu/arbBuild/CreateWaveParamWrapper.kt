/*
 * Mirrors one CreateWaveParam as typed, formatted property wrappers for the wave-building dialog.
 * At construction, reflection over the class's own declared fields resets every Double, String and
 * Int wrapper to its property's default. cloneAllPropertyValue later copies values from another
 * instance by matching property tags. Kotlin initializes properties in declaration order, so the
 * three formats must stay above the wrappers that take them, or those wrappers would receive null.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.StringPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.base.PropertyWrapper
import com.galbero.fgen.util.NumberFormat
import com.galbero.util.LogUtil
import com.galbero.view.format.UnitFormat

class CreateWaveParamWrapper(val context: Context, val param: CreateWaveParam) : BaseParamWrapper() {

    //region format
    private val symmetryFormat: NumberFormat =
        NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            // The symmetry format differs from the percent and phase formats only here, using -1
            // where they use -2.
            setPatternRefer(-1)
            setSplitSymbol(",")
            setMinSI(UnitFormat.SI.NONE)
            setMaxSI(UnitFormat.SI.NONE)
        }

    private val percentFormat: NumberFormat =
        NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-2)
            setSplitSymbol(",")
            setMinSI(UnitFormat.SI.NONE)
            setMaxSI(UnitFormat.SI.NONE)
        }

    private val phaseFormat: NumberFormat =
        NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-2)
            setSplitSymbol(",")
            setMaxSI(UnitFormat.SI.NONE)
            setMinSI(UnitFormat.SI.NONE)
        }

    //endregion

    val statePaste = BooleanPropertyWrapper(param.statePaste)
    val stateUndo = BooleanPropertyWrapper(param.stateUndo)
    val stateRedo = BooleanPropertyWrapper(param.stateRedo)
    /**
     * These Int wrappers pass -1 as the third argument, whereas pasteType and waveType pass a
     * string-array resource id.
     */
    val operateType = IntPropertyWrapper(context, param.operateType, -1)

    val x1Position = IntPropertyWrapper(context, param.x1Position, -1)
    val x2Position = IntPropertyWrapper(context, param.x2Position, -1)
    val deltaPrevious = IntPropertyWrapper(context, param.deltaPrevious, -1)

    /**
     * 记录上一个操作时，x1的位置
     */
    val x1Previous = IntPropertyWrapper(context, param.x1Previous, -1)

    /**
     * 记录上一个操作时，x2的位置
     */
    val x2Previous = IntPropertyWrapper(context, param.x2Previous, -1)

    val pasteType =
        IntPropertyWrapper(context, param.pasteType, R.array.api_fgen_source_arb_build_paste_options_type)
    val waveType = IntPropertyWrapper(context, param.waveType, R.array.api_fgen_source_function_shape)
    /**
     * This is plain LiveData, not a PropertyWrapper, so neither reflective loop touches it, and
     * nothing here ties it to waveType.
     */
    val waveTypeStr = MutableLiveData("Sine")
    val waveFormSymmetry =
        DoublePropertyWrapper(param.waveFormSymmetry, symmetryFormat, com.galbero.fgen.cil.Unit.percent)
    val waveFormPhase =
        DoublePropertyWrapper(param.waveFormPhase, phaseFormat, com.galbero.fgen.cil.Unit.deg2)
    val waveFormDuty =
        DoublePropertyWrapper(param.waveFormDuty, percentFormat, com.galbero.fgen.cil.Unit.percent)
    val loop = StringPropertyWrapper(param.loop)
    val length = StringPropertyWrapper(param.length)
    val lengthAll = StringPropertyWrapper(param.lengthAll)

    init {
        // Runs after all property wrappers exist, so reflection sees them
        initAllProperty()
    }

    /**
     * The is-check skips fields that hold no PropertyWrapper, such as context, param and the
     * formats. Wrappers that match none of the three typed branches keep their current values.
     */
    fun initAllProperty() {

        this::class.java.declaredFields.forEach { field ->

            field.isAccessible = true

            val value = field.get(this)

            if (value is PropertyWrapper<*>) {

                when (value) {
                    is DoublePropertyWrapper -> {
                        value.property.setValue(value.property.default)
                    }
                    is StringPropertyWrapper -> {
                        value.property.setValue(value.property.default)
                    }
                    is IntPropertyWrapper -> {
                        value.property.setValue(value.property.default)
                    }
                }
            }
        }
    }

    /**
     * Every Double, String and Int wrapper here must find a property with the same tag in the
     * source, because a missing tag yields null and the non-null cast then throws.
     */
    fun cloneAllPropertyValue(param: CreateWaveParamWrapper) {

        val map = mutableMapOf<String, Property<*>>()

        for (field in param::class.java.declaredFields) {

            field.isAccessible = true
            val property = field.get(param)

            if (property is PropertyWrapper<*>) {

                LogUtil.e("field.property value: ${property.property.value}, tag: ${property.property.tag}")

                // The map is keyed by tag, so if two source wrappers share a tag, the one visited
                // later overwrites the earlier.
                map[property.property.tag] = property.property

            }
        }

        for (field in this::class.java.declaredFields) {

            field.isAccessible = true
            val value = field.get(this)

            // The when alone filters the fields here: only Double, String and Int wrappers are
            // copied, and every other field is left as it is.
            when (value) {
                is DoublePropertyWrapper -> {
                    value.property.setValue(map[value.property.tag]?.value as Double)
                }
                is StringPropertyWrapper -> {
                    value.property.setValue(map[value.property.tag]?.value as String)
                }
                is IntPropertyWrapper -> {
                    value.property.setValue(map[value.property.tag]?.value as Int)
                }
            }
        }
        // The display string is reset to its initial text rather than copied from the source.
        waveTypeStr.value = "Sine"
    }
}
