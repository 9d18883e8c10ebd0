/*
 * Loading popup whose cancel button runs block and then dismisses. When delayShowCancel is
 * positive, initViews posts message 0 to StoreHandler after that many ms. dismiss removes that
 * message if it is still pending.
 */
package com.galbero.fgen.dialog

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import com.galbero.fgen.R

/**
 * LoadDialog() keeps the default delay of -1, so the base class never posts its auto-dismiss
 * timer.
 */
class StoreLoading constructor(private val delayShowCancel: Long = 30000, val block: () -> Unit = {}) : LoadDialog() {
    private val handler = StoreHandler(Looper.getMainLooper())
    override fun initViews(view: View, popup: LoadDialog) {
        binding.title.text = mContext.getString(R.string.info_afg_processing_title)
        binding.info.text = mContext.getString(R.string.info_afg_processing_content)
        binding.cancel.setOnClickListener {
            block.invoke()
            dismiss()
        }
        if (delayShowCancel > 0) {
            handler.sendEmptyMessageDelayed(0, delayShowCancel)
        }
    }

    override fun dismiss() {
        super.dismiss()
        handler.removeMessages(0)
    }

    private class StoreHandler(looper: Looper): Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }
}
