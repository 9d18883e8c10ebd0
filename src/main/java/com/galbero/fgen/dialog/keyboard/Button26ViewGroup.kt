/*
 * Builds an on-screen QWERTY keyboard entirely in code as a ConstraintLayout and turns taps into
 * ButtonEnum events for a single listener. initView creates every key with a scaled size and
 * chains it to a key placed earlier, building the bottom row first and the top row last. Three
 * private flags (bNum, bCN, bCaps) decide which event each letter key sends and which labels are
 * shown. The Caps, language and ?123 keys flip those flags and then call the three set*Message
 * helpers, which rewrite labels and the Caps key's enabled state. The init block must assign scale
 * and run initView before it attaches handlers, because handlers are attached through fields that
 * initView fills.
 */
package com.galbero.fgen.dialog.keyboard

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.galbero.fgen.R
import com.galbero.fgen.cil.ButtonEnum
import com.galbero.fgen.cil.KeyboardPattern
import com.galbero.util.ContextUtil
import com.galbero.util.setTextSizeScaled

/**
 * The context is used both to create every child view and to load their drawables. The
 * constructor's scale multiplies every key width, height and gap. At scale 1.0 a letter key is
 * 86.8 by 65.2 before truncation to whole pixels.
 */
class Button26ViewGroup(context: Context, scale: Float) : ConstraintLayout(context) {
    /**
     * The function-key fields stay null until initView assigns them. Every later access goes
     * through a safe call, so a missing key would silently do nothing rather than throw.
     * TextViewSpace holds an ImageButton, not a TextView.
     */
    private var TextViewOk: TextView? = null
    private var TextViewDel: TextView? = null
    private var TextViewLanguageSwitch: TextView? = null
    private var TextViewNumSwitch: TextView? = null
    private var TextViewCaps: TextView? = null
    private var TextViewPoint: TextView? = null
    private var TextViewSpace: ImageButton? = null

    /**
     * There is one field per letter key, each assigned once in initView. Their labels are
     * rewritten in place by setEnglishButtonMessage and setNumButtonMessage, and the views
     * themselves are never replaced.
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

    /**
     * This listener receives every key event. Handlers read it at tap time, so it can be set any
     * time after construction. While it is null, every tap is dropped by the safe call.
     */
    var onTextViewClickListener: OnButtonClickListener? = null
    /**
     * One ConstraintSet is shared by all of initView. It is re-cloned from the live layout before
     * each key's constraints are added, so it always starts from the current state rather than a
     * stale snapshot.
     */
    val set = ConstraintSet()
    /**
     * The default 1.0f is overwritten in init before initView reads it. Changing this property
     * later does not resize views that already exist.
     */
    var scale: Float = 1.0f
    /**
     * Upper-case mode. It is toggled only by the Caps key while bCN is false, and the language
     * switch resets it to false.
     */
    private var bCaps: Boolean = false
    /**
     * Number mode. Every letter handler tests it first, so while it is true the language and case
     * flags have no effect on what a letter key sends.
     */
    private var bNum: Boolean = false
    /**
     * Chinese mode. It starts true, is flipped by the language switch and is forced by
     * isEnabledLanguage.
     */
    private var bCN: Boolean = true
    /**
     * Only the Back handler reads this pattern. With the default CN, Back sends ParamDel until a
     * caller assigns another pattern.
     */
    var keyboardPattern: KeyboardPattern = KeyboardPattern.CN

