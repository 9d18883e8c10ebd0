package com.galbero.afg.menu

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.getCurrentSelectChannel

import java.util.ArrayList

// Lays out the eight-channel menu: a constraint layout of the channel item and two menu lists when
// the preview is hidden, or the preview list otherwise.
@Composable
private fun EightChannelMenuList(
    modifier: Modifier = Modifier,
    utility: UtilityParamWrapper,
    channels: ArrayList<ChannelParamWrapper>,
    conts: ArrayList<ContParamWrapper>,
    mods: ArrayList<ModParamWrapper>,
    sweeps: ArrayList<SweepParamWrapper>,
    bursts: ArrayList<BurstParamWrapper>,
    seqs: ArrayList<SequenceParamWrapper>,
    outputs: ArrayList<OutputParamWrapper>,
    triggers: ArrayList<TriggerParamWrapper>,
    couples: ArrayList<CoupleParamWrapper>,
    display: DisplayParamWrapper,
    counter: CounterParamWrapper,
) {
    // Observing makes the layout switch between the preview and menu lists when the flag changes.
    val showPreview by utility.showPreview.value.observeAsState()
    // A preview state that is not yet known shows the preview list as well
    if (showPreview != false) {
        PreViewMenuItemList(
            modifier = modifier,
            channels = channels,
            utility = utility,
            conts = conts,
            mods = mods,
            sweeps = sweeps,
            bursts = bursts,
            seqs = seqs,
            outputs = outputs,
            couples = couples,
            display = display,
            triggers = triggers,
        )
    } else {
        ConstraintLayout(modifier) {
            val (middleListRef, itemRef, listReference) = createRefs()
            EightChannelMenuItem(
                modifier = Modifier
                    .constrainAs(itemRef) {
                        // The channel item spans the full width at the top; both lists are
                        // anchored below it.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                channels = channels,
                utility = utility,
                conts = conts,
                mods = mods,
                sweeps = sweeps,
                bursts = bursts,
                seqs = seqs,
                outputs = outputs,
                triggers = triggers,
                counterParamWrapper = counter,
            )
            // Observing the selected channel here recomposes this branch whenever the selection
            // changes.
            val sChannel by utility.selectedChannel.value.observeAsState()
            // Until the selected channel is observed, channel "1" stands in, so the lookup never
            // gets null.
            getCurrentSelectChannel(sChannel ?: "1")
            LazyColumn(
                modifier = Modifier
                    .constrainAs(middleListRef) {
                        start.linkTo(parent.start, margin = 1.dp)
                        top.linkTo(itemRef.bottom, margin = 3.dp)
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                        // The height spans from just below the channel item to the parent's
                        // bottom, so the list scrolls instead of pushing past the layout.
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxHeight(),
                content = {
                    CommonMenuItemList(
                        channels = channels,
                        utility = utility,
                        conts = conts,
                        mods = mods,
                        sweeps = sweeps,
                        bursts = bursts,
                        seqs = seqs,
                        outputs = outputs,
                        triggers = triggers,
                    )
                }
            )
            LazyColumn(
                modifier = Modifier
                    .constrainAs(listReference) {
                        // This list starts where the middle list ends and stretches to the
                        // parent's end, so it takes whatever width the middle list leaves, since
                        // the middle list has no end constraint.
                        start.linkTo(middleListRef.end, margin = 1.dp)
                        top.linkTo(itemRef.bottom)
                        end.linkTo(parent.end, margin = 1.dp)
                        bottom.linkTo(parent.bottom, margin = 3.dp)
                        // Both lists share the item's bottom as their top, so they start level
                        // apart from the 3 dp offset on the middle list.
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxHeight(),
                content = {
                    LastMenuItemList(channels = channels, utility = utility, )
                }
            )
        }
    }
}
