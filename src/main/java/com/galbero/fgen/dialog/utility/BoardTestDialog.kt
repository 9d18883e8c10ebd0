package com.galbero.fgen.dialog.utility

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.DialogBoardTestBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getUtilityDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BoardTestDialog : BasePopup<BoardTestDialog>() {

    private var mBinding: DialogBoardTestBinding? = null
    private var utilityParamWrapper: UtilityParamWrapper? = null
    private var boardTestResult = ""
    private val selfTestList = MutableLiveData(emptyArray<String>())

    override fun initAttributes() {
        mBinding = DialogBoardTestBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding?.root
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View?, popup: BoardTestDialog) {
        init()
    }

    private fun init() {
        utilityParamWrapper =
            getUtilityDataSource(mContext).param.value
        ActivityUtils.getTopActivity()?.let {
            if (it is LifecycleOwner) {
                mBinding?.lifecycleOwner = it
            }
        }
        // Updates arrive only when the top activity is a LifecycleOwner.
        mBinding?.lifecycleOwner?.let {
            utilityParamWrapper?.run {
                boardTestResult.value?.observe(it) { newValue ->
                    if (newValue != this@BoardTestDialog.boardTestResult) {
                        this@BoardTestDialog.boardTestResult = newValue!!
                        selfTestList.value = convertString2Array(newValue)
                    }
                }
            }
        }
        mBinding?.boardTestContent?.setContent { BoardTestContent(selfTestList) }
        mBinding?.close?.setOnClickListener { this@BoardTestDialog.dismiss() }
        // A delay of 0 sends the first query at once; each later query follows 3000 ms after the
        // last message is handled.
        delayToReadProperty(0)
    }

    private fun convertString2Array(boardTestResult: String?): Array<String> {
        // Splits on commas with no trimming, so "a,b" gives ["a","b"], "" gives [""], and null
        // gives an empty array.
        return boardTestResult?.split(',')?.toTypedArray() ?: emptyArray()
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        mBinding?.title?.text = mContext.getString(R.string.api_fgen_utility_board_test)
    }

    override fun apply(): BoardTestDialog {
        super.apply()
        // Set after super.apply(), then update() applies it to the window.
        popupWindow.width = 940
        popupWindow.update()
        return this@BoardTestDialog
    }

    // Queries the board test result and reschedules itself while the dialog is shown.
    private val handler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Runs the query off the main thread. With no lifecycle owner nothing is queried,
                // but polling still continues.
                mBinding?.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                    utilityParamWrapper?.run {
                        param?.boardTestResult?.querySync()
                    }
                }
                // Reschedules on every message, so polling runs until onDismiss removes the
                // pending messages.
                delayToReadProperty()
            }
        }

    private fun delayToReadProperty(delayMillis: Long = 3000) {
        handler.sendEmptyMessageDelayed(0, delayMillis)
    }

    private fun stopReadProperty() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDismiss() {
        super.onDismiss()
        stopReadProperty()
        mBinding?.lifecycleOwner?.let { utilityParamWrapper?.boardTestResult?.value?.removeObservers(it) }
    }


    companion object {
        fun create(): BoardTestDialog {
            return BoardTestDialog()
        }
    }
}
