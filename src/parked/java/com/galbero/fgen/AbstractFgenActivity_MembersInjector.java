/*
 * Fills the fifteen data-source fields of an AbstractFgenActivity for Dagger's MembersInjector
 * interface. The constructor, or the static create factory, keeps one Provider per field.
 * injectMembers then asks each Provider for a value in a fixed order and passes it to the matching
 * static inject method, which writes that one field. Nothing is fetched until injectMembers runs,
 * and each run fetches every value again. The static inject methods need no injector instance, so
 * a single field can also be set on its own, outside injectMembers.
 */
package com.galbero.fgen;

import com.galbero.fgen.data.battery.BatteryDataSource;
import com.galbero.fgen.data.burst.BurstDataSource;
import com.galbero.fgen.data.cont.ContDataSource;
import com.galbero.fgen.data.counter.CounterDataSource;
import com.galbero.fgen.data.couple.CoupleDataSource;
import com.galbero.fgen.data.display.DisplayDataSource;
import com.galbero.fgen.data.memory.MemoryDataSource;
import com.galbero.fgen.data.mmemory.MMemoryDataSource;
import com.galbero.fgen.data.mod.ModDataSource;
import com.galbero.fgen.data.output.OutputDataSource;
import com.galbero.fgen.data.seq.SequenceDataSource;
import com.galbero.fgen.data.setting.ChannelDataSource;
import com.galbero.fgen.data.sweep.SweepDataSource;
import com.galbero.fgen.data.trigger.TriggerDataSource;
import com.galbero.fgen.data.utility.UtilityDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns fifteen data-source fields of AbstractFgenActivity straight from Providers. These direct
 * field writes need the fields to be visible from com.galbero.fgen, so making any of them private
 * stops this class compiling.
 */
@SuppressWarnings("unchecked")
public final class AbstractFgenActivity_MembersInjector implements MembersInjector<AbstractFgenActivity> {
  /**
   * Providers are held as passed in and are read only by injectMembers; whether get returns a
   * shared or a new object each time is up to the Provider, not this class.
   */
  private final Provider<ContDataSource> contDataSourceProvider;

  private final Provider<ModDataSource> modDataSourceProvider;

  private final Provider<SweepDataSource> sweepDataSourceProvider;

  private final Provider<BurstDataSource> burstDataSourceProvider;

  private final Provider<SequenceDataSource> sequenceDataSourceProvider;

  private final Provider<ChannelDataSource> channelDataSourceProvider;

  private final Provider<OutputDataSource> outputDataSourceProvider;

  private final Provider<TriggerDataSource> triggerDataSourceProvider;

  private final Provider<CoupleDataSource> coupleDataSourceProvider;

  private final Provider<UtilityDataSource> utilityDataSourceProvider;

  private final Provider<DisplayDataSource> displayDataSourceProvider;

  private final Provider<CounterDataSource> counterDataSourceProvider;

  private final Provider<MemoryDataSource> memoryDataSourceProvider;

  private final Provider<MMemoryDataSource> mMemoryDataSourceProvider;

  private final Provider<BatteryDataSource> batteryDataSourceProvider;

