/*
 * Shows a popup date picker and hands the chosen date to a listener when the confirm button is
 * pressed. The selected year, month and day live in the companion object, so every DateDialog
 * instance shares them. create seeds them, the picker's change callback overwrites them, and the
 * confirm handler reads them. initAttributes inflates the binding that the other methods use, and
 * the picker's NumberPicker columns are restyled at startup and after each date change.
 */
package com.galbero.fgen.dialog.utility

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.blankj.utilcode.util.ConvertUtils
import com.galbero.fgen.R
import com.galbero.fgen.databinding.DialogDateBinding
import com.galbero.fgen.dialog.BasePopup
import java.util.Calendar

class DateDialog : BasePopup<DateDialog>() {
    companion object {
        private var year = 0
        private var month = 0
        private var day = 0

        /**
         * Stores the starting date before the dialog is built; month follows DatePicker's
         * zero-based numbering, so 0 is January.
         */
        fun create(year: Int, month: Int, day: Int): DateDialog {
            this.year = year
            this.month = month
            this.day = day
            return DateDialog()
        }
    }

    private lateinit var mBinding: DialogDateBinding

    override fun initAttributes() {
        mBinding = DialogDateBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: DateDialog) {
        initDialogView()
    }

    private fun initDialogView() {
        //点击事件监听
        mBinding.close.setOnClickListener { dismiss() }

        initDatePicker()
    }

    private fun initDatePicker() {
        // The lambda parameters shadow the companion fields, which is why the DateDialog qualifier
        // is needed when storing them.
        mBinding.datePicker.init(year, month, day) { datePicker, year, month, day ->
            DateDialog.year = year
            DateDialog.month = month
            DateDialog.day = day

            resizePikcer(datePicker as FrameLayout)
        }
        //设置最小可选日期 1970.1.2
        val calendar = Calendar.getInstance()
        calendar.set(1970, Calendar.JANUARY, 2, 0, 0, 1)
        mBinding.datePicker.minDate = calendar.timeInMillis
        //设置最大可选日期 2037.12.31
        calendar.set(2037, Calendar.DECEMBER, 31, 0, 0, 1)
        mBinding.datePicker.maxDate = calendar.timeInMillis

        resizePikcer(mBinding.datePicker as FrameLayout)
    }

    private fun resizePikcer(tp: FrameLayout) {
        val npList: MutableList<NumberPicker> = findNumberPicker(tp)
        for (np: NumberPicker in npList) {
            resizeNumberPicker(np)
            np.performClick()
        }
    }

    /**
     * Searches depth-first through LinearLayout children; as soon as a nested layout yields any
     * NumberPicker, that list is returned and pickers already collected at this level are dropped.
     * A null group yields an empty list.
     */
    private fun findNumberPicker(viewGroup: ViewGroup?): MutableList<NumberPicker> {
        val npList: MutableList<NumberPicker> = java.util.ArrayList()
        if (null != viewGroup) {
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                if (child is NumberPicker) {
                    npList.add(child)
                } else if (child is LinearLayout) {
                    val result = findNumberPicker(child)
                    if (result.size > 0) {
                        return result
                    }
                }
            }
        }
        return npList
    }

    private fun resizeNumberPicker(np: NumberPicker) {
        setNumberPickerText(np)

        // Each column gets a third of 280 dp converted to pixels, using integer division; at a
        // density of 2.0 that is 560 / 3 = 186 px. The 10-unit side margins are raw pixels, not
        // dp.
        val params = LinearLayout.LayoutParams(
            ConvertUtils.dp2px(280f) / 3, LinearLayout.LayoutParams.WRAP_CONTENT)

        params.setMargins(10, 0, 10, 0)
        np.layoutParams = params
    }

    // Styles the picker's internal input field through reflection
    private fun setNumberPickerText(numberPicker: NumberPicker): EditText? {
        // Returns the styled EditText, or null when the field is absent or cannot be read. The 24f
        // size goes through EditText's textSize setter, which takes scaled-pixel units.
        try {
            val selectorWheelPaintField = numberPicker.javaClass
                .getDeclaredField("mInputText")
            selectorWheelPaintField.isAccessible = true
            try {
                (selectorWheelPaintField[numberPicker] as EditText).textSize =
                    24.0f
                (selectorWheelPaintField[numberPicker] as EditText).isClickable =
                    false
                (selectorWheelPaintField[numberPicker] as EditText).isFocusable =
                    false
                return selectorWheelPaintField[numberPicker] as EditText
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Reads the companion date at click time, so the listener receives the last date the picker
     * reported. mBinding must already be initialized, or this call throws.
     */
    fun setPositiveButton(clickListener: AntDatePickerDialogClickListener?) {
        mBinding.confirmButton.setOnClickListener {
            clickListener?.onClick(it, year, month, day)
            dismiss()
        }
    }

    interface AntDatePickerDialogClickListener {
        fun onClick(view: View?, selectedYear: Int, selectedMonth: Int, selectedDay: Int)
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Skips the title update when the language changes before initAttributes has inflated the
        // binding.
        if (::mBinding.isInitialized) {
            mBinding.title.text = mContext.resources.getString(R.string.msg_afg_wave_basic_date)
        }
    }
}
