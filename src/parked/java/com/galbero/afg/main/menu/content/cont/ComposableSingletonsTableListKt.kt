/*
 * Holds three prebuilt composable label bodies for the table list. They mirror the grid list's
 * labels in content but are larger: 40 dp high with 16 sp text instead of 25 dp and 14 sp. Each
 * field is a RowScope lambda that shows one string resource (sequence number, amplitude or base
 * phase) in white. Each field is created once with the object, so repeated uses share one
 * instance.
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

// Header labels shown inside the table list's text buttons.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$TableListKt` {
    /**
     * The RowScope receiver is ignored. The label has a fixed 40 dp height, and wrapContentHeight
     * centers the text vertically within it. Turning off includeFontPadding removes the font's
     * built-in padding, so the 16 sp glyphs rather than the padded line box are centered. The
     * Suppress on the object covers the unchecked cast to Function3.
     */
    internal var lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        897043106,
        false,
        @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.api_fgen_source_sequence_no),
                modifier = Modifier
                    .height(40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = Color.White,
                fontSize = 16.sp,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This field shows the amplitude string with the same 40 dp height and 16 sp size as lambda_1,
     * so the table headers stay uniform.
     */
    internal var lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        313371417,
        false,
        @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.api_fgen_source_amplitude),
                modifier = Modifier
                    .height(40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = Color.White,
                fontSize = 16.sp,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This field shows the base phase string. Its sizing must stay in step with lambda_1 and
     * lambda_2 to keep all three table headers the same height and size.
     */
    internal var lambda_3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -2037623974,
        false,
        @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.api_fgen_source_base_phase),
                modifier = Modifier
                    .height(40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = Color.White,
                fontSize = 16.sp,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        },
    ) as Function3<RowScope, Composer, Int, Unit>
}
