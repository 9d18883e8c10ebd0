package com.galbero.afg.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import com.galbero.fgen.dialog.utility.UtilityViewModel2
import com.galbero.fgen.main.menu.content.burst.BurstViewModel2
import com.galbero.fgen.main.menu.content.cont.ContViewModel2
import com.galbero.fgen.main.menu.content.couple.CoupleViewModel2
import com.galbero.fgen.main.menu.content.display.DisplayViewModel
import com.galbero.fgen.main.menu.content.mod.ModViewModel2
import com.galbero.fgen.main.menu.content.seq.SequenceViewModel2
import com.galbero.fgen.main.menu.content.setting.ChannelViewModel2
import com.galbero.fgen.main.menu.content.setting.OutputViewModel2
import com.galbero.fgen.main.menu.content.sweep.SweepViewModel2
import com.galbero.fgen.main.menu.content.trigger.TriggerViewModel
import com.galbero.fgen.main.menu.counter.CounterViewModel2

// Observes the view models' data lists and picks the channel menu layout
// that matches the channel display mode.
@Composable
fun ChannelMenuList(modifier: Modifier = Modifier, contViewModel:ContViewModel2 = viewModel(),
                    modViewModel:ModViewModel2 = viewModel(),
                    sweepViewModel:SweepViewModel2 = viewModel(),
                    burstViewModel:BurstViewModel2 = viewModel(),
                    sequenceViewModel:SequenceViewModel2 = viewModel(),
                    channelViewModel:ChannelViewModel2 = viewModel(),
                    outputViewModel:OutputViewModel2 = viewModel(),
                    triggerViewModel:TriggerViewModel = viewModel(),
                    coupleViewModel:CoupleViewModel2 = viewModel(),
                    utilityViewModel:UtilityViewModel2 = viewModel(),
                    displayViewModel:DisplayViewModel = viewModel(),
                    counterViewModel:CounterViewModel2 = viewModel(),
                    ){
    // observeAsState without an initial value yields null until the LiveData first holds a value.
    // The null checks below rely on that to delay drawing.
    val contModel1 by contViewModel.contDataSource.contList.observeAsState()

    val modModel1 by modViewModel.modDataSource.modList.observeAsState()

    val sweepModel1 by sweepViewModel.sweepDataSource.sweepList.observeAsState()

    val burstModel1 by burstViewModel.burstDataSource.burstList.observeAsState()

    val sequenceModel1 by sequenceViewModel.sequenceDataSource.sequenceList.observeAsState()

    val channelModel1 by channelViewModel.channelDataSource.channelList.observeAsState()

    val outputModel1 by outputViewModel.outputDataSource.outputList.observeAsState()

    val triggerModel1 by triggerViewModel.dataSource.list.observeAsState()

    val coupleModel1 by coupleViewModel.coupleDataSource.coupleList.observeAsState()

    val utilityModel1 by utilityViewModel.utilityDataSource.param.observeAsState()

    val displayModel1 by displayViewModel.dataSource.param.observeAsState()

    val counterModel1 by counterViewModel.counterDataSource.param.observeAsState()

    // The menu is drawn only once all twelve sources have emitted. Each observed value stays null
    // until its LiveData holds data, and a single null source hides every layout.
    contModel1?.let { contList1 ->
        modModel1?.let { modList1 ->
            sweepModel1?.let { sweepList1 ->
                burstModel1?.let { burstList1 ->
                    sequenceModel1?.let { sequenceList1 ->
                        channelModel1?.let { channelList1 ->
                            outputModel1?.let { outputList1 ->
                                triggerModel1?.let { triggerList1 ->
                                    coupleModel1?.let { coupleList1 ->
                                        utilityModel1?.let { utility1 ->
                                            displayModel1?.let { disp1 ->
                                                counterModel1?.let { cnt1 ->
                                                    val displayMode by utility1.channelDisplayMode.value.observeAsState()
                                                    // The third element of the display mode value is
                                                    // matched against each enum's value1. A null mode or
                                                    // any value not listed falls to the empty branch, so
                                                    // no menu is drawn.
                                                    when(displayMode?.third){
                                                        TApiChannelDisplayModeEnum.API_CHANNEL_4.value1 -> FourChannelMenuList(modifier,
                                                            channelList1,utility1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                            outputList1,triggerList1,cnt1)
                                                        // Keep this argument order when editing the call.
                                                        // The eight-channel layout takes the utility model
                                                        // before the channel list, and it is the only layout
                                                        // that also receives the couple list and the display
                                                        // model.
                                                        TApiChannelDisplayModeEnum.API_CHANNEL_8.value1 -> EightChannelMenuList(modifier,
                                                            utility1,channelList1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                            outputList1,triggerList1,coupleList1,disp1,cnt1)
                                                        TApiChannelDisplayModeEnum.API_CHANNEL_2.value1 -> TwoChannelMenuList(modifier,
                                                            channelList1,utility1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                            outputList1,triggerList1,cnt1)
                                                        // The one-, two- and four-channel layouts share one
                                                        // argument order, with the channel list ahead of the
                                                        // utility model.
                                                        TApiChannelDisplayModeEnum.API_CHANNEL_1.value1 -> SingleChannelMenu(modifier,
                                                            channelList1,utility1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                            outputList1,triggerList1,cnt1)
                                                        // Auto mode takes its layout from autoDisplayType
                                                        // instead. Unlike the outer match, an unknown or
                                                        // null type here falls back to the eight-channel
                                                        // layout rather than drawing nothing.
                                                        TApiChannelDisplayModeEnum.API_CHANNEL_AUTO.value1 ->{
                                                            // autoDisplayType is observed only while auto mode
                                                            // is selected. Switching to a fixed mode drops this
                                                            // observer, and returning to auto starts it again.
                                                            val autoType by utility1.autoDisplayType.observeAsState()
                                                            when(autoType){
                                                                TApiChannelDisplayModeEnum.API_CHANNEL_1.value1 -> SingleChannelMenu(modifier,
                                                                    channelList1,utility1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                                    outputList1,triggerList1,cnt1)
                                                                TApiChannelDisplayModeEnum.API_CHANNEL_2.value1 -> TwoChannelMenuList(modifier,
                                                                    channelList1,utility1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                                    outputList1,triggerList1,cnt1)
                                                                TApiChannelDisplayModeEnum.API_CHANNEL_4.value1 -> FourChannelMenuList(modifier,
                                                                    channelList1,utility1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                                    outputList1,triggerList1,cnt1)
                                                                else -> EightChannelMenuList(modifier,
                                                                    utility1,channelList1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                                    outputList1,triggerList1,coupleList1,disp1,cnt1)
                                                            }
                                                        }
                                                        else ->{}
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
