/*
 * Builds a two-pane waveform picker. A fixed-width left column lists category names, and a
 * three-column grid on the right shows the waveform entries of the selected category. Three flags
 * decide which categories appear. The basic category is filtered by waveform value, partly
 * depending on whether the current utility parameters are differential. The only local state is
 * the selected left index, which also indexes the remembered list of right-hand lists, so the two
 * lists must keep the same length and order. Tapping a grid tile reports the entry's value and
 * label to the caller through onClick.
 */
package com.galbero.fgen.dialog.waveform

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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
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
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.data.utility.isDiff
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.MappingHelper

/**
 * isArb takes precedence over isModArb, which takes precedence over isArbBuild; with none set, the
 * most restrictive basic list is used. onClick receives the tapped entry's int value and its
 * label, and the label becomes an empty string when null. modifier is applied only to the outer
 * ConstraintLayout.
 */
@Composable
fun TabList(
    context:Context,
    isArb:Boolean,
    isModArb:Boolean,
    isArbBuild:Boolean,
    onClick: (Int,String) -> Unit,
    modifier: Modifier=Modifier
){

    // Category titles. Each position must match the same position in rightListData, because
    // leftItem indexes both. isArbBuild has no branch here because its titles equal the else case.
    val leftListData = when{
        isArb->{
            listOf(
                stringResource(R.string.msg_afg_arb_type_basic_list),
                stringResource(R.string.msg_afg_arb_type_common_list),
                stringResource(R.string.msg_afg_arb_type_engineer_list),
                stringResource(R.string.msg_afg_arb_type_segmod_list),
                stringResource(R.string.msg_afg_arb_type_bioelect_list),
                stringResource(R.string.msg_afg_arb_type_medical_list),
                stringResource(R.string.msg_afg_arb_type_standard_list),
                stringResource(R.string.msg_afg_arb_type_maths_list),
                stringResource(R.string.msg_afg_arb_type_trigonome_list),
                stringResource(R.string.msg_afg_arb_type_antitrigonome_list),
                stringResource(R.string.msg_afg_arb_type_windowfunction_list)
            )
        }
        // Modulated arb mode omits the basic category, giving 10 titles instead of 11, which
        // matches the 10 lists built in the isModArb branch below.
        isModArb->{
            listOf(
                stringResource(R.string.msg_afg_arb_type_common_list),
                stringResource(R.string.msg_afg_arb_type_engineer_list),
                stringResource(R.string.msg_afg_arb_type_segmod_list),
                stringResource(R.string.msg_afg_arb_type_bioelect_list),
                stringResource(R.string.msg_afg_arb_type_medical_list),
                stringResource(R.string.msg_afg_arb_type_standard_list),
                stringResource(R.string.msg_afg_arb_type_maths_list),
                stringResource(R.string.msg_afg_arb_type_trigonome_list),
                stringResource(R.string.msg_afg_arb_type_antitrigonome_list),
                stringResource(R.string.msg_afg_arb_type_windowfunction_list)
            )
        }
        else ->{
            listOf(
                stringResource(R.string.msg_afg_arb_type_basic_list),
                stringResource(R.string.msg_afg_arb_type_common_list),
                stringResource(R.string.msg_afg_arb_type_engineer_list),
                stringResource(R.string.msg_afg_arb_type_segmod_list),
                stringResource(R.string.msg_afg_arb_type_bioelect_list),
                stringResource(R.string.msg_afg_arb_type_medical_list),
                stringResource(R.string.msg_afg_arb_type_standard_list),
                stringResource(R.string.msg_afg_arb_type_maths_list),
                stringResource(R.string.msg_afg_arb_type_trigonome_list),
                stringResource(R.string.msg_afg_arb_type_antitrigonome_list),
                stringResource(R.string.msg_afg_arb_type_windowfunction_list)
            )
        }
    }
    // Reads the current utility parameter value on each recomposition. A null data value or a null
    // param counts as not differential, so isDiffParam is false.
    val uData= getUtilityDataSource(context).param.value
    val isDiffParam = uData?.param?.let { it.isDiff() } ?: false
    // remember has no keys, so this list of lists is built on first composition only. Later
    // changes to isArb, isModArb, isArbBuild or isDiffParam do not rebuild it while this
    // composable stays in the composition. Each inner list comes from MappingHelper.getList for
    // one array resource, in the same category order as leftListData.
    val rightListData by remember {
        mutableStateOf(
            when {
                isArb -> {
                    listOf(
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_basic_list).filter {
                            // In full arb mode only DC is removed from the basic list, and only
                            // when the parameters are differential; otherwise every basic entry
                            // stays.
                            !(isDiffParam && it.value == TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1)
                        },
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_common_list),
                        MappingHelper.getList(context,R.array.msg_fgen_arb_type_engineer_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_segmod_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_bioelect_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_medical_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_standard_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_maths_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_trigonome_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_antitrigonome_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_windowfunction_list)
                    )
                }
                // No basic list here, so index 0 is the common list, consistent with the isModArb
                // branch of leftListData.
                isModArb -> {
                    listOf(
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_common_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_engineer_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_segmod_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_bioelect_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_medical_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_standard_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_maths_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_trigonome_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_antitrigonome_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_windowfunction_list)
                    )
                }
                isArbBuild -> {
                    listOf(
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_basic_list).filter {
                            // Arb build mode removes pulse, harmonic and arb DC entries, and also
                            // DC when differential. For example, with isDiffParam false DC stays
                            // listed; with true it is dropped.
                            !(it.value == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 ||
                                    it.value == TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 ||
                                    it.value == TApiBasicWaveTypeEnum.API_ARB_DC.value1 ||
                                    (isDiffParam && it.value == TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1))
                        },
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_common_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_engineer_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_segmod_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_bioelect_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_medical_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_standard_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_maths_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_trigonome_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_antitrigonome_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_windowfunction_list)
                    )
                }
                else -> {
                    listOf(
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_basic_list).filter {
                            // Default mode removes pulse, harmonic, DC and arb DC unconditionally,
                            // so the differential clause changes nothing in this branch.
                            !(it.value == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 ||
                                    it.value == TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 ||
                                    it.value == TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1 ||
                                    it.value == TApiBasicWaveTypeEnum.API_ARB_DC.value1 ||
                                    (isDiffParam && it.value == TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1))
                        },
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_common_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_engineer_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_segmod_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_bioelect_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_medical_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_standard_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_maths_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_trigonome_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_antitrigonome_list),
                        MappingHelper.getList(context, R.array.msg_fgen_arb_type_windowfunction_list)
                    )
                }

            }
        )
    }

    // Index of the selected category, starting at the first one. It drives both the highlight in
    // the left column and which inner list the grid shows.
    var leftItem by remember {
        mutableStateOf(0)
    }

    ConstraintLayout (
        modifier=modifier
    ){
        // Two references: the left column is pinned to the parent's top-start, and the grid
        // attaches to the column's end edge.
        val(leftList,rightList)=createRefs()

        // 130dp wide and full height, with the same dark background as unselected rows, so only
        // the selected row stands out.
        LazyColumn(
            modifier= Modifier
                .constrainAs(leftList) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .width(130.dp)
                .fillMaxHeight(1.0f)
                .background(Color(0xff2D393E)),

        ){
            // Each row is 130x60dp with text centered vertically. The selected row gets a green
            // background and black text; the others get white text on the column color. Tapping a
            // row sets leftItem, which recomposes the grid with that category.
            itemsIndexed(leftListData){index,item ->
                val modifier = Modifier.background(Color(if(leftItem==index)0xff1FC980 else 0xff2D393E))
                    .clickable { leftItem=index }
                    .size(130.dp,60.dp)
                    .wrapContentHeight(Alignment.CenterVertically)
                // The text carries the whole row modifier, so its background, click handling and
                // fixed size come from the modifier built just above.
                androidx.compose.material3.Text(text = item,
                    modifier = modifier,
                    color = if(leftItem==index)Color.Black else Color.White,
                    fontSize= 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                    )
                // A thin divider follows every row, inset 5dp on each side.
                Divider(
                    modifier= Modifier.padding(start = 5.dp, end = 5.dp),
                    thickness = 0.5.dp,
                    color = Color(0xff7B888F)
                )

            }
        }

        // 右边列表区域
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.constrainAs(rightList) {
                // The grid sits directly right of the 130dp column and is 460dp wide, so the two
                // panes span 590dp together.
                start.linkTo(leftList.end)
                top.linkTo(parent.top)
            }
                .width(460.dp)
                .fillMaxHeight(1.0f)
                .background(Color(0xff46595E)),

        ){
            // Shows the inner list at leftItem. This relies on rightListData having at least
            // leftItem+1 entries, which holds while both lists come from matching branches.
            // Padding comes before clickable and background, so the 12.5dp and 7.5dp gaps around
            // each 85dp tile are neither drawn nor clickable.
            itemsIndexed(rightListData[leftItem]){index,item ->
                Column(
                    modifier = Modifier
                        .height(85.dp)
                        .padding(horizontal = 12.5.dp, vertical = 7.5.dp)
                        .clickable {
                            // Passes the entry's value and label, sending a null label as an empty
                            // string.
                            onClick(item.value,item.str ?: "")
                        }
                        .background(Color(0xff1B2022)),

                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ){
                    // The drawable is looked up at runtime by the name in item.pi through
                    // ContextUtil.getIdentifier, then tinted green whatever its own colors are.
                    Image(
                        painter = painterResource(
                            id = com.galbero.util.ContextUtil.getIdentifier(
                                context,item.pi,"drawable"
                            )
                        ),
                        contentDescription = "img",
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(top =8.dp,bottom = 8.dp),
                        colorFilter = ColorFilter.tint(Color(0xFF1FC980))
                    )
                    // The label is asserted non-null here, so every displayed entry must carry a
                    // str, even though the click handler tolerates a null one.
                    Text(
                        text = item.str!!,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(bottom = 5.dp),
                        textAlign = TextAlign.Center,
                        color = Color.White
                    )
                }
            }
        }

    }
}
