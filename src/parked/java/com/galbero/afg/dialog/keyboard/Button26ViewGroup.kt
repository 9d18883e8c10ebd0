/*
 * Builds a four-row on-screen letter keyboard in code and turns each tap into a ButtonEnum value
 * for whoever set onTextViewClickListener. The constructor first runs initView, which creates each
 * key, adds it at a size scaled from a base pixel value and pins it with a ConstraintSet to the
 * parent or to an earlier key; only then are the click handlers attached. Three private flags for
 * Chinese, Caps and numeric mode are shared by the handlers and the label methods. Each handler
 * reads the flags to pick its value, and the mode keys flip them and then relabel the keys so the
 * labels match what a tap will send.
 */
package com.galbero.afg.dialog.keyboard

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.galbero.afg.R
import com.galbero.afg.cil.ButtonEnum
import com.galbero.afg.cil.KeyboardPattern
import com.galbero.util.ContextUtil
import com.galbero.util.setTextSizeScaled

/**
 * An on-screen QWERTY keyboard built in code as a ConstraintLayout with four rows. Every size and
 * margin is a base pixel value multiplied by scale and truncated to Int. Taps are reported only as
 * ButtonEnum values through onTextViewClickListener; the view never edits text itself.
 */
class Button26ViewGroup(context: Context, var scale: Float) : ConstraintLayout(context) {
    /**
     * Input state. bNum takes priority over the other two flags, and bCaps only affects English
     * output. The keyboard starts in Chinese, lowercase and letter mode.
     */
    private var bCN = true
    /**
     * Only two places write this flag: the Caps handler flips it and the language switch clears
     * it. The label methods read it but never change it, so the case survives a trip through
     * numeric mode.
     */
    private var bCaps = false
    /**
     * Only the numeric switch toggles this flag, and only the language switch clears it.
     * isEnabledLanguage leaves it alone, so hiding or showing the language key while numeric mode
     * is on keeps the digit labels and the numeric branches active.
     */
    private var bNum = false

    /**
     * This is only read by the Back handler.
     */
    var keyboardPattern = KeyboardPattern.CN
    /**
     * A single ConstraintSet is reused for every placement in initView; each step first clones the
     * live layout into it.
     */
    val set = ConstraintSet()

    /**
     * When this is null, taps are dropped silently.
     */
    var onTextViewClickListener: OnButtonClickListener? = null

    // Declared before init so that the views created in initView() are not reset afterwards
    private var TextViewLanguageSwitch: TextView? = null
    private var TextViewCls: TextView? = null
    private var TextViewOk: TextView? = null
    private var TextViewCaps: TextView? = null
    private var TextViewNumSwitch: TextView? = null
    private var TextViewDel: TextView? = null
    /**
     * The space key is an ImageButton that shows an icon instead of text. None of the label
     * methods touch it, and its handler sends ButtonSpace whatever the flags hold.
     */
    private var TextViewSpace: ImageButton? = null
    private var TextViewPoint: TextView? = null

    /**
     * Each letter field holds one key of the three letter rows. initView assigns it once, the init
     * listeners read it to attach a handler, and the three label methods overwrite its text on
     * each mode change; nothing else reassigns it.
     */
    private var btnA: TextView? = null
    private var btnB: TextView? = null
    private var btnC: TextView? = null
    private var btnD: TextView? = null
    private var btnE: TextView? = null
    private var btnF: TextView? = null
    private var btnG: TextView? = null
    private var btnH: TextView? = null
    private var btnI: TextView? = null
    private var btnJ: TextView? = null
    private var btnK: TextView? = null
    private var btnL: TextView? = null
    private var btnM: TextView? = null
    private var btnN: TextView? = null
    private var btnO: TextView? = null
    private var btnP: TextView? = null
    private var btnQ: TextView? = null
    private var btnR: TextView? = null
    private var btnS: TextView? = null
    private var btnT: TextView? = null
    private var btnU: TextView? = null
    private var btnV: TextView? = null
    private var btnW: TextView? = null
    private var btnX: TextView? = null
    private var btnY: TextView? = null
    private var btnZ: TextView? = null

