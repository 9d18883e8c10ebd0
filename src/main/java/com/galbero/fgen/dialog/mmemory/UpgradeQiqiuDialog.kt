/*
 * Shows a full-screen dimmed popup that tracks a system upgrade by reading the property
 * sys.galbero.update.state once a second through a root shell. initViews starts the first read,
 * and each handler message runs getprop asynchronously, parses "<percent>;<message>", updates the
 * progress bar and status text, then either queues the next read or stops. A percent of -1, or one
 * that is not a number, ends polling with red error text that getStringRes resolves from the
 * message. A percent of 100 or more also ends polling. The reboot button asks KeyboardManage to
 * reboot and closes the dialog.
 */
package com.galbero.fgen.dialog.mmemory

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ShellUtils
import com.galbero.CoreApplication
import com.galbero.fgen.R
import com.galbero.fgen.databinding.DialogUpgradeBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.keyboard.KeyboardManage
import com.galbero.util.ContextUtil
import com.galbero.util.LogUtil

class UpgradeQiqiuDialog : BasePopup<UpgradeQiqiuDialog>() {

    // Polls the update state property ("<percent>;<message>") while the upgrade runs
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            LogUtil.TimberWrapper.d("commandResult handleMessage $msg")
            // The true argument runs the command as root. Polling continues only from inside this
            // callback, so a null result or a value without ';' queues no further read and polling
            // ends.
            ShellUtils.execCmdAsync("getprop sys.galbero.update.state", true) { result ->
                val successMsg = result?.successMsg
                if (successMsg != null) {
                    if (successMsg.split(';').size >= 2) {
                        val split = successMsg.split(';')
                        val percentStr = split[0]
                        // A percent that is not numeric becomes -1 and takes the error path, so
                        // "abc;Done" stops polling with red text.
                        val percent = percentStr.toIntOrNull() ?: -1
                        val error = split[1]
                        if (percent == -1) {
                            val errorStr = when (error) {
                                "Invalid DG5000Pro GEL file" -> {
                                    binding.loading.visibility = View.GONE
                                    binding.progressbar.visibility = View.GONE
                                    binding.root.context.getString(R.string.err_update_gel_name)
                                }
                                else -> {
                                    // An unknown message such as "Update failed!" is looked up as
                                    // update_failed. If that resource is missing, the upgrading
                                    // text is shown instead, still in red.
                                    val resID = getStringRes(error)
                                    binding.root.context.getString(if (resID == 0) R.string.info_upgrading else resID)
                                }
                            }
                            val color = binding.root.context.getColor(R.color.red)
                            binding.info.setTextColor(color)
                            binding.info.text = errorStr
                            stopReadProperty()
                        } else if (percent < 100) {
                            binding.progressbar.progress = percent
                            val color = binding.root.context.getColor(R.color.white)
                            binding.info.setTextColor(color)
                            binding.info.text = binding.root.context.getString(R.string.info_upgrading)
                            delayToReadProperty()
                        }
                        // At 100 or above the bar is set to the reported value and no further read
                        // is queued.
                        if (percent >= 100) {
                            binding.progressbar.progress = percent
                            val color = binding.root.context.getColor(R.color.white)
                            binding.info.setTextColor(color)
                            binding.root.context.getString(R.string.info_upgrading)
                            stopReadProperty()
                        }
                    }
                    LogUtil.TimberWrapper.d("commandResult getprop result: $successMsg")
                }
            }
        }
    }

    private lateinit var binding: DialogUpgradeBinding

    // Maps a status message to a string resource name, 0 if none exists
    private fun getStringRes(stringName: String): Int {
        // Spaces and hyphens become underscores, dots and exclamation marks are dropped, and the
        // result is lowercased before the lookup against the application context.
        return ContextUtil.getIdentifier(
            CoreApplication.instance,
            stringName
                .replace(" ", "_")
                .replace("-", "_")
                .replace(".", "")
                .replace("!", "")
                .lowercase(), "string"
        )
    }

    override fun initAttributes() {
        // The binding is created here, before initViews and the handler use it. onLanguageChanged
        // checks isInitialized because it may run before this.
        binding = DialogUpgradeBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        setBackgroundDimEnable(true).setDimValue(0.5f).setDimColor(Color.BLACK)
    }

    override fun initViews(view: View?, popup: UpgradeQiqiuDialog?) {
        binding.reboot.setOnClickListener {
            KeyboardManage.getInstance().ApiKeyboard_SetReboot()
            dismiss()
        }
        // The first read happens one second after the views are set up.
        delayToReadProperty()
    }

    override fun showInCenter(): UpgradeQiqiuDialog {
        // Sizes the window to the full screen before it is shown centred.
        popupWindow.width = ScreenUtils.getScreenWidth()
        popupWindow.height = ScreenUtils.getScreenHeight()
        popupWindow.update();
        return super.showInCenter()
    }

    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        // Reports every panel key release as handled, whatever the key.
        return true
    }

    private fun stopReadProperty() {
        // Message 0 is the only one this class sends, so this cancels any queued read. A getprop
        // call already running still delivers its callback.
        handler.removeMessages(0)
    }

    private fun delayToReadProperty() {
        handler.sendEmptyMessageDelayed(0, 1000L)
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        if (this::binding.isInitialized) {
            binding.title.text = mContext.getString(R.string.info_upgrade)
            // Resets the status to the upgrading text in the new language, even if an error was
            // showing.
            binding.info.text = mContext.getString(R.string.info_upgrading)
        }
    }
}
