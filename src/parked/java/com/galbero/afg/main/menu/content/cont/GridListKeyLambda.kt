/*
 * Key function that returns the item's position as its key and ignores the wrapper argument.
 */
package com.galbero.afg.main.menu.content.cont

import com.galbero.afg.data.cont.HarmParamWrapper

internal object GridListKeyLambda : Function2<Int, HarmParamWrapper, Any> {
    override fun invoke(p1: Int, p2: HarmParamWrapper): Any {
        return p1
    }
}
