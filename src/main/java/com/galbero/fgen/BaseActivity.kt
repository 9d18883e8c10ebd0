/*
 * Base activity that, on every main-thread resources request, rescales display density relative to
 * the screen width through AutoSizeCompat.
 */
package com.galbero.fgen

import android.content.res.Resources
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ScreenUtils
import me.jessyan.autosize.AutoSizeCompat

open class BaseActivity : AppCompatActivity() {

    /**
     * Read once when the activity is constructed, so later screen-size changes are not picked up.
     */
    private val screenWidth: Float = ScreenUtils.getScreenWidth().toFloat()

    override fun getResources(): Resources {
        // Calls from other threads get the resources unconverted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(), screenWidth)
        }
        return super.getResources()
    }

}
