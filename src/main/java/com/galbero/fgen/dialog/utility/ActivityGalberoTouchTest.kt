package com.galbero.fgen.dialog.utility

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.databinding.ObservableBoolean
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum.KEY_UTILITY
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.databinding.ActivityTouchTestBinding
import com.galbero.fgen.util.PanelKeyHelper
import com.galbero.fgen.view.SelfCheckPointView
import java.util.Locale

/**
 * 触摸测试Activity
 *
 * First the screen border is touched block by block (touchBorder). Once every block is touched
 * the scale screen follows: every finger is drawn with its coordinates (pointerCircle), with the
 * number of fingers and the pinch/stretch ratio. The Utility key closes the test.
 */
class ActivityGalberoTouchTest : SelfTestActivity() {
    var binding: ActivityTouchTestBinding? = null

    /**
     * false: border screen, true: multi-touch and scale screen (the layout switches the views).
     */
    private val scaleMode = ObservableBoolean(false)
    private var scaleDetector: ScaleGestureDetector? = null
    private var scaleValue = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTouchTestBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        binding?.scaleMode = scaleMode
        binding?.touchBorder?.setOnAllTouchedListener {
            scaleMode.set(true)
            showScaleValue()
        }
        scaleDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                scaleValue *= detector.scaleFactor
                showScaleValue()
                return true
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On the scale screen the whole screen is the test area, so every touch is taken here.
        if (scaleMode.get()) {
            showPointers(ev)
            scaleDetector?.onTouchEvent(ev)
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Draws the fingers still down after this event; a finger that is lifted disappears.
     */
    private fun showPointers(ev: MotionEvent) {
        val pointerCircle = binding?.pointerCircle ?: return
        pointerCircle.list.clear()
        if (ev.actionMasked != MotionEvent.ACTION_UP && ev.actionMasked != MotionEvent.ACTION_CANCEL) {
            for (i in 0 until ev.pointerCount) {
                if (ev.actionMasked == MotionEvent.ACTION_POINTER_UP && i == ev.actionIndex) continue
                pointerCircle.list.add(SelfCheckPointView().apply {
                    x = ev.getX(i)
                    y = ev.getY(i)
                })
            }
        }
        binding?.tvPointerCount?.text = pointerCircle.list.size.toString()
        pointerCircle.invalidate()
    }

    private fun showScaleValue() {
        binding?.tvScaleValue?.text =
            getString(R.string.msg_afg_wave_basic_param_scale) + ": " + String.format(Locale.ROOT, "%.2f", scaleValue)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyHelper.keyMap[PanelKeyHelper.getPanelKey(keyCode)] == KEY_UTILITY) {
            finish()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
