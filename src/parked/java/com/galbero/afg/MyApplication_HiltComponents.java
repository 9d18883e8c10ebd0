/*
 * Declares the Dagger component tree behind Hilt injection for this app: SingletonC is the root,
 * with ActivityRetainedC and ServiceC under it, ActivityC and ViewModelC under ActivityRetainedC,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A parent reaches
 * each child only through a builder module listed in its own modules, whose @Binds exposes the
 * child's Builder as the matching Hilt builder type. Components also implement injector and
 * entry-point interfaces, which is how activities, receivers, the application and other code
 * obtain objects from the right level of the tree.
 */
package com.galbero.afg;

import com.galbero.fgen.AbstractFgenActivity_GeneratedInjector;
import com.galbero.fgen.data.battery.BatteryEntryPoint;
import com.galbero.fgen.data.burst.BurstEntryPoint;
import com.galbero.fgen.data.cont.ContEntryPoint;
import com.galbero.fgen.data.counter.CounterEntryPoint;
import com.galbero.fgen.data.couple.CoupleEntryPoint;
import com.galbero.fgen.data.display.DisplayEntryPoint;
import com.galbero.fgen.data.memory.MemoryEntryPoint;
import com.galbero.fgen.data.mmemory.MMemoryEntryPoint;
import com.galbero.fgen.data.mod.ModEntryPoint;
import com.galbero.fgen.data.output.OutputEntryPoint;
import com.galbero.fgen.data.seq.SeqEntryPoint;
import com.galbero.fgen.data.setting.ChannelEntryPoint;
import com.galbero.fgen.data.sweep.SweepEntryPoint;
import com.galbero.fgen.data.trigger.TriggerEntryPoint;
import com.galbero.fgen.data.utility.UtilityEntryPoint;
import com.galbero.fgen.dialog.keyboard.PinyinEntryPoint;
import com.galbero.fgen.dialog.memory.MemoryViewModel2_HiltModules;
import com.galbero.fgen.dialog.startMenu.arbBuild.ArbBuildActivity_GeneratedInjector;
import com.galbero.fgen.dialog.startMenu.arbBuild.WaveFormEntryPoint;
import com.galbero.fgen.dialog.utility.NetworkReceiver_GeneratedInjector;
import com.galbero.fgen.dialog.utility.UtilityViewModel2_HiltModules;
import com.galbero.fgen.dialog.utility.WifiReceiver_GeneratedInjector;
import com.galbero.fgen.dialog.utility.selfcheck.GalberoProjectKeyTextBaseActivity_GeneratedInjector;
import com.galbero.fgen.main.menu.content.burst.BurstViewModel2_HiltModules;
import com.galbero.fgen.main.menu.content.cont.ContViewModel2_HiltModules;
import com.galbero.fgen.main.menu.content.couple.CoupleViewModel2_HiltModules;
import com.galbero.fgen.main.menu.content.display.DisplayViewModel_HiltModules;
import com.galbero.fgen.main.menu.content.mod.ModViewModel2_HiltModules;
import com.galbero.fgen.main.menu.content.seq.SequenceViewModel2_HiltModules;
import com.galbero.fgen.main.menu.content.setting.ChannelViewModel2_HiltModules;
import com.galbero.fgen.main.menu.content.setting.OutputViewModel2_HiltModules;
import com.galbero.fgen.main.menu.content.sweep.SweepViewModel2_HiltModules;
import com.galbero.fgen.main.menu.content.trigger.TriggerViewModel_HiltModules;
import com.galbero.fgen.main.menu.counter.CounterViewModel2_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MyApplication_HiltComponents {
  /**
   * The private constructor means the class only groups nested types and is never instantiated.
   */
  private MyApplication_HiltComponents() {}

  /**
   * Listed in SingletonC, so the service component is built as a child of the singleton component.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets code that asks for a ServiceComponentBuilder, such as ServiceComponentManager through
     * the entry point SingletonC implements, receive ServiceC's builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC, which makes view model components children of the retained
   * component rather than of an activity.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC's builder as a ViewModelComponentBuilder, the type requested when a view
     * model component is created.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed in ActivityC, so each view component is a child of an activity component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed in FragmentC, so views built this way see fragment-level bindings as well as activity
   * ones.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed in SingletonC; this is the only link from the root to ActivityRetainedC and so to every
   * activity, view model, fragment and view component below it.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Pairs with the ActivityRetainedComponentBuilderEntryPoint that SingletonC implements,
     * through which the retained component builder is fetched.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC, so every activity component is built from a retained component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed in ActivityC, making each fragment component a child of an activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Has no modules of its own; its bindings come from FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Adds only the builder module for fragment-attached views; its entry-point interfaces let a
   * fragment get view model factories and a ViewWithFragmentC builder.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules, so views not tied to a fragment see only bindings from ActivityC and its
   * ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule per view model, thirteen in all, matching entry for entry the KeyModule
   * list in ActivityRetainedC, so keep the two lists in step when adding or removing a view model.
   * HiltViewModelFactory reads the bound view models through the ViewModelFactoriesEntryPoint this
   * component implements.
   */
  @Subcomponent(
      modules = {
          BurstViewModel2_HiltModules.BindsModule.class,
          ChannelViewModel2_HiltModules.BindsModule.class,
          ContViewModel2_HiltModules.BindsModule.class,
          CounterViewModel2_HiltModules.BindsModule.class,
          CoupleViewModel2_HiltModules.BindsModule.class,
          DisplayViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MemoryViewModel2_HiltModules.BindsModule.class,
          ModViewModel2_HiltModules.BindsModule.class,
          OutputViewModel2_HiltModules.BindsModule.class,
          SequenceViewModel2_HiltModules.BindsModule.class,
          SweepViewModel2_HiltModules.BindsModule.class,
          TriggerViewModel_HiltModules.BindsModule.class,
          UtilityViewModel2_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implements four injector interfaces, MainActivity's among them, so those inject methods run at
   * activity level with access to retained and singleton bindings. Its two builder modules make it
   * the parent of both FragmentC and ViewC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MyApplication_HiltComponents.FragmentCBuilderModule.class,
          MyApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, AbstractFgenActivity_GeneratedInjector, ArbBuildActivity_GeneratedInjector, GalberoProjectKeyTextBaseActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Carries the KeyModule of each of the thirteen view models plus the builder modules for
   * ActivityC and ViewModelC, so activity components and view model components share this parent.
   */
  @Subcomponent(
      modules = {
          BurstViewModel2_HiltModules.KeyModule.class,
          ChannelViewModel2_HiltModules.KeyModule.class,
          ContViewModel2_HiltModules.KeyModule.class,
          CounterViewModel2_HiltModules.KeyModule.class,
          CoupleViewModel2_HiltModules.KeyModule.class,
          DisplayViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MemoryViewModel2_HiltModules.KeyModule.class,
          ModViewModel2_HiltModules.KeyModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class,
          OutputViewModel2_HiltModules.KeyModule.class,
          SequenceViewModel2_HiltModules.KeyModule.class,
          SweepViewModel2_HiltModules.KeyModule.class,
          TriggerViewModel_HiltModules.KeyModule.class,
          UtilityViewModel2_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules, and as a direct child of SingletonC its services see only singleton bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector, BatteryEntryPoint, BurstEntryPoint, ContEntryPoint, CounterEntryPoint, CoupleEntryPoint, DisplayEntryPoint, MemoryEntryPoint, MMemoryEntryPoint, ModEntryPoint, OutputEntryPoint, SeqEntryPoint, ChannelEntryPoint, SweepEntryPoint, TriggerEntryPoint, UtilityEntryPoint, PinyinEntryPoint, WaveFormEntryPoint, NetworkReceiver_GeneratedInjector, WifiReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
