/*
 * A numeric keypad popup that builds a value string and an SI unit from panel key-ups, then hands
 * the pair to a listener. The companion keeps the starting value and listener in static fields, so
 * create or createHarm must run before the popup initializes. initAttributes passes the dialog to
 * the listener, and initViews seeds the value through setNum. Digit keys append, backspace trims,
 * the point key cycles sign and decimal point, and the unit and confirm keys report num_unit and
 * dismiss; every edit rewrites num_unit and mirrors it into numText.
 */
package com.galbero.afg.dialog.keyboard

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.galbero.afg.databinding.DialogNumBinding
import com.galbero.afg.dialog.BasePopup
import com.galbero.afg.util.BeeperHelper
import com.galbero.view.format.UnitFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/***
 *description: 数字键盘弹窗
 **/
open class NumDialog : BasePopup<NumDialog>() {
  /**
   * Shared by every instance, so a later create call replaces the listener and start value seen by
   * any dialog that has not yet run initAttributes.
   */
  companion object{
    private lateinit var numDialogListener: NumDialogListener
    /** 当前数值 */
    private var num: String = ""

    fun create(num: String,
               numDialogListener: NumDialogListener) : NumDialog{
      this.num = num
      this.numDialogListener = numDialogListener
      return NumDialog()
    }


    fun createHarm(num: String,
                   limitLength: Int,
               numDialogListener: NumDialogListener) : NumDialog{
      this.num = num
      this.numDialogListener = numDialogListener
      return HarmNumDialog(limitLength)
    }
  }

  /**
   * 控件声明区
   */
  lateinit var mBinding: DialogNumBinding

  /**
   * 变量声明区
   */
  /** 输入结果 */
  protected var num_unit: Pair<String,UnitFormat.SI> = Pair("",UnitFormat.SI.NONE)

  override fun initAttributes() {
    mBinding = DialogNumBinding.inflate(LayoutInflater.from(mContext))
    contentView = mBinding.root
    // Runs after contentView is set but before initViews seeds the value, so the listener sees the
    // dialog with an empty num_unit.
    numDialogListener.resultNumDialogListener(this)
    setFocusAndOutsideEnable(true)
    setBackgroundDimEnable(true)
        .setDimValue(0.5f)
        .setDimColor(Color.BLACK)
  }

  override fun initViews(view: View, popup: NumDialog) {
    init()
  }

  private fun init() {
    // num_unit starts as "", so the start value is appended whole, for example "12" stays "12".
    setNum(num)
  }

