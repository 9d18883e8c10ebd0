/*
 * Popup offering restart, shutdown or cancel, and passing the choice to the keyboard manager.
 * initAttributes inflates the binding, and initViews wires the buttons through init. A restart or
 * shutdown press sets isTouchShutDownAndRestart before dismissing, so onDismiss sends a
 * cancel-shutdown request only when the dialog closed some other way. onDismiss then clears the
 * flag for the next showing. Panel key 254 requests shutdown without closing the dialog.
 */
package com.galbero.afg.dialog.startMenu

import android.view.LayoutInflater
import android.view.View
import com.galbero.afg.R
import com.galbero.afg.databinding.DialogShutdownBinding
import com.galbero.afg.dialog.BasePopup
import com.galbero.afg.util.BeeperHelper
import com.galbero.keyboard.KeyboardManage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 *  开关机,重启界面
 *
 */
open class ShutDownDialog : BasePopup<ShutDownDialog>() {

    companion object {
        fun create(): ShutDownDialog {
            return ShutDownDialog()
        }
        fun createLicense(): LicenseRebootDialog {
            return LicenseRebootDialog()
        }
    }

    interface OnOkClickListener {
        fun onClick()
    }

    var onOkClickListener: OnOkClickListener? = null


    interface OnCancelClickListener {
        fun onClick()
    }

    var onCancelClickListener: OnCancelClickListener? = null

    lateinit var mBinding: DialogShutdownBinding
    var tips = ""

    //点击关机或重启
    var isTouchShutDownAndRestart = false

    override fun initAttributes() {

        // 添加视图
        mBinding = DialogShutdownBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)
        // 开启焦点和外部触摸
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: ShutDownDialog) {
        init()
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // onLanguageChanged can arrive before initAttributes has inflated the binding, and this
        // check avoids reading an uninitialized lateinit.
        if(::mBinding.isInitialized){
            mBinding.title.text = mContext.resources.getString(R.string.msg_afg_coupling_tips)
            mBinding.tipsText.text = mContext.resources.getString(R.string.msg_afg_utility_is_shut_down)
            mBinding.cancelButton.text = mContext.resources.getString(R.string.msg_fgen_mmemory_new_cancel)
            mBinding.restartButton.text = mContext.resources.getString(R.string.api_fgen_utility_restart)
            mBinding.shutDownButton.text = mContext.resources.getString(R.string.api_fgen_utility_shutdown)
        }
    }

    /**
     * Protected so subclasses can reuse the button wiring. Restart and shutdown set the flag
     * before dismiss because onDismiss reads it.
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
        mBinding.close.setOnClickListener {
            dismiss()
        }

    }


    override fun onDismiss() {
        super.onDismiss()
        // Covers cancel, the close button and any other dismissal: each of these leaves the flag
        // false, so a pending shutdown is cancelled.
        if (!isTouchShutDownAndRestart) {
            KeyboardManage.getInstance().ApiKeyboard_SetCancelShutDown()
        }
        // Reset so that a reused instance starts the next showing with the flag false.
        isTouchShutDownAndRestart = false
    }

    override fun onPanelKeyUp(
        keyCode: Int,
        hasKeyDownEvent: Boolean
    ): Boolean {

        // A beep is launched on the IO dispatcher for every released key, before the key code is
        // checked.
        CoroutineScope(Dispatchers.IO).launch {
            BeeperHelper.normal(this)
        }
        // 按键码 254 直接关机
        if (keyCode == 254) {
            KeyboardManage.getInstance().ApiKeyboard_SetShutDown()
            // Returning true reports the key as consumed. The dialog stays open and the base
            // handler is skipped.
            return true
        }
        return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
    }

}
