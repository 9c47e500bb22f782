/*
 * Declares the app's whole dependency-injection graph as nested Dagger component types, with
 * SingletonC as the root. Each XCBuilderModule names one subcomponent and binds its Builder to a
 * Hilt library builder interface. A component becomes the parent of whichever subcomponents its
 * installed modules list, giving the chain SingletonC to ActivityRetainedC and ServiceC,
 * ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC
 * to ViewWithFragmentC. A child sees every binding of its ancestors, never its siblings'.
 * ViewModels are registered twice: a KeyModule in ActivityRetainedC and the matching BindsModule
 * in ViewModelC.
 */
package com.melnotia.simorgh;

import com.melnotia.simorgh.core.datastore.di.DataStoreModule;
import com.melnotia.simorgh.core.network.di.CoroutineScopesModule;
import com.melnotia.simorgh.core.network.di.DispatchersModule;
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule;
import com.melnotia.simorgh.core.network.retrofit.NetworkModule;
import com.melnotia.simorgh.core.ui.component.TopAppBarViewModel_HiltModules;
import com.melnotia.simorgh.core.ui.viewModel.DisclaimerViewModel_HiltModules;
import com.melnotia.simorgh.core.ui.viewModel.ForceUpdateViewModel_HiltModules;
import com.melnotia.simorgh.core.ui.viewModel.TechnicalIssueViewModel_HiltModules;
import com.melnotia.simorgh.core.ui.viewModel.VersionInfoViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionDetailsViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.CameraWithFrameViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.CurrentCheckListViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionCheckListViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionDetailsViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.CreateDriverInspectionViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectCompanyBSViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleBSViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleLoaderBSViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.QuickAnswerViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.TechnicalManagerImageListViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeclineInspectionViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeleteUploadedCheckListImageViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SelectMyCurrentTechnicalInspectionViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModelV2_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.myVehicle.CreateNewVehicleViewModel2_HiltModules;
import com.melnotia.simorgh.feature.ui.myVehicle.DeleteVehicleConfirmViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.myVehicle.MyVehiclesViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.LogOutUserViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.MyRefreshTokensViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.UserProfileEditViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.UserProfileRootViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.dialogs.DarkModeViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.dialogs.ProfileImageSelectViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.tickets.AddNewOneTicketViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.tickets.MyTicketsViewModel_HiltModules;
import com.melnotia.simorgh.login.ui.dialogs.ChangePersonToDriverViewModel_HiltModules;
import com.melnotia.simorgh.login.ui.viewModels.LoginByPhoneNumberViewModel_HiltModules;
import com.melnotia.simorgh.login.ui.viewModels.LoginByUserNameAndPasswordViewModel_HiltModules;
import com.melnotia.simorgh.login.ui.viewModels.LoginOTPVerificationViewModel_HiltModules;
import com.melnotia.simorgh.login.ui.viewModels.SignUpUserViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Acts only as a namespace for the nested component and module types; the private constructor
 * stops anyone from creating an instance of the outer class.
 */
public final class MyApplication_HiltComponents {
  private MyApplication_HiltComponents() {
  }

