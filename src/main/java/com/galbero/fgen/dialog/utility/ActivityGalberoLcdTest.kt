package com.galbero.fgen.dialog.utility

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum.KEY_UTILITY
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.databinding.ActivityLcdTestBinding
import com.galbero.fgen.util.PanelKeyHelper

/**
 * 屏幕测试Activity
 *
 * Each touch shows the next full-screen colour; a touch after the last colour closes the test.
 * The Utility key closes it at once.
 */
class ActivityGalberoLcdTest : SelfTestActivity() {
    var binding: ActivityLcdTestBinding? = null

    private val colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK)

    /**
     * -1 until the first touch, while the title is shown.
     */
    private var colorIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLcdTestBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        binding?.lcdText?.text = getString(R.string.msg_afg_wave_basic_utility_screen_test)
        binding?.root?.setOnClickListener { showNextColor() }
    }

    private fun showNextColor() {
        colorIndex++
        if (colorIndex >= colors.size) {
            finish()
            return
        }
        binding?.lcdText?.visibility = View.GONE
        binding?.lcdText0?.visibility = View.GONE
        binding?.color?.setBackgroundColor(colors[colorIndex])
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyHelper.keyMap[PanelKeyHelper.getPanelKey(keyCode)] == KEY_UTILITY) {
            finish()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
