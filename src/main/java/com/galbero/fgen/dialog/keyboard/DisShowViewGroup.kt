/*
 * A pinyin input strip: a text view shows the letters typed so far, above a horizontal
 * RecyclerView of candidate words found by an injected PinyinDataSource. Key presses arrive
 * through buttonClick, which edits the pinyin text and runs a new search each time, rebuilding the
 * candidate adapter. Committed text leaves only through onTextInputListener: from space (first
 * candidate), OK (raw pinyin) or a tapped candidate via mTypeWritingInterface, and each commit
 * clears the pinyin. Delete on empty pinyin is forwarded to onButtonClickListener instead. The two
 * KeyboardStyle branches differ only in sizes, colours and margins.
 */
package com.galbero.fgen.dialog.keyboard

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbero.fgen.R
import com.galbero.fgen.cil.ButtonEnum
import com.galbero.fgen.cil.KeyboardStyle
import com.galbero.pinyinkeyboard.CandiateViewAdapter
import com.galbero.pinyinkeyboard.TypeWritingInterface
import com.galbero.util.ContextUtil
import com.galbero.util.setTextSizeScaled
import dagger.hilt.android.EntryPointAccessors

class DisShowViewGroup(
    context: Context,
    var scale: Float,
    var style: KeyboardStyle
) : ConstraintLayout(context) {

    /**
     * Holds the pinyin typed so far; its text is the search key for every candidate refresh.
     */
    var tvTypeIn: TextView? = null
    /**
     * Candidate list. It gets a fresh adapter on every search.
     */
    var recy: RecyclerView? = null
    /**
     * One ConstraintSet reused for every layout step. It is re-cloned after each addView so it
     * includes the newly added child before applyTo.
     */
    val set = ConstraintSet()
    var onTextInputListener: OnTextInputListener? = null
    var onButtonClickListener: OnButtonClickListener? = null

    lateinit var pinyinDatasource: PinyinDataSource

    /**
     * initView must run first so that recy exists before its horizontal layout manager is set. The
     * data source comes from the Hilt entry point of the application context.
     */
    init {
        initView(style)
        val appContext = context.applicationContext
        pinyinDatasource =
            EntryPointAccessors.fromApplication(appContext, PinyinEntryPoint::class.java)
                .pinyinDataSource
        val lm = LinearLayoutManager(context)
        lm.orientation = RecyclerView.HORIZONTAL
        recy?.layoutManager = lm
    }

    private fun initView(style: KeyboardStyle) {
        //初始化电子键盘
        if (style == KeyboardStyle.NormalKeyboard) {
            val recy1 = RecyclerView(context).apply {
                id = generateViewId()
                setBackgroundColor(Color.WHITE)
            }
            // Full width, height 32 * scale, for example scale 1.5 gives 48 px.
            addView(recy1, ViewGroup.LayoutParams.MATCH_PARENT, (32 * scale).toInt())

            set.clone(this)
            set.connect(recy1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(recy1.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(recy1.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.applyTo(this)
            recy = recy1

            val tv = TextView(context).apply {
                id = generateViewId()
                setBackgroundColor(Color.WHITE)
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#595757"))
                setTextSizeScaled(20f)
            }
            addView(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            set.clone(this)
            // recy was assigned just above, so the ?: 0 fallback is not reached here. The text
            // sits directly on top of the list, left-aligned with it.
            set.connect(tv.id, ConstraintSet.BOTTOM, recy?.id ?: 0, ConstraintSet.TOP)
            set.connect(tv.id, ConstraintSet.START, recy?.id ?: 0, ConstraintSet.START)
            set.applyTo(this)

            tvTypeIn = tv
        } else {
            val recy = RecyclerView(context)
            recy.id = generateViewId()
            recy.setBackgroundColor(ContextUtil.getColor(recy.context, R.color.hdmi_normal))
            // Fixed size truncated by toInt. For example, scale 1.0 gives 932 x 43 px.
            addView(recy, (scale * 932.8).toInt(), (scale * 43.8).toInt())
            set.clone(this)
            set.connect(recy.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(recy.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(recy.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.applyTo(this)
            this.recy = recy

            var tv = TextView(context)
            tv.id = generateViewId()
            tv.setBackgroundColor(ContextUtil.getColor(tv.context, R.color.hdmi_normal))
            tv.gravity = Gravity.TOP
            tv.includeFontPadding = false
            tv.setTextColor(Color.WHITE)
            tv.setTextSizeScaled(20f)

            addView(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            set.clone(this)

            set.connect(tv.id, ConstraintSet.BOTTOM, this.recy?.id ?: 0, ConstraintSet.TOP)
            // Same stacking as the normal style, plus a start margin of 7 * scale.
            set.connect(tv.id, ConstraintSet.START, this.recy?.id ?: 0, ConstraintSet.START, (7 * scale).toInt())
            set.applyTo(this)

            tvTypeIn = tv
        }
    }

    //根据输入的拼音显示可选的筛选词条
    private fun updateDicShow(inputText: String) {
        // A null result is passed on unchanged to the adapter.
        val results: Array<String>? = pinyinDatasource.search(inputText)
        updateCandiateView(results)
    }

    //刷新可选词条界面
    private fun updateCandiateView(results: Array<String>?) {
        // mTypeWritingInterface must be non-null whenever candidates refresh, or the !! throws.
        // The adapter reports taps back through it.
        val candidateViewAdapter = CandiateViewAdapter(context, results, mTypeWritingInterface!!)
        recy?.adapter = candidateViewAdapter
    }

    private val inputMaxLength = 40
    private fun addPinyin(str: String?) {
        // Letters beyond 40 characters are dropped. btnClickLetter still re-runs the search with
        // the unchanged text.
        if ((tvTypeIn?.length() ?: 0) < inputMaxLength) {
            tvTypeIn?.text = tvTypeIn?.text.toString() + str
        }
    }

    private fun deletePinyin() {
        val length = tvTypeIn?.length()
        // With empty text nothing is removed, but the candidates are still refreshed.
        if ((length ?: 0) > 0) {
            tvTypeIn?.text = tvTypeIn?.text?.subSequence(0, (length ?: 0) - 1)?.toString()
        }
        updateDicShow(tvTypeIn?.text.toString())
    }

    private fun deleteAllPinyin() {
        tvTypeIn?.text = ""
        updateDicShow(tvTypeIn?.text.toString())
    }

    private fun btnClickLetter(letter: String) {
        addPinyin(letter)
        updateDicShow(tvTypeIn?.text.toString())
    }

    /**
     * Entry point for key presses. The 26 letter keys append lowercase letters, and any button not
     * listed is ignored.
     */
    fun buttonClick(button: ButtonEnum){
        when(button){
            ButtonEnum.IME_A -> btnClickLetter("a")
            ButtonEnum.IME_B -> btnClickLetter("b")
            ButtonEnum.IME_C -> btnClickLetter("c")
            ButtonEnum.IME_D -> btnClickLetter("d")
            ButtonEnum.IME_E -> btnClickLetter("e")
            ButtonEnum.IME_F -> btnClickLetter("f")
            ButtonEnum.IME_G -> btnClickLetter("g")
            ButtonEnum.IME_H -> btnClickLetter("h")
            ButtonEnum.IME_I -> btnClickLetter("i")
            ButtonEnum.IME_J -> btnClickLetter("j")
            ButtonEnum.IME_K -> btnClickLetter("k")
            ButtonEnum.IME_L -> btnClickLetter("l")
            ButtonEnum.IME_M -> btnClickLetter("m")
            ButtonEnum.IME_N -> btnClickLetter("n")
            ButtonEnum.IME_O -> btnClickLetter("o")
            ButtonEnum.IME_P -> btnClickLetter("p")
            ButtonEnum.IME_Q -> btnClickLetter("q")
            ButtonEnum.IME_R -> btnClickLetter("r")
            ButtonEnum.IME_S -> btnClickLetter("s")
            ButtonEnum.IME_T -> btnClickLetter("t")
            ButtonEnum.IME_U -> btnClickLetter("u")
            ButtonEnum.IME_V -> btnClickLetter("v")
            ButtonEnum.IME_W -> btnClickLetter("w")
            ButtonEnum.IME_X -> btnClickLetter("x")
            ButtonEnum.IME_Y -> btnClickLetter("y")
            ButtonEnum.IME_Z -> btnClickLetter("z")
            ButtonEnum.ParamDel -> {
                // Backspace edits the pinyin while there is some. Only when it is empty does the
                // delete reach the outer listener.
                if(tvTypeIn?.text?.toString() != ""){
                    deletePinyin()
                }else{
                    onButtonClickListener?.onButtonClick(ButtonEnum.ParamDel)
                }
            }
            ButtonEnum.ButtonSpace -> {
                // An empty pinyin makes space type a literal space. Otherwise the first search
                // result is committed, for example "ni" commits arr[0]. With no results nothing is
                // sent and the pinyin stays.
                if ((tvTypeIn?.length() == 0)) {
                    onTextInputListener?.onTextInput(" ")
                } else {
                    val arr = pinyinDatasource.search(tvTypeIn?.text.toString())
                    val inputText = if (arr != null && arr.size > 0) arr[0] else null
                    if (inputText != null) {
                        onTextInputListener?.onTextInput(inputText)
                        tvTypeIn?.text = ""
                        updateDicShow(tvTypeIn?.text.toString())
                    }
                }
            }
            ButtonEnum.ParamOk -> {
                // The raw pinyin is committed as typed, so an empty text view sends "" to the
                // listener.
                val inputText = tvTypeIn?.text?.toString()
                if (inputText != null){
                    onTextInputListener?.onTextInput(inputText)
                    tvTypeIn?.text = ""
                    updateDicShow(tvTypeIn?.text.toString())
                }
            }
            else -> {}
        }
    }

    /**
     * Called by the candidate adapter when a word is chosen. The pinyin is cleared even when the
     * message is null.
     */
    var mTypeWritingInterface: TypeWritingInterface? = object : TypeWritingInterface {
        override fun updateInputMessage(inputMessage: String?) {
            if (inputMessage != null) {
                onTextInputListener?.onTextInput(inputMessage)
            }
            tvTypeIn?.text = ""
            updateDicShow(tvTypeIn?.text.toString())
        }
    }
}
