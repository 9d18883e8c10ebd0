/*
 * Holds four prebuilt composable lambdas, each drawing one SwitchImage2 with the same yellow
 * background modifier, cyan color and 12.sp/16.sp sizes. They differ only in the two labels, the
 * second boolean argument and orientation. Because they are vals of an object, each lambda is
 * created once and shared by every caller.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground

object ComposableSingletonsSwitchImage2Kt {
    /**
     * The duty-cycle and width deviation labels each contain an embedded newline. Orientation is
     * left to SwitchImage2's default.
     */
    internal val lambda_1: @Composable () -> Unit = {
        SwitchImage2(
            Modifier.primaryMenuWidgetBackground(false, Color.Yellow),
            false,
            Color(0xFF00FFFF), // 青色
            "占空比\n偏差",
            "宽度\n偏差",
            12.sp,
            16.sp
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        SwitchImage2(
            Modifier.primaryMenuWidgetBackground(false, Color.Yellow),
            false,
            Color(0xFF00FFFF), // 青色
            "Frequency",
            "Period",
            12.sp,
            16.sp
        )
    }

    /**
     * This is the only lambda that passes true as the second argument.
     */
    internal val lambda_3: @Composable () -> Unit = {
        SwitchImage2(
            Modifier.primaryMenuWidgetBackground(false, Color.Yellow),
            true,
            Color(0xFF00FFFF), // 青色
            "Freq",
            "Period",
            12.sp,
            16.sp,
            orientation = Orientation.Horizontal
        )
    }

    /**
     * Uses the same arguments as lambda_1 except for the explicit Horizontal orientation.
     */
    internal val lambda_4: @Composable () -> Unit = {
        SwitchImage2(
            Modifier.primaryMenuWidgetBackground(false, Color.Yellow),
            false,
            Color(0xFF00FFFF), // 青色
            "占空比\n偏差",
            "宽度\n偏差",
            12.sp,
            16.sp,
            orientation = Orientation.Horizontal
        )
    }
}
