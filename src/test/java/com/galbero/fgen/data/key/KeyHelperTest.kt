package com.galbero.fgen.data.key

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galbero.fgen.cil.TUIKeyEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The key table that the start loads: panel scan codes to front-panel keys, from the asset. */
@RunWith(RobolectricTestRunner::class)
class KeyHelperTest {

    @Test
    fun twoChannelPanelTableMapsScanCodesToKeys() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        KeyHelper.initKeys(context, "qiqiu2_DG5000Pro_key.db")
        assertEquals(TUIKeyEnum.KEY_SINE, KeyHelper.keyMap[1])
        assertEquals(TUIKeyEnum.KEY_CH1, KeyHelper.keyMap[7])
        assertEquals(50, KeyHelper.keyMap.size)
    }
}
