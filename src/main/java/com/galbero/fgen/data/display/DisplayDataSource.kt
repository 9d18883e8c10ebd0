/*
 * Singleton holder for the display parameter wrapper, empty (null) until something assigns it;
 * readAll does nothing while empty.
 */
package com.galbero.fgen.data.display

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DisplayDataSource @Inject constructor() {

  val param = MutableLiveData<DisplayParamWrapper?>(null)

  fun readAll() {
    param.value?.let {
      it.param.queryAllSync()
    }
  }

}
