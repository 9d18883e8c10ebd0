/*
 * Groups the properties that describe one wave-creation slot; createWaveFormList makes two of
 * them, ids 0 and 1. Each property gets a name, the slot's paramId, an int that is -1 for all but
 * pasteType, and a default. The create dialogs read and write type, phase, duty, symmetry, length,
 * loop and lengthAll, and CreateArbWaveDialog's apply also clears the three state flags on slot 1.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import com.galbero.fgen.cil.TApiArbBuildPasteTypeEnum
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiOperateTypeEnum
import com.galbero.fgen.cil.TParseTypeEnum.PARSE_TYPE_ENUM
import com.galbero.fgen.cil.TParseTypeEnum.PARSE_TYPE_NUMBER
import com.galbero.fgen.cil.TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.Property

class CreateWaveParam(paramId: Int) {
    /**
     * The undo, redo and paste flags start false, and CreateArbWaveDialog's apply sets all three
     * back to false on slot 1.
     */
    val stateUndo: Property<Boolean> = BooleanProperty(
        "stateUndo", paramId, -1,
        false
    )

    val stateRedo: Property<Boolean> = BooleanProperty(
        "stateRedo", paramId, -1,
        false
    )
    val statePaste: Property<Boolean> = BooleanProperty(
        "statePaste", paramId, -1,
        false,
    )

    val operateType: Property<Int> = IntProperty(
        "operateType",
        paramId,
        -1,
        -1,
        PARSE_TYPE_ENUM,
        TApiOperateTypeEnum::class.java,
        queryable = true
    )

    /**
     * The x1/x2 positions, previous values and delta default to 0, except x2Previous, which starts
     * at -1.
     */
    val x1Position: Property<Int> = IntProperty(
        "x1Position",
        paramId,
        -1,
        0,
        PARSE_TYPE_ENUM,
        TApiArbBuildPasteTypeEnum::class.java,
        queryable = true,
    )

    val x2Position: Property<Int> = IntProperty(
        "x2Position",
        paramId,
        -1,
        0,
        PARSE_TYPE_ENUM,
        TApiArbBuildPasteTypeEnum::class.java,
        queryable = true,
    )

    val deltaPrevious: Property<Int> = IntProperty(
        "x1Previous",
        paramId,
        -1,
        0,
        PARSE_TYPE_ENUM,
        TApiArbBuildPasteTypeEnum::class.java,
        queryable = true,
    )

    val x1Previous: Property<Int> = IntProperty(
        "x1Previous",
        paramId,
        -1,
        0,
        PARSE_TYPE_ENUM,
        TApiArbBuildPasteTypeEnum::class.java,
        queryable = true,
    )

    val x2Previous: Property<Int> = IntProperty(
        "x2Previous",
        paramId,
        -1,
        -1,
        PARSE_TYPE_ENUM,
        TApiArbBuildPasteTypeEnum::class.java,
        queryable = true,
    )

    val pasteType: Property<Int> = IntProperty(
        "pasteType",
        paramId,
        1730,
        TApiArbBuildPasteTypeEnum.API_END.value1,
        PARSE_TYPE_ENUM,
        TApiArbBuildPasteTypeEnum::class.java,
        queryable = true,
    )

    val waveType: Property<Int> = IntProperty(
        "WaveType",
        paramId,
        -1,
        // 默认基本波型
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1,
        PARSE_TYPE_ENUM,
        TApiBasicWaveTypeEnum::class.java,
        queryable = true,
    )

    /**
     * Phase defaults to 0.0 while duty and symmetry default to 50.0, the middle of the 0.1..99.9
     * range the dialogs clamp them to.
     */
    val waveFormPhase: Property<Double> = DoubleProperty(
        "waveFormPhase",
        paramId,
        -1,
        0.0,
        true,
        PARSE_TYPE_SCIENTIFIC_NOTATION,
        0,
        0.01
    )

    val waveFormDuty: Property<Double> = DoubleProperty(
        "waveFormDuty",
        paramId,
        -1,
        50.0,
        true,
        PARSE_TYPE_SCIENTIFIC_NOTATION,
        0,
        0.01,
    )

    val waveFormSymmetry: Property<Double> = DoubleProperty(
        "waveFormSymmetry",
        paramId,
        -1,
        50.0,
        true,
        PARSE_TYPE_SCIENTIFIC_NOTATION,
        0,
        0.1,
    )
    val length: Property<String> = StringProperty(
        "length",
        paramId,
        -1,
        "100",
        PARSE_TYPE_NUMBER,
    )
    val loop: Property<String> = StringProperty(
        "loop",
        paramId,
        -1,
        "1",
        PARSE_TYPE_NUMBER,
    )
    val lengthAll: Property<String> = StringProperty(
        "lengthAll",
        paramId,
        -1,
        "0",
        PARSE_TYPE_NUMBER,
    )

}
