/*
 * Shows the render time in red as "<n>ms", tagged with layout id "renderingTime". It appears only
 * when the caller passes true and both observed flags, engineering mode and show rendering time,
 * are true.
 */
package com.galbero.fgen.main.menu

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import com.galbero.fgen.data.utility.UtilityParamWrapper

@Composable
fun DebugRenderingTime(utilityParamWrapper: UtilityParamWrapper, showRenderingTime: Boolean, spendTimeMillis: Long) {
	val observerEngineModeAsState = utilityParamWrapper.isEngineeringMode.value.observeAsState()
	val observerShowRenderTimeAsState = utilityParamWrapper.isShowRenderingTime.observeAsState()
	// A state that has not emitted yet is null, which fails == true and keeps the text hidden.
	if (showRenderingTime && observerEngineModeAsState.value == true && observerShowRenderTimeAsState.value == true) {
		Text(text = "${spendTimeMillis}ms", Modifier.layoutId("renderingTime"), Color.Red)
	}
}
