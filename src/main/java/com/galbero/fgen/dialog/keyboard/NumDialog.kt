/*
 * Numeric keypad popup driven by hardware panel keys. Digit, point and sign keys edit a text
 * buffer held in num_unit and mirror it into numText. Confirm and unit keys hand the text and an
 * SI prefix to the listener and close the popup. The companion stores the starting text and
 * listener statically, so create or createHarm must run before the popup initializes.
 * initAttributes then resolves the app type and passes the dialog to the listener, and initViews
 * seeds the buffer through setNum.
 */
package com.galbero.fgen.dialog.keyboard

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.databinding.DialogNumBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.view.format.UnitFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.galbero.fgen.util.BeeperHelper

/**
 *  数字键盘
 */
open class NumDialog : BasePopup<NumDialog>() {

    companion object {

        /**
         * Starting text for the next dialog, read once in init; it is shared by all instances, so
         * a later create call replaces it for any dialog not yet initialized.
         */
        private var num: String = ""

        /**
         * Shared by every instance: each dialog reports to whichever listener the most recent
         * create or createHarm stored.
         */
        private lateinit var numDialogListener: NumDialogListener

        fun create(num: String, numDialogListener: NumDialogListener): NumDialog {
            this.num = num
            this.numDialogListener = numDialogListener

            return NumDialog()
        }

        /**
         * Same static setup as create, but returns a HarmNumDialog.
         */
        fun createHarm(num: String, numDialogListener: NumDialogListener): NumDialog {

            this.num = num
            this.numDialogListener = numDialogListener

            return HarmNumDialog()
        }
    }

    /**
     * Typed text and chosen SI prefix. The text starts empty and the prefix stays NONE until a
     * unit key sets it; every edit replaces the whole Pair and then copies the text to numText.
     */
    protected var num_unit: Pair<String, UnitFormat.SI> = Pair("", UnitFormat.SI.NONE)

    lateinit var mBinding: DialogNumBinding

    lateinit var appType:TApiAppTypeEnum
    /**
     * Must run before any edit helper, since they all write to mBinding. When the utility
     * parameters have no app type yet, API_XIAO_NI_QIU is used, which turns on the cycling
     * point-key behaviour in handlePointKey.
     */
    override fun initAttributes() {

        mBinding = DialogNumBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)

        val appTypeValue = getUtilityDataSource(mContext).param.value?.appType?.value
        appType = appTypeValue ?: TApiAppTypeEnum.API_XIAO_NI_QIU

        // Hands this instance to the listener once the binding and app type exist, before the
        // buffer is seeded.
        numDialogListener.resultNumDialogListener(this)

