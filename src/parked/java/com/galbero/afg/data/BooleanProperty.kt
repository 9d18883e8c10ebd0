/*
 * Parses SCPI query replies into a Boolean on top of Property, which handles the tags, IDs,
 * default and querying.
 */
package com.galbero.afg.data

import com.galbero.afg.data.base.Property

/**
 * Boolean类型数据属性
 * @param tag 标识符
 * @param serviceID 业务ID
 * @param messageID 消息ID
 * @param default 默认值
 *
 */
open class BooleanProperty(
    tag: String,
    serviceID: Int,
    messageID: Int,
    default: Boolean,
    languageAble: Boolean = false,
    extra: Int = -1,
    queryEnable: Boolean = true
) : Property<Boolean>(tag, serviceID, messageID, extra, default, languageAble = languageAble, queryEnable = queryEnable) {

    init {
        logTag = BooleanProperty::class.java.simpleName
    }

    /**
     * Matching is exact and case-sensitive with no trimming: "1", "ON" and "INVERTED" give true,
     * while "0", "OFF", "on" or "1 " all give false.
     */
    override fun convertFromSCPI(scpiResult: String): Boolean {
        return when(scpiResult) {
            "1" -> true
            "ON" -> true
            "INVERTED" -> true
            else -> false
        }
    }
}
