/*
 * Defines the tree of dependency graphs for DolphinfishApp under Dagger Hilt. SingletonC is the
 * root, and each nested abstract class is a subcomponent that becomes a child through a builder
 * module installed in its parent. The tree runs from SingletonC to ActivityRetainedC and ServiceC,
 * from ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and
 * from FragmentC to ViewWithFragmentC. A child can use every binding of its ancestors, but a
 * parent cannot use a child's bindings. The outer class only groups these declarations; Dagger
 * reads the annotations and builds the implementations.
 */
package com.galbero.afg;

import com.galbero.afg.data.burst.BurstEntryPoint;
import com.galbero.afg.data.cont.ContEntryPoint;
import com.galbero.afg.data.counter.CounterEntryPoint;
import com.galbero.afg.data.couple.CoupleEntryPoint;
import com.galbero.afg.data.display.DisplayEntryPoint;
import com.galbero.afg.data.memory.MemoryEntryPoint;
import com.galbero.afg.data.mmemory.MMemoryEntryPoint;
import com.galbero.afg.data.mod.ModEntryPoint;
import com.galbero.afg.data.output.OutputEntryPoint;
import com.galbero.afg.data.seq.SeqEntryPoint;
import com.galbero.afg.data.setting.ChannelEntryPoint;
import com.galbero.afg.data.sweep.SweepEntryPoint;
import com.galbero.afg.data.trigger.TriggerEntryPoint;
import com.galbero.afg.data.utility.UtilityEntryPoint;
import com.galbero.afg.dialog.keyboard.PinyinEntryPoint;
import com.galbero.afg.dialog.memory.MemoryViewModel2_HiltModules;
import com.galbero.afg.dialog.utility.NetworkReceiver_GeneratedInjector;
import com.galbero.afg.dialog.utility.UtilityViewModel2_HiltModules;
import com.galbero.afg.dialog.utility.selfcheck.GalberoProjectKeyTextBaseActivity_GeneratedInjector;
import com.galbero.afg.main.menu.content.burst.BurstViewModel2_HiltModules;
import com.galbero.afg.main.menu.content.cont.ContViewModel2_HiltModules;
import com.galbero.afg.main.menu.content.display.DisplayViewModel_HiltModules;
import com.galbero.afg.main.menu.content.mod.ModViewModel2_HiltModules;
import com.galbero.afg.main.menu.content.seq.SequenceViewModel2_HiltModules;
import com.galbero.afg.main.menu.content.setting.ChannelViewModel2_HiltModules;
import com.galbero.afg.main.menu.content.setting.OutputViewModel2_HiltModules;
import com.galbero.afg.main.menu.content.sweep.SweepViewModel2_HiltModules;
import com.galbero.afg.main.menu.content.trigger.TriggerViewModel_HiltModules;
import com.galbero.afg.main.menu.counter.CounterViewModel2_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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

