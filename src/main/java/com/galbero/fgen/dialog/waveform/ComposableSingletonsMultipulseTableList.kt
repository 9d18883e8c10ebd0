/*
 * Holds three header labels for the multipulse table as RowScope composable lambdas. Each is built
 * once when the object initializes and is then shared by every caller. Each draws one white 16sp
 * Text centred in a 40dp-tall box, and only the first reads a string resource.
 */
package com.galbero.fgen.dialog.waveform

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R

// Header button labels of the multipulse table.
internal object ComposableSingletonsMultipulseTableListKt {

    /**
     * composableLambdaInstance wraps the block in one reusable instance, and the false flag marks
     * it as untracked, since the body captures no changing state. The cast restores the RowScope
     * receiver type that slots such as a Button's content expect.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = composableLambdaInstance(
        1475141224,
        false,
        @Composable
        fun RowScope.() {
            // height fixes the label at 40dp, and wrapContentHeight then centres the text
            // vertically inside it. Setting includeFontPadding to false drops the extra font
            // padding, so the centring follows the glyphs.
            Text(
                text = stringResource(R.string.api_fgen_source_sequence_no),
                color = Color.White,
                fontSize = 16.sp,
                modifier = Modifier
                    .height(40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    ) as @Composable RowScope.() -> Unit

    internal val lambda_2: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -1679893103,
        false,
        @Composable
        fun RowScope.() {
            // This label is literal text, so unlike the first label it reads the same in every
            // locale.
            Text(
                text = "H-Width",
                color = Color.White,
                fontSize = 16.sp,
                modifier = Modifier
                    .height(40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    ) as @Composable RowScope.() -> Unit

    internal val lambda_3: @Composable RowScope.() -> Unit = composableLambdaInstance(
        971125424,
        false,
        @Composable
        fun RowScope.() {
            // The style is the same as in the two labels above, so a change to the header look has
            // to be repeated in each block.
            Text(
                text = "L-Width",
                color = Color.White,
                fontSize = 16.sp,
                modifier = Modifier
                    .height(40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    ) as @Composable RowScope.() -> Unit
}
