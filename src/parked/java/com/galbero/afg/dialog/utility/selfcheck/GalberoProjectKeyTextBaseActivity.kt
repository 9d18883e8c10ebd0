/*
 * Base activity that, whenever resources are fetched on the main thread, rescales display density
 * against a screen width so layouts size by that width, with Hilt injection available to
 * subclasses.
 */
package com.galbero.afg.dialog.utility.selfcheck

import android.content.res.Resources
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ScreenUtils
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.AutoSizeCompat

@AndroidEntryPoint
open class GalberoProjectKeyTextBaseActivity : AppCompatActivity() {

    /**
     * Read once when the activity object is built, so this width stays fixed for the instance's
     * lifetime.
     */
    private val screenWidth = ScreenUtils.getScreenWidth().toFloat()
    override fun getResources(): Resources {
        // Adapt density to the screen width only when called on the main thread
        if(Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(), screenWidth)
        }
        return super.getResources()
    }

}
