/*
 * A Boolean Property whose SCPI replies are parsed by exact text match: "1", "ON", "INV" and
 * "INVERTED" become true, and any other reply becomes false. The language, query and sync flags
 * are handed straight to Property.
 */
package com.galbero.fgen.data

import androidx.annotation.IntRange
import com.galbero.fgen.data.base.Property

/**
 * 返回1 OR 0的属性，一般_JAV:BOOL 开head，tail ,也可以对接字符串，通过languageable进行判断对应不同的国际化，返回ON，还是1
 */
open class BooleanProperty(
    tag: String,
    @IntRange(from = 0) serviceID: Int,
    @IntRange(from = 0) messageID: Int,
    defaultValue: Boolean,
    languageAble: Boolean = false,
    extra: Int = -1,
    queryEnable: Boolean = true,
    syncEnable: Boolean = true
) : Property<Boolean>(tag, serviceID, messageID, extra, defaultValue, queryEnable = queryEnable, syncEnable = syncEnable, i18nEnable = languageAble) {

    init {
        logTag = "BooleanProperty"
    }
    /* The range of back type result："1"，bool  int ，"OFF", "ON" ,quick group:"LOW", "HIGH"*/
    override fun convertFromSCPI(scpiResult: String): Boolean {
        // Matching is case-sensitive and nothing is trimmed. So "on", "0", "OFF" or "1" followed
        // by a newline all give false.
        return when (scpiResult) {
            "1","ON","INV","INVERTED" -> true
            else -> false
        }
    }
}
