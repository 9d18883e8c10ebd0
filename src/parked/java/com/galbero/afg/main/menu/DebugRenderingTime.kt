/*
 * Shows the given elapsed time in red, such as "42ms" for 42. It appears only when the caller
 * passes true and both the engineering-mode and show-rendering-time LiveData flags of the utility
 * wrapper are true.
 */
package com.galbero.afg.main.menu

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId

import com.galbero.afg.data.utility.UtilityParamWrapper

@Composable
fun DebugRenderingTime(
    utilityParamWrapper: UtilityParamWrapper,
    showRenderingTime: Boolean,
    spendTimeMillis: Long
) {
    val engineeringModeLiveData by utilityParamWrapper.isEngineeringMode.observeAsState()
    val isShowRenderingTimeLiveData by utilityParamWrapper.isShowRenderingTime.observeAsState()
    // A flag whose LiveData has no value yet is observed as null, which fails the == true check
    // and hides the text.
    if (showRenderingTime && engineeringModeLiveData == true && isShowRenderingTimeLiveData == true) {
        Text(
            modifier = Modifier.layoutId("renderingTime"),
            text = "${spendTimeMillis}ms",
            color = Color.Red
        )
    }
}
