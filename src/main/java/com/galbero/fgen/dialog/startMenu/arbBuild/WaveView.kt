package com.galbero.fgen.dialog.startMenu.arbBuild

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import com.galbero.fgen.util.GL2JNILib
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Shows the arb editor's waveform (WaveContent places it over the grid). The drawing is done by
 * the native library behind GL2JNILib: init() once the GL surface is created, step() each frame.
 */
class WaveView(context: Context, attrs: AttributeSet?) : GLSurfaceView(context, attrs) {

    init {
        setEGLContextClientVersion(2)
        setRenderer(WaveRenderer())
    }

    private class WaveRenderer : Renderer {

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            GL2JNILib.init()
        }

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        }

        override fun onDrawFrame(gl: GL10?) {
            GL2JNILib.step()
        }
    }
}
