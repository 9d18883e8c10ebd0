package com.galbero.fgen.dialog.startMenu

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import java.util.HashMap

private const val AML_COUPLE_TYPE = "AML_COUPLE_TYPE"
private const val CHANNEL = "CHANNEL"
private const val CHOOSE_CHANNEL = "CHOOSE_CHANNEL"
private const val FREQ_COUPLE_TYPE = "FREQ_COUPLE_TYPE"
private const val MULTI_TYPE = "MULTI_TYPE"
private const val PHASE_COUPLE_TYPE = "PHASE_COUPLE_TYPE"
private const val TRACK_TYPE = "TRACK_TYPE"

internal val selectChannel = MutableLiveData(-1)

internal val widgetBounds = HashMap<String, Rect>()

/**
 * Channel bundle content: base channel area on top, coupling/track settings below it
 * and the global button list beside them.
 */
@Composable
internal fun ChannelBundleContent(modifier: Modifier = Modifier,context: Context, anchorView: View
                                 ,coupleDataSource: CoupleDataSource,contDataSource: ContDataSource
                                 ,channelDataSource: ChannelDataSource,utilityParamWrapper: UtilityParamWrapper
                                 ){
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp, vertical = 15.dp)
    ){
        val (baseChannelTitle,buttons,coupleAndTrack) = createRefs()

        BaseChannelArea(modifier = Modifier.constrainAs(baseChannelTitle){
            top.linkTo(parent.top)
        }
            .height(65.dp),context, anchorView, channelDataSource, contDataSource, utilityParamWrapper)

        val channelNum by utilityParamWrapper.channelNum.value.observeAsState()

        // The paired coupling and track panel shows only when the third field of channelNum is 2.
        // A null value or any other count falls through to the list area below.
        channelNum.takeIf {
            it?.third == 2
        }?.run {

            val baseChannel by utilityParamWrapper.baseChannel.value.observeAsState()

            baseChannel.run {
                // The third field of baseChannel is a zero-based index, turned here into a 1-based
                // channel id. A null value gives channel 1, and an index of 1 gives base 2 with
                // minor 1.
                val baseChannelId = (this?.third?:0) + 1
                // The minor channel is always the other one of the pair (1 or 2).
                val minorChannelId = if(baseChannelId == 1){2}else{1}

                val cur = channelDataSource.getParamWrapper(baseChannelId)
                val minor = channelDataSource.getParamWrapper(minorChannelId)
                // Coupling parameters are looked up by the minor channel id, not the base one.
                val coup = coupleDataSource.getParamWrapper(minorChannelId)

                // If any of the three wrappers is missing, nothing is drawn in the coupleAndTrack
                // slot.
                if(cur != null && minor != null && coup != null){

                    // Keyed on baseChannelTitle so the constraint lambda is reused across
                    // recompositions.
                    val constraint = remember<ConstrainScope.() -> Unit>(baseChannelTitle){
                        {
                            this.linkTo(baseChannelTitle.top,baseChannelTitle.bottom,0.dp,0.dp,0f)
                            this.linkTo(parent.start,parent.end,0.dp,0.dp,0f)
                        }
                    }

                    ChannelCoupAndTrackConfig(Modifier.constrainAs(coupleAndTrack, constraint),context,anchorView
                        ,cur,minor
                        ,coup,utilityParamWrapper)
                }
            }

        }?:run {

            val constraint = remember<ConstrainScope.() -> Unit>(baseChannelTitle){
                {
                    this.top.linkTo(baseChannelTitle.bottom)
                    this.start.linkTo(parent.start)
                    this.end.linkTo(parent.end)
                }
            }
            CoupAndTrackListArea(modifier = Modifier.constrainAs(coupleAndTrack, constraint)
                ,context,anchorView,channelDataSource,coupleDataSource,utilityParamWrapper)

        }

        val buttonsConstraint = remember<ConstrainScope.() -> Unit>(baseChannelTitle){
            {
                // Spans the full height, and bias 0 keeps the buttons at the start of the space
                // right of the title.
                this.linkTo(parent.top,parent.bottom,0.dp,0.dp,0f)
                this.linkTo(baseChannelTitle.end,parent.end,0.dp,0.dp,0f)
            }
        }

        GlobalButtonList(modifier = Modifier
            .constrainAs(buttons, buttonsConstraint)
            .width(90.dp),context,anchorView
            ,channelDataSource,utilityParamWrapper)
    }
}
