/*
 * Declares the battery readings as properties of a BaseParam. Each is built from a name, two -1
 * arguments, a default value and, for most, a parse type. Each also overrides a fixed numeric
 * valueKey and a query command under SYST:BATTERY ending in '?'. BatteryDataSource asks for all of
 * them at once on the battery port, and the keys tie the replies back to their property.
 */
package com.galbero.fgen.data.battery

import com.galbero.fgen.cil.BatteryErrorType
import com.galbero.fgen.cil.BatteryInitPass
import com.galbero.fgen.cil.BatteryPDStatus
import com.galbero.fgen.cil.BatteryWorkStatus
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property

class BatteryParam : BaseParam() {
    /**
     * The boolean properties here all default to false and are built without a parse type
     * argument.
     */
    val autoLong: Property<Boolean> = object :
        BooleanProperty("autoLong", -1, -1, false) {
        override var valueKey: String = 1719509058.toString()

        override fun getQueryCommand(): String =
            "SYST:BATTERY:AUTO:LONG?"
    }
    /**
     * Starts at 50.0 rather than the 0.0 the other doubles use, so before any reply it reads 50.0.
     */
    val reaming: Property<Double> = object :
        DoubleProperty("reaming", -1, -1, 50.0, false, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
        override var valueKey: String = 2070814377.toString()

        override fun getQueryCommand(): String =
            "SYST:BATTERY:REAM?"
    }
    val powerInsert: Property<Boolean> = object :
        BooleanProperty("powerInsert", -1, -1, false) {
        override var valueKey: String = 1233938755.toString()

        override fun getQueryCommand(): String =
            "SYST:BATTERY:INSERT?"
    }
    val timeEndurance: Property<Double> = object :
        DoubleProperty("timeEndurance", -1, -1, 0.0, false, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
        // Negative keys are wrapped in parentheses so toString runs on the negated Int and gives
        // "-797333853"; without them the minus would apply to the String result and would not
        // compile.
        override var valueKey: String = (-797333853).toString()

        override fun getQueryCommand(): String =
            "SYST:BATTERY:REAM:TIME?"
    }
    /**
     * Enum-parsed int: the enum class is passed along with PARSE_TYPE_ENUM so a reply can be
     * mapped to one of its entries, and the default is an entry's value1, here Idle.
     */
    val workStatus: Property<Int> =
        object : IntProperty(
            "workStatus", -1, -1, BatteryWorkStatus.Idle.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM, BatteryWorkStatus::class.java, false, true
        ) {
            override var valueKey: String = 329937046.toString()

            override fun getQueryCommand(): String =
                "SYST:BATTERY:WORK:STATUS?"
        }
    val pdStatus: Property<Int> =
        object : IntProperty(
            "pdStatus", -1, -1, BatteryPDStatus.STATUS_IDLE.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM, BatteryPDStatus::class.java, false, true
        ) {
            override var valueKey: String = 2091132371.toString()

            override fun getQueryCommand(): String =
                "SYST:BATTERY:PD:STATUS?"
        }

    /**
     * Temperature, and voltage below, stay strings with default parsing, so the reply text is kept
     * rather than converted to a number.
     */
    val temp: Property<String> = object : StringProperty("temp", -1, -1, "", TParseTypeEnum.PARSE_TYPE_DEFAULT) {
        override var valueKey: String = 2070874334.toString()

        override fun getQueryCommand(): String =
            "SYST:BATTERY:TEMP?"
    }

    val selfCheckStatus: Property<Int> =
        object :
            IntProperty(
                "selfCheckStatus",
                -1,
                -1,
                BatteryInitPass.Init_Complete.value1,
                TParseTypeEnum.PARSE_TYPE_ENUM,
                BatteryInitPass::class.java,
                false,
                true,
            ) {
            override var valueKey: String = (-763182465).toString()

            // The only save override in this class: the command is the same for any input, and
            // unlike the query it has no trailing '?'.
            override fun getSaveCommand(input: Int): String {
                return "SYST:BATTERY:SELFCHECK:STATUS"
            }

            override fun getQueryCommand(): String =
                "SYST:BATTERY:SELFCHECK:STATUS?"
        }

    val totalReam: Property<Double> = object :
        DoubleProperty("totalReam", -1, -1, 0.0, false, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
        override var valueKey: String = 219732836.toString()

        override fun getQueryCommand(): String =
            "SYST:BATTERY:TOTAL:REAM?"
    }

    val voltage: Property<String> = object : StringProperty("voltage", -1, -1, "", TParseTypeEnum.PARSE_TYPE_DEFAULT) {
        override var valueKey: String = (-1727363596).toString()

        override fun getQueryCommand(): String =
            "SYST:BATTERY:VOLTAGE?"
    }
    /**
     * Parsed as scientific notation, so a reply written as 1.5E-1 is read as 0.15.
     */
    val dischargeCurrent: Property<Double> = object :
        DoubleProperty(
            "dischargeCurrent",
            -1,
            -1,
            0.0,
            false,
            TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION
        ) {
        override var valueKey: String = 665515506.toString()

        override fun getQueryCommand(): String =
            "SYST:BATTERY:DISCHARGE:CURRENT?"
    }
    /**
     * Charging current is queried with SYST:BATTERY:CURRENT?, not with a CHARGE path like the one
     * dischargeCurrent uses.
     */
    val chargingCurrent: Property<Double> = object :
        DoubleProperty(
            "chargingCurrent",
            -1,
            -1,
            0.0,
            false,
            TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION
        ) {
        override var valueKey: String = (-1232803825).toString()

        override fun getQueryCommand(): String =
            "SYST:BATTERY:CURRENT?"
    }

    val acStatus: Property<Boolean> = object :
        BooleanProperty("acStatus", -1, -1, false) {
        override var valueKey: String = (-1812667746).toString()

        override fun getQueryCommand(): String =
            "SYST:BATTERY:ACSTATUS?"
    }

    val activeMode: Property<Boolean> = object :
    BooleanProperty("activeMode", -1, -1, false) {
        override var valueKey: String = 972865266.toString()

        override fun getQueryCommand(): String =
            "SYST:BATTERY:ACTIVE:MODE?"
    }

    /**
     * Defaults to the BatteryErrorType.NO_ERROE entry; errorDetail below is queried separately and
     * kept as plain text.
     */
    val errorType: Property<Int> = object : IntProperty("errorType", -1, -1,
        BatteryErrorType.NO_ERROE.value1, TParseTypeEnum.PARSE_TYPE_ENUM,
        BatteryErrorType::class.java,
        false,
        true) {
        override var valueKey: String = (-1733577541).toString()

        override fun getQueryCommand(): String =
            "SYST:BATTERY:ERROR:TYPE?"
    }
    val errorDetail: Property<String> = object : StringProperty("errorDetail", -1, -1, "", TParseTypeEnum.PARSE_TYPE_DEFAULT) {
        override var valueKey: String = 89117953.toString()

        override fun getQueryCommand(): String =
            "SYST:BATTERY:ERROR:DETAILS?"
    }
}
