/*
 * Shut-down dialog variant for the license menu that hides the cancel button and wires reboot,
 * shut-down and close itself instead of through the base init. Every dismiss resets the license
 * install result to -1.
 */
package com.galbero.fgen.dialog.startMenu

import android.view.View
import com.galbero.fgen.data.mmemory.MMemoryParamWrapper
import com.galbero.fgen.util.getMMemoryDataSource
import com.galbero.keyboard.KeyboardManage

class LicenseRebootDialog : ShutDownDialog() {
    private var storeParam2: MMemoryParamWrapper? = null
    override fun initViews(view: View?, popup: ShutDownDialog?) {
        storeParam2 = getMMemoryDataSource(mContext).param.value
        mBinding.cancelButton.visibility = View.GONE
        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }
        mBinding.restartButton.setOnClickListener {
             // LICENSE菜单使用的重启关机对话框，下属实现与关机一致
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

    /**
     * Keeps tips so onLanguageChanged can put the text back; mBinding must already be inflated or
     * the lateinit access throws.
     */
    fun setTips_2(tips: String) = apply {
        this.tips = tips
        mBinding.tipsText.text = tips
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Runs after super, which writes the default shut-down message into tipsText, so the
        // custom tip replaces it.
        mBinding.tipsText.text = tips
    }

    override fun dismiss() {
        // 重置许可安装结果
        storeParam2?.run {
            param?.licenseSuccess?.setValue(-1)
        }
        super.dismiss()
    }
}
