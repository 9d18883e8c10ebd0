/*
 * Shows a full-screen loading popup with fixed processing text that can close itself after delay.
 * showInCenter posts message 0 to a main-looper handler when delay is positive, and the handler
 * dismisses on any message. dismiss removes pending message 0, so closing early leaves no timer
 * running.
 */
package com.galbero.fgen.dialog

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.galbero.fgen.R
import com.galbero.fgen.databinding.DialogLoadingBinding

/**
 * 加载框
 *
 * @property delay 自动关闭的延时（毫秒），不大于 0 时不自动关闭
 */
open class LoadDialog constructor(val delay: Long = -1) : BasePopup<LoadDialog>() {
    protected lateinit var binding: DialogLoadingBinding
    /**
     * Runs on the main looper, so the timed dismiss happens on the UI thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            dismiss()
        }
    }

    /**
     * Builds the loading popup over the top activity, dimming what lies behind it when
     * isShowBackGroundColor is set.
     */
    fun create(isShowBackGroundColor: Boolean): LoadDialog {
        setContext(ActivityUtils.getTopActivity())
        if (isShowBackGroundColor) {
            setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK)
        }
        return apply()
    }

    override fun initAttributes() {
        binding = DialogLoadingBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
    }

    override fun showInCenter(): LoadDialog {
        // The popup is sized to the full screen before it is shown.
        popupWindow.width = ScreenUtils.getScreenWidth()
        popupWindow.height = ScreenUtils.getScreenHeight()
        popupWindow.update()
        if (delay > 0) {
            // For example, ExportLoading's 90000 closes the popup 90 s after showing. Each show
            // posts a new message, and one dismiss clears them all.
            handler.sendEmptyMessageDelayed(0, delay)
        }
        return super.showInCenter()
    }

    override fun initViews(view: View, popup: LoadDialog) {
        binding.title.text = mContext.getString(R.string.info_afg_processing_title)
        binding.info.text = mContext.getString(R.string.info_afg_processing_content)
    }

    /**
     * Reports every key-up as handled, whatever the key code.
     */
    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        return true
    }

    override fun dismiss() {
        super.dismiss()
        handler.removeMessages(0)
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Skips the refresh when this runs before initAttributes has set binding.
        if (this::binding.isInitialized) {
            binding.title.text = mContext.getString(R.string.info_afg_processing_title)
            binding.info.text = mContext.getString(R.string.info_afg_processing_content)
        }
    }

}
