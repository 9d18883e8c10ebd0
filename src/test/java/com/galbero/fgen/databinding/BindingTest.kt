package com.galbero.fgen.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.fgen.data.utility.UtilityParamWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A popup layout inflated through its binding class shows the bound variable's value. */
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
}
