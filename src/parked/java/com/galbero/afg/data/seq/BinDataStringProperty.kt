/*
 * Edits a string of '0' and '1' characters one digit at a time. selectDigit is a cursor moved left
 * and right, and knob turns step the character under it by one. Each move or turn either plays a
 * normal beep and takes effect, or plays a warning beep and changes nothing. An accepted knob turn
 * saves the whole rewritten string with clear false, rotate true and invoke false. Reads use the
 * query for all RS232 data of the channel.
 */
package com.galbero.afg.data.seq

import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.data.StringProperty
import com.galbero.afg.util.BeeperHelper
import com.galbero.util.LogUtil
import com.galbero.util.getCharacterAtPosition
import com.galbero.util.getFirstNonNumDigit
import com.galbero.util.isNum
import com.galbero.util.replaceNthCharacter

open class BinDataStringProperty(
    tag: String,
    val channelID: Int,
    messageID: Int,
    default: String,
    parseType: TParseTypeEnum
) : StringProperty(tag, channelID, messageID, default, parseType) {

    /**
     * The limits are compared by char code, so '0' minus one and '1' plus one fall outside them
     * and are refused.
     */
    private val MAX_CHAR_VALUE = '1'
    private val MIN_CHAR_VALUE = '0'

    override fun getQueryCommand(): String {
        return ":SOUR${channelID}:FUNC:ADV:RS232:DATA? ALL"
    }

    override fun onSelectDigitToLeft() { //向左选位到最低位
        // The cursor stops at index 0; from 0 a left move only warns.
        val minResult = selectDigit - 1
        if (minResult >= 0) {
            BeeperHelper.normal(coroutineScope)
            selectDigit -= 1
        } else {
            BeeperHelper.warning(coroutineScope)
        }
    }

    override fun onSelectDigitToRight() { //向右选位到最高位
        if (selectDigit > value.length - 1) {
            BeeperHelper.warning(coroutineScope)
        } else {
            BeeperHelper.normal(coroutineScope)
            selectDigit += 1
        }
    }

    override fun onSelectDigitReset() { //恢复默认位
        super.onSelectDigitReset()
        //如果当前选中位不是默认位，则恢复默认位，如果是默认位，则重置控件
        if (selectDigit != 0) {
            selectDigit = 0
        } else {
            notifyPropertyChanged(26)
        }
        LogUtil.TimberWrapper.d(logTag, "[$pName] value: ${value}, reset selectDigit: ${selectDigit}, default selectDigit: 0")
    }

    override fun onKnobCounterClockwise() { // 当前数值对应位，逆向旋转
        super.onKnobCounterClockwise()
        // Example: '1' becomes '0' and is saved; '0' becomes '/', which is below '0', so only a
        // warning sounds. If no character comes back, '0' is written at the cursor.
        val decNumber = getCharacterAtPosition(value, selectDigit)?.minus(1) ?: MIN_CHAR_VALUE
        if (decNumber < MIN_CHAR_VALUE) {
            BeeperHelper.warning(coroutineScope)
        } else {
            BeeperHelper.normal(coroutineScope)
            save(
                replaceNthCharacter(value, selectDigit, decNumber),
                clear = false,
                rotate = true,
                invoke = false
            )
        }
    }

    override fun onKnobClockwise() { // 当前数值对应位，顺向旋转
        super.onKnobClockwise()
        // Example: '0' becomes '1' and is saved; '1' becomes '2', which is above '1', so only a
        // warning sounds. If no character comes back, '1' is written at the cursor.
        val addNumber = getCharacterAtPosition(value, selectDigit)?.plus(1) ?: MAX_CHAR_VALUE
        if (addNumber > MAX_CHAR_VALUE) {
            BeeperHelper.warning(coroutineScope)
        } else {
            BeeperHelper.normal(coroutineScope)
            save(
                replaceNthCharacter(value, selectDigit, addNumber),
                clear = false,
                rotate = true,
                invoke = false
            )
        }
    }

    private fun getDefaultDigit(): Int {
        return getFirstNonNumDigit(value)
    }

    private fun isNumSelectDigitResult(selectDigit: Int): Boolean {
        return isNum(value[selectDigit])
    }
}
