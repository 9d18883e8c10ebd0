/*
 * Base activity that, whenever resources are requested on the main thread, rescales display
 * density through AutoSizeCompat so layouts are sized against the screen width read once when the
 * activity is constructed.
 */
package com.galbero.fgen.dialog.utility.selfcheck

import android.content.res.Resources
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ScreenUtils

import dagger.hilt.android.AndroidEntryPoint

import me.jessyan.autosize.AutoSizeCompat

@AndroidEntryPoint(AppCompatActivity::class)
open class GalberoProjectKeyTextBaseActivity : Hilt_GalberoProjectKeyTextBaseActivity(){
    private val screenWidth: Float = ScreenUtils.getScreenWidth().toFloat()

    override fun getResources(): Resources? {
        // Resources requested from other threads are returned without this scaling.
        val isUiThread = Looper.myLooper() == Looper.getMainLooper()
        if (isUiThread) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(), screenWidth)
        }
        return super.getResources()
    }
}
