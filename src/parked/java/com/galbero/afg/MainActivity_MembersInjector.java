/*
 * Fills fourteen data-source fields of a MainActivity. The create method and the constructor
 * capture one Provider per field, in the same fixed order. injectMembers then calls each provider
 * once and passes the result to a matching public static setter, which writes the field directly.
 * The static setters can also be called on their own to set a single field, and they need
 * MainActivity's fields to be reachable from this package.
 */
package com.galbero.afg;

import com.galbero.afg.data.burst.BurstDataSource;
import com.galbero.afg.data.cont.ContDataSource;
import com.galbero.afg.data.counter.CounterDataSource;
import com.galbero.afg.data.couple.CoupleDataSource;
import com.galbero.afg.data.display.DisplayDataSource;
import com.galbero.afg.data.memory.MemoryDataSource;
import com.galbero.afg.data.mmemory.MMemoryDataSource;
import com.galbero.afg.data.mod.ModDataSource;
import com.galbero.afg.data.output.OutputDataSource;
import com.galbero.afg.data.seq.SequenceDataSource;
import com.galbero.afg.data.setting.ChannelDataSource;
import com.galbero.afg.data.sweep.SweepDataSource;
import com.galbero.afg.data.trigger.TriggerDataSource;
import com.galbero.afg.data.utility.UtilityDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One final provider field per data source, each set once in the constructor, so a given
   * injector always resolves through the same providers.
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

  /**
   * All fourteen parameter types differ, so passing the providers in the wrong order fails to
   * compile instead of wiring the wrong source.
   */
  public MainActivity_MembersInjector(Provider<ContDataSource> contDataSourceProvider,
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
      Provider<MMemoryDataSource> mMemoryDataSourceProvider) {
    // Only stores the providers and never calls get, so building this injector creates no data
    // source.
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
  }

  /**
   * Only forwards its arguments, in the same order, to the constructor. It performs no checks, so
   * a null provider surfaces as a NullPointerException only when injectMembers calls get on it.
   */
  public static MembersInjector<MainActivity> create(Provider<ContDataSource> contDataSourceProvider,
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
      Provider<MMemoryDataSource> mMemoryDataSourceProvider) {
    return new MainActivity_MembersInjector(contDataSourceProvider, modDataSourceProvider, sweepDataSourceProvider, burstDataSourceProvider, sequenceDataSourceProvider, channelDataSourceProvider, outputDataSourceProvider, triggerDataSourceProvider, coupleDataSourceProvider, utilityDataSourceProvider, displayDataSourceProvider, counterDataSourceProvider, memoryDataSourceProvider, mMemoryDataSourceProvider);
  }

  /**
   * Resolves and assigns the fields one at a time in this fixed order. If a provider throws, the
   * fields before it are already set and the later ones keep their old values.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Nothing checks the result, so a provider that returns null leaves contDataSource null; the
    // same holds for every field below.
    injectContDataSource(instance, contDataSourceProvider.get());
    injectModDataSource(instance, modDataSourceProvider.get());
    injectSweepDataSource(instance, sweepDataSourceProvider.get());
    injectBurstDataSource(instance, burstDataSourceProvider.get());
    injectSequenceDataSource(instance, sequenceDataSourceProvider.get());
    injectChannelDataSource(instance, channelDataSourceProvider.get());
    injectOutputDataSource(instance, outputDataSourceProvider.get());
    injectTriggerDataSource(instance, triggerDataSourceProvider.get());
    injectCoupleDataSource(instance, coupleDataSourceProvider.get());
    // utilityDataSource and mMemoryDataSource share their names with the fields that
    // DolphinfishApp_MembersInjector fills. Here they are fields on MainActivity, filled through
    // this injector's own providers.
    injectUtilityDataSource(instance, utilityDataSourceProvider.get());
    injectDisplayDataSource(instance, displayDataSourceProvider.get());
    injectCounterDataSource(instance, counterDataSourceProvider.get());
    injectMemoryDataSource(instance, memoryDataSourceProvider.get());
    injectMMemoryDataSource(instance, mMemoryDataSourceProvider.get());
  }

  /**
   * Each static setter assigns its argument with no checks and no other effect, so calling one
   * again simply replaces the field.
   */
  public static void injectContDataSource(MainActivity instance, ContDataSource contDataSource) {
    instance.contDataSource = contDataSource;
  }

  public static void injectModDataSource(MainActivity instance, ModDataSource modDataSource) {
    instance.modDataSource = modDataSource;
  }

  public static void injectSweepDataSource(MainActivity instance, SweepDataSource sweepDataSource) {
    instance.sweepDataSource = sweepDataSource;
  }

  public static void injectBurstDataSource(MainActivity instance, BurstDataSource burstDataSource) {
    instance.burstDataSource = burstDataSource;
  }

  public static void injectSequenceDataSource(MainActivity instance,
      SequenceDataSource sequenceDataSource) {
    instance.sequenceDataSource = sequenceDataSource;
  }

  public static void injectChannelDataSource(MainActivity instance,
      ChannelDataSource channelDataSource) {
    instance.channelDataSource = channelDataSource;
  }

  public static void injectOutputDataSource(MainActivity instance,
      OutputDataSource outputDataSource) {
    instance.outputDataSource = outputDataSource;
  }

  public static void injectTriggerDataSource(MainActivity instance,
      TriggerDataSource triggerDataSource) {
    instance.triggerDataSource = triggerDataSource;
  }

  public static void injectCoupleDataSource(MainActivity instance,
      CoupleDataSource coupleDataSource) {
    instance.coupleDataSource = coupleDataSource;
  }

  /**
   * Can be called on its own to swap a MainActivity's UtilityDataSource without running the other
   * thirteen setters.
   */
  public static void injectUtilityDataSource(MainActivity instance,
      UtilityDataSource utilityDataSource) {
    instance.utilityDataSource = utilityDataSource;
  }

  public static void injectDisplayDataSource(MainActivity instance,
      DisplayDataSource displayDataSource) {
    instance.displayDataSource = displayDataSource;
  }

  public static void injectCounterDataSource(MainActivity instance,
      CounterDataSource counterDataSource) {
    instance.counterDataSource = counterDataSource;
  }

  public static void injectMemoryDataSource(MainActivity instance,
      MemoryDataSource memoryDataSource) {
    instance.memoryDataSource = memoryDataSource;
  }

  /**
   * Also called last by injectMembers, so mMemoryDataSource is the final field written during a
   * full injection.
   */
  public static void injectMMemoryDataSource(MainActivity instance,
      MMemoryDataSource mMemoryDataSource) {
    instance.mMemoryDataSource = mMemoryDataSource;
  }
}