  /**
   * Stores the fifteen Providers without any check. A null Provider is not caught here. It shows
   * up later as a NullPointerException when injectMembers reaches its get call, and by then the
   * fields before it have already been written.
   */
  public AbstractFgenActivity_MembersInjector(
      Provider<ContDataSource> contDataSourceProvider,
      Provider<ModDataSource> modDataSourceProvider,
      Provider<SweepDataSource> sweepDataSourceProvider,
      Provider<BurstDataSource> burstDataSourceProvider,
      Provider<SequenceDataSource> sequenceDataSourceProvider,
      Provider<ChannelDataSource> channelDataSourceProvider,
      Provider<OutputDataSource> outputDataSourceProvider,
      Provider<TriggerDataSource> triggerDataSourceProvider,
      Provider<CoupleDataSource> coupleDataSourceProvider,
      Provider<UtilityDataSource> utilityDataSourceProvider,
      Provider<DisplayDataSource> displayDataSourceProvider,
      Provider<CounterDataSource> counterDataSourceProvider,
      Provider<MemoryDataSource> memoryDataSourceProvider,
      Provider<MMemoryDataSource> mMemoryDataSourceProvider,
      Provider<BatteryDataSource> batteryDataSourceProvider) {
    this.contDataSourceProvider = contDataSourceProvider;
    this.modDataSourceProvider = modDataSourceProvider;
    this.sweepDataSourceProvider = sweepDataSourceProvider;
    this.burstDataSourceProvider = burstDataSourceProvider;
    this.sequenceDataSourceProvider = sequenceDataSourceProvider;
    this.channelDataSourceProvider = channelDataSourceProvider;
    this.outputDataSourceProvider = outputDataSourceProvider;
    this.triggerDataSourceProvider = triggerDataSourceProvider;
    this.coupleDataSourceProvider = coupleDataSourceProvider;
    this.utilityDataSourceProvider = utilityDataSourceProvider;
    this.displayDataSourceProvider = displayDataSourceProvider;
    this.counterDataSourceProvider = counterDataSourceProvider;
    this.memoryDataSourceProvider = memoryDataSourceProvider;
    this.mMemoryDataSourceProvider = mMemoryDataSourceProvider;
    // The fields are final, so this injector always uses the same fifteen Providers; using
    // different ones means making a new injector.
    this.batteryDataSourceProvider = batteryDataSourceProvider;
  }

  /**
   * Returns a new injector holding the same fifteen Providers, typed as the MembersInjector
   * interface. All fifteen Provider types differ, so passing them in the wrong order fails to
   * compile rather than wiring a source into the wrong field.
   */
  public static MembersInjector<AbstractFgenActivity> create(Provider<ContDataSource> contDataSourceProvider,
      Provider<ModDataSource> modDataSourceProvider,
      Provider<SweepDataSource> sweepDataSourceProvider,
      Provider<BurstDataSource> burstDataSourceProvider,
      Provider<SequenceDataSource> sequenceDataSourceProvider,
      Provider<ChannelDataSource> channelDataSourceProvider,
      Provider<OutputDataSource> outputDataSourceProvider,
      Provider<TriggerDataSource> triggerDataSourceProvider,
      Provider<CoupleDataSource> coupleDataSourceProvider,
      Provider<UtilityDataSource> utilityDataSourceProvider,
      Provider<DisplayDataSource> displayDataSourceProvider,
      Provider<CounterDataSource> counterDataSourceProvider,
      Provider<MemoryDataSource> memoryDataSourceProvider,
      Provider<MMemoryDataSource> mMemoryDataSourceProvider,
      Provider<BatteryDataSource> batteryDataSourceProvider) {
    return new AbstractFgenActivity_MembersInjector(contDataSourceProvider, modDataSourceProvider, sweepDataSourceProvider, burstDataSourceProvider, sequenceDataSourceProvider, channelDataSourceProvider, outputDataSourceProvider, triggerDataSourceProvider, coupleDataSourceProvider, utilityDataSourceProvider, displayDataSourceProvider, counterDataSourceProvider, memoryDataSourceProvider, mMemoryDataSourceProvider, batteryDataSourceProvider);
  }

