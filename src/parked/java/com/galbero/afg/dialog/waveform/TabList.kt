/*
 * Draws a two-pane waveform picker: a left column of category titles and a right three-column grid
 * of the waveforms in the selected category, and reports a tapped waveform's value through
 * onClick. isArb and isModArb choose which categories appear and which entries are filtered out of
 * them. The left list and the grid are linked only by position: the tapped title's index is stored
 * in leftItem and used to index rightListData. In each branch the titles and the data lists must
 * have the same count and order, or the grid shows the wrong category or indexes out of range.
 */
package com.galbero.afg.dialog.waveform

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.R
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.data.Mapping
import com.galbero.util.ContextUtil
import com.galbero.util.MappingHelper

/**
 * isArb is checked first, so isModArb only matters when isArb is false. The lambda receives
 * Mapping.value of the tapped cell. The returned layout is 130dp wide for titles plus 460dp for
 * the grid, and fills the height given by modifier.
 */
@Composable
fun TabList(context: Context, isArb: Boolean, isModArb: Boolean, onClick: (Int) -> Unit, modifier: Modifier = Modifier) {
    // Titles are read through stringResource on every recomposition, so they follow the current
    // locale. Their order must match rightListData below: the isArb and default branches give 11
    // entries each, and the isModArb branch gives 10.
    val titles = if (isArb) listOf(
        stringResource(id = R.string.msg_afg_arb_type_basic_list),
        stringResource(id = R.string.msg_afg_arb_type_common_list),
        stringResource(id = R.string.msg_afg_arb_type_engineer_list),
        stringResource(id = R.string.msg_afg_arb_type_segmod_list),
        stringResource(id = R.string.msg_afg_arb_type_bioelect_list),
        stringResource(id = R.string.msg_afg_arb_type_medical_list),
        stringResource(id = R.string.msg_afg_arb_type_standard_list),
        stringResource(id = R.string.msg_afg_arb_type_maths_list),
        stringResource(id = R.string.msg_afg_arb_type_trigonome_list),
        stringResource(id = R.string.msg_afg_arb_type_antitrigonome_list),
        stringResource(id = R.string.msg_afg_arb_type_windowfunction_list)
    ) else if (isModArb)
        // Without the basic category, index 0 here is the common list. This matches the isModArb
        // branch of rightListData, which also starts with the common list.
        listOf(
            stringResource(id = R.string.msg_afg_arb_type_common_list),
            stringResource(id = R.string.msg_afg_arb_type_engineer_list),
            stringResource(id = R.string.msg_afg_arb_type_segmod_list),
            stringResource(id = R.string.msg_afg_arb_type_bioelect_list),
            stringResource(id = R.string.msg_afg_arb_type_medical_list),
            stringResource(id = R.string.msg_afg_arb_type_standard_list),
            stringResource(id = R.string.msg_afg_arb_type_maths_list),
            stringResource(id = R.string.msg_afg_arb_type_trigonome_list),
            stringResource(id = R.string.msg_afg_arb_type_antitrigonome_list),
            stringResource(id = R.string.msg_afg_arb_type_windowfunction_list)
        ) else
        listOf(
            stringResource(id = R.string.msg_afg_arb_type_basic_list),
            stringResource(id = R.string.msg_afg_arb_type_common_list),
            stringResource(id = R.string.msg_afg_arb_type_engineer_list),
            stringResource(id = R.string.msg_afg_arb_type_segmod_list),
            stringResource(id = R.string.msg_afg_arb_type_bioelect_list),
            stringResource(id = R.string.msg_afg_arb_type_medical_list),
            stringResource(id = R.string.msg_afg_arb_type_standard_list),
            stringResource(id = R.string.msg_afg_arb_type_maths_list),
            stringResource(id = R.string.msg_afg_arb_type_trigonome_list),
            stringResource(id = R.string.msg_afg_arb_type_antitrigonome_list),
            stringResource(id = R.string.msg_afg_arb_type_windowfunction_list)
        )

    // remember has no keys, so these lists are built once when TabList enters composition. A later
    // change of isArb, isModArb or context does not rebuild them while this call stays in
    // composition.
    val rightListData by remember {
        // Each entry is the Mapping list for one category, read from an array resource by
        // MappingHelper.getList. rightListData[i] holds the grid cells for titles[i].
        mutableStateOf(
            if (isArb)
                listOf(
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_basic_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_common_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_engineer_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_segmod_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_bioelect_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_medical_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_standard_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_maths_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_trigonome_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_antitrigonome_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_windowfunction_list)
                )
            else if (isModArb)
                listOf(
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_common_list).filter {
                        // In ModArb mode the DC entry is dropped by comparing each Mapping.value
                        // with the enum's value1. All other categories are shown unfiltered.
                        it.value != TApiBasicWaveTypeEnum.API_ARB_DC.value1
                    },
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_engineer_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_segmod_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_bioelect_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_medical_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_standard_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_maths_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_trigonome_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_antitrigonome_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_windowfunction_list)
                )
            else
                listOf(
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_basic_list).filter {
                        // In the default mode the basic category loses both the pulse and harmonic
                        // entries. The list can therefore have two fewer cells than in Arb mode,
                        // fewer if only some are present.
                        it.value != TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1
                                && it.value != TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1
                    },
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_common_list).filter {
                        // This removes DC from the common category, the same rule used in ModArb
                        // mode.
                        it.value != TApiBasicWaveTypeEnum.API_ARB_DC.value1
                    },
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_engineer_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_segmod_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_bioelect_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_medical_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_standard_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_maths_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_trigonome_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_antitrigonome_list),
                    MappingHelper.getList(context, R.array.msg_afg_arb_type_windowfunction_list)
                )
        )
    }

    // leftItem is the index of the selected category, starting at the first one. The title
    // highlight and the grid's data source both read it, so one tap updates both panes.
    var leftItem by remember { mutableStateOf(0) }

    ConstraintLayout(modifier = modifier) {
        // The two refs let the grid be anchored to the end of the title column, with no fixed
        // offset.
        val (leftList, rightList) = createRefs()

        // Each title is one fixed 130x60dp cell with its text centered vertically, followed by a
        // divider.
        LazyColumn(
            content = {
                itemsIndexed(items = titles) { i, s ->
                    val modifier = Modifier
                        .background(if (leftItem == i) Color(0xFF1FC980) else Color(0xFF2D393E))
                        .clickable {
                            // Writing the state triggers recomposition, and the grid then reads
                            // rightListData[i]. For example, in ModArb mode tapping index 0 shows
                            // the common list without DC.
                            leftItem = i
                        }
                        .size(width = 130.dp, height = 60.dp)
                        .wrapContentHeight(alignment = Alignment.CenterVertically)
                    // The selected title is drawn in black on green, and every other title in
                    // white on the column's dark background.
                    Text(
                        s, modifier = modifier,
                        color = if (leftItem == i) Color.Black else Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // The divider is emitted inside each item, so the last title also has one
                    // beneath it. It is inset 5dp on each side.
                    Divider(
                        modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                        thickness = 0.5.dp,
                        color = Color(0xFF7B888F)
                    )
                }
            },
            modifier = Modifier
                .constrainAs(leftList) {
                    // The title column is pinned to the parent's top-start corner.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .width(130.dp)
                .fillMaxHeight(1f)
                .background(Color(0xFF2D393E))
        )

        // Three fixed columns share the 460dp width, so each column gets about 153dp before its
        // cell padding. The grid rebuilds its items from rightListData[leftItem] whenever the
        // selection changes.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            content = {
                val mappingList = rightListData[leftItem]
                itemsIndexed(items = mappingList) { i, mapping ->
                    val modifier = Modifier
                        .height(height = 85.dp)
                        .padding(start = 12.5.dp, top = 7.5.dp, end = 12.5.dp, bottom = 7.5.dp)
                        .clickable { onClick(mapping.value) }
                        .background(Color(0xFF1B2022))
                    // Modifier order matters in this cell. The 85dp height includes 7.5dp of
                    // padding top and bottom, and both clickable and background come after the
                    // padding. The tappable, shaded area is therefore 70dp tall, with gaps between
                    // cells that do not respond to taps.
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The drawable is looked up by the name stored in mapping.pi, and
                        // painterResource needs that lookup to yield an existing drawable id.
                        // Every icon is tinted with the same green used for the selected title.
                        Image(
                            painter = painterResource(id = ContextUtil.getIdentifier(context, mapping.pi, "drawable")),
                            contentDescription = "img",
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(top = 8.dp, bottom = 8.dp),
                            colorFilter = ColorFilter.tint(Color(0xFF1FC980))
                        )
                        // The !! throws a NullPointerException if a Mapping has no str, so every
                        // entry in these arrays needs a label.
                        Text(
                            text = mapping.str!!,
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(bottom = 5.dp),
                            color = Color.White,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            },
            modifier = Modifier
                .constrainAs(rightList) {
                    // The grid starts where the title column ends and shares its top edge, giving
                    // the two panes side by side.
                    start.linkTo(leftList.end)
                    top.linkTo(parent.top)
                }
                .width(460.dp)
                .fillMaxHeight(1f)
                .background(Color(0xFF46595E))
        )
    }
}
