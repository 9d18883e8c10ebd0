/*
 * Looks up the couple-mode mapping array by an enum's value1. It checks the display text, the
 * string resource id, the list size, and a lookup by a value that isn't in the array.
 */
package com.galbero.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiCoupleModeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Items of a mapping array looked up by the instrument's value. */
@RunWith(RobolectricTestRunner::class)
class MappingHelperTest {

    @Test
    fun coupleModeByValue() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val ratio = MappingHelper.getMapping(context, R.array.api_fgen_source_base_couple_mode, TApiCoupleModeEnum.API_MODE_RATIO.value1)
        assertEquals("Ratio", ratio.str)
        assertEquals(R.string.api_fgen_source_base_couple_mode_ratio, ratio.strResId)
        assertEquals(2, MappingHelper.getList(context, R.array.api_fgen_source_base_couple_mode).size)
        // A value with no item still returns a mapping object, but its str is null.
        assertNull(MappingHelper.getMapping(context, R.array.api_fgen_source_base_couple_mode, 7).str)
    }
}