    init {
        // Inside init, the name scale refers to the constructor parameter, while initView reads
        // the property. Without this assignment, every size in initView would be computed with
        // 1.0f.
        this.scale = scale
        // initView has to run before the setOnClickListener calls below. Otherwise every btn field
        // is still null, and the safe calls would attach no handlers at all.
        initView()

        // Each letter handler decides in three levels: number mode first, then Chinese mode, then
        // case. For A: with bNum true it sends STRIKE. With bNum false and bCN true it sends IME_A
        // whatever bCaps is. With both false it sends IME_EN_A if bCaps is true and IME_EN_a if
        // not.
        btnA?.setOnClickListener {
            if(bNum){
                onTextViewClickListener?.onButtonClick(ButtonEnum.STRIKE)
            }else{
                // In Chinese mode the letter is sent without case information, which is why the
                // Caps key is ignored and disabled while bCN is true.
                if(bCN){
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_A)
                }else{
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_A)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_a)
                    }
                }
            }

        }

        // B has no number-mode event, and setNumButtonMessage labels it with a single space to
        // match.
        btnB?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_B)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_B)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_b)
                    }
                }
            }

        }

        btnC?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_C)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_C)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_c)
                    }
                }
            }

        }

        btnD?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_D)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_D)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_d)
                    }
                }
            }

        }

        btnE?.setOnClickListener {
            if(bNum){
                // The number-mode events follow the top row left to right: Q 1, W 2, E 3, R 4, T
                // 5, Y 6, U 7, I 8, O 9 and P 0. Each one matches the label setNumButtonMessage
                // puts on the key.
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum3)
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_E)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_E)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_e)
                    }
                }
            }

        }

        btnF?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_F)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_F)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_f)
                    }
                }
            }

        }

        btnG?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_G)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_G)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_g)
                    }
                }
            }

        }

        btnH?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_H)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_H)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_h)
                    }
                }
            }

        }

        btnI?.setOnClickListener {
            if(bNum){
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum8)
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_I)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_I)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_i)
                    }
                }
            }

        }

        btnJ?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_J)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_J)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_j)
                    }
                }
            }

        }

        btnK?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_K)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_K)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_k)
                    }
                }
            }

        }

        btnL?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_L)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_L)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_l)
                    }
                }
            }

        }

        btnM?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_M)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_M)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_m)
                    }
                }
            }

        }

        btnN?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_N)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_N)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_n)
                    }
                }
            }

        }

        btnO?.setOnClickListener {
            if(bNum){
                // O sends ParamNum9 in number mode, and its label becomes "9".
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum9)
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_O)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_O)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_o)
                    }
                }
            }

        }

        btnP?.setOnClickListener {
            if(bNum){
                // P, the last top-row key, carries the zero digit in number mode.
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum0)
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_P)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_P)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_p)
                    }
                }
            }


        }

        btnQ?.setOnClickListener {
            if(bNum){
                // Q, the first top-row key, carries digit 1 in number mode.
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum1)
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_Q)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_Q)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_q)
                    }
                }
            }

        }

        btnR?.setOnClickListener {
            if(bNum){
                // R sends ParamNum4 in number mode, matching its "4" label.
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum4)
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_R)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_R)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_r)
                    }
                }
            }

        }

        btnS?.setOnClickListener {
            if(bNum){
                // In number mode S sends UNDERLINE, and setNumButtonMessage labels it "_". A and S
                // are the only middle-row keys with number-mode events.
                onTextViewClickListener?.onButtonClick(ButtonEnum.UNDERLINE)
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_S)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_S)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_s)
                    }
                }
            }

        }

        btnT?.setOnClickListener {
            if(bNum){
                // T sends ParamNum5 in number mode.
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum5)
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_T)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_T)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_t)
                    }
                }
            }

        }

        btnU?.setOnClickListener {
            if(bNum){
                // U sends ParamNum7 in number mode.
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum7)
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_U)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_U)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_u)
                    }
                }
            }

        }

        // V, like most bottom-row letters, is blank and silent in number mode.
        btnV?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_V)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_V)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_v)
                    }
                }
            }

        }

        btnW?.setOnClickListener {
            if(bNum){
                // W sends ParamNum2 in number mode.
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum2)
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_W)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_W)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_w)
                    }
                }
            }

        }

        // X has no number-mode event. In number mode its label is a single space.
        btnX?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_X)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_X)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_x)
                    }
                }
            }

        }

        btnY?.setOnClickListener {
            if(bNum){
                // Y sends ParamNum6 in number mode.
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamNum6)
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_Y)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_Y)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_y)
                    }
                }
            }
        }

        // Z is the first key of the Caps row and is also silent in number mode.
        btnZ?.setOnClickListener {
            if(bNum){
                //does noting
            }else{
                if (bCN) {
                    onTextViewClickListener?.onButtonClick(ButtonEnum.IME_Z)
                } else {
                    if (bCaps) {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_Z)
                    } else {
                        onTextViewClickListener?.onButtonClick(ButtonEnum.IME_EN_z)
                    }
                }
            }

        }


        TextViewOk?.setOnClickListener {
            // Enter checks no flag, so it sends ParamOk in every mode.
            onTextViewClickListener?.onButtonClick(ButtonEnum.ParamOk)
        }



        // Back only acts in the Chinese keyboard pattern
        TextViewDel?.setOnClickListener {
            // This compares against the public keyboardPattern, not the bCN flag. Switching the
            // on-screen language therefore does not change whether Back fires.
            if (keyboardPattern == KeyboardPattern.CN) {
                onTextViewClickListener?.onButtonClick(ButtonEnum.ParamDel)
            }

        }

        TextViewSpace?.setOnClickListener {
            // Space and point ignore all three mode flags.
            onTextViewClickListener?.onButtonClick(ButtonEnum.ButtonSpace)
        }

        TextViewPoint?.setOnClickListener {
            // ParamPoint is sent the same way in letter and number modes.
            onTextViewClickListener?.onButtonClick(ButtonEnum.ParamPoint)
        }



        // While bCN is true, taps on Caps change nothing. In English mode each tap flips bCaps and
        // relabels the letters. For example, bCaps false goes to true, the labels become "A" to
        // "Z" and Caps gets the selected background, and a second tap reverts all of it.
        TextViewCaps?.setOnClickListener {
            if(!bCN){
                bCaps = !bCaps
                setEnglishButtonMessage(bCaps)
            }
        }

        TextViewLanguageSwitch?.setOnClickListener {
            // Flipping the language also resets case and leaves number mode, so the first letter
            // tap after a switch sends a letter event in the new language.
            bCN = !bCN
            bCaps = false
            if(bNum){
                bNum = false
            }
            // The three refreshes run in this order. Letters are relabelled lower case and Caps is
            // enabled. Then the switch label and Caps enabled state are set from bCN. Last,
            // setNumButtonMessage receives bCaps, which is false after the reset above, so it
            // takes its letter branch: the ?123 label is restored and Caps ends enabled exactly
            // when bCN is false.
            setEnglishButtonMessage(bCaps)
            // For example, starting in Chinese mode, one tap leaves bCN false, shows "En/中" and
            // enables Caps. A second tap shows "中/En" again and disables Caps.
            setCNButtonMessage(bCN)
            setNumButtonMessage(bCaps)
        }

        TextViewNumSwitch?.setOnClickListener {
            // Only bNum changes here. Leaving number mode restores letter labels from the current
            // bCaps and the Caps enabled state from the current bCN, so case and language survive
            // a trip through digits.
            bNum = !bNum
            setNumButtonMessage(bNum)
        }

    }

    /**
     * This sets the language flag directly without refreshing any label or the Caps enabled state.
     * Those change only on the next tap of the language, Caps or number switch. With false, letter
     * taps send IME_EN_ events and Caps toggling works. INVISIBLE rather than GONE keeps the
     * switch's bounds, so the Caps key, which is constrained to its start, end and top, keeps its
     * position.
     */
    fun isEnabledLanguage(isEnabledLanguage: Boolean) {
        if (isEnabledLanguage) {
            TextViewLanguageSwitch?.visibility = View.VISIBLE
            bCN = true
        } else {
            TextViewLanguageSwitch?.visibility = View.INVISIBLE
            bCN = false
        }
    }

    /**
     * Builds every key in a fixed order. Each key is constrained to a view created before it, so
     * the order of blocks cannot be rearranged freely. The rows go bottom first: language and
     * number switches with space, point and Enter, then Caps, z to m and Back, then a to l, then q
     * to p. Each block creates the view with a fresh id, adds it with scaled width and height,
     * clones the set, connects it and applies the set.
     */
    private fun initView(){
        val TextViewLanguageSwitch = TextView(context).apply {
            // ConstraintSet stores constraints by view id, so each key needs its own generated id
            // before it can be constrained or used as an anchor.
            id = View.generateViewId()
            background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            text = "中/En"
            includeFontPadding = false
            setTextSizeScaled(20f)
        }
        // Sizes are truncated by toInt. At scale 1.5 this key is 135.6 × 1.5 = 203.4, so 203 px
        // wide, and 65.2 × 1.5 = 97.8, so 97 px tall. The 8f gap becomes 12 px.
        addView(TextViewLanguageSwitch, (135.6 * scale).toInt(), (65.2 * scale).toInt())
        // The clone is taken after addView, so the set holds the new child's layout params,
        // including the size just passed, before the new connections are layered on top.
        set.clone(this)
        set.connect(TextViewLanguageSwitch.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        // The bottom margin is 8 × scale, the same gap used between keys and between rows.
        set.connect(TextViewLanguageSwitch.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, (8f * scale).toInt())
        set.applyTo(this)
        this.TextViewLanguageSwitch = TextViewLanguageSwitch
        val TextViewNumSwitch = TextView(context).apply {
            id = View.generateViewId()
            background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            text = "?123"
            includeFontPadding = false
            setTextSizeScaled(20f)
        }
        addView(TextViewNumSwitch, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // The number switch is anchored to the same parent start and bottom as the language
        // switch. The bottom row chains from the number switch, and the Caps row stacks on the
        // language switch.
        set.connect(TextViewNumSwitch.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(TextViewNumSwitch.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, (8f * scale).toInt())
        set.applyTo(this)
        this.TextViewNumSwitch = TextViewNumSwitch
        // Space shows a drawable icon instead of text, so it gets no text size, colour or gravity.
        val TextViewSpace = ImageButton(context).apply {
            id = View.generateViewId()
            background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            setImageDrawable(ContextUtil.getDrawable(context, R.drawable.ic_hdmi_space))
        }
        // At 606.4 × scale, space is the widest key. The bottom row totals 86.8 + 8 + 606.4 + 8 +
        // 86.8 + 8 + 130.2 = 934.2 at scale 1 before truncation.
        addView(TextViewSpace, (606.4 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // Each chained key connects START to the previous key's END with the scaled gap. It
        // matches TOP and BOTTOM to that same key so the row lines up vertically.
        set.connect(TextViewSpace.id, ConstraintSet.START, TextViewNumSwitch.id, ConstraintSet.END, (8f * scale).toInt())
        set.connect(TextViewSpace.id, ConstraintSet.TOP, TextViewNumSwitch.id, ConstraintSet.TOP)
        set.connect(TextViewSpace.id, ConstraintSet.BOTTOM, TextViewNumSwitch.id, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.TextViewSpace = TextViewSpace
        val TextViewPoint = TextView(context).apply {
            id = View.generateViewId()
            background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            text = "."
            includeFontPadding = false
            setTextSizeScaled(20f)
        }
        addView(TextViewPoint, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(TextViewPoint.id, ConstraintSet.START, TextViewSpace.id, ConstraintSet.END, (8f * scale).toInt())
        set.connect(TextViewPoint.id, ConstraintSet.TOP, TextViewSpace.id, ConstraintSet.TOP)
        set.connect(TextViewPoint.id, ConstraintSet.BOTTOM, TextViewSpace.id, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.TextViewPoint = TextViewPoint
        val TextViewOk = TextView(context).apply {
            id = View.generateViewId()
            background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            text = "Enter"
            includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled( 20f)
        }
        // Enter is 130.2 wide, the same width Back gets at the end of the Caps row.
        addView(TextViewOk, (130.2 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(TextViewOk.id, ConstraintSet.START, TextViewPoint.id, ConstraintSet.END, (8f * scale).toInt())
        set.connect(TextViewOk.id, ConstraintSet.TOP, TextViewPoint.id, ConstraintSet.TOP)
        set.connect(TextViewOk.id, ConstraintSet.BOTTOM, TextViewPoint.id, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.TextViewOk = TextViewOk
        val TextViewCaps = TextView(context).apply {
            id = View.generateViewId()
            background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            text = "Caps"
            includeFontPadding = false
            setTextSizeScaled(20f)
        }
        addView(TextViewCaps, (135.6 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // Caps takes its start and end from the language switch, so the two 135.6-wide keys are
        // stacked exactly, with an 8 × scale gap between them.
        set.connect(TextViewCaps.id, ConstraintSet.START, TextViewLanguageSwitch.id, ConstraintSet.START)
        set.connect(TextViewCaps.id, ConstraintSet.END, TextViewLanguageSwitch.id, ConstraintSet.END)
        set.connect(TextViewCaps.id, ConstraintSet.BOTTOM, TextViewLanguageSwitch.id, ConstraintSet.TOP, (8f * scale).toInt())
        set.applyTo(this)
        this.TextViewCaps = TextViewCaps
        val btnZ = TextView(context).apply {
            id = View.generateViewId()
            background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            text = "z"
            includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(btnZ, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // z begins the Caps row by chaining off Caps.
        set.connect(btnZ.id, ConstraintSet.START, TextViewCaps.id, ConstraintSet.END, (8f * scale).toInt())
        set.connect(btnZ.id, ConstraintSet.TOP, TextViewCaps.id, ConstraintSet.TOP)
        set.connect(btnZ.id, ConstraintSet.BOTTOM, TextViewCaps.id, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnZ = btnZ
        // From here on, views are assigned straight to the nullable fields, so their ids are read
        // back through safe calls.
        this.btnX = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "x"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnX, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // The fallback 0 equals ConstraintSet.PARENT_ID, so it would anchor to the parent. It is
        // not reached, because each field is assigned just before its ids are read.
        set.connect(this.btnX?.id ?: 0, ConstraintSet.START, this.btnZ?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnX?.id ?: 0, ConstraintSet.TOP, this.btnZ?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnX?.id ?: 0, ConstraintSet.BOTTOM, this.btnZ?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnC = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "c"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnC, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnC?.id ?: 0, ConstraintSet.START, this.btnX?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnC?.id ?: 0, ConstraintSet.TOP, this.btnX?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnC?.id ?: 0, ConstraintSet.BOTTOM, this.btnX?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnV = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "v"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnV, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnV?.id ?: 0, ConstraintSet.START, this.btnC?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnV?.id ?: 0, ConstraintSet.TOP, this.btnC?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnV?.id ?: 0, ConstraintSet.BOTTOM, this.btnC?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnB = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "b"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnB, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnB?.id ?: 0, ConstraintSet.START, this.btnV?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnB?.id ?: 0, ConstraintSet.TOP, this.btnV?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnB?.id ?: 0, ConstraintSet.BOTTOM, this.btnV?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnN = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "n"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnN, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnN?.id ?: 0, ConstraintSet.START, this.btnB?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnN?.id ?: 0, ConstraintSet.TOP, this.btnB?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnN?.id ?: 0, ConstraintSet.BOTTOM, this.btnB?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnM = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "m"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnM, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnM?.id ?: 0, ConstraintSet.START, this.btnN?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnM?.id ?: 0, ConstraintSet.TOP, this.btnN?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnM?.id ?: 0, ConstraintSet.BOTTOM, this.btnN?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        // Back closes the Caps row. At scale 1 that row spans 135.6 + 7 × (8 + 86.8) + 8 + 130.2 =
        // 937.4 before truncation.
        this.TextViewDel = TextView(context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "Back"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.TextViewDel, (130.2 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.TextViewDel?.id ?: 0, ConstraintSet.START, this.btnM?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.TextViewDel?.id ?: 0, ConstraintSet.TOP, this.btnM?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.TextViewDel?.id ?: 0, ConstraintSet.BOTTOM, this.btnM?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnA = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "a"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnA, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // a has no START constraint. Its END is pinned to Caps's END, so its right edge lines up
        // with Caps's right edge. At scale 1 its left edge sits 135.6 − 86.8 = 48.8 in from the
        // row start, which indents the middle row.
        set.connect(this.btnA?.id ?: 0, ConstraintSet.END, this.TextViewCaps?.id ?: 0, ConstraintSet.END)
        // The middle row sits above Caps with the same scaled gap. The top row later stacks on a
        // the same way.
        set.connect(this.btnA?.id ?: 0, ConstraintSet.BOTTOM, this.TextViewCaps?.id ?: 0, ConstraintSet.TOP, (8f * scale).toInt())
        set.applyTo(this)
        this.btnS = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "s"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnS, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // s through l each chain from the previous key. That is nine keys in all, spanning 9 ×
        // 86.8 + 8 × 8 = 845.2 at scale 1.
        set.connect(this.btnS?.id ?: 0, ConstraintSet.START, this.btnA?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnS?.id ?: 0, ConstraintSet.TOP, this.btnA?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnS?.id ?: 0, ConstraintSet.BOTTOM, this.btnA?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnD = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "d"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnD, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnD?.id ?: 0, ConstraintSet.START, this.btnS?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnD?.id ?: 0, ConstraintSet.TOP, this.btnS?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnD?.id ?: 0, ConstraintSet.BOTTOM, this.btnS?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnF = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "f"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnF, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnF?.id ?: 0, ConstraintSet.START, this.btnD?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnF?.id ?: 0, ConstraintSet.TOP, this.btnD?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnF?.id ?: 0, ConstraintSet.BOTTOM, this.btnD?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnG = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "g"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnG, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnG?.id ?: 0, ConstraintSet.START, this.btnF?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnG?.id ?: 0, ConstraintSet.TOP, this.btnF?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnG?.id ?: 0, ConstraintSet.BOTTOM, this.btnF?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnH = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "h"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnH, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnH?.id ?: 0, ConstraintSet.START, this.btnG?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnH?.id ?: 0, ConstraintSet.TOP, this.btnG?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnH?.id ?: 0, ConstraintSet.BOTTOM, this.btnG?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnJ = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "j"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnJ, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnJ?.id ?: 0, ConstraintSet.START, this.btnH?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnJ?.id ?: 0, ConstraintSet.TOP, this.btnH?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnJ?.id ?: 0, ConstraintSet.BOTTOM, this.btnH?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnK = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "k"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnK, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnK?.id ?: 0, ConstraintSet.START, this.btnJ?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnK?.id ?: 0, ConstraintSet.TOP, this.btnJ?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnK?.id ?: 0, ConstraintSet.BOTTOM, this.btnJ?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnL = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "l"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnL, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnL?.id ?: 0, ConstraintSet.START, this.btnK?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnL?.id ?: 0, ConstraintSet.TOP, this.btnK?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnL?.id ?: 0, ConstraintSet.BOTTOM, this.btnK?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnQ = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "q"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnQ, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // q is aligned to Caps's START, so the top row starts flush with the Caps row rather than
        // indented like a.
        set.connect(this.btnQ?.id ?: 0, ConstraintSet.START, this.TextViewCaps?.id ?: 0, ConstraintSet.START)
        // q's BOTTOM sits above a's TOP, and the rest of the top row copies q's vertical position
        // through the TOP/BOTTOM pairs.
        set.connect(this.btnQ?.id ?: 0, ConstraintSet.BOTTOM, this.btnA?.id ?: 0, ConstraintSet.TOP, (8f * scale).toInt())
        set.applyTo(this)
        this.btnW = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "w"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnW, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnW?.id ?: 0, ConstraintSet.START, this.btnQ?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnW?.id ?: 0, ConstraintSet.TOP, this.btnQ?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnW?.id ?: 0, ConstraintSet.BOTTOM, this.btnQ?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnE = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "e"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnE, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnE?.id ?: 0, ConstraintSet.START, this.btnW?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnE?.id ?: 0, ConstraintSet.TOP, this.btnW?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnE?.id ?: 0, ConstraintSet.BOTTOM, this.btnW?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnR = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "r"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnR, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnR?.id ?: 0, ConstraintSet.START, this.btnE?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnR?.id ?: 0, ConstraintSet.TOP, this.btnE?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnR?.id ?: 0, ConstraintSet.BOTTOM, this.btnE?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnT = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "t"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnT, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnT?.id ?: 0, ConstraintSet.START, this.btnR?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnT?.id ?: 0, ConstraintSet.TOP, this.btnR?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnT?.id ?: 0, ConstraintSet.BOTTOM, this.btnR?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnY = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "y"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnY, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnY?.id ?: 0, ConstraintSet.START, this.btnT?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnY?.id ?: 0, ConstraintSet.TOP, this.btnT?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnY?.id ?: 0, ConstraintSet.BOTTOM, this.btnT?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnU = TextView(this.context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "u"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnU, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnU?.id ?: 0, ConstraintSet.START, this.btnY?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnU?.id ?: 0, ConstraintSet.TOP, this.btnY?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnU?.id ?: 0, ConstraintSet.BOTTOM, this.btnY?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)

        this.btnI = TextView(context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "i"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnI, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // The chain continues u to i to o to p. Ten top-row keys give 10 × 86.8 + 9 × 8 = 940 at
        // scale 1, the widest row.
        set.connect(this.btnI?.id ?: 0, ConstraintSet.START, this.btnU?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnI?.id ?: 0, ConstraintSet.TOP, this.btnU?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnI?.id ?: 0, ConstraintSet.BOTTOM, this.btnU?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnO = TextView(context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "o"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnO, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        set.connect(this.btnO?.id ?: 0, ConstraintSet.START, this.btnI?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnO?.id ?: 0, ConstraintSet.TOP, this.btnI?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnO?.id ?: 0, ConstraintSet.BOTTOM, this.btnI?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
        this.btnP = TextView(context).apply {
            id = View.generateViewId()
            this.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn2)
            this.gravity = Gravity.CENTER
            this.setTextColor(Color.WHITE)
            this.text = "p"
            this.includeFontPadding = false
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setTextSizeScaled(20f)
        }
        addView(this.btnP, (86.8 * scale).toInt(), (65.2 * scale).toInt())
        set.clone(this)
        // p is the last key created. Nothing is anchored to it, so it can be resized without
        // moving other keys.
        set.connect(this.btnP?.id ?: 0, ConstraintSet.START, this.btnO?.id ?: 0, ConstraintSet.END, (8f * scale).toInt())
        set.connect(this.btnP?.id ?: 0, ConstraintSet.TOP, this.btnO?.id ?: 0, ConstraintSet.TOP)
        set.connect(this.btnP?.id ?: 0, ConstraintSet.BOTTOM, this.btnO?.id ?: 0, ConstraintSet.BOTTOM)
        set.applyTo(this)
    }

    /**
     * The parameter shadows the bCaps field, and callers pass the field's current value. The
     * method relabels all 26 letters. It always sets Caps enabled first, so callers that need Caps
     * disabled must change it afterwards, as setCNButtonMessage and the last line of
     * setNumButtonMessage do.
     */
    private fun setEnglishButtonMessage(bCaps: Boolean) {
        TextViewCaps?.isEnabled = true
        if (bCaps) {
            btnA?.text = "A"
            btnB?.text = "B"
            btnC?.text = "C"
            btnD?.text = "D"
            btnE?.text = "E"
            btnF?.text = "F"
            btnG?.text = "G"
            btnH?.text = "H"
            btnI?.text = "I"
            btnK?.text = "K"
            btnJ?.text = "J"
            btnL?.text = "L"
            btnM?.text = "M"
            btnN?.text = "N"
            btnO?.text = "O"
            btnP?.text = "P"
            btnQ?.text = "Q"
            btnR?.text = "R"
            btnS?.text = "S"
            btnT?.text = "T"
            btnU?.text = "U"
            btnV?.text = "V"
            btnW?.text = "W"
            btnX?.text = "X"
            btnY?.text = "Y"
            btnZ?.text = "Z"

            // The selected background is the visible sign that upper case is on. The else branch
            // restores the normal selector.
            TextViewCaps?.background = ContextUtil.getDrawable(context, R.drawable.keyboard_btn_selected_bg1)
        } else {
            btnA?.text = "a"
            btnB?.text = "b"
            btnC?.text = "c"
            btnD?.text = "d"
            btnE?.text = "e"
            btnF?.text = "f"
            btnG?.text = "g"
            btnH?.text = "h"
            btnI?.text = "i"
            btnK?.text = "k"
            btnJ?.text = "j"
            btnL?.text = "l"
            btnM?.text = "m"
            btnN?.text = "n"
            btnO?.text = "o"
            btnP?.text = "p"
            btnQ?.text = "q"
            btnR?.text = "r"
            btnS?.text = "s"
            btnT?.text = "t"
            btnU?.text = "u"
            btnV?.text = "v"
            btnW?.text = "w"
            btnX?.text = "x"
            btnY?.text = "y"
            btnZ?.text = "z"

            TextViewCaps?.background = ContextUtil.getDrawable(context, R.drawable.selector_hdmi_board_btn1)
        }
    }

    /**
     * The switch label puts the active language first: "中/En" while Chinese is active and "En/中"
     * in English. Caps is disabled in Chinese mode, where its handler would ignore taps anyway.
     */
    private fun setCNButtonMessage(bCN: Boolean) {
        if (bCN) {
            TextViewCaps?.isEnabled = false
            TextViewLanguageSwitch?.text = "中/En"
        } else {
            TextViewCaps?.isEnabled = true
            TextViewLanguageSwitch?.text = "En/中"
        }
    }

    /**
     * This shows number-mode labels when bNum is true, and otherwise restores letter labels from
     * the bCaps and bCN fields, not from the parameter.
     */
    private fun setNumButtonMessage(bNum: Boolean) {
        if (bNum) {

            // Only keys whose handlers send an event in number mode get visible labels. A gets "-"
            // for STRIKE, S gets "_" for UNDERLINE, and the top row gets digits. The rest get a
            // single space.
            btnA?.text = "-"
            btnB?.text = " "
            btnC?.text = " "
            btnD?.text = " "
            btnE?.text = "3"
            btnF?.text = " "
            btnG?.text = " "
            btnH?.text = " "
            btnI?.text = "8"
            btnK?.text = " "
            btnJ?.text = " "
            btnL?.text = " "
            btnM?.text = " "
            btnN?.text = " "
            btnO?.text = "9"
            btnP?.text = "0"
            btnQ?.text = "1"
            btnR?.text = "4"
            btnS?.text = "_"
            btnT?.text = "5"
            btnU?.text = "7"
            btnV?.text = " "
            btnW?.text = "2"
            btnX?.text = " "
            btnY?.text = "6"
            btnZ?.text = " "
            // The number switch shows "abc" while digits are up and "?123" while letters are up.
            TextViewNumSwitch?.text = "abc"
            // Caps is disabled in number mode, so the digit layout is not offered a case toggle.
            TextViewCaps?.isEnabled = false
            
        } else {
            
            // The restore path enables Caps, relabels letters from the bCaps field (which enables
            // Caps again), and then sets it by language.
            TextViewNumSwitch?.text = "?123"
            TextViewCaps?.isEnabled = true
            setEnglishButtonMessage(bCaps)
            // This must stay last: setEnglishButtonMessage always enables Caps. With bCN true,
            // Caps ends disabled, and with bCN false it ends enabled.
            TextViewCaps?.isEnabled = !bCN
        }
    }
}