  /**
   * The subcomponents attribute makes ActivityRetainedC a child of any component that installs
   * this module. Only SingletonC installs it, so the activity-retained graph can use every
   * singleton binding.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Presents the Dagger-made builder as the library's ActivityRetainedComponentBuilder.
     * SingletonC's ActivityRetainedComponentBuilderEntryPoint asks for that type, so removing this
     * binding leaves the entry point with nothing to return and the graph fails to build.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, so each ActivityC is created from an activity-retained
   * component and sees its bindings, such as the ones from the lifecycle and saved-state modules.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Serves the builder requested through ActivityComponentBuilderEntryPoint, which
     * ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child. A ViewModel can therefore reach activity-retained and singleton bindings but
   * nothing bound only in ActivityC, FragmentC or the view components.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Because this binding lives in ActivityRetainedC, it is also visible to its child ActivityC,
     * where the ViewModel factory entry points are implemented.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a ViewC hangs directly under an activity and cannot see anything
   * bound in FragmentC.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only in ActivityC, so every FragmentC is built under the activity component of its
   * host and inherits that activity's bindings.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sees fragment bindings as well as activity ones;
   * that is the only difference from ViewC, which sits one level higher.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services skip the activity-retained and activity levels and see
   * only singleton bindings.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Fragment-level component. FragmentEntryPoint exposes the default ViewModel factory for
   * fragments, and ViewWithFragmentComponentBuilderEntryPoint hands out the builder bound by
   * ViewWithFragmentCBuilderModule.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extending FragmentComponentBuilder is what lets FragmentCBuilderModule present this builder
    // under the library type.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules, so it adds no bindings of its own and only re-exposes what FragmentC and
   * its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Activity-level component. Implementing MainActivity_GeneratedInjector and
   * SplashScreenActivity_GeneratedInjector is what gives those two activities field injection from
   * here. HiltWrapper_DefaultViewModelFactories_ActivityModule together with ActivityEntryPoint
   * supplies the activity's default ViewModel factory. The two builder modules make FragmentC and
   * ViewC its children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends ActivityComponentBuilder so ActivityCBuilderModule can expose it under that library
    // type.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installs no modules, like ViewWithFragmentC, so it only exposes bindings from ActivityC and
   * above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * HiltViewModelFactory builds one of these for each ViewModel it creates. Each BindsModule adds
   * that ViewModel's provider, and ViewModelFactoriesEntryPoint exposes those providers so the
   * factory can pick one by the requested class. All 40 ViewModels listed here also have their
   * KeyModule in ActivityRetainedC, so adding a ViewModel means touching both lists, because a
   * ViewModel listed in only one of them is not built through this path.
   */
  @Subcomponent(
      modules = {
          AddNewOneTicketViewModel_HiltModules.BindsModule.class,
          ArchivedDriverInspectionDetailsViewModel_HiltModules.BindsModule.class,
          ArchivedDriverInspectionViewModel_HiltModules.BindsModule.class,
          CameraWithFrameViewModel_HiltModules.BindsModule.class,
          ChangePersonToDriverViewModel_HiltModules.BindsModule.class,
          CreateDriverInspectionViewModel_HiltModules.BindsModule.class,
          CreateNewVehicleViewModel2_HiltModules.BindsModule.class,
          CurrentCheckListViewModel_HiltModules.BindsModule.class,
          DarkModeViewModel_HiltModules.BindsModule.class,
          DeclineInspectionViewModel_HiltModules.BindsModule.class,
          DeleteUploadedCheckListImageViewModel_HiltModules.BindsModule.class,
          DeleteVehicleConfirmViewModel_HiltModules.BindsModule.class,
          DisclaimerViewModel_HiltModules.BindsModule.class,
          ForceUpdateViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LogOutUserViewModel_HiltModules.BindsModule.class,
          LoginByPhoneNumberViewModel_HiltModules.BindsModule.class,
          LoginByUserNameAndPasswordViewModel_HiltModules.BindsModule.class,
          LoginOTPVerificationViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MyCurrentDriverInspectionCheckListViewModel_HiltModules.BindsModule.class,
          MyCurrentDriverInspectionDetailsViewModel_HiltModules.BindsModule.class,
          MyCurrentDriverInspectionViewModel_HiltModules.BindsModule.class,
          MyRefreshTokensViewModel_HiltModules.BindsModule.class,
          MyTicketsViewModel_HiltModules.BindsModule.class,
          MyVehiclesViewModel_HiltModules.BindsModule.class,
          ProfileImageSelectViewModel_HiltModules.BindsModule.class,
          QuickAnswerViewModel_HiltModules.BindsModule.class,
          SelectCompanyBSViewModel_HiltModules.BindsModule.class,
          SelectMyCurrentTechnicalInspectionViewModel_HiltModules.BindsModule.class,
          SelectVehicleBSViewModel_HiltModules.BindsModule.class,
          SelectVehicleLoaderBSViewModel_HiltModules.BindsModule.class,
          SendToSabafViewModelV2_HiltModules.BindsModule.class,
          SendToSabafViewModel_HiltModules.BindsModule.class,
          SignUpUserViewModel_HiltModules.BindsModule.class,
          TechnicalIssueViewModel_HiltModules.BindsModule.class,
          TechnicalManagerImageListViewModel_HiltModules.BindsModule.class,
          TopAppBarViewModel_HiltModules.BindsModule.class,
          UserProfileEditViewModel_HiltModules.BindsModule.class,
          UserProfileRootViewModel_HiltModules.BindsModule.class,
          VersionInfoViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    // Extends ViewModelComponentBuilder so ViewModelCBuilderModule can bind it under that type.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-retained component, which outlives the configuration changes of one activity. Each
   * KeyModule contributes that ViewModel's class key, which tells the factory to build the
   * ViewModel from ViewModelC. The lifecycle and saved-state wrapper modules supply
   * retained-lifecycle and SavedStateHandle bindings, and the two builder modules make ActivityC
   * and ViewModelC its children.
   */
  @Subcomponent(
      modules = {
          AddNewOneTicketViewModel_HiltModules.KeyModule.class,
          ArchivedDriverInspectionDetailsViewModel_HiltModules.KeyModule.class,
          ArchivedDriverInspectionViewModel_HiltModules.KeyModule.class,
          CameraWithFrameViewModel_HiltModules.KeyModule.class,
          ChangePersonToDriverViewModel_HiltModules.KeyModule.class,
          CreateDriverInspectionViewModel_HiltModules.KeyModule.class,
          CreateNewVehicleViewModel2_HiltModules.KeyModule.class,
          CurrentCheckListViewModel_HiltModules.KeyModule.class,
          DarkModeViewModel_HiltModules.KeyModule.class,
          DeclineInspectionViewModel_HiltModules.KeyModule.class,
          DeleteUploadedCheckListImageViewModel_HiltModules.KeyModule.class,
          DeleteVehicleConfirmViewModel_HiltModules.KeyModule.class,
          DisclaimerViewModel_HiltModules.KeyModule.class,
          ForceUpdateViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          LogOutUserViewModel_HiltModules.KeyModule.class,
          LoginByPhoneNumberViewModel_HiltModules.KeyModule.class,
          LoginByUserNameAndPasswordViewModel_HiltModules.KeyModule.class,
          LoginOTPVerificationViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MyCurrentDriverInspectionCheckListViewModel_HiltModules.KeyModule.class,
          MyCurrentDriverInspectionDetailsViewModel_HiltModules.KeyModule.class,
          MyCurrentDriverInspectionViewModel_HiltModules.KeyModule.class,
          MyRefreshTokensViewModel_HiltModules.KeyModule.class,
          MyTicketsViewModel_HiltModules.KeyModule.class,
          MyVehiclesViewModel_HiltModules.KeyModule.class,
          ProfileImageSelectViewModel_HiltModules.KeyModule.class,
          QuickAnswerViewModel_HiltModules.KeyModule.class,
          SelectCompanyBSViewModel_HiltModules.KeyModule.class,
          SelectMyCurrentTechnicalInspectionViewModel_HiltModules.KeyModule.class,
          SelectVehicleBSViewModel_HiltModules.KeyModule.class,
          SelectVehicleLoaderBSViewModel_HiltModules.KeyModule.class,
          SendToSabafViewModelV2_HiltModules.KeyModule.class,
          SendToSabafViewModel_HiltModules.KeyModule.class,
          SignUpUserViewModel_HiltModules.KeyModule.class,
          TechnicalIssueViewModel_HiltModules.KeyModule.class,
          TechnicalManagerImageListViewModel_HiltModules.KeyModule.class,
          TopAppBarViewModel_HiltModules.KeyModule.class,
          UserProfileEditViewModel_HiltModules.KeyModule.class,
          UserProfileRootViewModel_HiltModules.KeyModule.class,
          VersionInfoViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends ActivityRetainedComponentBuilder so ActivityRetainedCBuilderModule can bind it under
    // that type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installs no modules, so a service sees only the bindings of SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component, created once for the application. Its modules supply the app-wide network, API
   * service, data store, dispatcher and coroutine-scope bindings that every subcomponent inherits.
   * Carrying both the jakarta and javax Singleton annotations lets bindings scoped with either one
   * live here. MyApplication_GeneratedInjector is the route by which the application object's own
   * fields, such as the interceptor set by MyApplication_MembersInjector, are filled.
   */
  @Component(
      modules = {
          ApiServiceModule.class,
          ApplicationContextModule.class,
          CoroutineScopesModule.class,
          DataStoreModule.class,
          DispatchersModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }
}
