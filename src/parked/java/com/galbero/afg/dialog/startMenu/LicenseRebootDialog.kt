/*
 * A shutdown dialog whose tip text is set by the caller and survives language changes. It also
 * writes -1 to the memory parameter's licenseSuccess whenever it is dismissed. initViews must run
 * before dismiss for that write to happen, because initViews reads the parameter wrapper.
 */
package com.galbero.afg.dialog.startMenu

import android.view.View
import com.galbero.afg.data.mmemory.MMemoryParamWrapper
import com.galbero.afg.util.getMMemoryDataSource
import com.galbero.keyboard.KeyboardManage

class LicenseRebootDialog : ShutDownDialog() {

    private var storeParam2: MMemoryParamWrapper? = null

    override fun initViews(view: View, popup: ShutDownDialog) {

        // Read once here and kept for dismiss.
        storeParam2 = getMMemoryDataSource(mContext).param.value as MMemoryParamWrapper


        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }
        mBinding.restartButton.setOnClickListener {
            isTouchShutDownAndRestart = true
            KeyboardManage.getInstance().ApiKeyboard_SetReboot()
            dismiss()
        }
        mBinding.shutDownButton.setOnClickListener {
            isTouchShutDownAndRestart = true
            KeyboardManage.getInstance().ApiKeyboard_SetShutDown()
            dismiss()
        }
        mBinding.close.setOnClickListener {
            dismiss()
        }

    }


    fun setTips_2(tips: String): LicenseRebootDialog {
        // Kept in tips so onLanguageChanged can put it back after the base class replaces tipsText
        // with its default message.
        this.tips = tips
        mBinding.tipsText.text = tips
        return this
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Runs after super, which sets tipsText to the standard shutdown text, so the caller's tip
        // is what stays shown.
        mBinding.tipsText.text = tips
    }

    override fun dismiss() {
        // This also runs after restart and shutdown, because those buttons call dismiss too. The
        // null-safe chain skips the write if initViews has not run.
        storeParam2?.param?.licenseSuccess?.setValue(-1)
        super.dismiss()
    }



}
