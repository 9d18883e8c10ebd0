/*
 * Picks which channel-menu panel to compose from the channel's observed mode, tab, burst type and
 * wave type, each read from LiveData through observeAsState so that a change recomposes the
 * choice. ChannelMenuContent shows one panel, chosen by mode and then by tab.
 * ChannelMenuContentSingle lays out two fixed-size panels in a Row with a divider between them: a
 * continuous or sequence panel on the left, and a settings or mode panel on the right. The private
 * wrappers forward their wrappers to the matching ChannelMenu*Content composable, and ContContent
 * and BurstContent branch again on the wave type and burst type. The previews build fake wrappers
 * from the current context.
 */
package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.galbero.afg.theme.menuItemHeight
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.menuItemWidthSingle
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiBurstTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.theme.secondaryBackground
import com.galbero.fgen.util.fakeBurstParamWrapper
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeCounterParamWrapper
import com.galbero.fgen.util.fakeModParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeSequenceParamWrapper
import com.galbero.fgen.util.fakeSweepParamWrapper
import com.galbero.fgen.util.fakeTriggerParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

// 自动判断选中的模式和标签页,显示对应内容

@Composable
fun ChannelMenuContent(
    modifier: Modifier = Modifier,
    utilityParamWrapper: UtilityParamWrapper,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    counterParamWrapper: CounterParamWrapper,
) {
    // The observed value is a nullable Triple, and only its third element is compared with
    // TApiSysModeEnum value1 codes. While the LiveData has not emitted, the value is null, so the
    // mode check falls to the final else branch and the continuous content is shown. The burst
    // type observed just below is subscribed on every composition, even when the mode is not
    // burst.
    val checkedMode =
        channelParamWrapper.modeType.value.observeAsState()
    // currentTab is observed directly rather than through .value, and its value is compared with
    // TUIWidgetTypeEnum entries, not with integer codes.
    val checkedTab = channelParamWrapper.currentTab.observeAsState()
    //爆发模式值
    val checkedBurstType = burstParamWrapper.burstType.value.observeAsState()


    // The mode is chosen first and the tab second. For example, mode MOD with tab ITEM3 gives the
    // settings panel, ITEM1 gives the continuous panel, and ITEM2 or any other tab, including
    // null, gives the modulation panel.
    when (checkedMode.value?.third) {
        TApiSysModeEnum.API_MODE_MOD.value1 -> {
            //显示调制内容
            when (checkedTab.value) {
                // ITEM3 means the initial settings panel in every mode, and it always receives the
                // same four wrappers.
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> { //显示初始设置
                    SettingContent(
                        modifier,
                        sequenceParamWrapper,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper,
                    )
                }

                // In the modulation, sweep and burst modes, ITEM1 shows the continuous panel, so
                // the base waveform can still be edited while that mode is active.
                TUIWidgetTypeEnum.MENU_TAB_ITEM1 -> { //显示连续 图形和参数
                    ContContent(
                        modifier,
                        contParamWrapper,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper,
                        modParamWrapper,
                    )

                }

                else -> { //显示调制  TAB_ITEM2
                    // This else branch catches ITEM2 and also any unmatched or null tab, so the
                    // modulation panel is the default tab for this mode.
                    ModContent(
                        modifier,
                        modParamWrapper,
                        contParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper,
                        counterParamWrapper
                    )
                }
            }
        }

        // Sweep follows the same three-way tab split as modulation, with the sweep panel as the
        // default tab.
        TApiSysModeEnum.API_MODE_SWEEP.value1 -> {
            //显示扫描内容
            when (checkedTab.value) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {  //显示初始设置
                    SettingContent(
                        modifier,
                        sequenceParamWrapper,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper,
                    )
                }

                TUIWidgetTypeEnum.MENU_TAB_ITEM1 -> { //显示连续 图形和参数
                    ContContent(
                        modifier,
                        contParamWrapper,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper,
                        modParamWrapper,
                    )

                }

                else -> { //显示扫描 TAB_ITEM2
                    SweepContent(
                        modifier,
                        sweepParamWrapper,
                        triggerParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper,
                    )
                }
            }
        }


        // Burst uses the same tab split as well. Its default tab goes through BurstContent, which
        // makes a further choice by burst type.
        TApiSysModeEnum.API_MODE_BURST.value1 -> {
            //显示爆发内容
            when (checkedTab.value) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {  //显示初始设置
                    SettingContent(
                        modifier,
                        sequenceParamWrapper,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper,
                    )
                }

                TUIWidgetTypeEnum.MENU_TAB_ITEM1 -> { //显示连续 图形和参数
                    ContContent(
                        modifier, contParamWrapper, outputParamWrapper,
                        channelParamWrapper, utilityParamWrapper,
                        modParamWrapper,
                    )

                }

                else -> { //显示爆发 TAB_ITEM2
                    // The burst type observed at the top is passed down as a value, so
                    // BurstContent does not observe the burst LiveData itself.
                    BurstContent(
                        modifier,
                        checkedBurstType.value,
                        utilityParamWrapper,
                        outputParamWrapper,
                        burstParamWrapper,
                        contParamWrapper,
                        channelParamWrapper,
                        triggerParamWrapper
                    )
                }
            }
        }


        // Sequence mode has only two outcomes. ITEM3 shows the settings panel and every other tab
        // shows the sequence panel, so ITEM1 never reaches the continuous panel in this mode.
        TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
            //显示序列内容
            when (checkedTab.value) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {  //显示初始设置
                    SettingContent(
                        modifier,
                        sequenceParamWrapper,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper,
                    )
                }

                else -> { //序列内容 TAB_ITEM1
                    SeqContent(
                        modifier,
                        sequenceParamWrapper,
                        contParamWrapper,
                        outputParamWrapper,
                        burstParamWrapper,
                        channelParamWrapper,
                        triggerParamWrapper,
                        utilityParamWrapper,
                    )
                }
            }
        }

        else -> { // 默认显示连续
            // This covers CONT, any unlisted mode code, and a null mode. ITEM3 shows the settings
            // panel and any other tab, ITEM2 included, shows the continuous panel.
            when (checkedTab.value) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {  //显示初始设置
                    SettingContent(
                        modifier,
                        sequenceParamWrapper,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper,
                    )
                }

                else -> { //显示连续内容 TAB_ITEM1
                    ContContent(
                        modifier,
                        contParamWrapper,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper,
                        modParamWrapper,
                    )
                }
            }
        }
    }
}


