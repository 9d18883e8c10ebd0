/*
 * Opens a TimeDialog through PopupWindowManager with the arguments 10 and 30, then dismisses it by
 * class. After each step it counts the windows in the global window manager that are shown and
 * hold a TimePicker anywhere in their view tree.
 */
package com.galbero.fgen.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TimePicker
import com.galbero.fgen.dialog.utility.TimeDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** PopupWindowManager shows a dialog on the top activity and dismisses it. */
@RunWith(RobolectricTestRunner::class)
class PopupWindowManagerTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Shown windows that hold a time picker (the time dialog's content). */
    private fun timeDialogs(): Int =
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
            .count { it.isShown && holdsTimePicker(it) }

    /**
     * Walks the view tree depth first and stops at the first TimePicker it finds.
     */
    private fun holdsTimePicker(view: View): Boolean = view is TimePicker ||
        (view is ViewGroup && (0 until view.childCount).any { holdsTimePicker(view.getChildAt(it)) })

    @Test
    fun showsAndDismissesADialog() {
        PopupWindowManager.show(TimeDialog::class.java, 10, 30)
        // Idling the main looper runs any work that show queued before the windows are counted.
        ShadowLooper.idleMainLooper()
        assertEquals(1, timeDialogs())
        PopupWindowManager.dismiss(TimeDialog::class.java)
        ShadowLooper.idleMainLooper()
        assertEquals(0, timeDialogs())
    }
}