    init {
        // initView() must run first. Every key field stays null until it is created there, and the
        // listeners below dereference them with !!.
        initView()
        btnA!!.setOnClickListener {
            // Numeric mode is tested first, so it overrides both the language and the Caps state.
            // Among letters, Chinese mode always sends the IME_ value and ignores Caps; only
            // English mode splits into the uppercase and lowercase IME_EN_ values.
            if (bNum) {
                // A sends STRIKE in numeric mode, matching its "-" label.
                onTextViewClickListener?.onButtonClick(ButtonEnum.STRIKE)
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_A)
            } else if (this.bCaps) {
                // Uppercase and lowercase go out as distinct constants, IME_EN_A here and IME_EN_a
                // below. The receiver therefore learns the case from the enum value alone and
                // never needs to read bCaps.
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_A)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_a)
            }
        }
        btnB!!.setOnClickListener {
            // In numeric mode this key is labelled " " by setNumButtonMessage and sends nothing.
            // The same holds for every key with an empty numeric branch: B, C, D, F, G, H, J, K,
            // L, M, N, V, X and Z.
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_B)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_B)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_b)
            }
        }
        btnC!!.setOnClickListener {
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_C)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_C)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_c)
            }
        }
        btnD!!.setOnClickListener {
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_D)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_D)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_d)
            }
        }
        btnE!!.setOnClickListener {
            if (bNum) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum3)
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_E)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_E)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_e)
            }
        }
        btnF!!.setOnClickListener {
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_F)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_F)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_f)
            }
        }
        btnG!!.setOnClickListener {
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_G)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_G)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_g)
            }
        }
        btnH!!.setOnClickListener {
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_H)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_H)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_h)
            }
        }
        btnI!!.setOnClickListener {
            if (bNum) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum8)
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_I)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_I)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_i)
            }
        }
        btnJ!!.setOnClickListener {
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_J)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_J)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_j)
            }
        }
        btnK!!.setOnClickListener {
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_K)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_K)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_k)
            }
        }
        btnL!!.setOnClickListener {
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_L)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_L)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_l)
            }
        }
        btnM!!.setOnClickListener {
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_M)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_M)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_m)
            }
        }
        btnN!!.setOnClickListener {
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_N)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_N)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_n)
            }
        }
        btnO!!.setOnClickListener {
            if (bNum) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum9)
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_O)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_O)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_o)
            }
        }
        btnP!!.setOnClickListener {
            if (bNum) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum0)
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_P)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_P)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_p)
            }
        }
        btnQ!!.setOnClickListener {
            if (bNum) {
                // The top row maps to digits in keyboard order: q to 1, w to 2, e to 3, r to 4, t
                // to 5, y to 6, u to 7, i to 8, o to 9, p to 0. The digit labels in
                // setNumButtonMessage must stay in step with these branches.
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum1)
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_Q)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_Q)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_q)
            }
        }
        btnR!!.setOnClickListener {
            if (bNum) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum4)
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_R)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_R)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_r)
            }
        }
        btnS!!.setOnClickListener {
            if (bNum) {
                // S sends UNDERLINE in numeric mode, matching its "_" label.
                onTextViewClickListener?.onButtonClick(ButtonEnum.UNDERLINE)
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_S)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_S)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_s)
            }
        }
        btnT!!.setOnClickListener {
            if (bNum) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum5)
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_T)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_T)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_t)
            }
        }
        btnU!!.setOnClickListener {
            if (bNum) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum7)
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_U)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_U)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_u)
            }
        }
        btnV!!.setOnClickListener {
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_V)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_V)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_v)
            }
        }
        btnW!!.setOnClickListener {
            if (bNum) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum2)
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_W)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_W)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_w)
            }
        }
        btnX!!.setOnClickListener {
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_X)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_X)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_x)
            }
        }
        btnY!!.setOnClickListener {
            if (bNum) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum6)
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_Y)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_Y)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_y)
            }
        }
        btnZ!!.setOnClickListener {
            if (bNum) {
            } else if (bCN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_Z)
            } else if (this.bCaps) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_Z)
            } else {
                onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_z)
            }
        }
        // Enter, space and point send the same value in every mode.
        TextViewOk!!.setOnClickListener {
            onTextViewClickListener?.onButtonClick(ButtonEnum.ParamOk)
        }
        TextViewDel!!.setOnClickListener {
            // Back reports ParamDel only while keyboardPattern is KeyboardPattern.CN; with any
            // other pattern the tap is dropped. Nothing in this class changes keyboardPattern, so
            // it stays CN unless a caller sets it.
            if (this@Button26ViewGroup.keyboardPattern == KeyboardPattern.CN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamDel)
            }
        }
        TextViewSpace!!.setOnClickListener {
            onTextViewClickListener?.onButtonClick(ButtonEnum.ButtonSpace)
        }
        TextViewPoint!!.setOnClickListener {
            onTextViewClickListener?.onButtonClick(ButtonEnum.ParamPoint)
        }
        TextViewCaps!!.setOnClickListener {
            // Caps toggles only in English mode; in Chinese mode the tap is ignored here whatever
            // the view's enabled state is. In numeric mode setNumButtonMessage disables the view,
            // so no click reaches this handler.
            if (!bCN) {
                // The field is flipped before the call so the labels show the new case; with the
                // two steps swapped, the keys would show the case being left. For example, from
                // lowercase English one tap sets bCaps to true, the letters read "A" to "Z", and
                // Caps takes the selected background.
                this.bCaps = !bCaps
                setEnglishButtonMessage(this.bCaps)
            }
        }
        TextViewLanguageSwitch!!.setOnClickListener {
            // Order matters here. bCaps and bNum are cleared before any label is refreshed, so
            // every language switch lands on lowercase letters. setEnglishButtonMessage rewrites
            // the letters and enables Caps, then setCNButtonMessage sets the switch text and the
            // Caps state for the new language.
            bCN = !bCN
            // Clearing bCaps here also means the next Caps tap in English always starts from
            // lowercase and turns uppercase on.
            bCaps = false
            if (bNum) {
                bNum = false
            }
            setEnglishButtonMessage(bCaps)
            setCNButtonMessage(bCN)
            // bCaps was set to false just above, so this call always takes the letter branch: the
            // numeric switch goes back to "?123" and the letter labels are written once more from
            // bCaps.
            setNumButtonMessage(bCaps)
        }
        // Numeric mode toggles on its own. bCN and bCaps are kept, so leaving numeric mode returns
        // to the same language and case.
        TextViewNumSwitch!!.setOnClickListener {
            // From uppercase English, a first tap sets bNum to true, and the keys show digits and
            // symbols with Caps disabled. A second tap shows "?123" again and restores "A" to "Z",
            // because bCaps was never touched. Caps is re-enabled because bCN is false.
            bNum = !bNum
            setNumButtonMessage(bNum)
        }
    }


    //按钮支持中文
    fun isEnabledLanguage(isEnabledLanguage: Boolean) {
        // Showing the switch also puts the keyboard into Chinese mode, and hiding it forces
        // English. Only the flag and the visibility change here.
        if (isEnabledLanguage) {
            TextViewLanguageSwitch!!.visibility = VISIBLE
            // bCN is read by the letter handlers, the Caps handler and setNumButtonMessage, so the
            // new language takes effect on the next tap. The switch text and the Caps enabled
            // state are refreshed only by the next language or numeric switch.
            bCN = true
        } else {
            // INVISIBLE keeps the switch's size in the layout, unlike GONE. TextViewNumSwitch is
            // chained to its end, and TextViewCaps takes its start, end and bottom position from
            // it, so collapsing it would shift the bottom row and the Caps column. An invisible
            // view receives no taps, so the keyboard stays in English.
            TextViewLanguageSwitch!!.visibility = INVISIBLE
            bCN = false
        }
    }

    /**
     * Creates all 33 keys in one pass, in dependency order: the bottom row left to right, then
     * Caps, the z row ending with Back, the a row and the q row. Each key goes through the same
     * steps: create it, give it an id, background and label, add it with a scaled size, clone,
     * connect and applyTo. That makes 33 clone and applyTo passes. It runs only once, from init.
     */
    private fun initView() {
        // scale is read only while initView runs from init, so assigning scale later does not
        // resize or move any key that already exists.
        TextViewLanguageSwitch = TextView(context)
        TextViewLanguageSwitch!!.id = generateViewId()
        // Function keys use selector_hdmi_board_btn1, while the letter keys and the space key use
        // selector_hdmi_board_btn2. Caps is the only key whose background is replaced later, by
        // setEnglishButtonMessage.
        TextViewLanguageSwitch!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
        TextViewLanguageSwitch!!.gravity = Gravity.CENTER
        TextViewLanguageSwitch!!.setTextColor(Color.WHITE)
        // The starting text lists Chinese first, which matches bCN starting as true. After that,
        // setCNButtonMessage is the only place that changes this text.
        TextViewLanguageSwitch!!.text = "中/En"
        // Turning off the font padding removes the extra space above and below the glyphs, so
        // short labels sit centred in keys only 65.2*scale tall.
        TextViewLanguageSwitch!!.includeFontPadding = false
        // Every text key passes the fixed value 20f here. The text size is not multiplied by scale
        // in this class the way widths, heights and margins are.
        TextViewLanguageSwitch!!.setTextSizeScaled(20f)
        // The bottom row is anchored to the parent's bottom-start with an 8*scale bottom margin,
        // and every other key is placed relative to it. At scale 1 it is 135.6 + 86.8 + 462.8 +
        // 86.8 + 130.2 + 4 × 8 = 934.2 wide. With four rows of 65.2, three 8 gaps and the 8 bottom
        // margin, the keyboard is 292.8 tall.
        this.addView(TextViewLanguageSwitch, (135.6 * scale).toInt(), (65.2 * scale).toInt())
        // ConstraintSet.clone(this) requires every child of the layout to have an id, so each view
        // gets generateViewId() before it is added. The clone comes after addView so the new view
        // is part of the set, and it is redone before every key so the constraints already applied
        // to earlier keys are carried into each applyTo. A key can only be connected to views
        // created before it, which fixes the creation order below.
        set.clone(this)
        set.connect(
            TextViewLanguageSwitch!!.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        set.connect(
            TextViewLanguageSwitch!!.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            (8 * scale).toInt()
        )
        // applyTo copies the set's constraints onto the children in the layout. Without it, the
        // connect calls above would change only the ConstraintSet, and the key would stay
        // unconstrained at the top-left corner.
        set.applyTo(this)

        TextViewNumSwitch = TextView(context)
        TextViewNumSwitch!!.id = generateViewId()
        TextViewNumSwitch!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
        TextViewNumSwitch!!.gravity = Gravity.CENTER
        TextViewNumSwitch!!.setTextColor(Color.WHITE)
        // setNumButtonMessage swaps this label between "?123" and "abc" to show where the next tap
        // leads.
        TextViewNumSwitch!!.text = "?123"
        TextViewNumSwitch!!.includeFontPadding = false
        TextViewNumSwitch!!.setTextSizeScaled(20f)
        // Each size is truncated on its own by toInt(). At scale 1.5 a key is 86.8 × 1.5 = 130.2,
        // giving 130, by 65.2 × 1.5 = 97.8, giving 97, and the gap is 12. At scale 0.9 the gap is
        // 7.2, giving 7.
        this.addView(TextViewNumSwitch, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        // The clone has to come after addView, because a view that is not yet a child is missing
        // from the clone, and connecting to its id would place nothing.
        set.clone(this)
        // Every later key in a row follows the same pattern. Its start is tied to the previous
        // key's end with an 8*scale gap, and its top and bottom are tied to that key's top and
        // bottom, so the whole row shares one vertical band.
        set.connect(
            TextViewNumSwitch!!.id,
            ConstraintSet.START,
            TextViewLanguageSwitch!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(
            TextViewNumSwitch!!.id,
            ConstraintSet.BOTTOM,
            TextViewLanguageSwitch!!.id,
            ConstraintSet.BOTTOM
        )
        set.connect(
            TextViewNumSwitch!!.id,
            ConstraintSet.TOP,
            TextViewLanguageSwitch!!.id,
            ConstraintSet.TOP
        )
        set.applyTo(this)

        TextViewSpace = ImageButton(context)
        TextViewSpace!!.id = generateViewId()
        TextViewSpace!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        // The icon is drawn over the background drawable. Because the key has no text, it has no
        // text size or typeface setup like the other keys.
        TextViewSpace!!.setImageDrawable(ContextUtil.getDrawable(context, R.drawable.ic_hdmi_space))
        // The space key fills the middle of the bottom row. At scale 1 it is 462.8 wide, about the
        // width of five letter keys with their gaps (5 × 86.8 + 4 × 8 = 466).
        this.addView(TextViewSpace, (462.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            TextViewSpace!!.id,
            ConstraintSet.START,
            TextViewNumSwitch!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(
            TextViewSpace!!.id,
            ConstraintSet.BOTTOM,
            TextViewNumSwitch!!.id,
            ConstraintSet.BOTTOM
        )
        set.connect(
            TextViewSpace!!.id,
            ConstraintSet.TOP,
            TextViewNumSwitch!!.id,
            ConstraintSet.TOP
        )
        set.applyTo(this)

        // The "." label and the ParamPoint value are fixed. No label method rewrites this key, so
        // it looks and acts the same in Chinese, English and numeric mode.
        TextViewPoint = TextView(context)
        TextViewPoint!!.id = generateViewId()
        TextViewPoint!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
        TextViewPoint!!.gravity = Gravity.CENTER
        TextViewPoint!!.setTextColor(Color.WHITE)
        TextViewPoint!!.text = "."
        TextViewPoint!!.includeFontPadding = false
        TextViewPoint!!.setTextSizeScaled(20f)
        // Point uses the letter-key size of 86.8 by 65.2 at scale 1, while Enter and Back use the
        // wider 130.2.
        this.addView(TextViewPoint, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            TextViewPoint!!.id,
            ConstraintSet.START,
            TextViewSpace!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(
            TextViewPoint!!.id,
            ConstraintSet.BOTTOM,
            TextViewSpace!!.id,
            ConstraintSet.BOTTOM
        )
        set.connect(
            TextViewPoint!!.id,
            ConstraintSet.TOP,
            TextViewSpace!!.id,
            ConstraintSet.TOP
        )
        set.applyTo(this)

        TextViewOk = TextView(context)
        TextViewOk!!.id = generateViewId()
        TextViewOk!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
        TextViewOk!!.gravity = Gravity.CENTER
        TextViewOk!!.setTextColor(Color.WHITE)
        TextViewOk!!.text = "Enter"
        TextViewOk!!.includeFontPadding = false
        // Bold is applied to Enter, Back and all 26 letters. The language switch, numeric switch,
        // Point and Caps keep the default typeface.
        TextViewOk!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        TextViewOk!!.setTextSizeScaled(20f)
        // At scale 1, Enter's right edge lands at 934.2, the sum given for the bottom row. The z
        // row ends 3.2 further right, at 937.4.
        this.addView(TextViewOk, (130.2 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            TextViewOk!!.id,
            ConstraintSet.START,
            TextViewPoint!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(
            TextViewOk!!.id,
            ConstraintSet.BOTTOM,
            TextViewPoint!!.id,
            ConstraintSet.BOTTOM
        )
        // No row's end is tied to the parent's end, so every row stays left-aligned. Any width the
        // parent gives beyond the widest row, 940 at scale 1, is left empty on the right.
        set.connect(TextViewOk!!.id, ConstraintSet.TOP, TextViewPoint!!.id, ConstraintSet.TOP)
        set.applyTo(this)


        // Caps is created only after the bottom row is finished, because all three of its
        // constraints point at the language switch. The z, a and q rows hang from Caps, so it must
        // exist before them.
        TextViewCaps = TextView(context)
        TextViewCaps!!.id = generateViewId()
        TextViewCaps!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
        TextViewCaps!!.gravity = Gravity.CENTER
        TextViewCaps!!.setTextColor(Color.WHITE)
        // This text never changes. Mode changes affect Caps only through its background and its
        // enabled state.
        TextViewCaps!!.text = "Caps"
        TextViewCaps!!.includeFontPadding = false
        TextViewCaps!!.setTextSizeScaled(20f)
        this.addView(TextViewCaps, (135.6 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // Caps is tied to both the start and the end of the language switch and has the same
        // width, so it sits directly above it. Its bottom is 8*scale above the switch's top.
        set.connect(
            TextViewCaps!!.id,
            ConstraintSet.START,
            TextViewLanguageSwitch!!.id,
            ConstraintSet.START
        )
        set.connect(
            TextViewCaps!!.id,
            ConstraintSet.END,
            TextViewLanguageSwitch!!.id,
            ConstraintSet.END
        )
        // Caps has no TOP constraint; its vertical position comes from this bottom link alone. At
        // scale 1 its bottom sits 8 + 65.2 + 8 = 81.2 above the parent's bottom, and its top sits
        // 146.4 above it.
        set.connect(
            TextViewCaps!!.id,
            ConstraintSet.BOTTOM,
            TextViewLanguageSwitch!!.id,
            ConstraintSet.TOP,
            (8 * scale).toInt()
        )
        set.applyTo(this)


        btnZ = TextView(context)
        btnZ!!.id = generateViewId()
        btnZ!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnZ!!.gravity = Gravity.CENTER
        btnZ!!.setTextColor(Color.WHITE)
        btnZ!!.text = "z"
        btnZ!!.includeFontPadding = false
        btnZ!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnZ!!.setTextSizeScaled(20f)
        this.addView(btnZ, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // The z to m row starts right after Caps and ends with Back. At scale 1 it spans 135.6 + 7
        // × 86.8 + 130.2 + 8 × 8 = 937.4.
        set.connect(
            btnZ!!.id,
            ConstraintSet.START,
            TextViewCaps!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnZ!!.id, ConstraintSet.BOTTOM, TextViewCaps!!.id, ConstraintSet.BOTTOM)
        set.connect(btnZ!!.id, ConstraintSet.TOP, TextViewCaps!!.id, ConstraintSet.TOP)
        set.applyTo(this)


        // Every letter key repeats the same setup: new TextView, generated id, btn2 background,
        // centred white bold text of size 20f, and an 86.8 by 65.2 scaled size. The keys differ
        // only in their label, their field and the key they are chained to, so any change to how
        // letters look must be made in each block.
        btnX = TextView(context)
        btnX!!.id = generateViewId()
        btnX!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnX!!.gravity = Gravity.CENTER
        btnX!!.setTextColor(Color.WHITE)
        btnX!!.text = "x"
        btnX!!.includeFontPadding = false
        btnX!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnX!!.setTextSizeScaled(20f)
        this.addView(btnX, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnX!!.id,
            ConstraintSet.START,
            btnZ!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnX!!.id, ConstraintSet.BOTTOM, btnZ!!.id, ConstraintSet.BOTTOM)
        set.connect(btnX!!.id, ConstraintSet.TOP, btnZ!!.id, ConstraintSet.TOP)
        set.applyTo(this)


        btnC = TextView(context)
        btnC!!.id = generateViewId()
        btnC!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnC!!.gravity = Gravity.CENTER
        btnC!!.setTextColor(Color.WHITE)
        btnC!!.text = "c"
        btnC!!.includeFontPadding = false
        btnC!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnC!!.setTextSizeScaled(20f)
        this.addView(btnC, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnC!!.id,
            ConstraintSet.START,
            btnX!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnC!!.id, ConstraintSet.BOTTOM, btnX!!.id, ConstraintSet.BOTTOM)
        set.connect(btnC!!.id, ConstraintSet.TOP, btnX!!.id, ConstraintSet.TOP)
        set.applyTo(this)


        btnV = TextView(context)
        btnV!!.id = generateViewId()
        btnV!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnV!!.gravity = Gravity.CENTER
        btnV!!.setTextColor(Color.WHITE)
        btnV!!.text = "v"
        btnV!!.includeFontPadding = false
        btnV!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnV!!.setTextSizeScaled(20f)
        this.addView(btnV, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnV!!.id,
            ConstraintSet.START,
            btnC!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnV!!.id, ConstraintSet.BOTTOM, btnC!!.id, ConstraintSet.BOTTOM)
        set.connect(btnV!!.id, ConstraintSet.TOP, btnC!!.id, ConstraintSet.TOP)
        set.applyTo(this)


        btnB = TextView(context)
        btnB!!.id = generateViewId()
        btnB!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnB!!.gravity = Gravity.CENTER
        btnB!!.setTextColor(Color.WHITE)
        btnB!!.text = "b"
        btnB!!.includeFontPadding = false
        btnB!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnB!!.setTextSizeScaled(20f)
        this.addView(btnB, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnB!!.id,
            ConstraintSet.START,
            btnV!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnB!!.id, ConstraintSet.BOTTOM, btnV!!.id, ConstraintSet.BOTTOM)
        set.connect(btnB!!.id, ConstraintSet.TOP, btnV!!.id, ConstraintSet.TOP)
        set.applyTo(this)


        btnN = TextView(context)
        btnN!!.id = generateViewId()
        btnN!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnN!!.gravity = Gravity.CENTER
        btnN!!.setTextColor(Color.WHITE)
        btnN!!.text = "n"
        btnN!!.includeFontPadding = false
        btnN!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnN!!.setTextSizeScaled(20f)
        this.addView(btnN, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnN!!.id,
            ConstraintSet.START,
            btnB!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnN!!.id, ConstraintSet.BOTTOM, btnB!!.id, ConstraintSet.BOTTOM)
        set.connect(btnN!!.id, ConstraintSet.TOP, btnB!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        // M is the last letter of this row, and Back is chained to its end next. The letters run z
        // x c v b n m in the same order as the row's click handlers expect.
        btnM = TextView(context)
        btnM!!.id = generateViewId()
        btnM!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnM!!.gravity = Gravity.CENTER
        btnM!!.setTextColor(Color.WHITE)
        btnM!!.text = "m"
        btnM!!.includeFontPadding = false
        btnM!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnM!!.setTextSizeScaled(20f)
        this.addView(btnM, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnM!!.id,
            ConstraintSet.START,
            btnN!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnM!!.id, ConstraintSet.BOTTOM, btnN!!.id, ConstraintSet.BOTTOM)
        set.connect(btnM!!.id, ConstraintSet.TOP, btnN!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        // Back's label is fixed. Its handler reports ParamDel only while keyboardPattern is CN, so
        // with any other pattern the key stays visible but sends nothing.
        TextViewDel = TextView(context)
        TextViewDel!!.id = generateViewId()
        TextViewDel!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
        TextViewDel!!.gravity = Gravity.CENTER
        TextViewDel!!.setTextColor(Color.WHITE)
        TextViewDel!!.text = "Back"
        TextViewDel!!.includeFontPadding = false
        TextViewDel!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        TextViewDel!!.setTextSizeScaled(20f)
        // Back gets the same 130.2 width as Enter, but it starts after Caps plus seven letters.
        // Its right edge is therefore 3.2 further right than Enter's at scale 1.
        this.addView(TextViewDel, (130.2 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            TextViewDel!!.id,
            ConstraintSet.START,
            btnM!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(TextViewDel!!.id, ConstraintSet.BOTTOM, btnM!!.id, ConstraintSet.BOTTOM)
        set.connect(TextViewDel!!.id, ConstraintSet.TOP, btnM!!.id, ConstraintSet.TOP)
        set.applyTo(this)


        btnA = TextView(context)
        btnA!!.id = generateViewId()
        btnA!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnA!!.gravity = Gravity.CENTER
        btnA!!.setTextColor(Color.WHITE)
        btnA!!.text = "a"
        btnA!!.includeFontPadding = false
        btnA!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnA!!.setTextSizeScaled(20f)
        // A is the first key of its row, yet it is placed by its end rather than its start. S
        // through L then chain rightward from it, so moving A shifts the whole row.
        this.addView(btnA, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // Row "a" is not tied to the parent's start. Its end lines up with the end of Caps, so at
        // scale 1 it starts 135.6 - 86.8 = 48.8 in from the left edge, which staggers it against
        // the rows above and below. Its right end falls at 48.8 + 9 × 86.8 + 8 × 8 = 894.
        set.connect(
            btnA!!.id,
            ConstraintSet.END,
            TextViewCaps!!.id,
            ConstraintSet.END
        )
        // A has only END and BOTTOM constraints, with no START or TOP. Its fixed 86.8*scale width
        // sets its left edge, and its fixed height sets its top.
        set.connect(
            btnA!!.id,
            ConstraintSet.BOTTOM,
            TextViewCaps!!.id,
            ConstraintSet.TOP,
            (8 * scale).toInt()
        )
        set.applyTo(this)


        btnS = TextView(context)
        btnS!!.id = generateViewId()
        btnS!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnS!!.gravity = Gravity.CENTER
        btnS!!.setTextColor(Color.WHITE)
        btnS!!.text = "s"
        btnS!!.includeFontPadding = false
        btnS!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnS!!.setTextSizeScaled(20f)
        this.addView(btnS, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnS!!.id,
            ConstraintSet.START,
            btnA!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnS!!.id, ConstraintSet.BOTTOM, btnA!!.id, ConstraintSet.BOTTOM)
        set.connect(btnS!!.id, ConstraintSet.TOP, btnA!!.id, ConstraintSet.TOP)
        set.applyTo(this)


        btnD = TextView(context)
        btnD!!.id = generateViewId()
        btnD!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnD!!.gravity = Gravity.CENTER
        btnD!!.setTextColor(Color.WHITE)
        btnD!!.text = "d"
        btnD!!.includeFontPadding = false
        btnD!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnD!!.setTextSizeScaled(20f)
        this.addView(btnD, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnD!!.id,
            ConstraintSet.START,
            btnS!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnD!!.id, ConstraintSet.BOTTOM, btnS!!.id, ConstraintSet.BOTTOM)
        set.connect(btnD!!.id, ConstraintSet.TOP, btnS!!.id, ConstraintSet.TOP)
        set.applyTo(this)


        btnF = TextView(context)
        btnF!!.id = generateViewId()
        btnF!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnF!!.gravity = Gravity.CENTER
        btnF!!.setTextColor(Color.WHITE)
        btnF!!.text = "f"
        btnF!!.includeFontPadding = false
        btnF!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnF!!.setTextSizeScaled(20f)
        this.addView(btnF, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnF!!.id,
            ConstraintSet.START,
            btnD!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnF!!.id, ConstraintSet.BOTTOM, btnD!!.id, ConstraintSet.BOTTOM)
        set.connect(btnF!!.id, ConstraintSet.TOP, btnD!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        btnG = TextView(context)
        btnG!!.id = generateViewId()
        btnG!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnG!!.gravity = Gravity.CENTER
        btnG!!.setTextColor(Color.WHITE)
        btnG!!.text = "g"
        btnG!!.includeFontPadding = false
        btnG!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnG!!.setTextSizeScaled(20f)
        this.addView(btnG, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnG!!.id,
            ConstraintSet.START,
            btnF!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnG!!.id, ConstraintSet.BOTTOM, btnF!!.id, ConstraintSet.BOTTOM)
        set.connect(btnG!!.id, ConstraintSet.TOP, btnF!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        btnH = TextView(context)
        btnH!!.id = generateViewId()
        btnH!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnH!!.gravity = Gravity.CENTER
        btnH!!.setTextColor(Color.WHITE)
        btnH!!.text = "h"
        btnH!!.includeFontPadding = false
        btnH!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnH!!.setTextSizeScaled(20f)
        this.addView(btnH, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnH!!.id,
            ConstraintSet.START,
            btnG!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnH!!.id, ConstraintSet.BOTTOM, btnG!!.id, ConstraintSet.BOTTOM)
        set.connect(btnH!!.id, ConstraintSet.TOP, btnG!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        btnJ = TextView(context)
        btnJ!!.id = generateViewId()
        btnJ!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnJ!!.gravity = Gravity.CENTER
        btnJ!!.setTextColor(Color.WHITE)
        btnJ!!.text = "j"
        btnJ!!.includeFontPadding = false
        btnJ!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnJ!!.setTextSizeScaled(20f)
        this.addView(btnJ, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnJ!!.id,
            ConstraintSet.START,
            btnH!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnJ!!.id, ConstraintSet.BOTTOM, btnH!!.id, ConstraintSet.BOTTOM)
        set.connect(btnJ!!.id, ConstraintSet.TOP, btnH!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        btnK = TextView(context)
        btnK!!.id = generateViewId()
        btnK!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnK!!.gravity = Gravity.CENTER
        btnK!!.setTextColor(Color.WHITE)
        btnK!!.text = "k"
        btnK!!.includeFontPadding = false
        btnK!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnK!!.setTextSizeScaled(20f)
        this.addView(btnK, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnK!!.id,
            ConstraintSet.START,
            btnJ!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnK!!.id, ConstraintSet.BOTTOM, btnJ!!.id, ConstraintSet.BOTTOM)
        set.connect(btnK!!.id, ConstraintSet.TOP, btnJ!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        // L closes the a row. With nine keys against the ten of the q row, the row at scale 1
        // spans from 48.8 to 894, the figure given above.
        btnL = TextView(context)
        btnL!!.id = generateViewId()
        btnL!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnL!!.gravity = Gravity.CENTER
        btnL!!.setTextColor(Color.WHITE)
        btnL!!.text = "l"
        btnL!!.includeFontPadding = false
        btnL!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnL!!.setTextSizeScaled(20f)
        this.addView(btnL, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnL!!.id,
            ConstraintSet.START,
            btnK!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnL!!.id, ConstraintSet.BOTTOM, btnK!!.id, ConstraintSet.BOTTOM)
        set.connect(btnL!!.id, ConstraintSet.TOP, btnK!!.id, ConstraintSet.TOP)
        set.applyTo(this)


        btnQ = TextView(context)
        btnQ!!.id = generateViewId()
        btnQ!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnQ!!.gravity = Gravity.CENTER
        btnQ!!.setTextColor(Color.WHITE)
        btnQ!!.text = "q"
        btnQ!!.includeFontPadding = false
        btnQ!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnQ!!.setTextSizeScaled(20f)
        this.addView(btnQ, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // The top row starts flush with the start of Caps, at the left edge, and sits 8*scale
        // above row "a". At scale 1 it spans 10 × 86.8 + 9 × 8 = 940, the widest row.
        set.connect(
            btnQ!!.id,
            ConstraintSet.START,
            TextViewCaps!!.id,
            ConstraintSet.START
        )
        // Each size and gap is truncated separately, so the stack can come out shorter than the
        // scaled total. At scale 0.9 a row is 58.68, giving 58, and a gap is 7.2, giving 7. Q's
        // top then sits 7 + 4 × 58 + 3 × 7 = 260 above the parent's bottom, against 292.8 × 0.9 =
        // 263.52 unrounded.
        set.connect(
            btnQ!!.id,
            ConstraintSet.BOTTOM,
            btnA!!.id,
            ConstraintSet.TOP,
            (8 * scale).toInt()
        )
        set.applyTo(this)


        btnW = TextView(context)
        btnW!!.id = generateViewId()
        btnW!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnW!!.gravity = Gravity.CENTER
        btnW!!.setTextColor(Color.WHITE)
        btnW!!.text = "w"
        btnW!!.includeFontPadding = false
        btnW!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnW!!.setTextSizeScaled(20f)
        this.addView(btnW, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnW!!.id,
            ConstraintSet.START,
            btnQ!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnW!!.id, ConstraintSet.BOTTOM, btnQ!!.id, ConstraintSet.BOTTOM)
        set.connect(btnW!!.id, ConstraintSet.TOP, btnQ!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        btnE = TextView(context)
        btnE!!.id = generateViewId()
        btnE!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnE!!.gravity = Gravity.CENTER
        btnE!!.setTextColor(Color.WHITE)
        btnE!!.text = "e"
        btnE!!.includeFontPadding = false
        btnE!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnE!!.setTextSizeScaled(20f)
        this.addView(btnE, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnE!!.id,
            ConstraintSet.START,
            btnW!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnE!!.id, ConstraintSet.BOTTOM, btnW!!.id, ConstraintSet.BOTTOM)
        set.connect(btnE!!.id, ConstraintSet.TOP, btnW!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        btnR = TextView(context)
        btnR!!.id = generateViewId()
        btnR!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnR!!.gravity = Gravity.CENTER
        btnR!!.setTextColor(Color.WHITE)
        btnR!!.text = "r"
        btnR!!.includeFontPadding = false
        btnR!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnR!!.setTextSizeScaled(20f)
        this.addView(btnR, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnR!!.id,
            ConstraintSet.START,
            btnE!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnR!!.id, ConstraintSet.BOTTOM, btnE!!.id, ConstraintSet.BOTTOM)
        set.connect(btnR!!.id, ConstraintSet.TOP, btnE!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        btnT = TextView(context)
        btnT!!.id = generateViewId()
        btnT!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnT!!.gravity = Gravity.CENTER
        btnT!!.setTextColor(Color.WHITE)
        btnT!!.text = "t"
        btnT!!.includeFontPadding = false
        btnT!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnT!!.setTextSizeScaled(20f)
        this.addView(btnT, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnT!!.id,
            ConstraintSet.START,
            btnR!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnT!!.id, ConstraintSet.BOTTOM, btnR!!.id, ConstraintSet.BOTTOM)
        set.connect(btnT!!.id, ConstraintSet.TOP, btnR!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        btnY = TextView(context)
        btnY!!.id = generateViewId()
        btnY!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnY!!.gravity = Gravity.CENTER
        btnY!!.setTextColor(Color.WHITE)
        btnY!!.text = "y"
        btnY!!.includeFontPadding = false
        btnY!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnY!!.setTextSizeScaled(20f)
        this.addView(btnY, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnY!!.id,
            ConstraintSet.START,
            btnT!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnY!!.id, ConstraintSet.BOTTOM, btnT!!.id, ConstraintSet.BOTTOM)
        set.connect(btnY!!.id, ConstraintSet.TOP, btnT!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        btnU = TextView(context)
        btnU!!.id = generateViewId()
        btnU!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnU!!.gravity = Gravity.CENTER
        btnU!!.setTextColor(Color.WHITE)
        btnU!!.text = "u"
        btnU!!.includeFontPadding = false
        btnU!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnU!!.setTextSizeScaled(20f)
        this.addView(btnU, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnU!!.id,
            ConstraintSet.START,
            btnY!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnU!!.id, ConstraintSet.BOTTOM, btnY!!.id, ConstraintSet.BOTTOM)
        set.connect(btnU!!.id, ConstraintSet.TOP, btnY!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        btnI = TextView(context)
        btnI!!.id = generateViewId()
        btnI!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnI!!.gravity = Gravity.CENTER
        btnI!!.setTextColor(Color.WHITE)
        btnI!!.text = "i"
        btnI!!.includeFontPadding = false
        btnI!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnI!!.setTextSizeScaled(20f)
        this.addView(btnI, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnI!!.id,
            ConstraintSet.START,
            btnU!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnI!!.id, ConstraintSet.BOTTOM, btnU!!.id, ConstraintSet.BOTTOM)
        set.connect(btnI!!.id, ConstraintSet.TOP, btnU!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        btnO = TextView(context)
        btnO!!.id = generateViewId()
        btnO!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnO!!.gravity = Gravity.CENTER
        btnO!!.setTextColor(Color.WHITE)
        btnO!!.text = "o"
        btnO!!.includeFontPadding = false
        btnO!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnO!!.setTextSizeScaled(20f)
        this.addView(btnO, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(
            btnO!!.id,
            ConstraintSet.START,
            btnI!!.id,
            ConstraintSet.END,
            (8 * scale).toInt()
        )
        set.connect(btnO!!.id, ConstraintSet.BOTTOM, btnI!!.id, ConstraintSet.BOTTOM)
        set.connect(btnO!!.id, ConstraintSet.TOP, btnI!!.id, ConstraintSet.TOP)
        set.applyTo(this)

        btnP = TextView(context)
        btnP!!.id = generateViewId()
        btnP!!.background =
            ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
        btnP!!.gravity = Gravity.CENTER
        btnP!!.setTextColor(Color.WHITE)
        btnP!!.text = "p"
        btnP!!.includeFontPadding = false
        btnP!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        btnP!!.setTextSizeScaled(20f)
        this.addView(btnP, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // Here the gap is written scale * 8 instead of 8 * scale. After toInt() it is the same
        // value as every other 8-pixel gap in the layout.
        set.connect(
            btnP!!.id,
            ConstraintSet.START,
            btnO!!.id,
            ConstraintSet.END,
            (scale * 8).toInt()
        )
        set.connect(btnP!!.id, ConstraintSet.BOTTOM, btnO!!.id, ConstraintSet.BOTTOM)
        set.connect(btnP!!.id, ConstraintSet.TOP, btnO!!.id, ConstraintSet.TOP)
        // This is the last applyTo, after which all 33 keys are constrained. The click handlers in
        // init are attached only after initView returns, so no handler runs while the layout is
        // half built.
        set.applyTo(this)

    }


    /**
     * The parameter shadows the field bCaps; callers pass the case to show. All 26 letter labels
     * are rewritten, and Caps gets the selected background while uppercase is shown and the normal
     * one otherwise.
     */
    private fun setEnglishButtonMessage(
        bCaps: Boolean
    ) {
        // Caps is enabled unconditionally. In the language switch, setCNButtonMessage runs after
        // this call and disables it again for Chinese mode, so that order has to be kept.
        TextViewCaps!!.isEnabled = true
        // For example, a call with true after Caps is turned on in English gives "A" to "Z" and
        // the selected background. A call with false gives "a" to "z" and the normal btn1
        // background. Neither branch touches the switch labels or any flag.
        if (bCaps) {
            btnA!!.text = "A"
            btnB!!.text = "B"
            btnC!!.text = "C"
            btnD!!.text = "D"
            btnE!!.text = "E"
            btnF!!.text = "F"
            btnG!!.text = "G"
            btnH!!.text = "H"
            btnI!!.text = "I"
            btnK!!.text = "K"
            btnJ!!.text = "J"
            btnL!!.text = "L"
            btnM!!.text = "M"
            btnN!!.text = "N"
            btnO!!.text = "O"
            btnP!!.text = "P"
            btnQ!!.text = "Q"
            btnR!!.text = "R"
            btnS!!.text = "S"
            btnT!!.text = "T"
            btnU!!.text = "U"
            btnV!!.text = "V"
            btnW!!.text = "W"
            btnX!!.text = "X"
            btnY!!.text = "Y"
            btnZ!!.text = "Z"
            // While uppercase is shown, keyboard_btn_selected_bg1 replaces the normal btn1
            // background. Caps therefore marks uppercase through its background alone, and its
            // text stays "Caps".
            TextViewCaps!!.background =
                ContextUtil.getDrawable(context, R.drawable.keyboard_btn_selected_bg1)
        } else {
            btnA!!.text = "a"
            btnB!!.text = "b"
            btnC!!.text = "c"
            btnD!!.text = "d"
            btnE!!.text = "e"
            btnF!!.text = "f"
            btnG!!.text = "g"
            btnH!!.text = "h"
            btnI!!.text = "i"
            btnK!!.text = "k"
            btnJ!!.text = "j"
            btnL!!.text = "l"
            btnM!!.text = "m"
            btnN!!.text = "n"
            btnO!!.text = "o"
            btnP!!.text = "p"
            btnQ!!.text = "q"
            btnR!!.text = "r"
            btnS!!.text = "s"
            btnT!!.text = "t"
            btnU!!.text = "u"
            btnV!!.text = "v"
            btnW!!.text = "w"
            btnX!!.text = "x"
            btnY!!.text = "y"
            btnZ!!.text = "z"
            // The lowercase branch restores the same btn1 background Caps received in initView, so
            // Caps then looks like the other function keys again.
            TextViewCaps!!.background =
                ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
        }
    }

    /**
     * The label lists the active language first: "中/En" in Chinese mode and "En/中" in English.
     * Caps is disabled in Chinese mode because the Chinese branch ignores case.
     */
    private fun setCNButtonMessage(bCN: Boolean) {

        // This method changes only the Caps enabled state and the switch text. It leaves the
        // letter labels, bCaps and bNum alone, so the language switch must relabel the letters
        // itself, which it does through setEnglishButtonMessage.
        if (bCN) {
            TextViewCaps!!.isEnabled = false
            TextViewLanguageSwitch!!.text = "中/En"
        } else {
            // In English mode Caps is enabled, so its handler can reach the !bCN branch and toggle
            // case.
            TextViewCaps!!.isEnabled = true
            TextViewLanguageSwitch!!.text = "En/中"
        }


    }

    /**
     * In numeric mode, keys that send a value show its symbol and every other key shows " ". Caps
     * is disabled, since case has no meaning there. Leaving numeric mode restores the letter
     * labels and the "?123" text.
     */
    private fun setNumButtonMessage(bNum: Boolean) {
        // For example, entering numeric mode from lowercase Chinese turns q to p into "1" to "0",
        // a into "-", s into "_" and the numeric switch into "abc". Caps is disabled, while the
        // field values of bCN and bCaps stay as they were.
        if (bNum) {
            // These labels must match the numeric branches of the click listeners. "-" and "_" on
            // A and S stand for STRIKE and UNDERLINE.
            btnA!!.text = "-"
            // Inactive keys get a single space rather than an empty string. They stay enabled and
            // keep their background, so a tap still reaches their handler, which does nothing in
            // the bNum branch.
            btnB!!.text = " "
            btnC!!.text = " "
            btnD!!.text = " "
            btnE!!.text = "3"
            btnF!!.text = " "
            btnG!!.text = " "
            btnH!!.text = " "
            btnI!!.text = "8"
            btnK!!.text = " "
            btnJ!!.text = " "
            btnL!!.text = " "
            btnM!!.text = " "
            btnN!!.text = " "
            btnO!!.text = "9"
            btnP!!.text = "0"
            btnQ!!.text = "1"
            btnR!!.text = "4"
            btnS!!.text = "_"
            btnT!!.text = "5"
            btnU!!.text = "7"
            btnV!!.text = " "
            btnW!!.text = "2"
            btnX!!.text = " "
            btnY!!.text = "6"
            btnZ!!.text = " "
            TextViewNumSwitch!!.text = "abc"
            // Only the enabled state changes here, not the background. If uppercase was on before,
            // Caps keeps the selected background while disabled in numeric mode.
            TextViewCaps!!.isEnabled = false

        } else {
            TextViewNumSwitch!!.text = "?123"
            TextViewCaps!!.isEnabled = true
            // This passes the field bCaps, not the parameter, which here holds the numeric flag.
            // The case shown before entering numeric mode therefore comes back on return.
            setEnglishButtonMessage(bCaps)
            // setEnglishButtonMessage has just enabled Caps unconditionally, so this line sets the
            // final state by language. For example, when leaving numeric mode in Chinese, Caps is
            // enabled twice and then disabled here because bCN is true; in English it stays
            // enabled.
            TextViewCaps!!.isEnabled = !bCN
        }
    }
}
