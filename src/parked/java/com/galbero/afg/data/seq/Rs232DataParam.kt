/*
 * Holds one RS232 data item of a sequence, at index extra, as a string property whose save command
 * targets that index.
 */
package com.galbero.afg.data.seq

import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.data.StringProperty
import com.galbero.afg.data.base.BaseParam
import com.galbero.afg.data.base.Property

/**
 * 生成序列波形-自定义数据-param
 *
 * @param channelID 序列的索引，即序列的通道id
 */
class Rs232DataParam constructor(
    val channelID: Int,
    extra: Int
) : BaseParam() {
    // 单个 bin Data
    val dataItem: Property<String> = object : StringProperty(
        "dataItem",
        channelID,
        4162,
        "",
        TParseTypeEnum.PARSE_TYPE_NUMBER,
        extra
    ) {
        // Example: channelID 1, extra 2 and input "0101" give ":SOUR1:FUNC:SEQ:RS232:DATA 2,0101".
        override fun getSaveCommand(input: String): String {
            return ":SOUR${channelID}:FUNC:SEQ:RS232:DATA $extra,$input"
        }
    }


}
