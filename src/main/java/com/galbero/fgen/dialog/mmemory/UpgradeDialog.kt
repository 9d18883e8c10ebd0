/*
 * Provides the base upgrade popup: it inflates DialogUpgradeBinding, wires a reboot button, and
 * polls the system property persist.galbero.update.progress once a second through a main-looper
 * handler. Each poll runs getprop asynchronously and parses a value of the form progress,code into
 * the progress bar, a done message, or an error shown with the reboot button. Subclasses reach the
 * views through mBinding, which exists only after initAttributes has run.
 */
package com.galbero.fgen.dialog.mmemory

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ShellUtils
import com.galbero.fgen.R
import com.galbero.fgen.databinding.DialogUpgradeBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.keyboard.KeyboardManage
import com.galbero.util.ContextUtil
import com.galbero.util.LogUtil

/**
 *  <pre>
 *     desc   : 升级对话框
 *     <pre/>
 */
open class UpgradeDialog : BasePopup<UpgradeDialog>() {
    protected lateinit var mBinding: DialogUpgradeBinding

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Each handler message triggers one asynchronous getprop; for example, "45,0" sets the
            // bar to 45 and queues another poll, while "30,3" hides the bar, shows the reboot
            // button and looks up the string err_upgrade_code3.
            ShellUtils.execCmdAsync("getprop persist.galbero.update.progress", true){ result->
                result?.successMsg?.let {
                    val list = it.split(',')
                    // A value with fewer than two comma-separated fields is only logged, and no
                    // further poll is queued.
                    if (list.size >= 2){
                        list[0].toIntOrNull()?.apply {
                            mBinding.progressbar.progress = this
                            if (this >= 100){
                                mBinding.info.setText(R.string.com_update_done)
                                stopReadProperty()
                            }
                        }
                        list[1].toIntOrNull()?.apply {
                            if (this > 0){
                                mBinding.progressbar.visibility = View.GONE
                                mBinding.reboot.visibility = View.VISIBLE
                                val errString = ContextUtil.getString(contentView.context, "err_upgrade_code$this")
                                val info = mBinding.root.context.getString(R.string.err_upgrade_fail, this.toString(), errString.toString())
                                val color = mBinding.root.context.getColor(R.color.red)
                                mBinding.info.setTextColor(color)
                                mBinding.info.text = info
                                stopReadProperty()
                            } else {
                                delayToReadProperty()
                            }
                        }
                    }
                    LogUtil.TimberWrapper.d("getprop result: ${it}")
                }
            }
        }
    }

    override fun initAttributes() {
        mBinding = DialogUpgradeBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)
    }

    override fun initViews(view: View?, popup: UpgradeDialog?) {
        mBinding.reboot.setOnClickListener {
            KeyboardManage.getInstance().ApiKeyboard_SetReboot()
            this.dismiss()
        }
        delayToReadProperty()
    }

    private fun stopReadProperty() {
        // Only messages with what 0 are removed, which is the only code this handler is sent.
        handler.removeMessages(0)
    }

    private fun delayToReadProperty() {
        handler.sendEmptyMessageDelayed(
            0,
            1000
        )
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // The binding is created only in initAttributes, so a language change before that is
        // skipped.
        if (::mBinding.isInitialized){
            mBinding.title.text = mContext.getString(R.string.info_upgrade)
            mBinding.info.text = mContext.getString(R.string.info_upgrading)
        }
    }

    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        // Every key-up is reported as handled.
        return true
    }
}
