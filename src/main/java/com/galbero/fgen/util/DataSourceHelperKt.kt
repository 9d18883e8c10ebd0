/*
 * Lets code that Hilt does not inject directly fetch data sources from the application component,
 * and keeps a process-wide registry of property wrappers. Each getter resolves its Hilt entry
 * point through EntryPointAccessors and reads one data source from it; the receiver forms only
 * forward to those getters. The registry groups wrappers first by their property's service ID and
 * then by a key made from a string hash. putProperty must run before either getProperty overload
 * can find a wrapper.
 */
@file:JvmName("DataSourceHelperKt")
@file:JvmMultifileClass

package com.galbero.fgen.util

import android.content.Context
import com.galbero.fgen.data.base.PropertyWrapper
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.burst.BurstEntryPoint
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContEntryPoint
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.counter.CounterEntryPoint
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.couple.CoupleEntryPoint
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.display.DisplayEntryPoint
import com.galbero.fgen.data.memory.MemoryDataSource
import com.galbero.fgen.data.memory.MemoryEntryPoint
import com.galbero.fgen.data.mmemory.MMemoryDataSource
import com.galbero.fgen.data.mmemory.MMemoryEntryPoint
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModEntryPoint
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputEntryPoint
import com.galbero.fgen.data.seq.SeqEntryPoint
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelEntryPoint
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.sweep.SweepEntryPoint
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.trigger.TriggerEntryPoint
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * fromApplication resolves the component through the context's application, so any Context works
 * here. Whether each call returns a new instance or a shared one depends on how the data source is
 * bound.
 */
fun getUtilityDataSource(context: Context): UtilityDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        UtilityEntryPoint::class.java
    ).utilityDataSource
}

fun getMemoryDataSource(context: Context): MemoryDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        MemoryEntryPoint::class.java
    ).getMemoryDataSource()
}

fun getMMemoryDataSource(context: Context): MMemoryDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        MMemoryEntryPoint::class.java
    ).mMemoryDataSource
}

fun getContDataSource(context: Context): ContDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        ContEntryPoint::class.java
    ).contDataSource
}

fun getOutputDataSource(context: Context): OutputDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        OutputEntryPoint::class.java
    ).outputDataSource
}

fun getModDataSource(context: Context): ModDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        ModEntryPoint::class.java
    ).modDataSource
}

fun getSweepDataSource(context: Context): SweepDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        SweepEntryPoint::class.java
    ).getSweepDataSource()
}

fun getBurstDataSource(context: Context): BurstDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        BurstEntryPoint::class.java
    ).burstDataSource
}

fun getSeqDataSource(context: Context): SequenceDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        SeqEntryPoint::class.java
    ).sequenceDataSource
}

fun getChannelDataSource(context: Context): ChannelDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        ChannelEntryPoint::class.java
    ).getChannelDataSource()
}

fun getCounterDataSource(context: Context): CounterDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        CounterEntryPoint::class.java
    ).counterDataSource
}

fun getCoupleDataSource(context: Context): CoupleDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        CoupleEntryPoint::class.java
    ).getCoupleDataSource()
}

fun getDisplayDataSource(context: Context): DisplayDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        DisplayEntryPoint::class.java
    ).displayDataSource
}

fun getTriggerDataSource(context: Context): TriggerDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        TriggerEntryPoint::class.java
    ).triggerDataSource
}

/**
 * Receiver forms of the getters above, as most callers write them (JVM names apart from the
 * plain forms, which have the same JVM signature).
 */
@JvmName("receiverGetUtilityDataSource")
fun Context.getUtilityDataSource(): UtilityDataSource = getUtilityDataSource(this)
@JvmName("receiverGetMemoryDataSource")
fun Context.getMemoryDataSource(): MemoryDataSource = getMemoryDataSource(this)
@JvmName("receiverGetMMemoryDataSource")
fun Context.getMMemoryDataSource(): MMemoryDataSource = getMMemoryDataSource(this)
@JvmName("receiverGetContDataSource")
fun Context.getContDataSource(): ContDataSource = getContDataSource(this)
@JvmName("receiverGetOutputDataSource")
fun Context.getOutputDataSource(): OutputDataSource = getOutputDataSource(this)
@JvmName("receiverGetModDataSource")
fun Context.getModDataSource(): ModDataSource = getModDataSource(this)
@JvmName("receiverGetSweepDataSource")
fun Context.getSweepDataSource(): SweepDataSource = getSweepDataSource(this)
@JvmName("receiverGetBurstDataSource")
fun Context.getBurstDataSource(): BurstDataSource = getBurstDataSource(this)
@JvmName("receiverGetSeqDataSource")
fun Context.getSeqDataSource(): SequenceDataSource = getSeqDataSource(this)
@JvmName("receiverGetChannelDataSource")
fun Context.getChannelDataSource(): ChannelDataSource = getChannelDataSource(this)
@JvmName("receiverGetCounterDataSource")
fun Context.getCounterDataSource(): CounterDataSource = getCounterDataSource(this)
@JvmName("receiverGetCoupleDataSource")
fun Context.getCoupleDataSource(): CoupleDataSource = getCoupleDataSource(this)
@JvmName("receiverGetDisplayDataSource")
fun Context.getDisplayDataSource(): DisplayDataSource = getDisplayDataSource(this)
@JvmName("receiverGetTriggerDataSource")
fun Context.getTriggerDataSource(): TriggerDataSource = getTriggerDataSource(this)

/**
 * The outer key is a property's service ID as text. The inner key is a value from getPropertyKey.
 * HashMap keeps neither map in any order.
 */
private val properties = HashMap<String, HashMap<String, PropertyWrapper<*>>>()

/**
 * Returns the registry map itself, so changes a caller makes show up in every later lookup here.
 */
fun getProperties() = properties

/**
 * The key is the decimal text of String.hashCode, so "abc" gives "96354" and a negative hash keeps
 * its minus sign. Two strings with the same hash share one key.
 */
fun getPropertyKey(scpiKey: String) = scpiKey.hashCode().toString()

/**
 * The parts are joined with underscores before hashing, so ("a_b", "c", "d") and ("a", "b_c", "d")
 * both hash "a_b_c_d" and get the same key.
 */
fun getPropertyKey(sid: String, mid: String, extra: String) =
    "${sid}_${mid}_${extra}".hashCode().toString()

/**
 * Files the wrapper under its own property's service ID and creates that bucket on first use. A
 * second put with the same key in the same bucket replaces the earlier wrapper.
 */
fun putProperty(key: String, propertyWrapper: PropertyWrapper<*>) {
    val serviceId = propertyWrapper.property.serviceID.toString()
    if (properties[serviceId] == null) {
        properties[serviceId] = HashMap()
    }
    properties[serviceId]?.put(key, propertyWrapper)
}

/**
 * Returns null when either the service bucket or the key within it is missing.
 */
fun getProperty(sid: String, key: String) = properties[sid]?.get(key)

/**
 * Needs no service ID because it searches every bucket. When the same key sits in more than one
 * bucket, the wrapper returned depends on HashMap iteration order.
 */
fun getProperty(key: String): PropertyWrapper<*>? {
    // forEach is inline, so the return inside the lambda leaves getProperty with the first match
    // rather than just ending one iteration.
    properties.forEach {
        ((it.value)[key])?.let { wrapper -> return wrapper }
    }
    return null
}