        setFocusAndOutsideEnable(true)
        setBackgroundDimEnable(true)
            .setDimValue(0.5F)
            .setDimColor(Color.BLACK)
    }

    override fun initViews(view: View, popup: NumDialog) {
        init()
    }

    private fun init() {

        // Appends the static starting text to the empty buffer, so create("0") shows 0, and a
        // following 5 replaces it under setNum's leading-zero rule.
        setNum(num)
    }

    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        // Key-ups with no matching key-down are consumed without a beep or any edit.
        if (
            !hasKeyDownEvent
        ) {

            return true
        }

        // The beep runs off the main thread in a fresh scope and is not awaited, so it sounds for
        // every key that gets past the check above, including ones passed on to super.
        CoroutineScope(Dispatchers.IO).launch {

            BeeperHelper.normal(this)
        }

        // Key codes with no matching TUIKeyEnum case fall to the else branch and go to the base
        // popup.
        when (KeyHelper.keyMap[keyCode]) {

            // All digits go through setNum, so a lone 0 is never followed by more zeros.
            TUIKeyEnum.KEY_0 -> {

                setNum("0")

                return true
            }

            TUIKeyEnum.KEY_1 -> {

                setNum("1")

                return true
            }

            TUIKeyEnum.KEY_2 -> {

                setNum("2")

                return true
            }

            TUIKeyEnum.KEY_3 -> {

                setNum("3")

                return true
            }

            TUIKeyEnum.KEY_4 -> {

                setNum("4")

                return true
            }

            TUIKeyEnum.KEY_5 -> {

                setNum("5")

                return true
            }

            TUIKeyEnum.KEY_6 -> {

                setNum("6")

                return true
            }

            TUIKeyEnum.KEY_7 -> {

                setNum("7")

                return true
            }

            TUIKeyEnum.KEY_8 -> {

                setNum("8")

                return true
            }

            TUIKeyEnum.KEY_9 -> {

                setNum("9")

                return true
            }

            TUIKeyEnum.KEY_POINT -> {

                handlePointKey()

                return true
            }

            TUIKeyEnum.KEY_PLUS_MINUS -> {

                handlePlusMinusKey()

                return true
            }

            // Confirm: a blank buffer is reported as "0" with the current prefix, and then the
            // popup closes.
            TUIKeyEnum.KEY_KNOB_PRESS,

            TUIKeyEnum.KEY_X1 -> {

                var temp = num_unit.first

                if (temp.trim() == "") {

                    temp = "0"
                }

                num_unit = Pair(temp, num_unit.second)

                numDialogListener.resultNumValueListener(num_unit)

                dismiss()

                mBinding.numText.text = num_unit.first

                return true
            }

            TUIKeyEnum.KEY_LEFT -> {
                //删除数字，或者关闭弹窗
                val oldValue = num_unit.first

                // Only a sign or nothing is left to delete, e.g. "-" or "", so the popup closes
                // without reporting.
                if (isValueEmpty(oldValue)) {

                    dismiss()

                    return true
                }

                // 删除最后一个字符的逻辑
                val newValue = oldValue.substring(0, oldValue.length - 1)

                // Deleting would leave only a sign, e.g. "-5" becoming "-", so the popup closes
                // instead and the listener gets nothing.
                if (isValueEmpty(newValue)) {

                    dismiss()

                    return true
                }

                num_unit = Pair(newValue, num_unit.second)

                mBinding.numText.text = num_unit.first

                return true
            }

            // Closes without reporting the value.
            TUIKeyEnum.KEY_RIGHT -> {

                dismiss()

                return true
            }

            // Unit keys also confirm but pass the text as typed, so the listener can receive an
            // empty string or a bare sign, unlike the confirm key's "0" substitution.
            TUIKeyEnum.KEY_M_U -> {

                num_unit = Pair(num_unit.first, UnitFormat.SI.MEGA)

                numDialogListener.resultNumValueListener(num_unit)

                dismiss()

                mBinding.numText.text = num_unit.first

                return true
            }

            TUIKeyEnum.KEY_K_M -> {

                num_unit = Pair(num_unit.first, UnitFormat.SI.KILO)

                numDialogListener.resultNumValueListener(num_unit)

                dismiss()

                mBinding.numText.text = num_unit.first

                return true
            }

            TUIKeyEnum.KEY_G_N -> {

                num_unit = Pair(num_unit.first, UnitFormat.SI.GIGA)

                numDialogListener.resultNumValueListener(num_unit)

                dismiss()

                mBinding.numText.text = num_unit.first

                return true
            }

            else -> {

                return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
            }
        }
    }

    /**
     * With API_XIAO_NI_QIU the point key cycles states. "12" becomes "12.", then "-12" (point
     * dropped, minus added), then "+12", then "12." again. Once a digit follows the point, "12.5"
     * becomes "-12.5" and then toggles between "+12.5" and "-12.5". A plus-signed text ending in a
     * point, such as "+12.", turns into "-12". Other app types only append a point when none is
     * present.
     */
    private fun handlePointKey() {

        if (appType == TApiAppTypeEnum.API_XIAO_NI_QIU) {

            if (
                num_unit.first.startsWith('-')
            ) {
                replace('-', '+')
            } else if (
                num_unit.first.startsWith('+')
            ) {
                if (
                    num_unit.first.contains('.')
                ) {

                    if (num_unit.first.endsWith('.')) {
                        removeAndReplace('.', '+', '-')
                    } else {
                        replace('+', '-')
                    }
                } else {
                    removeAndAddToEnd('+', '.')
                }
            } else {
                // 如果不是以 - 开头也不是以 + 开头
                if (num_unit.first.contains('.')) {
                    if (num_unit.first.endsWith('.')) {
                        // 如果 mNum 包含 . 并且以 . 结尾，则去掉尾部的 . 添加 - 到开头
                        removeAndAddToStart('.', '-')
                    } else {
                        // 如果 mNum 包含 . 但不以 . 结尾，则添加 - 到开头
                        addToStart('-')
                    }
                } else {
                    // 如果 mNum 不包含 .，则添加 . 到结尾
                    addToEnd('.')
                }
            }
        } else {

            if (
                !num_unit.first.contains('.')
            ) {

                addToEnd('.')
            }
        }
    }

    /**
     * Flips a leading sign or adds a minus: "5" goes to "-5", then "+5", then "-5" again; an empty
     * buffer becomes "-".
     */
    private fun handlePlusMinusKey() {

        if (
            num_unit.first.startsWith('-')
        ) {

            replace('-', '+')
        } else if (
            num_unit.first.startsWith('+')
        ) {

            replace('+', '-')
        } else {

            addToStart('-')
        }
    }

    private fun addToStart(c: Char) {

        num_unit = Pair("$c${num_unit.first}", num_unit.second)

        mBinding.numText.text = num_unit.first
    }

    private fun addToEnd(c: Char) {

        num_unit = Pair("${num_unit.first}$c", num_unit.second)

        mBinding.numText.text = num_unit.first
    }

    /**
     * replaceFirst changes the first match anywhere, but every caller checks startsWith first, so
     * only the leading sign is swapped.
     */
    private fun replace(oldChar: Char, newChar: Char) {

        num_unit = Pair(num_unit.first.replaceFirst(oldChar, newChar), num_unit.second)

        mBinding.numText.text = num_unit.first
    }

    // 删除指定字符并替换首字符
    private fun removeAndReplace(removeChar: Char, oldChar: Char, newChar: Char) {
        // Drops every removeChar before swapping the first oldChar, e.g. ('.', '+', '-') turns
        // "+12." into "-12".
        num_unit = Pair(
            num_unit.first
                .replace(removeChar.toString(), "")
                .replaceFirst(oldChar, newChar),
            num_unit.second
        )

        mBinding.numText.text = num_unit.first
    }

    // 在字符串开头添加字符，并删除所有指定字符
    private fun removeAndAddToStart(removeChar: Char, c: Char) {

        // E.g. "12." with ('.', '-') gives "-12".
        num_unit =
            Pair(
                "$c${num_unit.first.replace(removeChar.toString(), "")}",
                num_unit.second
            )

        mBinding.numText.text = num_unit.first
    }

    // 在字符串结尾添加字符，并删除所有指定字符
    private fun removeAndAddToEnd(removeChar: Char, c: Char) {

        // E.g. "+12" with ('+', '.') gives "12.".
        num_unit =
            Pair(
                "${num_unit.first.replace(removeChar.toString(), "")}$c",
                num_unit.second
            )

        mBinding.numText.text = num_unit.first
    }

    /**
     * 封装判断逻辑的函数
     */
    private fun isValueEmpty(newValue: String): Boolean {

        // A bare sign counts as empty so backspace closes the popup instead of leaving only a
        // sign; text of spaces counts as not empty.
        return TextUtils.isEmpty(newValue) || newValue == "-" || newValue == "+"
    }

    /**
     * Open so subclasses can change digit entry. A buffer holding exactly "0" ignores another 0
     * and is replaced by any other digit ("0" then 7 gives "7"). Anything else, including "-0",
     * gets the digit appended.
     */
    open fun setNum(s: String) {

        if (
            num_unit.first == "0"
        ) {

            if (s == "0") {

                return
            } else {

                num_unit = Pair(s, num_unit.second)

                mBinding.numText.text = num_unit.first
            }
        } else {

            num_unit = Pair("${num_unit.first}$s", num_unit.second)

            mBinding.numText.text = num_unit.first
        }
    }
}
