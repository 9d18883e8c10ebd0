/*
 * Renders one channel's preview cell in a lazy grid. Given an index, it reads the channel wrapper
 * from items and the matching parameter wrappers from the parallel per-kind lists at that same
 * index, then hands them to ChannelPreviewItem. All lists must be ordered alike and at least as
 * long as the index, because each is read by position and cast to a concrete wrapper type, which
 * throws on a mismatch. The channel's availability is observed as Compose state, so the cell
 * recomposes when it changes and toggles whether taps select the channel.
 */
package com.galbero.afg.menu

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galbero.afg.menu.channel.ChannelPreviewItem
import com.galbero.afg.theme.menuItemWidth
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.util.clickableWithSelectChannel

class PreViewMenuItemContent(
    private val items: List<Any>,
    private val utility: UtilityParamWrapper,
    private val conts: List<Any>,
    private val mods: List<Any>,
    private val sweeps: List<Any>,
    private val bursts: List<Any>,
    private val seqs: List<Any>,
    private val outputs: List<Any>,
    private val triggers: List<Any>,
    private val couples: List<Any>,
    private val display: DisplayParamWrapper
) {

    @Composable
    operator fun invoke(p1: LazyGridItemScope, p2: Int) {
        // Index p2 also picks the entry in every parallel list below; for example, index 1 pairs
        // the second channel with the second cont and mod wrappers.
        val channel = items[p2] as ChannelParamWrapper
        // Before the LiveData emits, the observed value is null, which the click check below
        // treats as unavailable.
        val isAvailable by channel.isChannelAvailable.observeAsState()
        val modifier = Modifier
            .width(menuItemWidth)
            .height(170.dp)
            .clickableWithSelectChannel(isAvailable?.isAvailable() == true, channel, utility)
        val cont = conts[p2] as ContParamWrapper
        val mod = mods[p2] as ModParamWrapper
        val sweep = sweeps[p2] as SweepParamWrapper
        val burst = bursts[p2] as BurstParamWrapper
        val seq = seqs[p2] as SequenceParamWrapper
        val output = outputs[p2] as OutputParamWrapper
        val trigger = triggers[p2] as TriggerParamWrapper
        val couple = couples[p2] as CoupleParamWrapper
        // The preview item of afg/menu/channel (ChannelPreviewItem) takes no couple or display
        // wrapper; both are cast above as before and not passed on.
        ChannelPreviewItem(
            modifier,
            utility,
            cont,
            mod,
            sweep,
            burst,
            seq,
            channel,
            output,
            trigger
        )
    }

}
