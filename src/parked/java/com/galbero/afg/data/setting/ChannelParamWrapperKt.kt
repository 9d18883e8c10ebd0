/*
 * A widget is available only when all three channel flags hold and the property flag is true;
 * nulls give false.
 */
@file:JvmName("ChannelParamWrapperKt")

package com.galbero.afg.data.setting

fun Triple<Boolean, Boolean, Boolean>.isAvailable(): Boolean {
    return first && second && third
}

fun isWidgetAvailable(channelAvailable: Triple<Boolean, Boolean, Boolean>?, propertyAvailable: Boolean?): Boolean {
    return channelAvailable != null && channelAvailable.isAvailable() && propertyAvailable == true
}
