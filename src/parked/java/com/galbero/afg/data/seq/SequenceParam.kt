/*
 * Describes one output channel's sequence-mode settings as a set of Property objects, each built
 * from a name, a channel number, a numeric argument, a default value and a parse type, with
 * overrides that turn a query or a new value into a command string. Every override puts channelID
 * after :SOUR, so one instance only builds commands for the channel it was created with.
 * Enum-backed Int settings store a value1 code and send the matching value2 token, falling back to
 * a fixed default when the code is unknown. Some properties override only the query, some are
 * triggers whose save command ignores its input, and a few override nothing.
 */
package com.galbero.afg.data.seq

import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiRS232DataBitEnum
import com.galbero.afg.cil.TApiRS232StopBitEnum
import com.galbero.afg.cil.TApiRs232BitRateEnum
import com.galbero.afg.cil.TApiRs232ParityBitEnum
import com.galbero.afg.cil.TApiSequenceTypeEnum
import com.galbero.afg.cil.TDrvListFilterEnum
import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.cil.getTApiBasicWaveTypeEnumFromValue1
import com.galbero.afg.cil.getTApiRS232DataBitEnumFromValue1
import com.galbero.afg.cil.getTApiRS232StopBitEnumFromValue1
import com.galbero.afg.cil.getTApiRs232BitRateEnumFromValue1
import com.galbero.afg.cil.getTApiRs232ParityBitEnumFromValue1
import com.galbero.afg.cil.getTApiSequenceTypeEnumFromValue1
import com.galbero.afg.cil.getTDrvListFilterEnumFromValue1
import com.galbero.afg.data.BooleanProperty
import com.galbero.afg.data.DoubleProperty
import com.galbero.afg.data.IntProperty
import com.galbero.afg.data.StringProperty
import com.galbero.afg.data.base.BaseParam
import com.galbero.afg.data.base.Property

/**
 * channelID is fixed at construction and read inside each override when it is called; with
 * channelID 2 every prefix below becomes :SOUR2:FUNC:SEQ.
 */
class SequenceParam(val channelID: Int): BaseParam() {

    /**
     * The save command appends Kotlin's Double.toString form of the value, which switches to
     * exponent notation below 1e-3 and from 1e7 upward, so 2.5e8 is sent as "2.5E8" while 1000.0
     * is sent as "1000.0".
     */
    val arbSampleRate: Property<Double> = object : DoubleProperty("arbSampleRate",channelID,
        4148, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, precision = 1e-7) {
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:ARB:SRAT?"
        }

