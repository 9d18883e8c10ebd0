package com.galbero.fgen.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.view.AutoAdjustSizeEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A popup layout inflated through its binding class shows the bound variable's value; the
 * self-sizing text field keeps its size when a text is set again.
 */
@RunWith(RobolectricTestRunner::class)
class BindingTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun bindingShowsItsVariable() {
        val wrapper = UtilityParamWrapper(activity, UtilityParam())
        // as a query reply sets it
        wrapper.param.model.checkAndSetValue(wrapper.param.model.valueKey, "MODEL-7")
        ShadowLooper.idleMainLooper()
        val binding = AdapterUtilityAboutItemBinding.inflate(LayoutInflater.from(activity), FrameLayout(activity), false)
        binding.utilityParamWrapper = wrapper
        binding.executePendingBindings()
        assertEquals("MODEL-7", binding.deviceModel.text.toString())
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun autoSizeFieldKeepsItsSize() {
        val field = AutoAdjustSizeEditText(activity).apply { setPadding(0, 0, 0, 0) }
        field.setText("12")
        val size = field.textSize
        field.setText("12")
        assertEquals(size, field.textSize, 0.01f)
        // The text fits, so it shows at the 50 sp maximum (75 px), also without the maxTextSize attribute.
        assertEquals(75f, size, 0.01f)
        assertEquals(size, AutoAdjustSizeEditText(activity, null).apply { setPadding(0, 0, 0, 0); setText("12") }.textSize, 0.01f)
    }
}