public final class DolphinfishApp_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private DolphinfishApp_HiltComponents() {}

  @Module(
      subcomponents = DolphinfishApp_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(DolphinfishApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Same pattern for ServiceC, also installed in SingletonC. ServiceComponentBuilder therefore
   * resolves to ServiceC.Builder, and services get a graph directly below the singleton one.
   */
  @Module(
      subcomponents = DolphinfishApp_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(DolphinfishApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is built from the retained graph and can see
   * all of its bindings.
   */
  @Module(
      subcomponents = DolphinfishApp_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(DolphinfishApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC beside the activity builder, which makes ViewModelC a sibling
   * of ActivityC. View models can use retained and singleton bindings, but nothing that is bound
   * only in ActivityC.
   */
  @Module(
      subcomponents = DolphinfishApp_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(DolphinfishApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC hangs under an activity and can use that activity's bindings.
   */
  @Module(
      subcomponents = DolphinfishApp_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(DolphinfishApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC. FragmentC therefore sits under the activity graph and sees its
   * bindings as well as those of every graph above it.
   */
  @Module(
      subcomponents = DolphinfishApp_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(DolphinfishApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC rather than ActivityC. This is why ViewWithFragmentC can reach fragment
   * bindings while plain ViewC cannot.
   */
  @Module(
      subcomponents = DolphinfishApp_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(DolphinfishApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Each view model listed contributes its KeyModule here and its BindsModule in ViewModelC. The
   * two lists hold the same twelve view models and must stay in step whenever one is added or
   * removed. The lifecycle module and the lifecycle entry point expose this graph's retained
   * lifecycle. ActivityComponentBuilderEntryPoint lets an activity fetch the ActivityC builder
   * from this graph.
   */
  @Subcomponent(
      modules = {
          BurstViewModel2_HiltModules.KeyModule.class,
          ChannelViewModel2_HiltModules.KeyModule.class,
          ContViewModel2_HiltModules.KeyModule.class,
          CounterViewModel2_HiltModules.KeyModule.class,
          DisplayViewModel_HiltModules.KeyModule.class,
          DolphinfishApp_HiltComponents.ActivityCBuilderModule.class,
          DolphinfishApp_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MemoryViewModel2_HiltModules.KeyModule.class,
          ModViewModel2_HiltModules.KeyModule.class,
          OutputViewModel2_HiltModules.KeyModule.class,
          SequenceViewModel2_HiltModules.KeyModule.class,
          SweepViewModel2_HiltModules.KeyModule.class,
          TriggerViewModel_HiltModules.KeyModule.class,
          UtilityViewModel2_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The Builder extends Hilt's builder interface, and the @Binds method in
    // ActivityRetainedCBuilderModule maps that interface onto this Builder; every other
    // subcomponent follows the same pattern.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * No modules are listed here, so services can use only the bindings inherited from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Implementing the two activity injector interfaces means MainActivity and
   * GalberoProjectKeyTextBaseActivity are filled from this scope. Their fields can draw on anything
   * bound here or in ActivityRetainedC and SingletonC.
   */
  @Subcomponent(
      modules = {
          DolphinfishApp_HiltComponents.FragmentCBuilderModule.class,
          DolphinfishApp_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      GalberoProjectKeyTextBaseActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Through the entry point interfaces it implements, ActivityC also exposes the default view
    // model factories and the FragmentC and ViewC builders.
    // HiltWrapper_DefaultViewModelFactories_ActivityModule supplies those factories in this scope.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule of each view model whose KeyModule is listed in ActivityRetainedC, so
   * the view models' own bindings live in this graph. ViewModelFactoriesEntryPoint is how
   * HiltViewModelFactory reaches them.
   */
  @Subcomponent(
      modules = {
          BurstViewModel2_HiltModules.BindsModule.class,
          ChannelViewModel2_HiltModules.BindsModule.class,
          ContViewModel2_HiltModules.BindsModule.class,
          CounterViewModel2_HiltModules.BindsModule.class,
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
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A bare view graph with no modules, so views built through it see only ActivityC and the graphs
   * above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * FragmentEntryPoint gives fragments the default view model factories. The ViewWithFragment
   * builder entry point lets views attached to a fragment obtain their graph from here.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * No modules, so its only sources of bindings are FragmentC and the graphs above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DolphinfishApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          DolphinfishApp_HiltComponents.ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements DolphinfishApp_GeneratedInjector,
      BurstEntryPoint,
      ContEntryPoint,
      CounterEntryPoint,
      CoupleEntryPoint,
      DisplayEntryPoint,
      MemoryEntryPoint,
      MMemoryEntryPoint,
      ModEntryPoint,
      OutputEntryPoint,
      SeqEntryPoint,
      ChannelEntryPoint,
      SweepEntryPoint,
      TriggerEntryPoint,
      UtilityEntryPoint,
      PinyinEntryPoint,
      NetworkReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