// 左侧显示连续或序列内容,右侧显示设置或当前模式内容
@Composable
fun ChannelMenuContentSingle(
    modifier: Modifier = Modifier,
    utilityParamWrapper: UtilityParamWrapper,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    counterParamWrapper: CounterParamWrapper,
) {

    // These are the same three observations as in ChannelMenuContent. The tab is consulted only by
    // the right-hand panel.
    val checkedMode = channelParamWrapper.modeType.value.observeAsState()
    val checkedTab = channelParamWrapper.currentTab.observeAsState()

    //爆发模式值
    val checkedBurstType = burstParamWrapper.burstType.value.observeAsState()


    // The children are composed in order as left panel, divider, right panel. The caller's
    // modifier applies to the Row only, not to the panels inside it.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // One modifier with a fixed width, a fixed height and the secondary background is shared
        // by both panels, so the two halves always have the same size.
        val mModifier =
            Modifier
                .width(menuItemWidthSingle)
                .height(menuItemHeight)
                .secondaryBackground() // 左右两侧共用

        // The left panel ignores the tab. Sequence mode shows the sequence panel, and every other
        // mode, including null, shows the continuous panel.
        when (checkedMode.value?.third) {
            // These four modes are listed explicitly, but the final else gives the same continuous
            // panel, so an unknown mode ends up the same way.
            TApiSysModeEnum.API_MODE_CONT.value1,
            TApiSysModeEnum.API_MODE_MOD.value1,
            TApiSysModeEnum.API_MODE_SWEEP.value1,
            TApiSysModeEnum.API_MODE_BURST.value1 -> {
                //显示连续内容
                ContContent(
                    mModifier,
                    contParamWrapper,
                    outputParamWrapper,
                    channelParamWrapper,
                    utilityParamWrapper,
                    modParamWrapper,
                )
            }

            TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
                //使用序列内容
                SeqContent(
                    mModifier,
                    sequenceParamWrapper,
                    contParamWrapper,
                    outputParamWrapper,
                    burstParamWrapper,
                    channelParamWrapper,
                    triggerParamWrapper,
                    utilityParamWrapper,
                )
            }

            else -> { //使用连续内容
                ContContent(
                    mModifier,
                    contParamWrapper,
                    outputParamWrapper,
                    channelParamWrapper,
                    utilityParamWrapper,
                    modParamWrapper,
                )

            }
        }

        //分割线
        val dividerModifier =
            Modifier
                .width(menuItemSpace)
                .fillMaxHeight()
        // This separates the two panels with a black bar whose width is menuItemSpace and which
        // fills the Row's height.
        Divider(
            modifier = dividerModifier,
            color = Color.Black,
        )

        // The right panel never shows the continuous panel, because the left side already does.
        // CONT, SEQUENCE and unknown modes always show the settings panel, while MOD, SWEEP and
        // BURST show settings only on tab ITEM3.
        when (checkedMode.value?.third) {
            TApiSysModeEnum.API_MODE_CONT.value1 -> {
                //显示初始设置
                SettingContent(
                    mModifier,
                    sequenceParamWrapper,
                    outputParamWrapper,
                    channelParamWrapper,
                    utilityParamWrapper,
                )
            }

            // Unlike the single-panel dispatcher, ITEM1 has no branch here, so ITEM1 and ITEM2
            // both show the modulation panel.
            TApiSysModeEnum.API_MODE_MOD.value1 -> {
                //显示调制内容
                when (checkedTab.value) {
                    TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> { //显示初始设置
                        SettingContent(
                            mModifier,
                            sequenceParamWrapper,
                            outputParamWrapper,
                            channelParamWrapper,
                            utilityParamWrapper,
                        )
                    }

                    else -> { //显示调制 TAB_ITEM2
                        ModContent(
                            mModifier,
                            modParamWrapper,
                            contParamWrapper,
                            channelParamWrapper,
                            utilityParamWrapper,
                            counterParamWrapper,
                        )
                    }
                }
            }

            // Any tab other than ITEM3, including null, shows the sweep panel on the right.
            TApiSysModeEnum.API_MODE_SWEEP.value1 -> {
                //显示扫描内容
                when (checkedTab.value) {
                    TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {  //显示初始设置
                        SettingContent(
                            mModifier,
                            sequenceParamWrapper,
                            outputParamWrapper,
                            channelParamWrapper,
                            utilityParamWrapper,
                        )
                    }

                    else -> { //显示扫描 TAB_ITEM2
                        SweepContent(
                            mModifier,
                            sweepParamWrapper,
                            triggerParamWrapper,
                            channelParamWrapper,
                            utilityParamWrapper,
                        )
                    }
                }
            }


            // Any tab other than ITEM3 shows BurstContent with the burst type observed at the top
            // of this function.
            TApiSysModeEnum.API_MODE_BURST.value1 -> {
                //显示爆发内容
                when (checkedTab.value) {
                    TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {  //显示初始设置
                        SettingContent(
                            mModifier,
                            sequenceParamWrapper,
                            outputParamWrapper,
                            channelParamWrapper,
                            utilityParamWrapper,
                        )
                    }

                    else -> { //显示爆发 TAB_ITEM2
                        BurstContent(
                            mModifier,
                            checkedBurstType.value,
                            utilityParamWrapper,
                            outputParamWrapper,
                            burstParamWrapper,
                            contParamWrapper,
                            channelParamWrapper,
                            triggerParamWrapper
                        )
                    }
                }
            }

            // The sequence panel is already on the left, so the right side shows the settings
            // panel whatever tab is selected.
            TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
                //序列模式显示初始设置
                SettingContent(
                    mModifier,
                    sequenceParamWrapper,
                    outputParamWrapper,
                    channelParamWrapper,
                    utilityParamWrapper,
                )
            }

            else -> {
                // 默认显示设置
                SettingContent(
                    mModifier,
                    sequenceParamWrapper,
                    outputParamWrapper,
                    channelParamWrapper,
                    utilityParamWrapper,
                )
            }

        }
    }

}


