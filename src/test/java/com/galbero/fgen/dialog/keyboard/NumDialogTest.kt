package com.galbero.fgen.dialog.keyboard

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.view.format.UnitFormat.SI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The number dialog that a digit key opens: the digits, point and unit key typed on the front
 * panel become the text and SI prefix it hands back.
 */
@RunWith(RobolectricTestRunner::class)
class NumDialogTest {

    private fun code(key: TUIKeyEnum): Int = KeyHelper.keyMap.entries.first { it.value == key }.key

    @Test
    fun digitsPointAndUnitKeyGiveTheValue() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        KeyHelper.initKeys(context, "qiqiu2_DG5000Pro_key.db")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        var value: Pair<String, SI>? = null
        // the digit key that opened the dialog is its first character
        val dialog = NumDialog.create("1", object : NumDialogListener {
            override fun resultNumDialogListener(numDialog: NumDialog) {}
            override fun resultNumValueListener(numValue: Pair<String, SI>) {
                value = numValue
            }
        }).setContext(activity).apply()
        dialog.showInCenter()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)

        // onPanelKeyUp is what the popup runs for a front-panel key released over it
        val keyUp = NumDialog::class.java.getDeclaredMethod(
            "onPanelKeyUp", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType
        ).apply { isAccessible = true }
        for (key in listOf(TUIKeyEnum.KEY_2, TUIKeyEnum.KEY_POINT, TUIKeyEnum.KEY_5)) {
            assertEquals(true, keyUp.invoke(dialog, code(key), true))
        }
        assertEquals("12.5", dialog.mBinding.numText.text.toString())

        assertEquals(true, keyUp.invoke(dialog, code(TUIKeyEnum.KEY_K_M), true))
        assertEquals(Pair("12.5", SI.KILO), value)
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }
}
