/*
 * Holds three prebuilt composable label bodies. Each is a RowScope content lambda that draws one
 * string resource as a single white Text. They differ only in which string they show: sequence
 * number, amplitude or base phase. Each field is built once when the object initializes, so every
 * caller that passes the same field gets the same lambda instance. The labels read no shared
 * state, and stringResource resolves the text against the current configuration.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.afg.R

// Header labels shown inside the grid list's text buttons.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$GridListKt` {
    /**
     * The RowScope receiver is unused. The label takes a fixed 25 dp height, and wrapContentHeight
     * centers the measured text vertically inside it. Setting includeFontPadding to false drops
     * the font's extra top and bottom padding, so the 14 sp glyphs themselves are what gets
     * centered. The unchecked cast to Function3 with Composer and Int parameters is what the
     * object-level Suppress covers.
     */
    internal var lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -685422230,
        false,
        @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.api_fgen_source_sequence_no),
                modifier = Modifier
                    .height(25.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = Color.White,
                fontSize = 14.sp,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This field uses the same sizing and styling as lambda_1 and shows the amplitude string.
     * Keeping the 25 dp height and 14 sp size identical makes the headers match.
     */
    internal var lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        916905249,
        false,
        @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.api_fgen_source_amplitude),
                modifier = Modifier
                    .height(25.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = Color.White,
                fontSize = 14.sp,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This field shows the base phase string. A change to its height, font size or padding should
     * be mirrored in lambda_1 and lambda_2, or the three grid headers will no longer match.
     */
    internal var lambda_3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -947311582,
        false,
        @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.api_fgen_source_base_phase),
                modifier = Modifier
                    .height(25.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = Color.White,
                fontSize = 14.sp,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        },
    ) as Function3<RowScope, Composer, Int, Unit>
}