/**
 * This passes its arguments through unchanged to ChannelMenuSettingContent, in the same order, so
 * both dispatchers share one call site for the settings panel.
 */
@Composable
private fun SettingContent(
    modifier: Modifier,
    sequenceParamWrapper: SequenceParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    ChannelMenuSettingContent(
        modifier,
        sequenceParamWrapper,
        outputParamWrapper,
        channelParamWrapper,
        utilityParamWrapper,
    )
}

/**
 * This forwards to ChannelMenuSeqContent, which needs the burst and trigger wrappers in addition
 * to the sequence, continuous, output, channel and utility wrappers.
 */
@Composable
private fun SeqContent(
    modifier: Modifier,
    sequenceParamWrapper: SequenceParamWrapper,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    ChannelMenuSeqContent(
        modifier,
        sequenceParamWrapper,
        contParamWrapper,
        outputParamWrapper,
        burstParamWrapper,
        channelParamWrapper,
        triggerParamWrapper,
        utilityParamWrapper,
    )
}

/**
 * burstType is the already-observed Triple, or null. Only its third element decides which burst
 * panel is shown.
 */
@Composable
private fun BurstContent(
    modifier: Modifier,
    burstType: Triple<Int?, Int?, Int?>?,
    utilityParamWrapper: UtilityParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
) {

    // A null burst type, or a Triple with a null third element, makes this check fail on every
    // listed case and go to the else branch.
    when (burstType?.third) {
        // The triggered burst type shows the N-cycle panel, which is the only burst panel here
        // that is given the trigger wrapper.
        TApiBurstTypeEnum.API_BURST_TRIG.value1 -> {
            ChannelMenuBurstNCycleContent(
                modifier,
                utilityParamWrapper,
                outputParamWrapper,
                burstParamWrapper,
                contParamWrapper,
                channelParamWrapper,
                triggerParamWrapper,
            )
        }

        // The gate panel takes five wrappers, in a different order from the N-cycle panel, and
        // does not take the trigger wrapper.
        TApiBurstTypeEnum.API_BURST_GATE.value1 -> {
            ChannelMenuBurstGateContent(
                modifier,
                burstParamWrapper,
                outputParamWrapper,
                contParamWrapper,
                channelParamWrapper,
                utilityParamWrapper,
            )
        }

        else -> {
            // Any burst code other than trigger or gate, and a burst type that has not yet been
            // observed, falls back to the gate panel.
            ChannelMenuBurstGateContent(
                modifier,
                burstParamWrapper,
                outputParamWrapper,
                contParamWrapper,
                channelParamWrapper,
                utilityParamWrapper,
            )
        }
    }
}

