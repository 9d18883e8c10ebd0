/*
 * Shows a scrollable list of options decoded from a JSON string held in LiveData, one row per
 * option with a label on the left and its valid time on the right. OptionListView observes the
 * LiveData, parses it with Gson into OptionParam items and asks getLicType for each row's numbered
 * label, which comes from a string-array mapping matched on licType.
 */
package com.galbero.afg.dialog.utility

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.gson.Gson
import com.galbero.afg.R
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.white
import com.galbero.data.Mapping
import com.galbero.util.MappingHelper

@Composable
fun OptionListView(utilityParam2: UtilityParamWrapper, mContext: Context) {
    // observeAsState recomposes on every LiveData change, so the list is parsed again each time.
    val state = utilityParam2.catOption.value.observeAsState()
    val optionItems = arrayListOf<OptionParam>()
    // A null or malformed JSON value ends in the catch block, which leaves the list empty so no
    // rows are shown.
    try {
        optionItems.addAll(Gson().fromJson(state.value, Array<OptionParam>::class.java))
    }catch (ex: Exception){
        ex.printStackTrace()
    }

  LazyColumn(modifier = Modifier.fillMaxWidth(1f)) {
      itemsIndexed(items = optionItems) { index, item ->
          ConstraintLayout(
              modifier = Modifier
                  .padding(start = 10.dp, end = 10.dp)
                  .fillMaxWidth(1f)
                  .height(40.dp)
          ) {
              val (typeRef, validRef) = createRefs()

              Text(text = getLicType(mContext, item.licType, index),
                      modifier = Modifier.constrainAs(typeRef){
                          start.linkTo(parent.start)
                          top.linkTo(parent.top)
                          bottom.linkTo(parent.bottom)
                      },
                  color = white,
                  fontSize = 16.sp)


              Text(text = item.validTime,
                      modifier = Modifier.constrainAs(validRef){
                          end.linkTo(parent.end)
                          top.linkTo(parent.top)
                          bottom.linkTo(parent.bottom)
                      },
                  color = white,
                  fontSize = 16.sp)
          }

          // The spacer goes only between rows and never after the last one.
          if (index < optionItems.size -1)
          Spacer(modifier = Modifier.height(10.dp))
      }
  }

}

@Composable
private fun getLicType(context: Context, licType: String, index: Int): String{
    val utilityOptionMap = MappingHelper.getList(context, R.array.msg_afg_utility_option_list_type)
    // If the mapping has fewer entries than index + 1, no search is done. For example, with 3
    // entries, index 3 gives "4 " followed by the app_name string.
    if (utilityOptionMap.size - 1 < index){
        return "${index + 1} ${context.resources.getString(R.string.app_name)}"
    }

    var mapping: Mapping? = null
    // The first mapping whose pi equals licType wins. If none matches, the app_name string is used
    // instead.
    for (item in utilityOptionMap){
        if (licType == item.pi){
            mapping = item
            break
        }
    }
    val licTypeStr = "${index + 1} ${mapping?.str ?: context.resources.getString(R.string.app_name)}"

    return "$licTypeStr"
}