  /**
   * Each handled key returns true; only codes outside the when reach the base class.
   */
  override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
    //没有对应的按下事件时直接返回
    if (!hasKeyDownEvent) return true
    // A new IO scope per key press starts the beep without waiting for it, and it runs before the
    // key is dispatched, even for unhandled codes.
    val scope = CoroutineScope(Dispatchers.IO)
    scope.launch {
      BeeperHelper.normal(this)
    }
    when (keyCode) {
      9 -> {
        setNum("9")
        return true
      }
      10 -> {
        setNum("8")
        return true
      }
      11 -> {
        setNum("7")
        return true
      }
      17 -> {
        setNum("6")
        return true
      }
      22 -> {
        setNum("0")
        return true
      }
      23 -> {
        setNum("5")
        return true
      }
      27 -> {
        setNum("1")
        return true
      }
      28 -> {
        setNum("2")
        return true
      }
      29 -> {
        setNum("3")
        return true
      }
      30 -> {
        setNum("4")
        return true
      }
      12 -> {          // <-

        // Backspace: an empty value or a lone sign closes the dialog without reporting anything.
        val value = num_unit.first
        if (isValueEmpty(value)) {
          dismiss()
          return true
        }
        // Example: "-5" becomes "-", which counts as empty, so the dialog closes instead of
        // showing a bare sign.
        val mValue = value.substring(0, value.length - 1)

        if (isValueEmpty(mValue)) {
          dismiss()
          return true
        }
          num_unit = num_unit.copy(first = mValue)
        mBinding.numText.text = num_unit.first
        return true
      }
      16 -> {          // > |
        handlePointKey()
        return true
      }
      3 -> {         //单位 M
        // Unit keys keep the digits, attach the unit, report the pair and close; numText is still
        // updated after dismiss.
        num_unit = num_unit.copy(second = UnitFormat.SI.MEGA)
        numDialogListener.resultNumValueListener(num_unit)
        dismiss()
        mBinding.numText.text = num_unit.first
        return true
      }
      35 -> {            //单位 k
        num_unit = num_unit.copy(second = UnitFormat.SI.KILO)
        numDialogListener.resultNumValueListener(num_unit)
        dismiss()
        mBinding.numText.text = num_unit.first
        return true
      }
      15 -> {           //单位 G
        num_unit = num_unit.copy(second = UnitFormat.SI.GIGA)
        numDialogListener.resultNumValueListener(num_unit)
        dismiss()
        mBinding.numText.text = num_unit.first
        return true
      }
      18, 236 -> {           //确认，空值取0
        // Confirm reports a blank value as "0" with the current unit, which is NONE unless a unit
        // key set it.
        val defaultValue = "0"
        val value = num_unit.first.let {
          it.ifBlank {
            defaultValue
          }
        }
        num_unit = num_unit.copy(first = value)
        numDialogListener.resultNumValueListener(num_unit)
        dismiss()
        mBinding.numText.text = num_unit.first
        return true
      }
      // Dismisses and then falls through to the final return true.
      24 -> dismiss()
      else -> {
        return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
      }
    }
    return true
  }

  /**
   * >|的逻辑
   */
  private fun handlePointKey() {
    // Cycle for "12": "12." then "-12" then "+12" then "12." again; for "1.5" it alternates
    // between "-1.5" and "+1.5" after the first press.
    if (num_unit.first.startsWith('-')) {
      //开头是负号
      replace('-', '+')
    } else if (num_unit.first.startsWith('+')) {
      //开头是正号
      if (num_unit.first.contains('.')) {
        //开头是正号且有点
        if (num_unit.first.endsWith('.')) { //点在结尾时，去掉点并将+转为-
          removeAndReplace('.','+','-')
        } else {
          replace('+', '-')
        }
      } else {
        //有正号没有点，去掉正号，结尾添加点
        removeAndAddToEnd('+', '.')
      }
    } else {
      if (num_unit.first.contains('.')){
        //点在结尾时，做个特殊处理
        if (num_unit.first.endsWith('.')){
          removeAndAddToStart('.','-')
        }else{
          addToStart('-')
        }
      }else{
        addToEnd('.')
      }
    }
  }

  /**
   * 添加到开头
   */
  private fun addToStart(c: Char) {
      num_unit = num_unit.copy(first = "$c${num_unit.first}")
    mBinding.numText.text = num_unit.first
  }

  /**
   * 添加到结尾
   */
  private fun addToEnd(c: Char) {
          num_unit = num_unit.copy(first = num_unit.first.plus(c))
    mBinding.numText.text = num_unit.first
  }

  /**
   * 将第一个名字为char的替换成newChar
   */
  private fun replace(char: Char, newChar: Char) {
    val replaceContent = num_unit.first.replaceFirst(char, newChar)
      num_unit = num_unit.copy(first = replaceContent)
    mBinding.numText.text = num_unit.first
  }

  /**
   * 去掉removeChar，再将第一个名字为char的替换成newChar
   */
  private fun removeAndReplace(removeChar: Char,char: Char,newChar: Char){
    // Removes every removeChar before swapping the first char, so "+12." becomes "-12".
    val replaceContent = num_unit.first.replace(removeChar.toString(),"").replaceFirst(char,newChar)
      num_unit = num_unit.copy(first = replaceContent)
    mBinding.numText.text = num_unit.first
  }

  /**
   * 去掉removeChar，再添加到开头
   */
  private fun removeAndAddToStart(removeChar: Char,char: Char){
    val replaceContent = num_unit.first.replace(removeChar.toString(),"")
    val addContent = "$char$replaceContent"
    num_unit = num_unit.copy(first = addContent)
    mBinding.numText.text = num_unit.first
  }

  /**
   * 去掉removeChar，再添加到结尾
   */
  private fun removeAndAddToEnd(removeChar: Char,char: Char){
    val replaceContent = num_unit.first.replace(removeChar.toString(),"")
    val addContent = "$replaceContent$char"
    num_unit = num_unit.copy(first = addContent)
    mBinding.numText.text = num_unit.first
  }

  /***校验数值是否为空**/
  private fun isValueEmpty(newValue: String): Boolean {
    // A lone sign counts as empty, so backspace never leaves a sign without digits.
    return TextUtils.isEmpty(newValue)
        || "-" == newValue
        || "+" == newValue
  }

  /**
   * 设置当前数值
   * @param s 按下的数字
   */
  open fun setNum(s: String) {
    // A value of exactly "0" is replaced by the next digit, and a further "0" is ignored, so
    // leading zeros never build up.
    if ("0" == num_unit.first) {
      if ("0" == s) {
        return
      }
      num_unit = num_unit.copy(first = s)
      mBinding.numText.text = num_unit.first
    } else {
      num_unit = num_unit.copy(first = num_unit.first.plus(s))
      mBinding.numText.text = num_unit.first
    }
  }
}