/**
 * This forwards to ChannelMenuSweepContent. The sweep panel gets the trigger wrapper but no output
 * or continuous wrapper.
 */
@Composable
private fun SweepContent(
    modifier: Modifier,
    sweepParamWrapper: SweepParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    ChannelMenuSweepContent(
        modifier,
        sweepParamWrapper,
        triggerParamWrapper,
        channelParamWrapper,
        utilityParamWrapper,
    )

}



/**
 * This forwards to ChannelMenuModContent. Of the panels chosen in this file, only this one
 * receives the counter wrapper.
 */
@Composable
private fun ModContent(
    modifier: Modifier,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    counterParamWrapper: CounterParamWrapper,
) {
    ChannelMenuModContent(
        modifier,
        modParamWrapper,
        contParamWrapper,
        channelParamWrapper,
        utilityParamWrapper,
        counterParamWrapper,
    )

}


/**
 * This observes the wave type itself, unlike BurstContent, which receives its type from the
 * caller. It chooses among the noise, DC and general waveform panels.
 */
@Composable
private fun ContContent(
    modifier: Modifier = Modifier,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    modParamWrapper: ModParamWrapper,
) {
    // 噪声,DC要分别显示.


    val checkedWaveType = contParamWrapper.waveType.value.observeAsState()

    // The choice is made on the third element of the observed Triple. A null wave type falls to
    // the else branch and shows the general panel.
    when (checkedWaveType.value?.third) {
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1 -> {  // 噪声波
            ChannelMenuContNoiseContent(
                modifier,
                contParamWrapper,
                outputParamWrapper,
                channelParamWrapper,
                utilityParamWrapper,
            )
        }


        // Both the arbitrary-DC code and the basic-DC code map to the same DC panel.
        TApiBasicWaveTypeEnum.API_ARB_DC.value1, TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1 -> {  //直流
            ChannelMenuContArbDCContent(
                modifier,
                contParamWrapper,
                outputParamWrapper,
                channelParamWrapper,
                utilityParamWrapper,
            )
        }

        // The arbitrary type is observed only inside this branch, so that subscription exists only
        // while the wave type is ARB.
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
            val checkedArbType = contParamWrapper.arbType.value.observeAsState()
            // For example, wave ARB with arb type DC shows the DC panel, while wave ARB with any
            // other or null arb type shows the general panel.
            if (checkedArbType.value?.third == TApiBasicWaveTypeEnum.API_ARB_DC.value1) {
                // 任意波为直流时显示直流内容

                ChannelMenuContArbDCContent(
                    modifier,
                    contParamWrapper,
                    outputParamWrapper,
                    channelParamWrapper,
                    utilityParamWrapper,
                )
            } else {
                //显示其它波形类型
                ChannelMenuContOtherContent(
                    modifier,
                    contParamWrapper,
                    outputParamWrapper,
                    channelParamWrapper,
                    utilityParamWrapper,
                    modParamWrapper,
                )
            }

        }

        else -> { //显示其他

            // The general panel is the only panel in ContContent that receives the modulation
            // wrapper.
            ChannelMenuContOtherContent(
                modifier,
                contParamWrapper,
                outputParamWrapper,
                channelParamWrapper,
                utilityParamWrapper,
                modParamWrapper,
            )


        }
    }

}


