/*
 * Builds a scaled on-screen keyboard panel out of several parts: a background block with a title
 * bar and close icon, an edit field seeded with defValue, a key grid, and a hidden companion
 * strip, all positioned through one shared ConstraintSet. Each child is added first, and then the
 * set is cloned from the layout, connected and applied, so every later view can anchor to views
 * already placed. Presses on the grid go to the edit field, the strip or both. The strip passes
 * its typed text and its own button presses on to the edit field. Only the Keyboard26 style
 * produces any views.
 */
package com.galbero.fgen.dialog.keyboard

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.galbero.fgen.R
import com.galbero.fgen.cil.ButtonEnum
import com.galbero.fgen.cil.IMEStyle
import com.galbero.fgen.cil.KeyboardStyle
import com.galbero.util.ContextUtil
import com.galbero.util.scale

/**
 * scale multiplies the design sizes. With the dialog's 0.8, the 965.8 by 446 background becomes
 * 772 by 356 pixels, because toInt truncates 772.64 and 356.8.
 */
class IMEKeyBoard(
    var defValue: String,
    var isEnabledLanguage: Boolean,
    context: Context,
    var ceBoardListener: CeBoardListener?,
    var scale:Float
) : ConstraintLayout(context) {

    /**
     * Every layout step in initView uses this one set. It is re-cloned before each round, so it
     * holds the constraints of all children added so far, and applyTo writes them back to the
     * layout.
     */
    val set = ConstraintSet()
    /**
     * Kept as a field so the dialog can reload the title text when the language changes.
     */
    var titleText:TextView? = null
    /**
     * Kept as a field so the dialog can attach its dismiss handler.
     */
    var close: ImageView? = null

    init {
        setBackgroundColor(Color.parseColor("#1E292D"))
        initView(IMEStyle.Keyboard26)
    }

    private fun initView(style:IMEStyle){
        // Clears earlier children so that calling this again does not stack a second keyboard. Any
        // style other than Keyboard26 leaves the layout empty.
        removeAllViews()
        when(style){
            IMEStyle.Keyboard26 ->{
                val viewGroup =ConstraintLayout(context).apply {
                    id = View.generateViewId()
                    background = ContextUtil.getDrawable(
                        context,R.drawable.bg_popup_bgcolor)
                }.also {
                    // The outer block gets no constraints of its own. The title bar and the edit
                    // area are pinned to its edges.
                    addView(it,(965.8 * scale).toInt(),(446 * scale).toInt())
                }

                val topViewGroup =ConstraintLayout(context).apply {
                    id = View.generateViewId()
                    background = ContextUtil.getDrawable(
                        context,R.drawable.bg_popup_view_title)
                }.also {
                    addView(it,(965.8 * scale).toInt(),(45 * scale).toInt())
                }
                // Cloning after addView puts the new child's id and size into the set before its
                // connections are made.
                set.clone(this)
                set.connect(topViewGroup.id, ConstraintSet.START,viewGroup.id,ConstraintSet.START)
                set.connect(topViewGroup.id, ConstraintSet.END,viewGroup.id,ConstraintSet.END)
                set.connect(topViewGroup.id, ConstraintSet.TOP,viewGroup.id,ConstraintSet.TOP)
                set.applyTo(this)
                titleText = TextView(context).apply {
                   id = View.generateViewId()
                    text = resources.getString(R.string.msg_afg_wave_basic_param_keyboard)
                    textSize = 16f
                    setTextColor(Color.WHITE)
                }.also {
                    // -2 is WRAP_CONTENT for both width and height.
                    addView(it,-2,-2)
                }
                set.clone(this)
                // The 15 margin here is in raw pixels and does not follow scale. The same holds
                // for the close icon's 30-pixel size, its 10 padding and its end margin of 5.
                set.connect(titleText!!.id, ConstraintSet.START,topViewGroup.id,ConstraintSet.START,15)
                set.connect(titleText!!.id, ConstraintSet.TOP,topViewGroup.id,ConstraintSet.TOP)
                // Constraining both top and bottom to the title bar centres the text vertically
                // within it.
                set.connect(titleText!!.id, ConstraintSet.BOTTOM,topViewGroup.id,ConstraintSet.BOTTOM)
                set.applyTo(this)
                close = ImageView(context).apply {
                    id = View.generateViewId()
                    setImageResource(R.drawable.ic_close)
                    setPadding(10,10,10,10)
                }.also {
                    addView(it,30,30)
                }
                set.clone(this)
                set.connect(close!!.id, ConstraintSet.END,topViewGroup.id,ConstraintSet.END,5)
                set.connect(close!!.id, ConstraintSet.TOP,topViewGroup.id,ConstraintSet.TOP)
                set.connect(close!!.id, ConstraintSet.BOTTOM,topViewGroup.id,ConstraintSet.BOTTOM)
                set.applyTo(this)
                val editCl = ConstraintLayout(context).apply {
                    id = View.generateViewId()
                    background = ContextUtil.getDrawable(
                        context,R.drawable.bg_hdmi_freq)
                }.also {
                    // At scale 0.8 the edit area is 762 by 304. Its top is tied to the title bar's
                    // bottom (36) and its bottom to the outer block's bottom (356). That leaves
                    // 320 pixels, so the area is centred with about 8 pixels above and below.
                    addView(it,(952.8 * scale).toInt(),(380.8 * scale).toInt())
                }
                set.clone(this)
                set.connect(editCl.id, ConstraintSet.START,viewGroup.id,ConstraintSet.START)
                set.connect(editCl.id, ConstraintSet.END,viewGroup.id,ConstraintSet.END)
                set.connect(editCl.id, ConstraintSet.TOP,topViewGroup.id,ConstraintSet.BOTTOM)
                set.connect(editCl.id, ConstraintSet.BOTTOM,viewGroup.id,ConstraintSet.BOTTOM)
                set.applyTo(this)
                val editValue =IMEEditViewGroup(context,scale,KeyboardStyle.HDMI).apply {
                    id = View.generateViewId()
                    // Seeds the field with the caller's value and selects all of it. The grid's
                    // listener is not set here; this panel's ceBoardListener is handed to the edit
                    // group instead.
                    setEditText(this@IMEKeyBoard.defValue)
                    setEditSize(20f)
                    edtValue?.apply { background = ContextUtil.getDrawable(
                        context,R.drawable.bg_hdmi_freq) }
                    edtValue?.selectAll()
                    ceBoardListener = this@IMEKeyBoard.ceBoardListener
                }.also {
                    // Sizes come from the edit group's own scale, which is the same value passed
                    // to its constructor.
                    addView(it,(932.8 * it.scale).toInt(),(65.1 * it.scale).toInt())
                }
                editValue.set.clone(this)
                editValue.set.connect(editValue.id, ConstraintSet.START,editCl.id,ConstraintSet.START)
                editValue.set.connect(editValue.id, ConstraintSet.END,editCl.id,ConstraintSet.END)
                editValue.set.connect(editValue.id, ConstraintSet.TOP,editCl.id,ConstraintSet.TOP,editValue.scale(7f).toInt())
                editValue.set.applyTo(this)
                val keyboard26 =Button26ViewGroup(context,scale).apply {
                    id = View.generateViewId()
                }.also {
                    addView(it,(932.8 * it.scale).toInt(),(299.9 * it.scale).toInt())
                }
                keyboard26.set.clone(this)
                keyboard26.set.connect(keyboard26.id, ConstraintSet.START,editCl.id,ConstraintSet.START)
                keyboard26.set.connect(keyboard26.id, ConstraintSet.END,editCl.id,ConstraintSet.END)
                keyboard26.set.connect(keyboard26.id, ConstraintSet.TOP,editValue.id,ConstraintSet.BOTTOM,(-5f).scale().toInt())
                keyboard26.set.connect(keyboard26.id, ConstraintSet.BOTTOM,editCl.id,ConstraintSet.BOTTOM,2)
                keyboard26.set.applyTo(this)
                // Passes the flag on after layout. Through IMEKeyBoardDialog the flag is always
                // false.
                keyboard26.isEnabledLanguage(isEnabledLanguage)
                val keyboard =DisShowViewGroup(context,scale,KeyboardStyle.HDMI).apply {
                    id = View.generateViewId()
                }.also {
                    addView(it,(932.8 * it.scale).toInt(),(73.8 * it.scale).toInt())
                }
                keyboard.set.clone(this)
                keyboard.set.connect(keyboard.id, ConstraintSet.START,keyboard26.id,ConstraintSet.START)
                keyboard.set.connect(keyboard.id, ConstraintSet.END,keyboard26.id,ConstraintSet.END)
                // The strip's bottom is tied to the grid's top with a margin of -75 times scale,
                // which is -60 at 0.8.
                keyboard.set.connect(keyboard.id, ConstraintSet.BOTTOM,keyboard26.id,ConstraintSet.TOP,(-75 * keyboard.scale).toInt())
                keyboard.set.applyTo(this)
                // The strip starts hidden, but it still receives grid presses through the listener
                // below.
                keyboard.visibility = View.GONE
                keyboard26.onTextViewClickListener = object :OnButtonClickListener{
                    override fun onButtonClick(button: ButtonEnum) {
                        when(button){
                            // OK goes to the edit field only when the strip's tvTypeIn text is
                            // empty. If tvTypeIn or its text is null, the comparison is false and
                            // the strip gets the press.
                            ButtonEnum.ParamOk ->{
                                if (keyboard.tvTypeIn?.text?.isEmpty() == true){
                                    editValue.buttonClick(button)
                                }else{
                                    keyboard.buttonClick(button)
                                }
                            }
                            // Delete goes to the strip alone; the edit field is not called
                            // directly here.
                            ButtonEnum.ParamDel ->{
                                keyboard.buttonClick(button)
                            }
                            else ->{
                                keyboard.buttonClick(button)
                                editValue.buttonClick(button)
                            }
                        }
                    }
                }
                keyboard.onTextInputListener = object :OnTextInputListener{
                    // Text produced by the strip is appended to the edit field through add.
                    override fun onTextInput(keyboardtext: String) {
                        editValue.add(keyboardtext)
                    }

                }
                keyboard.onButtonClickListener = object :OnButtonClickListener{
                    // Button events from the strip are forwarded unchanged to the edit field.
                    override fun onButtonClick(button: ButtonEnum) {
                        editValue.buttonClick(button)
                    }
                }
            }
            else -> {}
        }
    }
}
