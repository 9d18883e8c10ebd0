/*
 * Builds a single-line text field that an on-screen keyboard drives. The field is a
 * ConstraintLayout holding a background View and an EditText, arranged in one of two layouts
 * depending on the KeyboardStyle. Key presses come in through buttonClick, which turns each
 * ButtonEnum into a character insert, a delete or a submit. The editTextSelectAll flag starts true
 * and makes the first typed character replace whatever text was shown. Tapping the field, any add,
 * or a range delete turns the flag off, after which input goes in at the caret. On submit, the
 * trimmed text is passed to ceBoardListener.
 */
package com.galbero.fgen.dialog.keyboard

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat

import com.galbero.fgen.R
import com.galbero.fgen.cil.ButtonEnum
import com.galbero.fgen.cil.KeyboardStyle
import com.galbero.util.ContextUtil
import com.galbero.util.DisplayUtil
import com.galbero.util.ReflectionUtil
import com.galbero.util.setTextSizeScaled

import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * scale multiplies every hard-coded layout size in initView, so a scale of 2 makes the
 * normal-style background 614 by 86 pixels.
 */
class IMEEditViewGroup(context: Context, var scale: Float, style: KeyboardStyle) :
    ConstraintLayout(context) {

    /**
     * Stays null until initView runs from init, so every later method reaches it through safe
     * calls.
     */
    var edtValue: EditText? = null
    var defValue: String = ""
    val set = ConstraintSet()
    /**
     * While true, the next add empties the field before inserting. No code in this class sets it
     * back to true once it turns false.
     */
    private var editTextSelectAll = true
    var editBackground: View? = null
    /**
     * Gets the trimmed text when ParamOk is pressed. If it is null, ParamOk does nothing.
     */
    var ceBoardListener: CeBoardListener? = null
    /**
     * Counted in UTF-16 chars of the current text. add refuses input once the text reaches this
     * length.
     */
    private val inputMaxLength = 40

    init {
        initView(style)
    }
    private fun initView(style:KeyboardStyle) {
        // NormalKeyboard gives a fixed-size framed box offset from the left edge. Every other
        // style fills the parent and stretches the EditText across it.
        if (style == KeyboardStyle.NormalKeyboard){
            editBackground = View(context)
            editBackground!!.id = generateViewId()
            editBackground!!.background = ContextUtil.getDrawable(context, R.drawable.keyboard_edt_bg)
            // The size is fixed in pixels from scale. For example, with scale 1.5 this is 460 by
            // 64.
            addView(editBackground!!, (307 * scale).toInt(), (43 * scale).toInt())
            // The set is re-cloned after each addView so it starts from the current children,
            // including the view just added with its addView size, before applyTo writes the
            // constraints back.
            set.clone(this)
            set.connect(editBackground!!.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, (105 * scale).toInt())
            // Pinning both top and bottom to the parent centres the box vertically. A start margin
            // of 105 times scale is the only horizontal constraint.
            set.connect(editBackground!!.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.connect(editBackground!!.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.applyTo(this)

            edtValue = EditText(getContext())
            edtValue!!.id = generateViewId()
            // Fully transparent, so the drawable on editBackground shows through behind the text.
            edtValue!!.setBackgroundColor(Color.parseColor("#00000000"))
            edtValue!!.typeface = ResourcesCompat.getFont(edtValue!!.context, R.font.galbero_small)
            edtValue!!.gravity = Gravity.CENTER_VERTICAL
            edtValue!!.includeFontPadding = false
            edtValue!!.setSingleLine(true)
            // The one-argument setTextSize takes scaled sp units, so this size is also scaled by
            // the user's font scale.
            edtValue!!.setTextSize(40f * scale)
            edtValue!!.setTextColor(Color.BLACK)
            // A tap means the user is placing the caret, so the next key press inserts there
            // instead of clearing the field.
            edtValue!!.setOnClickListener {
                editTextSelectAll = false
            }
            // At 239 times scale, the EditText is narrower than the 307 times scale background. It
            // is aligned to the background's start edge, which leaves the right part of the frame
            // empty.
            addView(edtValue!!, (239 * scale).toInt(), (43 * scale).toInt())
            set.clone(this)
            edtValue!!.setPadding((8*scale).toInt(), (3*scale).toInt(), 0, 0)
            set.connect(edtValue!!.id, ConstraintSet.START, editBackground!!.id, ConstraintSet.START)
            set.connect(edtValue!!.id, ConstraintSet.BOTTOM, editBackground!!.id, ConstraintSet.BOTTOM)
            set.connect(edtValue!!.id, ConstraintSet.TOP, editBackground!!.id, ConstraintSet.TOP)
            set.applyTo(this)
        }else{
            editBackground = View(context)
            editBackground!!.id = generateViewId()
            // In this style, the background only acts as an anchor that fills the parent, and it
            // gets no drawable.
            addView(editBackground!!, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            set.clone(this)
            set.connect(editBackground!!.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(editBackground!!.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.connect(editBackground!!.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.applyTo(this)

            edtValue = EditText(getContext())
            edtValue!!.id = generateViewId()
            edtValue!!.background = ContextUtil.getDrawable(context, R.drawable.bg_hdmi_edit)
            edtValue!!.gravity = Gravity.CENTER_VERTICAL
            edtValue!!.includeFontPadding = false
            edtValue!!.setSingleLine(true)
            // Replaces the text-selection handle drawables on this EditText with
            // R.drawable.ic_null through ReflectionUtil.
            ReflectionUtil.setTextViewHandlesDrawable(edtValue!!, R.drawable.ic_null)
            edtValue!!.setTextSizeScaled(28f)
            edtValue!!.setTextColor(Color.WHITE)
            val text = edtValue!!
            text.setOnClickListener {
                editTextSelectAll = false
                // Hide the text selection handles after a short delay
                CoroutineScope(Dispatchers.Main).launch {
                    delay(200)
                    ReflectionUtil.hideTextViewHandles(text)
                }
            }
            // MATCH_CONSTRAINT gives a size of zero until the four connects below stretch the
            // EditText to the background's edges.
            addView(edtValue!!, LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT)
            set.clone(this)
            edtValue!!.setPadding((8*scale).toInt(), (3*scale).toInt(), 0, 0)
            set.connect(edtValue!!.id, ConstraintSet.START, editBackground!!.id, ConstraintSet.START)
            set.connect(edtValue!!.id, ConstraintSet.END, editBackground!!.id, ConstraintSet.END)
            set.connect(edtValue!!.id, ConstraintSet.BOTTOM, editBackground!!.id, ConstraintSet.BOTTOM)
            set.connect(edtValue!!.id, ConstraintSet.TOP, editBackground!!.id, ConstraintSet.TOP)
            set.applyTo(this)
        }
    }

    /**
     * Loads a value and selects it. Clearing focus and then requesting it again moves focus back
     * into the field even if it already had it.
     */
    fun setEditText(string: String) {
        edtValue?.setText(string)
        edtValue?.clearFocus()
        edtValue?.requestFocus()
        // The final selection is always the whole text, because selectAll runs last and overrides
        // the range set here.
        if (string.length > 1){
            edtValue?.setSelection(1, string.length)
        }
        edtValue?.selectAll()
    }

    /**
     * The parameter shadows the scale property, so this multiplies only the argument. For example,
     * 20 times a DisplayUtil.scale of 1.5 gives 30.
     */
    fun scale(scale: Float): Float {
        return scale * DisplayUtil.scale
    }

    fun setEditSize(size: Float) {
        // The result is applied in raw pixels, so unlike the plain setTextSize calls in initView,
        // no sp or font-scale conversion happens.
        edtValue?.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(size))
    }

    /**
     * The number of pure Chinese characters is two, and the number of pure letters is one
     */
    private fun getLen(s: Editable): Int {
        var len: Int
        // The range U+4E00 to U+9FA5 covers the common CJK unified ideographs. Each match adds one
        // on top of s.length, so "ab中" gives 1 + 3 = 4.
        val p = Pattern.compile("[\u4e00-\u9fa5]")
        val m = p.matcher(s.toString())
        len = 0
        while (m.find()) {
            len++
        }

        return len + s.length
    }

    fun add(str: String) {
        var editable = edtValue?.text
        // The first key press after the field is built clears the preset text instead of appending
        // to it.
        if (editTextSelectAll) {
            edtValue?.setText("")
            // Re-fetches the Editable because setText replaced the field's text object, and
            // inserting into the old one would not change the field.
            editable = edtValue?.text
            editTextSelectAll = false
        }
        // The check runs before the insert, so a 39-character text still accepts one more
        // character, and at 40 the key is ignored. The check counts characters, not getLen's
        // weighted length.
        if (edtValue?.text.toString().length < inputMaxLength) {
            // Inserts at selectionStart, or at 0 if the field is null. When text is selected, the
            // new character goes before the selection and does not replace it.
            editable?.insert(edtValue?.selectionStart?:0, str)
            editTextSelectAll = false
        }
    }

    private fun del() {
        val start = edtValue?.selectionStart
        val end = edtValue?.selectionEnd
        val editable = edtValue?.text
        if (editable != null && editable.length > 0) {
            // With a collapsed caret, this deletes the one character before it. For example, a
            // caret at 5 removes index 4, and a caret at 0 falls to the else branch.
            if (start == end && start != 0) {
                editable.delete((start ?: 0) - 1, start ?: 0)
            } else {
                // This removes a selected range, for example start 2 and end 6 removes four
                // characters. With the caret at 0, start and end are equal, so nothing is removed
                // and only the flag is cleared.
                editable.delete(start?:0, end?:0)
                editTextSelectAll = false
            }
        }
    }

    /**
     * Each key maps to exactly one action. Buttons not listed fall into the empty else branch and
     * are ignored.
     */
    fun buttonClick(button: ButtonEnum) {
        when (button) {
            ButtonEnum.ParamDel -> {
                del()
            }
            ButtonEnum.IME_EN_A -> {
                add("A")
            }
            ButtonEnum.IME_EN_a -> {
                add("a")
            }
            ButtonEnum.IME_EN_B -> {
                add("B")
            }
            ButtonEnum.IME_EN_b -> {
                add("b")
            }
            ButtonEnum.IME_EN_C -> {
                add("C")
            }
            ButtonEnum.IME_EN_c -> {
                add("c")
            }
            ButtonEnum.IME_EN_D -> {
                add("D")
            }
            ButtonEnum.IME_EN_d -> {
                add("d")
            }
            ButtonEnum.IME_EN_E -> {
                add("E")
            }
            ButtonEnum.IME_EN_e -> {
                add("e")
            }
            ButtonEnum.IME_EN_F -> {
                add("F")
            }
            ButtonEnum.IME_EN_f -> {
                add("f")
            }
            ButtonEnum.IME_EN_G -> {
                add("G")
            }
            ButtonEnum.IME_EN_g -> {
                add("g")
            }
            ButtonEnum.IME_EN_H -> {
                add("H")
            }
            ButtonEnum.IME_EN_h -> {
                add("h")
            }
            ButtonEnum.IME_EN_I -> {
                add("I")
            }
            ButtonEnum.IME_EN_i -> {
                add("i")
            }
            ButtonEnum.IME_EN_J -> {
                add("J")
            }
            ButtonEnum.IME_EN_j -> {
                add("j")
            }
            ButtonEnum.IME_EN_K -> {
                add("K")
            }
            ButtonEnum.IME_EN_k -> {
                add("k")
            }
            ButtonEnum.IME_EN_L -> {
                add("L")
            }
            ButtonEnum.IME_EN_l -> {
                add("l")
            }
            ButtonEnum.IME_EN_M -> {
                add("M")
            }
            ButtonEnum.IME_EN_m -> {
                add("m")
            }
            ButtonEnum.IME_EN_N -> {
                add("N")
            }
            ButtonEnum.IME_EN_n -> {
                add("n")
            }
            ButtonEnum.IME_EN_O -> {
                add("O")
            }
            ButtonEnum.IME_EN_o -> {
                add("o")
            }
            ButtonEnum.IME_EN_P -> {
                add("P")
            }
            ButtonEnum.IME_EN_p -> {
                add("p")
            }
            ButtonEnum.IME_EN_Q -> {
                add("Q")
            }
            ButtonEnum.IME_EN_q -> {
                add("q")
            }
            ButtonEnum.IME_EN_R -> {
                add("R")
            }
            ButtonEnum.IME_EN_r -> {
                add("r")
            }
            ButtonEnum.IME_EN_S -> {
                add("S")
            }
            ButtonEnum.IME_EN_s -> {
                add("s")
            }
            ButtonEnum.IME_EN_T -> {
                add("T")
            }
            ButtonEnum.IME_EN_t -> {
                add("t")
            }
            ButtonEnum.IME_EN_U -> {
                add("U")
            }
            ButtonEnum.IME_EN_u -> {
                add("u")
            }
            ButtonEnum.IME_EN_V -> {
                add("V")
            }
            ButtonEnum.IME_EN_v -> {
                add("v")
            }
            ButtonEnum.IME_EN_W -> {
                add("W")
            }
            ButtonEnum.IME_EN_w -> {
                add("w")
            }
            ButtonEnum.IME_EN_X -> {
                add("X")
            }
            ButtonEnum.IME_EN_x -> {
                add("x")
            }
            ButtonEnum.IME_EN_Y -> {
                add("Y")
            }
            ButtonEnum.IME_EN_y -> {
                add("y")
            }
            ButtonEnum.IME_EN_Z -> {
                add("Z")
            }
            ButtonEnum.IME_EN_z -> {
                add("z")
            }
            // The digit keys share add with the letters, so they follow the same
            // clear-on-first-key rule and the same 40-character limit.
            ButtonEnum.ParamNum0 -> {
                add("0")
            }
            ButtonEnum.ParamNum1 -> {
                add("1")
            }
            ButtonEnum.ParamNum2 -> {
                add("2")
            }
            ButtonEnum.ParamNum3 -> {
                add("3")
            }
            ButtonEnum.ParamNum4 -> {
                add("4")
            }
            ButtonEnum.ParamNum5 -> {
                add("5")
            }
            ButtonEnum.ParamNum6 -> {
                add("6")
            }
            ButtonEnum.ParamNum7 -> {
                add("7")
            }
            ButtonEnum.ParamNum8 -> {
                add("8")
            }
            ButtonEnum.ParamNum9 -> {
                add("9")
            }
            // Symbol keys insert a single literal character each, the same way as the letters.
            ButtonEnum.ParamPoint -> {
                add(".")
            }
            ButtonEnum.EXCLAMATION_POINT -> {
                add("!")
            }
            ButtonEnum.AT -> {
                add("@")
            }
            ButtonEnum.WELL_NO -> {
                add("#")
            }
            ButtonEnum.DOLLAR -> {
                add("$")
            }
            ButtonEnum.PERCENT -> {
                add("%")
            }
            ButtonEnum.LEFT_PARENTHESIS -> {
                add("(")
            }
            ButtonEnum.RIGHT_PARENTHESIS -> {
                add(")")
            }
            ButtonEnum.UNDERLINE -> {
                add("_")
            }
            ButtonEnum.SLASH -> {
                add("/")
            }
            ButtonEnum.LEFT_SQUARE_BRACKETS -> {
                add("[")
            }
            ButtonEnum.RIGHT_SQUARE_BRACKETS -> {
                add("]")
            }
            ButtonEnum.COLON -> {
                add(":")
            }
            ButtonEnum.SINGLE_QUOTATION_MARK -> {
                add("'")
            }
            ButtonEnum.COMMA -> {
                add(",")
            }
            ButtonEnum.STRIKE -> {
                add("-")
            }
            ButtonEnum.QUESTION_MARK -> {
                add("?")
            }
            ButtonEnum.ParamOk -> {
                // Blank or all-whitespace input is not submitted. Text such as "  12 " is sent as
                // "12", and the field itself keeps its spaces.
                if (!TextUtils.isEmpty(edtValue?.text.toString().trim())) {
                    ceBoardListener?.resultMinUnitValueListener(edtValue?.text.toString().trim())
                }
            }
            else -> {
            }
        }
    }
}