  /**
   * Each call runs get on every Provider once and overwrites all fifteen fields, so a second call
   * replaces the values written by the first.
   */
  @Override
  public void injectMembers(AbstractFgenActivity instance) {
    // The steps run one after another with no rollback. If, for example,
    // sweepDataSourceProvider.get() throws, contDataSource and modDataSource are already set,
    // while burstDataSource and every later field keep their old values. A null instance also
    // fails only after this first get has run, inside injectContDataSource.
    injectContDataSource(instance, contDataSourceProvider.get());
    injectModDataSource(instance, modDataSourceProvider.get());
    injectSweepDataSource(instance, sweepDataSourceProvider.get());
    injectBurstDataSource(instance, burstDataSourceProvider.get());
    injectSequenceDataSource(instance, sequenceDataSourceProvider.get());
    injectChannelDataSource(instance, channelDataSourceProvider.get());
    injectOutputDataSource(instance, outputDataSourceProvider.get());
    injectTriggerDataSource(instance, triggerDataSourceProvider.get());
    injectCoupleDataSource(instance, coupleDataSourceProvider.get());
    injectUtilityDataSource(instance, utilityDataSourceProvider.get());
    injectDisplayDataSource(instance, displayDataSourceProvider.get());
    injectCounterDataSource(instance, counterDataSourceProvider.get());
    injectMemoryDataSource(instance, memoryDataSourceProvider.get());
    injectMMemoryDataSource(instance, mMemoryDataSourceProvider.get());
    injectBatteryDataSource(instance, batteryDataSourceProvider.get());
  }

  /**
   * Writes the one field directly and returns. The value is not checked, so null is stored as
   * given, and any value already in the field is replaced.
   */
  public static void injectContDataSource(AbstractFgenActivity instance,
      ContDataSource contDataSource) {
    instance.contDataSource = contDataSource;
  }

  public static void injectModDataSource(AbstractFgenActivity instance,
      ModDataSource modDataSource) {
    instance.modDataSource = modDataSource;
  }

  public static void injectSweepDataSource(AbstractFgenActivity instance,
      SweepDataSource sweepDataSource) {
    instance.sweepDataSource = sweepDataSource;
  }

  public static void injectBurstDataSource(AbstractFgenActivity instance,
      BurstDataSource burstDataSource) {
    instance.burstDataSource = burstDataSource;
  }

  public static void injectSequenceDataSource(AbstractFgenActivity instance,
      SequenceDataSource sequenceDataSource) {
    instance.sequenceDataSource = sequenceDataSource;
  }

  /**
   * Like the other inject methods, this can be called on its own to swap just the channel source,
   * leaving the other fourteen fields untouched.
   */
  public static void injectChannelDataSource(AbstractFgenActivity instance,
      ChannelDataSource channelDataSource) {
    instance.channelDataSource = channelDataSource;
  }

  public static void injectOutputDataSource(AbstractFgenActivity instance,
      OutputDataSource outputDataSource) {
    instance.outputDataSource = outputDataSource;
  }

  public static void injectTriggerDataSource(AbstractFgenActivity instance,
      TriggerDataSource triggerDataSource) {
    instance.triggerDataSource = triggerDataSource;
  }

  public static void injectCoupleDataSource(AbstractFgenActivity instance,
      CoupleDataSource coupleDataSource) {
    instance.coupleDataSource = coupleDataSource;
  }

  public static void injectUtilityDataSource(AbstractFgenActivity instance,
      UtilityDataSource utilityDataSource) {
    instance.utilityDataSource = utilityDataSource;
  }

  public static void injectDisplayDataSource(AbstractFgenActivity instance,
      DisplayDataSource displayDataSource) {
    instance.displayDataSource = displayDataSource;
  }

  public static void injectCounterDataSource(AbstractFgenActivity instance,
      CounterDataSource counterDataSource) {
    instance.counterDataSource = counterDataSource;
  }

  public static void injectMemoryDataSource(AbstractFgenActivity instance,
      MemoryDataSource memoryDataSource) {
    instance.memoryDataSource = memoryDataSource;
  }

  /**
   * The mMemoryDataSource field is separate from memoryDataSource, so each has its own Provider
   * and its own write step.
   */
  public static void injectMMemoryDataSource(AbstractFgenActivity instance,
      MMemoryDataSource mMemoryDataSource) {
    instance.mMemoryDataSource = mMemoryDataSource;
  }

  /**
   * Battery is the last field injectMembers writes, so once this returns from a full run, all
   * fifteen fields hold values fetched by the current call.
   */
  public static void injectBatteryDataSource(AbstractFgenActivity instance,
      BatteryDataSource batteryDataSource) {
    instance.batteryDataSource = batteryDataSource;
  }
}