// 测试功能
@Composable
@Preview
fun ContContentPreview() {
    // The current context is needed to build each fake wrapper. The integer arguments passed to
    // the fakes are 2 throughout this preview.
    val context = LocalContext.current

    // The modifier is left at its default, so the branch shown depends on the wave type that the
    // fake continuous wrapper starts with.
    ContContent(
        utilityParamWrapper = fakeUtilityParamWrapper(context),
        outputParamWrapper = fakeOutputParamWrapper(2, 2, context),
        contParamWrapper = fakeContParamWrapper(2, context),
        channelParamWrapper = fakeChannelParamWrapper(2, context),
        modParamWrapper = fakeModParamWrapper(2, context),

        )
}

/**
 * This previews the noise branch of ContContent by setting the wave type before composing it.
 */
@Composable
@Preview
fun ContContentNoisePreview() {
    val context = LocalContext.current
    val utilityParam = fakeUtilityParamWrapper(context)
    val outputParam = fakeOutputParamWrapper(2, 2, context)
    val contParam = fakeContParamWrapper(2, context)
    val channelParam = fakeChannelParamWrapper(2, context)
    val modParam = fakeModParamWrapper(2, context)
    // This sets the fake parameter's wave type to the noise code before ContContent is composed,
    // because ContContent branches on that wave type.
    contParam.param.waveType.setValue(TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1)

    ContContent(
        contParamWrapper = contParam,
        outputParamWrapper = outputParam,
        channelParamWrapper = channelParam,
        utilityParamWrapper = utilityParam,
        modParamWrapper = modParam,
    )
}

/**
 * This previews the DC panel reached through the ARB branch rather than through the basic-DC code.
 */
@Composable
@Preview
fun ContContentArbDcPreview() {
    val context = LocalContext.current
    val utilityParam = fakeUtilityParamWrapper(context)
    val outputParam = fakeOutputParamWrapper(2, 2, context)
    val contParam = fakeContParamWrapper(2, context)
    val channelParam = fakeChannelParamWrapper(2, context)
    val modParam = fakeModParamWrapper(2, context)
    // The wave type must be ARB so that ContContent enters the branch that reads the arbitrary
    // type.
    contParam.param.waveType.setValue(TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1)
    // With the arbitrary type set to the DC code as well, the check inside the ARB branch selects
    // the DC panel instead of the general one.
    contParam.param.arbType.setValue(TApiBasicWaveTypeEnum.API_ARB_DC.value1)

    ContContent(
        contParamWrapper = contParam,
        outputParamWrapper = outputParam,
        channelParamWrapper = channelParam,
        utilityParamWrapper = utilityParam,
        modParamWrapper = modParam,
    )
}


/**
 * This previews the single-panel dispatcher with fakes for channel 1. Which panel appears depends
 * on the mode and tab that the fake channel wrapper supplies.
 */
@Composable
@Preview
fun ChannelMenuContentPreview() {
    val context = LocalContext.current

    // The utility and counter fakes take only the context, while the other fakes also take the
    // integer 1, and the output fake takes it twice.
    ChannelMenuContent(
        contParamWrapper = fakeContParamWrapper(1, context),
        modParamWrapper = fakeModParamWrapper(1, context),
        sweepParamWrapper = fakeSweepParamWrapper(1, context),
        burstParamWrapper = fakeBurstParamWrapper(1, context),
        sequenceParamWrapper = fakeSequenceParamWrapper(1, context),
        utilityParamWrapper = fakeUtilityParamWrapper(context),
        channelParamWrapper = fakeChannelParamWrapper(1, context),
        outputParamWrapper = fakeOutputParamWrapper(1, 1, context),
        triggerParamWrapper = fakeTriggerParamWrapper(1, context),
        counterParamWrapper = fakeCounterParamWrapper(context),
    )

}
