/*
 * Popup asking the user to restart or shut down, built on BasePopup: initAttributes inflates the
 * layout, initViews wires the buttons, and onDismiss decides whether the pending shutdown is
 * cancelled. The restart and shut-down buttons set isTouchShutDownAndRestart before dismissing, so
 * onDismiss skips ApiKeyboard_SetCancelShutDown; any other way of closing calls it. Panel key-ups
 * beep, and the power key requests shutdown directly.
 */
package com.galbero.fgen.dialog.startMenu

import android.view.LayoutInflater
import android.view.View
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.databinding.DialogShutdownBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.BeeperHelper
import com.galbero.keyboard.KeyboardManage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class ShutDownDialog : BasePopup<ShutDownDialog>() {
    lateinit var mBinding : DialogShutdownBinding
    /**
     * True only between a restart or shut-down click and the next onDismiss, which clears it so a
     * later showing starts from false.
     */
    var isTouchShutDownAndRestart = false
    var onOkClickListener: OnOkClickListener? = null
    var onCancelClickListener: OnCancelClickListener?=null
    var tips = ""

    companion object {
        fun create() : ShutDownDialog {
            return ShutDownDialog()
        }

        fun createLicense(): LicenseRebootDialog {
            return LicenseRebootDialog()
        }
    }

    override fun initAttributes() {
        mBinding = DialogShutdownBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.root
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View?, popup: ShutDownDialog?) {
        init()
    }

    @Suppress("SpellCheckingInspection")
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Guards the lateinit binding, since this can run before initAttributes has inflated the
        // layout.
        if (::mBinding.isInitialized) {
            mBinding.title.text = mContext.resources.getString(R.string.msg_afg_coupling_tips)
            mBinding.tipsText.text = mContext.resources.getString(R.string.msg_afg_utility_is_shut_down)
            mBinding.cancelButton.text = mContext.resources.getString(R.string.msg_fgen_mmemory_new_cancel)
            mBinding.restartButton.text = mContext.resources.getString(R.string.api_fgen_utility_restart)
            mBinding.shutDownButton.text = mContext.resources.getString(R.string.api_fgen_utility_shutdown)
        }
    }

    /**
     * Protected so subclasses can reuse the button wiring; it needs mBinding, so call it only
     * after initAttributes.
     */
    protected fun init() {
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
        mBinding.close.setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        // 未通过重启/关机按钮关闭时，取消关机
        if (!isTouchShutDownAndRestart) {
             KeyboardManage.getInstance().ApiKeyboard_SetCancelShutDown()
        }
        isTouchShutDownAndRestart = false
    }

    /**
     * Every key-up starts a beep on the IO dispatcher without waiting for it. A key that
     * KeyHelper.keyMap maps to KEY_POWER requests shutdown and returns true to consume the event;
     * all other keys go to the base handler.
     */
    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        CoroutineScope(Dispatchers.IO).launch {
            BeeperHelper.normal(this)
        }
        if (KeyHelper.keyMap[keyCode] == TUIKeyEnum.KEY_POWER) {
            KeyboardManage.getInstance().ApiKeyboard_SetShutDown()
            return true
        }
        return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
    }

    interface OnOkClickListener {
        fun onClick()
    }

    interface OnCancelClickListener {
        fun onClick()
    }
}
