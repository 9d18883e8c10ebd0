package com.galbero.fgen.dialog.keyboard

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Candidates from the pinyin dictionary in the assets. */
@RunWith(RobolectricTestRunner::class)
class PinyinDataSourceTest {

    @Test
    fun candidates() {
        val source = PinyinDataSource(ApplicationProvider.getApplicationContext<Context>())
        assertArrayEquals(arrayOf("你", "尼", "泥"), source.search("ni"))
        // a syllable's beginning offers the syllables it begins
        assertEquals("中", source.search("zh").first())
        // several syllables: those of the first one
        assertArrayEquals(arrayOf("你", "尼", "泥"), source.search("nihao"))
        assertEquals(0, source.search("").size)
    }
}
