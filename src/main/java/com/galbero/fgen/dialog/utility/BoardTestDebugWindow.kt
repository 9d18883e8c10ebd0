/*
 * Shows a draggable floating window that lists board test results and polls for new ones while it
 * is visible. The constructor inflates the view, adds it to the window manager, wires dragging on
 * the title and binds the list content to selfTestList. show() observes the result string, splits
 * it into selfTestList and starts polling through a main-looper handler. hide() stops the polling
 * and removes the observer.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.DialogBoardTestBinding
import com.galbero.popup.BaseFloatingWindow
import com.galbero.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BoardTestDebugWindow(
    val context: Context, val utilityParamWrapper: UtilityParamWrapper
) : BaseFloatingWindow() {
    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    /**
     * Holds the last string received, so selfTestList is only replaced when the result actually
     * changes.
     */
    private var boardTestResult = ""
    private val selfTestList = MutableLiveData<Array<String>>(arrayOf())

    /**
     * For example, "a,b" becomes ["a", "b"], and null becomes an empty array.
     */
    private fun convertString2Array(boardTestResult: String?) =
        boardTestResult?.split(',')?.toTypedArray() ?: arrayOf()

    /**
     * The width is a fixed 940 pixels and the height wraps the content. FLAG_NOT_FOCUSABLE lets
     * key input pass to the windows behind this one.
     */
    private val params = WindowManager.LayoutParams(
        940,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    ).apply {
        gravity = Gravity.CENTER
    }
    private var binding: DialogBoardTestBinding? = null
    private var windowManager: WindowManager? = null
    private lateinit var handler: Handler

    init {
        binding = DialogBoardTestBinding.inflate(LayoutInflater.from(context))
        binding?.close?.setOnClickListener {
            hide()
        }
        setStoreOwner(binding?.root)
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The view is attached once here, so show() and hide() only toggle its visibility.
        windowManager?.addView(binding?.root, params)
        // Dragging the title bar moves the floating window
        binding?.title?.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Records the start position so each move applies the total finger offset. For
                    // example, with x at 0 and the touch starting at rawX 100, a move to 130 sets
                    // x to 30.
                    initialX = params.x
                    initialY = params.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    params.x = (initialX + (event.rawX - initialTouchX)).toInt()
                    params.y = (initialY + (event.rawY - initialTouchY)).toInt()
                    windowManager?.updateViewLayout(binding?.root, params)
                    true
                }

                else -> false
            }
        }
        binding?.boardTestContent?.setContent { BoardTestContent(selfTestList) }

        // Queries the board test result and reschedules itself while the window is shown
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                LogUtil.w("boardTestResult")
                // The query runs on the IO dispatcher. Scheduling continues without waiting for it
                // to finish.
                myLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    utilityParamWrapper.param.boardTestResult.querySync()
                }
                // Reschedules the next poll in 3000 ms, which keeps the loop running until
                // stopReadProperty clears it.
                delayToReadProperty()
            }
        }
    }

    private fun delayToReadProperty(delayMillis: Long = 3000L) {
        handler.sendEmptyMessageDelayed(0, delayMillis)
    }

    private fun stopReadProperty() {
        // Passing null removes every pending message, which ends the polling loop.
        handler.removeCallbacksAndMessages(null)
    }

    override fun show() {
        super.show()
        binding?.root?.visibility = View.VISIBLE
        // A new observer is added on each show(). hide() removes them all, so repeated show/hide
        // cycles do not pile up observers.
        utilityParamWrapper.boardTestResult.value.observe(myLifecycleOwner) {
            if (boardTestResult != it) {
                boardTestResult = it
                selfTestList.value = convertString2Array(it)
            }
        }
        // A delay of 0 makes the first query run right away instead of after 3 seconds.
        delayToReadProperty(0)
    }

    override fun hide() {
        super.hide()
        binding?.root?.visibility = View.GONE
        stopReadProperty()
        utilityParamWrapper.boardTestResult.value.removeObservers(myLifecycleOwner)
    }
}