        override fun getSaveCommand(input: Double): String = ":SOUR$channelID:FUNC:SEQ:ARB:SRAT $input"
    }

    /**
     * Stores the filter as a value1 code; on save the code is looked up and its value2 token is
     * sent, so a code that no enum entry matches is written as DRV_FILTER_OFF instead of failing.
     */
    val arbFilter: Property<Int> = object : IntProperty("arbFilter", channelID,
        4149, TDrvListFilterEnum.DRV_FILTER_OFF.value1, TParseTypeEnum.PARSE_TYPE_ENUM, TDrvListFilterEnum::class.java, comparable = true){
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:ARB:FILT?"
        }

        override fun getSaveCommand(input: Int): String {
            val arg = getTDrvListFilterEnumFromValue1(input) ?: TDrvListFilterEnum.DRV_FILTER_OFF
            return ":SOUR$channelID:FUNC:SEQ:ARB:FILT ${arg.value2}"
        }
    }

    /**
     * Only the save command is overridden here; the input may be either a file name or a numeric
     * wave code.
     */
    val arbWave: Property<String> = object : StringProperty("arbWave", channelID,
        4147, "", TParseTypeEnum.PARSE_TYPE_DEFAULT) {
        override fun getSaveCommand(input: String): String {
            // The check is by suffix and case-sensitive: "wave.csv" is sent after LOAD unchanged,
            // while "wave.CSV" goes to the numeric branch below.
            return if (input.endsWith(".arb") || input.endsWith(".txt") || input.endsWith(".csv")){
                ":SOUR$channelID:FUNC:SEQ:ARB:LOAD $input"
            }else{
                // Two fallbacks lead to API_ARB_SINC: text such as "abc" fails toIntOrNull and
                // becomes SINC's code, and a number that matches no enum entry fails the lookup on
                // the next line.
                val parseInt = input.toIntOrNull() ?: TApiBasicWaveTypeEnum.API_ARB_SINC.value1
                val arg = getTApiBasicWaveTypeEnumFromValue1(parseInt) ?: TApiBasicWaveTypeEnum.API_ARB_SINC
                ":SOUR$channelID:FUNC:SEQ:ARB:LOAD ${arg.value2}"
            }
        }
    }

    /**
     * Uses the same value1-to-value2 mapping as the filters, with API_SEQUENCETYPE_LIST as both
     * the initial value and the fallback for unknown codes.
     */
    val sequenceType: Property<Int> = object : IntProperty("SequenceType", channelID,
        4002, TApiSequenceTypeEnum.API_SEQUENCETYPE_LIST.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM, TApiSequenceTypeEnum::class.java, comparable = true){
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:TYPE?"
        }

        override fun getSaveCommand(input: Int): String {
            val arg = getTApiSequenceTypeEnumFromValue1(input) ?: TApiSequenceTypeEnum.API_SEQUENCETYPE_LIST
            return ":SOUR$channelID:FUNC:SEQ:TYPE ${arg.value2}"
        }
    }

    /**
     * Unlike the other properties, it is given -1 for both the channel and the numeric argument
     * and overrides neither command, so all its command behaviour comes from StringProperty.
     */
    val name: Property<String> = object : StringProperty("SeqName", -1, -1,
        "", TParseTypeEnum.PARSE_TYPE_NUMBER){}

    /**
     * The list-mode rate uses the LIST subtree, separate from arbSampleRate, with precision 1e-6
     * against 1e-7 there; ten million goes out as "1.0E7".
     */
    val sampleRate: Property<Double> = object : DoubleProperty("SeqSampleRate", channelID,
        3991, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, precision = 1e-6) {
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:LIST:SRAT?"
        }

        override fun getSaveCommand(input: Double): String {
            return ":SOUR$channelID:FUNC:SEQ:LIST:SRAT $input"
        }
    }

    /**
     * Mirrors arbFilter but targets LIST:FILT; both send DRV_FILTER_OFF for unknown codes.
     */
    val filter: Property<Int> = object : IntProperty("SeqFilter", channelID,
        3993, value= TDrvListFilterEnum.DRV_FILTER_OFF.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM, TDrvListFilterEnum::class.java, comparable = true){
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:LIST:FILT?"
        }

        override fun getSaveCommand(input: Int): String {
            val arg = getTDrvListFilterEnumFromValue1(input) ?: TDrvListFilterEnum.DRV_FILTER_OFF
            return ":SOUR$channelID:FUNC:SEQ:LIST:FILT ${arg.value2}"
        }
    }

    /**
     * This and the next two properties override only the query, each asking for the whole list
     * with the ALL argument and keeping the reply as a single String.
     */
    val waveTypeAll: Property<String> = object : StringProperty("SeqWaveTypeAll", channelID,
        3997, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:LIST:WAVE? ALL"
        }
    }

    val loopAll: Property<String> = object : StringProperty("SeqLoopAll", channelID,
        3998, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:LIST:PER? ALL"
        }
    }

    val lengthAll: Property<String> = object : StringProperty("SeqLengthAll", channelID,
        4000, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:LIST:LENG? ALL"
        }
    }

    /**
     * A trigger: the save command ignores its input, so saving any string, including an empty one,
     * sends the same CLEAR for this channel.
     */
    val clear: Property<String> = object : StringProperty("SeqClear", channelID,
        3995, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getSaveCommand(input: String): String {
            return ":SOUR$channelID:FUNC:SEQ:LIST:CLEAR"
        }
    }

    /**
     * The default is true, and the query reads the apply state back.
     */
    val applyState: Property<Boolean> = object : BooleanProperty("SeqApplyState", channelID,
        3989, true) {
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:LIST:APPL?"
        }

        // The Boolean is ignored, so saving false sends the same bare APPL as saving true.
        override fun getSaveCommand(input: Boolean): String {
            return ":SOUR$channelID:FUNC:SEQ:LIST:APPL"
        }
    }

    /**
     * Has no overrides; its commands come from BooleanProperty, and its default is false.
     */
    val seqApplyWait: Property<Boolean> = BooleanProperty("seqApplyWait", channelID, 3990, false)

    // RS232 0和1二进制数据的String表达式
    val rs232Data: Property<String> = BinDataStringProperty(
        "rs232Data", channelID,
        4161, "000000000000000000000000000000000000000000000000", TParseTypeEnum.PARSE_TYPE_ENUM
    )

    // RS232 0和1二进制数据的长度
    val rs232DataLength: Property<Double> = object : DoubleProperty("rs232DataLength", channelID, 4163, 64.0,
        comparable = true, parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, precision = 1.0) {
        // The count of bits held in rs232Data; because of Double.toString the value 64.0 is sent
        // as "64.0", not "64".
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:RS232:DATA:NUMB?"
        }

        override fun getSaveCommand(input: Double): String {
            return ":SOUR$channelID:FUNC:SEQ:RS232:DATA:NUMB $input"
        }
    }

    // 波特率
    val rs232BitRate: Property<Int> = object : IntProperty("rs232BitRate", channelID, 4165,
        value= TApiRs232BitRateEnum.API_RS232_BIT_RATE_9600.value1, parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        clazz = TApiRs232BitRateEnum::class.java, comparable = true) {

        // The rate is stored as a value1 code and sent as the enum's value2 token rather than as a
        // number.
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:RS232:RATE?"
        }

        override fun getSaveCommand(input: Int): String {
            // An unknown code falls back to API_RS232_BIT_RATE_9600, the same entry used as the
            // initial value.
            val args = getTApiRs232BitRateEnumFromValue1(input) ?: TApiRs232BitRateEnum.API_RS232_BIT_RATE_9600
            return ":SOUR$channelID:FUNC:SEQ:RS232:RATE ${args.value2}"
        }
    }

    // 波特率值
    val rs232BitRateValue: Property<Double> = DoubleProperty("rs232BitRateValue", channelID,
        -1, 9600.0, false, parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, precision = 1.0)

    // 数据位
    val rs232DataBit: Property<Int> = object : IntProperty("rs232DataBit", channelID, 4166,
        comparable = true, value=TApiRS232DataBitEnum.API_RS232DATABIT_7.value1, parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        clazz = TApiRS232DataBitEnum::class.java) {
        // Reads the data-bit setting back for this channel.
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:RS232:DATA:BIT?"
        }

        override fun getSaveCommand(input: Int): String {
            // Codes that no enum entry matches are saved as API_RS232DATABIT_7, matching the
            // initial value.
            val args = getTApiRS232DataBitEnumFromValue1(input) ?: TApiRS232DataBitEnum.API_RS232DATABIT_7
            return ":SOUR$channelID:FUNC:SEQ:RS232:DATA:BIT ${args.value2}"
        }
    }

    // 停止位宽
    val rs232StopBit: Property<Int> = object : IntProperty("rs232StopBit", channelID, 4167,
        comparable = true, value=TApiRS232StopBitEnum.API_RS232STOPBIT_1.value1, parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        clazz = TApiRS232StopBitEnum::class.java) {
        // Stop-bit width uses the same code-to-token pattern as the other RS232 settings.
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:RS232:STOP?"
        }

        override fun getSaveCommand(input: Int): String {
            // Unknown codes are saved as API_RS232STOPBIT_1.
            val args = getTApiRS232StopBitEnumFromValue1(input) ?: TApiRS232StopBitEnum.API_RS232STOPBIT_1
            return ":SOUR$channelID:FUNC:SEQ:RS232:STOP ${args.value2}"
        }
    }

    // 奇偶性
    val rs232ParityBit: Property<Int> = object : IntProperty("rs232ParityBit", channelID, 4168,
        comparable = true, value=TApiRs232ParityBitEnum.API_RS232_PARITY_BIT_NONE.value1, parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        clazz = TApiRs232ParityBitEnum::class.java) {
        // Parity is stored as a value1 code like the other enum settings.
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:RS232:PAR?"
        }

        override fun getSaveCommand(input: Int): String {
            // Unknown codes are saved as API_RS232_PARITY_BIT_NONE, the same as the default.
            val args = getTApiRs232ParityBitEnumFromValue1(input) ?: TApiRs232ParityBitEnum.API_RS232_PARITY_BIT_NONE
            return ":SOUR$channelID:FUNC:SEQ:RS232:PAR ${args.value2}"
        }
    }

    // 应用到硬件, application command
    val rs232Apply: Property<Boolean> = object : BooleanProperty("rs232Apply", channelID, 4169,
        true) {
        // Works like applyState for the RS232 subtree, and the query reads the apply state back.
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:RS232:APPL?"
        }

        override fun getSaveCommand(input: Boolean): String {
            // The Boolean argument is dropped, so any saved value sends the same bare APPL.
            return ":SOUR$channelID:FUNC:SEQ:RS232:APPL"
        }
    }

    val rs232Clear: Property<String> = object : StringProperty("rs232Clear", channelID,
        4170, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        // Another trigger: whatever string is saved, only the fixed DATA:CLEAR command is built.
        override fun getSaveCommand(input: String): String {
            return ":SOUR$channelID:FUNC:SEQ:RS232:DATA:CLEAR"
        }
    }

    // dual-pulse 边沿时间
    val dPulseEdgeTime: Property<Double> = object: DoubleProperty("mPulseEdgeTime", channelID,
        4171, 0.0, comparable = true,
        parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, precision = 1e-10) {
        // The precision is 1e-10, the finest in this class; an edge of 5e-9 is sent as "5.0E-9".
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:DPUL:EDGE?"
        }

        override fun getSaveCommand(input: Double): String {
            return ":SOUR$channelID:FUNC:SEQ:DPUL:EDGE $input"
        }
    }

    // pulse 1 高电平
    val dPulse1HWidth: Property<Double> = object : DoubleProperty("dPulse1HWidth", channelID,
    4173, 0.0, comparable = true,
        parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, precision = 1e-9) {
        override fun getQueryCommand(): String {
            // The pulse index 1 is passed as a query argument, so the reply refers to the first
            // pulse only.
            return ":SOUR$channelID:FUNC:SEQ:DPUL:HWID? 1"
        }

        override fun getSaveCommand(input: Double): String {
            // The save command writes the index, then a comma, then the value, for example "HWID
            // 1,2.0E-8" for 2e-8.
            return ":SOUR$channelID:FUNC:SEQ:DPUL:HWID 1,$input"
        }
    }

    // pulse 1 低电平
    val dPulse1LWidth: Property<Double> = object : DoubleProperty("dPulse1LWidth", channelID,
        4174, 0.0, comparable = true,
        parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, precision = 1e-9) {
        override fun getQueryCommand(): String {
            // Same pattern as the high width, with LWID and index 1.
            return ":SOUR$channelID:FUNC:SEQ:DPUL:LWID? 1"
        }

        override fun getSaveCommand(input: Double): String {
            return ":SOUR$channelID:FUNC:SEQ:DPUL:LWID 1,$input"
        }
    }

    /**
     * The pulse 2 properties repeat the pulse 1 commands with index 2 in both the query and the
     * save string.
     */
    val dPulse2HWidth: Property<Double> = object : DoubleProperty("dPulse2HWidth", channelID,
        4175, 0.0, comparable = true,
        parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, precision = 1e-9) {
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:DPUL:HWID? 2"
        }

        override fun getSaveCommand(input: Double): String {
            // For example, 1e-6 is sent as "HWID 2,1.0E-6".
            return ":SOUR$channelID:FUNC:SEQ:DPUL:HWID 2,$input"
        }
    }

    val dPulse2LWidth: Property<Double> = object : DoubleProperty("dPulse2LWidth", channelID,
        4176, 0.0, comparable = true,
        parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, precision = 1e-9) {
        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FUNC:SEQ:DPUL:LWID? 2"
        }

        override fun getSaveCommand(input: Double): String {
            // The index 2 comes before the comma, in the same order as the other width commands.
            return ":SOUR$channelID:FUNC:SEQ:DPUL:LWID 2,$input"
        }
    }
}
