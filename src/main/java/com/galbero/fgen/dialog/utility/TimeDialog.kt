package com.galbero.fgen.dialog.utility

import android.view.LayoutInflater
import android.view.View
import com.galbero.fgen.R
import com.galbero.fgen.databinding.DialogTimeBinding
import com.galbero.fgen.dialog.BasePopup

/**
 * Time picker popup, the counterpart of DateDialog: the confirm button hands the picked hour and
 * minute to the listener given to setPositiveButton.
 */
class TimeDialog : BasePopup<TimeDialog>() {
    /**
     * The time is held statically and shared by every instance, and create sets it before the
     * dialog exists.
     */
    companion object {
        private var hour = 0
        private var minute = 0
        private var is24HourView = true

        fun create(hour: Int, minute: Int, is24HourView: Boolean): TimeDialog {
            this.hour = hour
            this.minute = minute
            this.is24HourView = is24HourView
            return TimeDialog()
        }
    }

    private lateinit var mBinding: DialogTimeBinding

    override fun initAttributes() {
        mBinding = DialogTimeBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: TimeDialog) {
        mBinding.close.setOnClickListener { dismiss() }

        mBinding.timePicker.setIs24HourView(is24HourView)
        mBinding.timePicker.hour = hour
        mBinding.timePicker.minute = minute
        mBinding.timePicker.setOnTimeChangedListener { _, hourOfDay, minuteOfHour ->
            TimeDialog.hour = hourOfDay
            TimeDialog.minute = minuteOfHour
        }
    }

    /**
     * Call this only after apply(), because the lateinit binding throws before inflation.
     */
    fun setPositiveButton(clickListener: AntTimePickerDialogClickListener?) {
        mBinding.confirmButton.setOnClickListener {
            clickListener?.onClick(it, hour, minute)
            dismiss()
        }
    }

    fun interface AntTimePickerDialogClickListener {
        fun onClick(view: View, selectHour: Int, selectMinute: Int)
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        if (::mBinding.isInitialized) {
            mBinding.title.text = mContext.resources.getString(R.string.msg_afg_wave_basic_time)
        }
    }
}
