/*
 * Wires the app's dependency graph for Dagger Hilt. A root singleton component owns the
 * application Context module, one DataStore, two OkHttp clients, two Retrofit instances and the
 * network helpers built on them. Child components for retained activity state, activities,
 * fragments, views, services and ViewModels hang below it. Each child is made by a builder that
 * receives its parent components plus one required seed object, and a child holds fields pointing
 * up to its ancestors while no parent keeps a field for a child. ViewModels come from id-numbered
 * SwitchingProvider objects, reached through a class-keyed map that the activity component hands
 * to Hilt's ViewModel factory. Only providers wrapped in DoubleCheck hand out a shared object;
 * every other helper method builds a new object on each call.
 */
package com.melnotia.simorgh;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.melnotia.simorgh.core.data.repository.UserDataRepository;
import com.melnotia.simorgh.core.datastore.PreferencesDataSource;
import com.melnotia.simorgh.core.datastore.UserPreferencesSerializer;
import com.melnotia.simorgh.core.datastore.di.DataStoreModule_ProvidesUserPreferencesDataStoreFactory;
import com.melnotia.simorgh.core.network.di.CoroutineScopesModule_ProvidesCoroutineScopeFactory;
import com.melnotia.simorgh.core.network.di.DispatchersModule_ProvidesDefaultDispatcherFactory;
import com.melnotia.simorgh.core.network.di.DispatchersModule_ProvidesIODispatcherFactory;
import com.melnotia.simorgh.core.network.repository.AccessTokenRepository;
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository;
import com.melnotia.simorgh.core.network.repository.LoginNetworkRepository;
import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository;
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository;
import com.melnotia.simorgh.core.network.repository.RefreshTokenNetworkRepository;
import com.melnotia.simorgh.core.network.responseModel.util.ConvertJWTBody;
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule_ProvideLoginHelperFactory;
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule_ProvideNetworkGeneralAPIFactory;
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule_ProvideNetworkGeneralHelperFactory;
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule_ProvideNetworkLoginApiFactory;
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule_ProvideNetworkMyVehiclesAPIFactory;
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule_ProvideNetworkMyVehiclesHelperFactory;
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule_ProvideNetworkProfileApiFactory;
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule_ProvideNetworkRefreshTokenApiFactory;
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule_ProvideNetworkTechnicalInspectionAPIFactory;
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule_ProvideNetworkTechnicalInspectionHelperFactory;
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule_ProvideProfileHelperFactory;
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule_ProvideRefreshTokenHelperFactory;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;
import com.melnotia.simorgh.core.network.retrofit.NetworkModule_ProvideAuthRetrofitFactory;
import com.melnotia.simorgh.core.network.retrofit.NetworkModule_ProvideBaseOkHttpClientFactory;
import com.melnotia.simorgh.core.network.retrofit.NetworkModule_ProvideDispatcherFactory;
import com.melnotia.simorgh.core.network.retrofit.NetworkModule_ProvideMoshiConverterFactory;
import com.melnotia.simorgh.core.network.retrofit.NetworkModule_ProvideMoshiFactory;
import com.melnotia.simorgh.core.network.retrofit.NetworkModule_ProvideOkHttpClientFactory;
import com.melnotia.simorgh.core.network.retrofit.NetworkModule_ProvideRetrofitFactory;
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionAPI;
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionHelper;
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionHelperImpl;
import com.melnotia.simorgh.core.network.retrofit.api.general.NetworkGlobalAPI;
import com.melnotia.simorgh.core.network.retrofit.api.general.NetworkGlobalHelper;
import com.melnotia.simorgh.core.network.retrofit.api.general.NetworkGlobalHelperImpl;
import com.melnotia.simorgh.core.network.retrofit.api.login.NetworkLoginAPI;
import com.melnotia.simorgh.core.network.retrofit.api.login.NetworkLoginHelper;
import com.melnotia.simorgh.core.network.retrofit.api.login.NetworkLoginHelperImpl;
import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.NetworkMyVehiclesAPI;
import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.NetworkMyVehiclesHelper;
import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.NetworkMyVehiclesHelperImpl;
import com.melnotia.simorgh.core.network.retrofit.api.profile.NetworkProfileAPI;
import com.melnotia.simorgh.core.network.retrofit.api.profile.NetworkProfileHelper;
import com.melnotia.simorgh.core.network.retrofit.api.profile.NetworkProfileHelperImpl;
import com.melnotia.simorgh.core.network.retrofit.api.refreshToken.NetworkRefreshTokenAPI;
import com.melnotia.simorgh.core.network.retrofit.api.refreshToken.NetworkRefreshTokenHelper;
import com.melnotia.simorgh.core.network.retrofit.api.refreshToken.NetworkRefreshTokenHelperImpl;
import com.melnotia.simorgh.core.network.retrofit.interceptor.HeaderTokenInterceptor;
import com.melnotia.simorgh.core.network.retrofit.interceptor.TokenAuthenticator;
import com.melnotia.simorgh.core.protoDatastore.UserPreferences;
import com.melnotia.simorgh.core.ui.component.TopAppBarViewModel;
import com.melnotia.simorgh.core.ui.component.TopAppBarViewModel_HiltModules;
import com.melnotia.simorgh.core.ui.component.TopAppBarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.core.ui.component.TopAppBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.core.ui.viewModel.DisclaimerViewModel;
import com.melnotia.simorgh.core.ui.viewModel.DisclaimerViewModel_HiltModules;
import com.melnotia.simorgh.core.ui.viewModel.DisclaimerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.core.ui.viewModel.DisclaimerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.core.ui.viewModel.ForceUpdateViewModel;
import com.melnotia.simorgh.core.ui.viewModel.ForceUpdateViewModel_HiltModules;
import com.melnotia.simorgh.core.ui.viewModel.ForceUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.core.ui.viewModel.ForceUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.core.ui.viewModel.TechnicalIssueViewModel;
import com.melnotia.simorgh.core.ui.viewModel.TechnicalIssueViewModel_HiltModules;
import com.melnotia.simorgh.core.ui.viewModel.TechnicalIssueViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.core.ui.viewModel.TechnicalIssueViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.core.ui.viewModel.VersionInfoViewModel;
import com.melnotia.simorgh.core.ui.viewModel.VersionInfoViewModel_HiltModules;
import com.melnotia.simorgh.core.ui.viewModel.VersionInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.core.ui.viewModel.VersionInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.core.utils.file.FileDownloadManager;
import com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionDetailsViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionDetailsViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.CameraWithFrameViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.current.CameraWithFrameViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.CameraWithFrameViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.CameraWithFrameViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.CurrentCheckListViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.current.CurrentCheckListViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.CurrentCheckListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.CurrentCheckListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionCheckListViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionCheckListViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionCheckListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionCheckListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionDetailsViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionDetailsViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.CreateDriverInspectionViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.CreateDriverInspectionViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.CreateDriverInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.CreateDriverInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectCompanyBSViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectCompanyBSViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectCompanyBSViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectCompanyBSViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleBSViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleBSViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleBSViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleBSViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleLoaderBSViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleLoaderBSViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleLoaderBSViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleLoaderBSViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.QuickAnswerViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.QuickAnswerViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.QuickAnswerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.QuickAnswerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.TechnicalManagerImageListViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.TechnicalManagerImageListViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.TechnicalManagerImageListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.TechnicalManagerImageListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeclineInspectionViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeclineInspectionViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeclineInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeclineInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeleteUploadedCheckListImageViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeleteUploadedCheckListImageViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeleteUploadedCheckListImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeleteUploadedCheckListImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SelectMyCurrentTechnicalInspectionViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SelectMyCurrentTechnicalInspectionViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SelectMyCurrentTechnicalInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SelectMyCurrentTechnicalInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModel;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModelV2;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModelV2_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModelV2_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModelV2_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.myVehicle.CreateNewVehicleViewModel2;
import com.melnotia.simorgh.feature.ui.myVehicle.CreateNewVehicleViewModel2_HiltModules;
import com.melnotia.simorgh.feature.ui.myVehicle.CreateNewVehicleViewModel2_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.myVehicle.CreateNewVehicleViewModel2_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.myVehicle.DeleteVehicleConfirmViewModel;
import com.melnotia.simorgh.feature.ui.myVehicle.DeleteVehicleConfirmViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.myVehicle.DeleteVehicleConfirmViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.myVehicle.DeleteVehicleConfirmViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.myVehicle.MyVehiclesViewModel;
import com.melnotia.simorgh.feature.ui.myVehicle.MyVehiclesViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.myVehicle.MyVehiclesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.myVehicle.MyVehiclesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.LogOutUserViewModel;
import com.melnotia.simorgh.feature.ui.userProfile.LogOutUserViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.LogOutUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.LogOutUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.MyRefreshTokensViewModel;
import com.melnotia.simorgh.feature.ui.userProfile.MyRefreshTokensViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.MyRefreshTokensViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.MyRefreshTokensViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.UserProfileEditViewModel;
import com.melnotia.simorgh.feature.ui.userProfile.UserProfileEditViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.UserProfileEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.UserProfileEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.UserProfileRootViewModel;
import com.melnotia.simorgh.feature.ui.userProfile.UserProfileRootViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.UserProfileRootViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.UserProfileRootViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.dialogs.DarkModeViewModel;
import com.melnotia.simorgh.feature.ui.userProfile.dialogs.DarkModeViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.dialogs.DarkModeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.dialogs.DarkModeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.dialogs.ProfileImageSelectViewModel;
import com.melnotia.simorgh.feature.ui.userProfile.dialogs.ProfileImageSelectViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.dialogs.ProfileImageSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.dialogs.ProfileImageSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.tickets.AddNewOneTicketViewModel;
import com.melnotia.simorgh.feature.ui.userProfile.tickets.AddNewOneTicketViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.tickets.AddNewOneTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.tickets.AddNewOneTicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.tickets.MyTicketsViewModel;
import com.melnotia.simorgh.feature.ui.userProfile.tickets.MyTicketsViewModel_HiltModules;
import com.melnotia.simorgh.feature.ui.userProfile.tickets.MyTicketsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.feature.ui.userProfile.tickets.MyTicketsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.login.ui.dialogs.ChangePersonToDriverViewModel;
import com.melnotia.simorgh.login.ui.dialogs.ChangePersonToDriverViewModel_HiltModules;
import com.melnotia.simorgh.login.ui.dialogs.ChangePersonToDriverViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.login.ui.dialogs.ChangePersonToDriverViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.login.ui.viewModels.LoginByPhoneNumberViewModel;
import com.melnotia.simorgh.login.ui.viewModels.LoginByPhoneNumberViewModel_HiltModules;
import com.melnotia.simorgh.login.ui.viewModels.LoginByPhoneNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.login.ui.viewModels.LoginByPhoneNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.login.ui.viewModels.LoginByUserNameAndPasswordViewModel;
import com.melnotia.simorgh.login.ui.viewModels.LoginByUserNameAndPasswordViewModel_HiltModules;
import com.melnotia.simorgh.login.ui.viewModels.LoginByUserNameAndPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.login.ui.viewModels.LoginByUserNameAndPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.login.ui.viewModels.LoginOTPVerificationViewModel;
import com.melnotia.simorgh.login.ui.viewModels.LoginOTPVerificationViewModel_HiltModules;
import com.melnotia.simorgh.login.ui.viewModels.LoginOTPVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.login.ui.viewModels.LoginOTPVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melnotia.simorgh.login.ui.viewModels.SignUpUserViewModel;
import com.melnotia.simorgh.login.ui.viewModels.SignUpUserViewModel_HiltModules;
import com.melnotia.simorgh.login.ui.viewModels.SignUpUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melnotia.simorgh.login.ui.viewModels.SignUpUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Outer holder for the root Builder and every component implementation, all as private nested
 * classes. Outside code can reach the graph only through builder(), then through the builder
 * methods each component exposes for its children. The suppressed warnings cover the raw
 * ImmutableMap builders and the unchecked (T) casts in the SwitchingProvider classes below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMyApplication_HiltComponents_SingletonC {
  // Private and empty, so the holder is never instantiated; every component object is created by a
  // builder.
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  // Each call returns an independent Builder, and each build() on it creates a separate root
  // graph.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until the setter runs; build() rejects the builder while it is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null module, so the null check
     * happens here rather than later inside build(). Calling the setter twice keeps only the last
     * module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public MyApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called. This is the one required input of the whole graph, because every Context handed
      // out below is read back from this module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Every build() call yields a new SingletonCImpl with its own DoubleCheck providers. Two
      // builds therefore give two DataStores, two OkHttpClients and two Retrofits that share
      // nothing with each other.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builder for the activity-retained component, created by
  // SingletonCImpl.retainedComponentBuilder(). It carries the root component into the child so the
  // child can reach singleton bindings.
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required seed for the retained component; null until savedStateHandleHolder() is called.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null immediately with NullPointerException, so a missing holder is caught at the
      // call site.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when savedStateHandleHolder() was skipped, before any
      // component object is built.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builder for a per-activity component. It is created by
  // ActivityRetainedCImpl.activityComponentBuilder(), so the new activity component shares the
  // retained component and its lifecycle object.
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required seed; build() fails while this is still null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is refused here with NullPointerException rather than later at build time.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was never called on this builder.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builder for a fragment component. It gets the three ancestor components from
  // ActivityCImpl.fragmentComponentBuilder() and needs one Fragment before build().
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fragments fail here with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment() was not called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builder for a view nested under a fragment. It carries all four ancestors, so the resulting
  // component can reach fragment, activity, retained and singleton levels.
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects a null view with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view() was not called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for a view attached directly to an activity. Unlike ViewWithFragmentCBuilder it has no
  // fragment parent, only singleton, retained and activity components.
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null views fail here with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException when view() was skipped.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder for the per-ViewModel component. Its parents are the singleton and retained components
  // only, with no activity, so nothing built inside a ViewModel component can depend on an
  // Activity instance. ActivityCImpl creates a new builder each time it hands one out.
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both this handle and viewModelLifecycle below must be set before build(); they start null.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle is later stored in ViewModelCImpl and given to the ViewModels whose
      // constructors take a SavedStateHandle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null lifecycles are rejected here with NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      // Checks run in this order, so when both seeds are missing the IllegalStateException names
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Builds a new ViewModelCImpl; the constructor immediately creates all forty
      // SwitchingProviders for it.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builder for a service component, created by SingletonCImpl.serviceComponentBuilder(). Its only
  // parent is the root component.
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null services fail here with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service() was not called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Component for a view inside a fragment. It stores its four ancestor components and declares no
  // bindings or child builders of its own.
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference used in the same style as the other components, so code that needs this
     * component can pass a field instead of this.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment-level component. It forwards ViewModel factory requests to its activity component and
  // builds children for views inside the fragment.
  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Field initializers run before the constructor body, so this reference is already set when
     * the builder method below passes it on.
     */
    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so ViewModels requested from a fragment use the same
      // class key set and the same ViewModelCBuilder parents as those requested from its activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder bound to this fragment and its ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Component for a view attached directly to an activity. It stores three ancestors and declares
  // no bindings of its own.
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-ViewModel component. It keeps one SavedStateHandle, owns forty SwitchingProvider fields
  // numbered 0 to 39, and exposes them to Hilt as a map keyed by ViewModel class. Repository
  // helper methods here build new objects on every call, and they reach the singleton component
  // for the shared Retrofit and DataStore underneath.
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The handle given to this component's builder. Providers with ids 0, 5, 6, 15, 16, 17, 33 and
     * 37 pass it into their ViewModel constructors, so all ViewModels made from one component
     * instance receive the same handle object.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Set by its initializer before the constructor body runs, which lets initialize() and
     * initialize2() pass a non-null component into every SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The forty provider fields are assigned once, in the constructor, and read when the ViewModel
     * map is built. None is wrapped in DoubleCheck, so each get() builds a new ViewModel; reuse of
     * a ViewModel comes from the androidx ViewModelStore that keeps it, not from this component.
     */
    Provider<AddNewOneTicketViewModel> addNewOneTicketViewModelProvider;

    Provider<ArchivedDriverInspectionDetailsViewModel> archivedDriverInspectionDetailsViewModelProvider;

    Provider<ArchivedDriverInspectionViewModel> archivedDriverInspectionViewModelProvider;

    Provider<CameraWithFrameViewModel> cameraWithFrameViewModelProvider;

    Provider<ChangePersonToDriverViewModel> changePersonToDriverViewModelProvider;

    Provider<CreateDriverInspectionViewModel> createDriverInspectionViewModelProvider;

    Provider<CreateNewVehicleViewModel2> createNewVehicleViewModel2Provider;

    Provider<CurrentCheckListViewModel> currentCheckListViewModelProvider;

    Provider<DarkModeViewModel> darkModeViewModelProvider;

    Provider<DeclineInspectionViewModel> declineInspectionViewModelProvider;

    Provider<DeleteUploadedCheckListImageViewModel> deleteUploadedCheckListImageViewModelProvider;

    Provider<DeleteVehicleConfirmViewModel> deleteVehicleConfirmViewModelProvider;

    Provider<DisclaimerViewModel> disclaimerViewModelProvider;

    Provider<ForceUpdateViewModel> forceUpdateViewModelProvider;

    Provider<LogOutUserViewModel> logOutUserViewModelProvider;

    Provider<LoginByPhoneNumberViewModel> loginByPhoneNumberViewModelProvider;

    Provider<LoginByUserNameAndPasswordViewModel> loginByUserNameAndPasswordViewModelProvider;

    Provider<LoginOTPVerificationViewModel> loginOTPVerificationViewModelProvider;

    Provider<MainActivityViewModel> mainActivityViewModelProvider;

    Provider<MyCurrentDriverInspectionCheckListViewModel> myCurrentDriverInspectionCheckListViewModelProvider;

    Provider<MyCurrentDriverInspectionDetailsViewModel> myCurrentDriverInspectionDetailsViewModelProvider;

    Provider<MyCurrentDriverInspectionViewModel> myCurrentDriverInspectionViewModelProvider;

    Provider<MyRefreshTokensViewModel> myRefreshTokensViewModelProvider;

    Provider<MyTicketsViewModel> myTicketsViewModelProvider;

    Provider<MyVehiclesViewModel> myVehiclesViewModelProvider;

    Provider<ProfileImageSelectViewModel> profileImageSelectViewModelProvider;

    Provider<QuickAnswerViewModel> quickAnswerViewModelProvider;

    Provider<SelectCompanyBSViewModel> selectCompanyBSViewModelProvider;

    Provider<SelectMyCurrentTechnicalInspectionViewModel> selectMyCurrentTechnicalInspectionViewModelProvider;

    Provider<SelectVehicleBSViewModel> selectVehicleBSViewModelProvider;

    Provider<SelectVehicleLoaderBSViewModel> selectVehicleLoaderBSViewModelProvider;

    Provider<SendToSabafViewModel> sendToSabafViewModelProvider;

    Provider<SendToSabafViewModelV2> sendToSabafViewModelV2Provider;

    Provider<SignUpUserViewModel> signUpUserViewModelProvider;

    Provider<TechnicalIssueViewModel> technicalIssueViewModelProvider;

    Provider<TechnicalManagerImageListViewModel> technicalManagerImageListViewModelProvider;

    Provider<TopAppBarViewModel> topAppBarViewModelProvider;

    Provider<UserProfileEditViewModel> userProfileEditViewModelProvider;

    Provider<UserProfileRootViewModel> userProfileRootViewModelProvider;

    Provider<VersionInfoViewModel> versionInfoViewModelProvider;

    /**
     * Stores the parents and the handle, then fills the providers. The fields must be filled
     * before getHiltViewModelMap() runs, because Guava's ImmutableMap.Builder rejects a null value
     * with NullPointerException.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // The two initializer methods assign disjoint fields, ids 0 to 24 and 25 to 39, so their
      // order does not matter; both must finish for the map to be complete.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new repository over the singleton's profile helper each time. Example: id 21 calls
     * three repository methods and globalErrorHandler(), producing four new objects, while the
     * Retrofit beneath the network helpers is the single shared instance from SingletonCImpl.
     */
    ProfileNetworkRepository profileNetworkRepository() {
      return new ProfileNetworkRepository(singletonCImpl.networkProfileHelper());
    }

    GlobalNetworkRepository globalNetworkRepository() {
      return new GlobalNetworkRepository(singletonCImpl.networkGlobalHelper());
    }

    /**
     * A new handler per call, given the application Context read from the root component's module
     * rather than any activity Context.
     */
    GlobalErrorHandler globalErrorHandler() {
      return new GlobalErrorHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * New repository per call over the driver inspection helper, which itself is rebuilt on each
     * call through SingletonCImpl.
     */
    DriverInspectionRepository driverInspectionRepository() {
      return new DriverInspectionRepository(singletonCImpl.networkDriverInspectionHelper());
    }

    /**
     * New repository per call, but its PreferencesDataSource wraps the one DataStore held by the
     * root component's DoubleCheck provider, so every UserDataRepository reads and writes the same
     * store.
     */
    UserDataRepository userDataRepository() {
      return new UserDataRepository(singletonCImpl.preferencesDataSource());
    }

    LoginNetworkRepository loginNetworkRepository() {
      return new LoginNetworkRepository(singletonCImpl.networkLoginHelper());
    }

    /**
     * New repository per call over the vehicles helper; id 5 and ids 27, 29 and 30 get one each.
     */
    MyVehiclesRepository myVehiclesRepository() {
      return new MyVehiclesRepository(singletonCImpl.networkMyVehiclesHelper());
    }

    /**
     * Creates its own GlobalNetworkRepository through globalNetworkRepository(). The
     * DisclaimerViewModel at id 12 therefore ends up holding two distinct GlobalNetworkRepository
     * objects, one passed directly and one inside this manager.
     */
    FileDownloadManager fileDownloadManager() {
      return new FileDownloadManager(globalNetworkRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    // Keys are class names, resolved lazily by LazyClassKeyMap.
    ImmutableMap hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder() {
      // Forty entries, one per provider field, keyed by the class-name strings. A repeated key
      // makes build() throw IllegalArgumentException, and a provider field still null makes put()
      // throw NullPointerException, so adding a ViewModel needs a new field, a new id and a new
      // entry here.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(40);
      builder.put(AddNewOneTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, addNewOneTicketViewModelProvider);
      builder.put(ArchivedDriverInspectionDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, archivedDriverInspectionDetailsViewModelProvider);
      builder.put(ArchivedDriverInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, archivedDriverInspectionViewModelProvider);
      builder.put(CameraWithFrameViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cameraWithFrameViewModelProvider);
      builder.put(ChangePersonToDriverViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, changePersonToDriverViewModelProvider);
      builder.put(CreateDriverInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, createDriverInspectionViewModelProvider);
      builder.put(CreateNewVehicleViewModel2_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, createNewVehicleViewModel2Provider);
      builder.put(CurrentCheckListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, currentCheckListViewModelProvider);
      builder.put(DarkModeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, darkModeViewModelProvider);
      builder.put(DeclineInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, declineInspectionViewModelProvider);
      builder.put(DeleteUploadedCheckListImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, deleteUploadedCheckListImageViewModelProvider);
      builder.put(DeleteVehicleConfirmViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, deleteVehicleConfirmViewModelProvider);
      builder.put(DisclaimerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, disclaimerViewModelProvider);
      builder.put(ForceUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, forceUpdateViewModelProvider);
      builder.put(LogOutUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, logOutUserViewModelProvider);
      builder.put(LoginByPhoneNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginByPhoneNumberViewModelProvider);
      builder.put(LoginByUserNameAndPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginByUserNameAndPasswordViewModelProvider);
      builder.put(LoginOTPVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginOTPVerificationViewModelProvider);
      builder.put(MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainActivityViewModelProvider);
      builder.put(MyCurrentDriverInspectionCheckListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myCurrentDriverInspectionCheckListViewModelProvider);
      builder.put(MyCurrentDriverInspectionDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myCurrentDriverInspectionDetailsViewModelProvider);
      builder.put(MyCurrentDriverInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myCurrentDriverInspectionViewModelProvider);
      builder.put(MyRefreshTokensViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myRefreshTokensViewModelProvider);
      builder.put(MyTicketsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myTicketsViewModelProvider);
      builder.put(MyVehiclesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myVehiclesViewModelProvider);
      builder.put(ProfileImageSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, profileImageSelectViewModelProvider);
      builder.put(QuickAnswerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, quickAnswerViewModelProvider);
      builder.put(SelectCompanyBSViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, selectCompanyBSViewModelProvider);
      builder.put(SelectMyCurrentTechnicalInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, selectMyCurrentTechnicalInspectionViewModelProvider);
      builder.put(SelectVehicleBSViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, selectVehicleBSViewModelProvider);
      builder.put(SelectVehicleLoaderBSViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, selectVehicleLoaderBSViewModelProvider);
      builder.put(SendToSabafViewModelV2_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sendToSabafViewModelV2Provider);
      builder.put(SendToSabafViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sendToSabafViewModelProvider);
      builder.put(SignUpUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, signUpUserViewModelProvider);
      builder.put(TechnicalIssueViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, technicalIssueViewModelProvider);
      builder.put(TechnicalManagerImageListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, technicalManagerImageListViewModelProvider);
      builder.put(TopAppBarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, topAppBarViewModelProvider);
      builder.put(UserProfileEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, userProfileEditViewModelProvider);
      builder.put(UserProfileRootViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, userProfileRootViewModelProvider);
      builder.put(VersionInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, versionInfoViewModelProvider);
      // Returns a new immutable map on each call; getHiltViewModelMap() does not cache it.
      return builder.build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The last argument is the id that SwitchingProvider.get() switches on. Each id must match
      // the case that builds the field's ViewModel type, otherwise get() returns the wrong class
      // and the unchecked cast fails later where the value is used.
      this.addNewOneTicketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.archivedDriverInspectionDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.archivedDriverInspectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.cameraWithFrameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.changePersonToDriverViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.createDriverInspectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.createNewVehicleViewModel2Provider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.currentCheckListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.darkModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.declineInspectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.deleteUploadedCheckListImageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.deleteVehicleConfirmViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.disclaimerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.forceUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.logOutUserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.loginByPhoneNumberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.loginByUserNameAndPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.loginOTPVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      // MainActivityViewModel sits in this file's own package, which is why its key and module
      // classes appear without imports.
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.myCurrentDriverInspectionCheckListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.myCurrentDriverInspectionDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.myCurrentDriverInspectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.myRefreshTokensViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.myTicketsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.myVehiclesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Continues the numbering at 25, right after the last id assigned in initialize().
      this.profileImageSelectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.quickAnswerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.selectCompanyBSViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.selectMyCurrentTechnicalInspectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.selectVehicleBSViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.selectVehicleLoaderBSViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      // The V2 provider takes id 31 and precedes id 32 because the key list is in that order: in
      // the class-name keys the V of V2 sorts before the underscore that follows
      // SendToSabafViewModel.
      this.sendToSabafViewModelV2Provider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.sendToSabafViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.signUpUserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.technicalIssueViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.technicalManagerImageListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.topAppBarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.userProfileEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.userProfileRootViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.versionInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Wraps the class-name keyed map so callers can look up by Class. Every key here needs a
      // matching key in ActivityCImpl's key set, because that set, not this map, is what
      // ActivityCImpl hands to Hilt's factory as the list of ViewModel classes it handles.
      return LazyClassKeyMap.of(hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty, so no ViewModel in this graph is built through assisted injection; every one comes
      // from the plain provider map.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One provider class serves all forty ViewModels by switching on an id, instead of one factory
     * class per binding. It holds all three reachable components so any case can read singleton,
     * retained or ViewModel-level bindings.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Valid values are 0 to 39, matching the cases in get(); any other value ends in the default
       * branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls a constructor directly with freshly built dependencies, so every get()
        // returns a new instance. Example: a lookup of DarkModeViewModel reaches the field set
        // with id 8, whose case wraps one new UserDataRepository over the shared DataStore.
        switch (id) {
          case 0: // com.melnotia.simorgh.feature.ui.userProfile.tickets.AddNewOneTicketViewModel 
          // Receives the component's own SavedStateHandle plus two new repositories and a new
          // error handler.
          return (T) new AddNewOneTicketViewModel(viewModelCImpl.profileNetworkRepository(), viewModelCImpl.globalNetworkRepository(), viewModelCImpl.globalErrorHandler(), viewModelCImpl.savedStateHandle);

          case 1: // com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionDetailsViewModel 
          return (T) new ArchivedDriverInspectionDetailsViewModel(viewModelCImpl.driverInspectionRepository(), viewModelCImpl.globalErrorHandler());

          case 2: // com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionViewModel 
          return (T) new ArchivedDriverInspectionViewModel(viewModelCImpl.globalNetworkRepository(), viewModelCImpl.driverInspectionRepository(), viewModelCImpl.globalErrorHandler());

          case 3: // com.melnotia.simorgh.feature.ui.driverInspection.current.CameraWithFrameViewModel 
          return (T) new CameraWithFrameViewModel(viewModelCImpl.driverInspectionRepository(), viewModelCImpl.globalNetworkRepository(), viewModelCImpl.globalErrorHandler());

          case 4: // com.melnotia.simorgh.login.ui.dialogs.ChangePersonToDriverViewModel 
          // Takes the application Context directly from the root module as well as a
          // Context-backed error handler; the login repository here is new to this ViewModel.
          return (T) new ChangePersonToDriverViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.userDataRepository(), viewModelCImpl.loginNetworkRepository(), viewModelCImpl.globalErrorHandler());

          case 5: // com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.CreateDriverInspectionViewModel 
          return (T) new CreateDriverInspectionViewModel(viewModelCImpl.driverInspectionRepository(), viewModelCImpl.myVehiclesRepository(), viewModelCImpl.globalErrorHandler(), viewModelCImpl.savedStateHandle);

          case 6: // com.melnotia.simorgh.feature.ui.myVehicle.CreateNewVehicleViewModel2 
          return (T) new CreateNewVehicleViewModel2(viewModelCImpl.savedStateHandle, viewModelCImpl.myVehiclesRepository(), viewModelCImpl.globalErrorHandler());

          case 7: // com.melnotia.simorgh.feature.ui.driverInspection.current.CurrentCheckListViewModel 
          return (T) new CurrentCheckListViewModel(viewModelCImpl.driverInspectionRepository(), viewModelCImpl.globalErrorHandler());

          case 8: // com.melnotia.simorgh.feature.ui.userProfile.dialogs.DarkModeViewModel 
          return (T) new DarkModeViewModel(viewModelCImpl.userDataRepository());

          case 9: // com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeclineInspectionViewModel 
          return (T) new DeclineInspectionViewModel(viewModelCImpl.driverInspectionRepository(), viewModelCImpl.globalErrorHandler());

          case 10: // com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeleteUploadedCheckListImageViewModel 
          return (T) new DeleteUploadedCheckListImageViewModel(viewModelCImpl.driverInspectionRepository(), viewModelCImpl.globalErrorHandler());

          case 11: // com.melnotia.simorgh.feature.ui.myVehicle.DeleteVehicleConfirmViewModel 
          return (T) new DeleteVehicleConfirmViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.myVehiclesRepository(), viewModelCImpl.globalErrorHandler());

          case 12: // com.melnotia.simorgh.core.ui.viewModel.DisclaimerViewModel 
          // The direct GlobalNetworkRepository and the one inside fileDownloadManager() are
          // different objects built by separate calls.
          return (T) new DisclaimerViewModel(viewModelCImpl.globalNetworkRepository(), viewModelCImpl.globalErrorHandler(), viewModelCImpl.fileDownloadManager());

          case 13: // com.melnotia.simorgh.core.ui.viewModel.ForceUpdateViewModel 
          return (T) new ForceUpdateViewModel(viewModelCImpl.globalNetworkRepository(), viewModelCImpl.globalErrorHandler());

          case 14: // com.melnotia.simorgh.feature.ui.userProfile.LogOutUserViewModel 
          return (T) new LogOutUserViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.userDataRepository());

          case 15: // com.melnotia.simorgh.login.ui.viewModels.LoginByPhoneNumberViewModel 
          return (T) new LoginByPhoneNumberViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.loginNetworkRepository(), viewModelCImpl.globalErrorHandler());

          case 16: // com.melnotia.simorgh.login.ui.viewModels.LoginByUserNameAndPasswordViewModel 
          // The access token repository comes from the root component but is rebuilt per call, so
          // this ViewModel holds its own instance; token data is shared only through the single
          // DataStore that instance reads.
          return (T) new LoginByUserNameAndPasswordViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.loginNetworkRepository(), singletonCImpl.accessTokenRepository(), viewModelCImpl.globalErrorHandler());

          case 17: // com.melnotia.simorgh.login.ui.viewModels.LoginOTPVerificationViewModel 
          // Same token repository pattern as id 16, without the Context argument.
          return (T) new LoginOTPVerificationViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.loginNetworkRepository(), singletonCImpl.accessTokenRepository(), viewModelCImpl.globalErrorHandler());

          case 18: // com.melnotia.simorgh.MainActivityViewModel 
          // Combines the application Context, preference access through the shared DataStore, and
          // the global network repository.
          return (T) new MainActivityViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.userDataRepository(), viewModelCImpl.globalNetworkRepository());

          case 19: // com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionCheckListViewModel 
          return (T) new MyCurrentDriverInspectionCheckListViewModel(viewModelCImpl.driverInspectionRepository(), viewModelCImpl.globalNetworkRepository(), viewModelCImpl.globalErrorHandler());

          case 20: // com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionDetailsViewModel 
          return (T) new MyCurrentDriverInspectionDetailsViewModel(viewModelCImpl.driverInspectionRepository(), viewModelCImpl.globalErrorHandler());

          case 21: // com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionViewModel 
          // Four dependencies, three of them new repositories; they share the one main Retrofit
          // through SingletonCImpl.
          return (T) new MyCurrentDriverInspectionViewModel(viewModelCImpl.globalNetworkRepository(), viewModelCImpl.driverInspectionRepository(), viewModelCImpl.profileNetworkRepository(), viewModelCImpl.globalErrorHandler());

          case 22: // com.melnotia.simorgh.feature.ui.userProfile.MyRefreshTokensViewModel 
          return (T) new MyRefreshTokensViewModel(viewModelCImpl.profileNetworkRepository(), viewModelCImpl.globalErrorHandler());

          case 23: // com.melnotia.simorgh.feature.ui.userProfile.tickets.MyTicketsViewModel 
          return (T) new MyTicketsViewModel(viewModelCImpl.profileNetworkRepository(), viewModelCImpl.globalNetworkRepository(), viewModelCImpl.globalErrorHandler());

          case 24: // com.melnotia.simorgh.feature.ui.myVehicle.MyVehiclesViewModel 
          return (T) new MyVehiclesViewModel(viewModelCImpl.myVehiclesRepository(), viewModelCImpl.globalErrorHandler());

          case 25: // com.melnotia.simorgh.feature.ui.userProfile.dialogs.ProfileImageSelectViewModel 
          return (T) new ProfileImageSelectViewModel(viewModelCImpl.profileNetworkRepository(), viewModelCImpl.globalErrorHandler());

          case 26: // com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.QuickAnswerViewModel 
          return (T) new QuickAnswerViewModel(viewModelCImpl.driverInspectionRepository(), viewModelCImpl.globalErrorHandler());

          case 27: // com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectCompanyBSViewModel 
          return (T) new SelectCompanyBSViewModel(viewModelCImpl.myVehiclesRepository(), viewModelCImpl.globalErrorHandler());

          case 28: // com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SelectMyCurrentTechnicalInspectionViewModel 
          return (T) new SelectMyCurrentTechnicalInspectionViewModel(viewModelCImpl.driverInspectionRepository(), viewModelCImpl.globalErrorHandler());

          case 29: // com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleBSViewModel 
          return (T) new SelectVehicleBSViewModel(viewModelCImpl.myVehiclesRepository(), viewModelCImpl.globalErrorHandler());

          case 30: // com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleLoaderBSViewModel 
          return (T) new SelectVehicleLoaderBSViewModel(viewModelCImpl.myVehiclesRepository(), viewModelCImpl.globalErrorHandler());

          case 31: // com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModelV2 
          return (T) new SendToSabafViewModelV2(viewModelCImpl.driverInspectionRepository(), viewModelCImpl.globalErrorHandler());

          case 32: // com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModel 
          return (T) new SendToSabafViewModel(viewModelCImpl.driverInspectionRepository(), viewModelCImpl.globalErrorHandler());

          case 33: // com.melnotia.simorgh.login.ui.viewModels.SignUpUserViewModel 
          return (T) new SignUpUserViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.loginNetworkRepository(), viewModelCImpl.globalErrorHandler());

          case 34: // com.melnotia.simorgh.core.ui.viewModel.TechnicalIssueViewModel 
          return (T) new TechnicalIssueViewModel(viewModelCImpl.globalNetworkRepository(), viewModelCImpl.globalErrorHandler());

          case 35: // com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.TechnicalManagerImageListViewModel 
          return (T) new TechnicalManagerImageListViewModel(viewModelCImpl.driverInspectionRepository(), viewModelCImpl.globalErrorHandler());

          case 36: // com.melnotia.simorgh.core.ui.component.TopAppBarViewModel 
          // The only case with no constructor arguments, so it touches no other component or
          // binding.
          return (T) new TopAppBarViewModel();

          case 37: // com.melnotia.simorgh.feature.ui.userProfile.UserProfileEditViewModel 
          // Argument order differs from most cases: handler and Context come before the
          // SavedStateHandle.
          return (T) new UserProfileEditViewModel(viewModelCImpl.profileNetworkRepository(), viewModelCImpl.globalErrorHandler(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 38: // com.melnotia.simorgh.feature.ui.userProfile.UserProfileRootViewModel 
          return (T) new UserProfileRootViewModel(viewModelCImpl.profileNetworkRepository(), viewModelCImpl.userDataRepository(), viewModelCImpl.globalErrorHandler());

          case 39: // com.melnotia.simorgh.core.ui.viewModel.VersionInfoViewModel 
          // Needs both stored preferences and the global network repository, plus the application
          // Context.
          return (T) new VersionInfoViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.userDataRepository(), viewModelCImpl.globalNetworkRepository(), viewModelCImpl.globalErrorHandler());

          // Reached only for an id outside 0 to 39; the message carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component that lives across activity recreation. It holds one ActivityRetainedLifecycle and
  // creates activity components that share it.
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Already set by its initializer when initialize() and activityComponentBuilder() pass it
     * along.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Filled once in the constructor with a DoubleCheck-wrapped provider.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first value, so every getActivityRetainedLifecycle() on this
      // component returns the same lifecycle object, including across activity components built
      // from it.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder tied to this retained component, so successive activities
      // built from it share its lifecycle provider.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the library factory; later calls return that
      // cached object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the other SwitchingProviders, with one case here.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtains the lifecycle from Hilt's lifecycle module factory, which takes no arguments
          // from this graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 ends here with the id as the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service-level component with the root component as its only parent and no bindings of its own.
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component. It owns the shared objects through DoubleCheck providers and builds non-shared
  // helpers through plain methods that return new objects per call. Network objects form two
  // chains: an auth chain (base client, auth Retrofit) used only for refresh-token calls, and a
  // main chain whose client carries the header interceptor and TokenAuthenticator, used by the
  // profile, global, driver inspection, login and vehicle APIs. It also injects MyApplication and
  // creates retained and service components.
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    /**
     * Read by every ApplicationContextModule_ProvideContextFactory call in this file; all child
     * components reach it through their singletonCImpl reference.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * All ten provider fields hold DoubleCheck wrappers, so each yields one object per
     * SingletonCImpl. They stay null until initialize() runs in the constructor.
     */
    Provider<CoroutineScope> providesCoroutineScopeProvider;

    /**
     * The single DataStore instance; every PreferencesDataSource built by preferencesDataSource()
     * wraps this same object.
     */
    Provider<DataStore<UserPreferences>> providesUserPreferencesDataStoreProvider;

    Provider<Moshi> provideMoshiProvider;

    /**
     * Client for the auth chain, built with no arguments from this graph, so it gets neither the
     * header interceptor nor the TokenAuthenticator.
     */
    Provider<OkHttpClient> provideBaseOkHttpClientProvider;

    /**
     * One converter shared by both Retrofit instances, built from the shared Moshi.
     */
    Provider<MoshiConverterFactory> provideMoshiConverterProvider;

    /**
     * Retrofit over the base client; only networkRefreshTokenAPI() uses it.
     */
    Provider<Retrofit> provideAuthRetrofitProvider;

    Provider<TokenAuthenticator> tokenAuthenticatorProvider;

    Provider<Dispatcher> provideDispatcherProvider;

    /**
     * Main client, built from a header interceptor, the shared TokenAuthenticator and the shared
     * Dispatcher.
     */
    Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Main Retrofit used by the five feature APIs below.
     */
    Provider<Retrofit> provideRetrofitProvider;

    /**
     * Assigns the module before initialize(), because providers created there read
     * applicationContextModule when their get() runs.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    PreferencesDataSource preferencesDataSource() {
      // New wrapper each call, always over the single DataStore, so state lives in the store
      // rather than in these wrappers.
      return new PreferencesDataSource(providesUserPreferencesDataStoreProvider.get());
    }

    ConvertJWTBody convertJWTBody() {
      // New per call but built on the shared Moshi instance.
      return new ConvertJWTBody(provideMoshiProvider.get());
    }

    AccessTokenRepository accessTokenRepository() {
      // New per call. Example: the first main Retrofit lookup builds two of these, one for the
      // header interceptor and one for the TokenAuthenticator, both reading the same DataStore.
      return new AccessTokenRepository(preferencesDataSource(), convertJWTBody());
    }

    HeaderTokenInterceptor headerTokenInterceptor() {
      // New per call; the OkHttpClient gets one of these when first built and MyApplication
      // receives a different one.
      return new HeaderTokenInterceptor(accessTokenRepository());
    }

    NetworkRefreshTokenAPI networkRefreshTokenAPI() {
      // Uses the auth Retrofit instead of the main one. The main client needs the
      // TokenAuthenticator, which needs this API, so building this API on the main Retrofit would
      // make the client depend on itself through the authenticator. The base client also keeps
      // refresh calls out of the header interceptor and authenticator.
      return ApiServiceModule_ProvideNetworkRefreshTokenApiFactory.provideNetworkRefreshTokenApi(provideAuthRetrofitProvider.get());
    }

    NetworkRefreshTokenHelperImpl networkRefreshTokenHelperImpl() {
      // Wraps the refresh API; rebuilt on every call together with the API.
      return new NetworkRefreshTokenHelperImpl(networkRefreshTokenAPI());
    }

    NetworkRefreshTokenHelper networkRefreshTokenHelper() {
      // The module method receives the concrete helper and returns it as the
      // NetworkRefreshTokenHelper interface type; the same impl-to-interface step repeats for each
      // API below.
      return ApiServiceModule_ProvideRefreshTokenHelperFactory.provideRefreshTokenHelper(networkRefreshTokenHelperImpl());
    }

    RefreshTokenNetworkRepository refreshTokenNetworkRepository() {
      // New repository over a new helper; the TokenAuthenticator built by case 5 holds the one
      // created when that provider first runs.
      return new RefreshTokenNetworkRepository(networkRefreshTokenHelper());
    }

    NetworkProfileAPI networkProfileAPI() {
      // Reads the shared main Retrofit; nothing in this file caches the resulting API object, so
      // each call goes to the module again.
      return ApiServiceModule_ProvideNetworkProfileApiFactory.provideNetworkProfileApi(provideRetrofitProvider.get());
    }

    NetworkProfileHelperImpl networkProfileHelperImpl() {
      // New helper per call over a newly obtained profile API.
      return new NetworkProfileHelperImpl(networkProfileAPI());
    }

    NetworkProfileHelper networkProfileHelper() {
      return ApiServiceModule_ProvideProfileHelperFactory.provideProfileHelper(networkProfileHelperImpl());
    }

    NetworkGlobalAPI networkGlobalAPI() {
      // Same pattern as the profile chain, for the global endpoints used by
      // GlobalNetworkRepository and FileDownloadManager.
      return ApiServiceModule_ProvideNetworkGeneralAPIFactory.provideNetworkGeneralAPI(provideRetrofitProvider.get());
    }

    NetworkGlobalHelperImpl networkGlobalHelperImpl() {
      return new NetworkGlobalHelperImpl(networkGlobalAPI());
    }

    NetworkGlobalHelper networkGlobalHelper() {
      return ApiServiceModule_ProvideNetworkGeneralHelperFactory.provideNetworkGeneralHelper(networkGlobalHelperImpl());
    }

    NetworkDriverInspectionAPI networkDriverInspectionAPI() {
      // Driver inspection API obtained from the technical inspection module method on the main
      // Retrofit.
      return ApiServiceModule_ProvideNetworkTechnicalInspectionAPIFactory.provideNetworkTechnicalInspectionAPI(provideRetrofitProvider.get());
    }

    NetworkDriverInspectionHelperImpl networkDriverInspectionHelperImpl() {
      return new NetworkDriverInspectionHelperImpl(networkDriverInspectionAPI());
    }

    NetworkDriverInspectionHelper networkDriverInspectionHelper() {
      return ApiServiceModule_ProvideNetworkTechnicalInspectionHelperFactory.provideNetworkTechnicalInspectionHelper(networkDriverInspectionHelperImpl());
    }

    NetworkLoginAPI networkLoginAPI() {
      // The login API also goes through the main client, so its requests pass through the header
      // interceptor and TokenAuthenticator.
      return ApiServiceModule_ProvideNetworkLoginApiFactory.provideNetworkLoginApi(provideRetrofitProvider.get());
    }

    NetworkLoginHelperImpl networkLoginHelperImpl() {
      return new NetworkLoginHelperImpl(networkLoginAPI());
    }

    NetworkLoginHelper networkLoginHelper() {
      return ApiServiceModule_ProvideLoginHelperFactory.provideLoginHelper(networkLoginHelperImpl());
    }

    NetworkMyVehiclesAPI networkMyVehiclesAPI() {
      // Vehicle API from the main Retrofit; the helper and repository built on it are new per
      // call.
      return ApiServiceModule_ProvideNetworkMyVehiclesAPIFactory.provideNetworkMyVehiclesAPI(provideRetrofitProvider.get());
    }

    NetworkMyVehiclesHelperImpl networkMyVehiclesHelperImpl() {
      return new NetworkMyVehiclesHelperImpl(networkMyVehiclesAPI());
    }

    NetworkMyVehiclesHelper networkMyVehiclesHelper() {
      return ApiServiceModule_ProvideNetworkMyVehiclesHelperFactory.provideNetworkMyVehiclesHelper(networkMyVehiclesHelperImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.providesCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 1));
      // Case 0 reads providesCoroutineScopeProvider, so the DataStore and the coroutine scope it
      // receives come from the same component.
      this.providesUserPreferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<UserPreferences>>(singletonCImpl, 0));
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 2));
      this.provideBaseOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));
      this.provideMoshiConverterProvider = DoubleCheck.provider(new SwitchingProvider<MoshiConverterFactory>(singletonCImpl, 8));
      this.provideAuthRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      this.tokenAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<TokenAuthenticator>(singletonCImpl, 5));
      this.provideDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<Dispatcher>(singletonCImpl, 9));
      // Case 4 reads tokenAuthenticatorProvider and provideDispatcherProvider on first use, so
      // those must be assigned by then, as they are once the constructor returns.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
    }

    @Override
    public void injectMyApplication(MyApplication myApplication) {
      // Entry point used for the Application object; it forwards to the private method that sets
      // its fields.
      injectMyApplication2(myApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No binding contributes to this set, so it is always empty here.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // New builder per call, each leading to a separate retained component with its own lifecycle
      // object.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // New builder per call; services get components whose only parent is this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    private MyApplication injectMyApplication2(MyApplication instance) {
      // Injects a newly built interceptor. It is a different object from the interceptor held by
      // the main OkHttpClient, though both read tokens through the same DataStore.
      MyApplication_MembersInjector.injectHeaderTokenInterceptor(instance, headerTokenInterceptor());
      return instance;
    }

    /**
     * Builds the root-level shared objects by id. It does no caching itself; each instance sits
     * inside a DoubleCheck wrapper, which makes get() run at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Trace for a first main Retrofit lookup (id 3): it asks for the client (4), which builds
        // the header interceptor and so the DataStore (0) and scope (1) plus Moshi (2); then the
        // authenticator (5), which needs the auth Retrofit (6), base client (7) and converter (8);
        // then the Dispatcher (9). After that, case 3 reads the converter, which is already
        // cached.
        switch (id) {
          case 0: // androidx.datastore.core.DataStore<com.melnotia.simorgh.core.protoDatastore.UserPreferences> 
          // Receives the application Context, the IO dispatcher, the shared coroutine scope and a
          // new UserPreferencesSerializer; the IO dispatcher is fetched directly, not through a
          // cached provider.
          return (T) DataStoreModule_ProvidesUserPreferencesDataStoreFactory.providesUserPreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get(), new UserPreferencesSerializer());

          case 1: // kotlinx.coroutines.CoroutineScope 
          // The scope is built on the default dispatcher, taken fresh from the dispatchers module
          // here.
          return (T) CoroutineScopesModule_ProvidesCoroutineScopeFactory.providesCoroutineScope(DispatchersModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

          case 2: // com.squareup.moshi.Moshi 
          return (T) NetworkModule_ProvideMoshiFactory.provideMoshi();

          case 3: // retrofit2.Retrofit 
          // Main Retrofit: the authenticated client plus the shared Moshi converter.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideMoshiConverterProvider.get());

          case 4: // okhttp3.OkHttpClient 
          // The interceptor comes from a plain method, but because this case runs once under
          // DoubleCheck, the client keeps the single interceptor created on its first build.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.headerTokenInterceptor(), singletonCImpl.tokenAuthenticatorProvider.get(), singletonCImpl.provideDispatcherProvider.get());

          case 5: // com.melnotia.simorgh.core.network.retrofit.interceptor.TokenAuthenticator 
          // Holds its own AccessTokenRepository and a refresh repository whose calls run over the
          // auth Retrofit.
          return (T) new TokenAuthenticator(singletonCImpl.accessTokenRepository(), singletonCImpl.refreshTokenNetworkRepository());

          case 6: // retrofit2.Retrofit 
          // Same converter as the main Retrofit, paired with the base client.
          return (T) NetworkModule_ProvideAuthRetrofitFactory.provideAuthRetrofit(singletonCImpl.provideBaseOkHttpClientProvider.get(), singletonCImpl.provideMoshiConverterProvider.get());

          case 7: // okhttp3.OkHttpClient 
          // Takes no inputs from this graph.
          return (T) NetworkModule_ProvideBaseOkHttpClientFactory.provideBaseOkHttpClient();

          case 8: // retrofit2.converter.moshi.MoshiConverterFactory 
          // Shares the Moshi instance that ConvertJWTBody also uses.
          return (T) NetworkModule_ProvideMoshiConverterFactory.provideMoshiConverter(singletonCImpl.provideMoshiProvider.get());

          case 9: // okhttp3.Dispatcher 
          // This Dispatcher reaches only the main client; the base client is built without it.
          return (T) NetworkModule_ProvideDispatcherFactory.provideDispatcher();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-activity component. It supplies Hilt with the set of ViewModel classes and a ViewModel
  // component builder, creates fragment and view builders, and injects MainActivity.
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set by its initializer before the constructor body, so the builder methods can pass it to
     * child builders.
     */
    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new InternalFactoryFactory on each call from the class key map and a new
      // ViewModelCBuilder whose parents are the root and retained components; each ViewModel
      // component later built through it gets its own SavedStateHandle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Rebuilt on every call; it lists which ViewModel classes the factory will route to
      // ViewModelCImpl's provider map.
      return LazyClassKeyMap.of(keySetMapOfClassOfObjectAndBooleanBuilder());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder each time, with the same two parents as the one given to the factory
      // above.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment builder receives this activity component and its ancestors.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Builder for views attached directly to this activity, not to a fragment.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    // Keys are class names, resolved lazily by LazyClassKeyMap.
    ImmutableMap keySetMapOfClassOfObjectAndBooleanBuilder() {
      // Forty keys that mirror ViewModelCImpl's provider map entry for entry; the Boolean values
      // come from each ViewModel's KeyModule.provide(). A ViewModel present in the provider map
      // but missing here is not listed to the factory, and a repeated key makes build() throw
      // IllegalArgumentException.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(40);
      builder.put(AddNewOneTicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(AddNewOneTicketViewModel_HiltModules.KeyModule.provide()));
      builder.put(ArchivedDriverInspectionDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ArchivedDriverInspectionDetailsViewModel_HiltModules.KeyModule.provide()));
      builder.put(ArchivedDriverInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ArchivedDriverInspectionViewModel_HiltModules.KeyModule.provide()));
      builder.put(CameraWithFrameViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CameraWithFrameViewModel_HiltModules.KeyModule.provide()));
      builder.put(ChangePersonToDriverViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ChangePersonToDriverViewModel_HiltModules.KeyModule.provide()));
      builder.put(CreateDriverInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CreateDriverInspectionViewModel_HiltModules.KeyModule.provide()));
      builder.put(CreateNewVehicleViewModel2_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CreateNewVehicleViewModel2_HiltModules.KeyModule.provide()));
      builder.put(CurrentCheckListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(CurrentCheckListViewModel_HiltModules.KeyModule.provide()));
      builder.put(DarkModeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(DarkModeViewModel_HiltModules.KeyModule.provide()));
      builder.put(DeclineInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(DeclineInspectionViewModel_HiltModules.KeyModule.provide()));
      builder.put(DeleteUploadedCheckListImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(DeleteUploadedCheckListImageViewModel_HiltModules.KeyModule.provide()));
      builder.put(DeleteVehicleConfirmViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(DeleteVehicleConfirmViewModel_HiltModules.KeyModule.provide()));
      builder.put(DisclaimerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(DisclaimerViewModel_HiltModules.KeyModule.provide()));
      builder.put(ForceUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ForceUpdateViewModel_HiltModules.KeyModule.provide()));
      builder.put(LogOutUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(LogOutUserViewModel_HiltModules.KeyModule.provide()));
      builder.put(LoginByPhoneNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(LoginByPhoneNumberViewModel_HiltModules.KeyModule.provide()));
      builder.put(LoginByUserNameAndPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(LoginByUserNameAndPasswordViewModel_HiltModules.KeyModule.provide()));
      builder.put(LoginOTPVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(LoginOTPVerificationViewModel_HiltModules.KeyModule.provide()));
      builder.put(MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(MainActivityViewModel_HiltModules.KeyModule.provide()));
      builder.put(MyCurrentDriverInspectionCheckListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(MyCurrentDriverInspectionCheckListViewModel_HiltModules.KeyModule.provide()));
      builder.put(MyCurrentDriverInspectionDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(MyCurrentDriverInspectionDetailsViewModel_HiltModules.KeyModule.provide()));
      builder.put(MyCurrentDriverInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(MyCurrentDriverInspectionViewModel_HiltModules.KeyModule.provide()));
      builder.put(MyRefreshTokensViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(MyRefreshTokensViewModel_HiltModules.KeyModule.provide()));
      builder.put(MyTicketsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(MyTicketsViewModel_HiltModules.KeyModule.provide()));
      builder.put(MyVehiclesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(MyVehiclesViewModel_HiltModules.KeyModule.provide()));
      builder.put(ProfileImageSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ProfileImageSelectViewModel_HiltModules.KeyModule.provide()));
      builder.put(QuickAnswerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(QuickAnswerViewModel_HiltModules.KeyModule.provide()));
      builder.put(SelectCompanyBSViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SelectCompanyBSViewModel_HiltModules.KeyModule.provide()));
      builder.put(SelectMyCurrentTechnicalInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SelectMyCurrentTechnicalInspectionViewModel_HiltModules.KeyModule.provide()));
      builder.put(SelectVehicleBSViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SelectVehicleBSViewModel_HiltModules.KeyModule.provide()));
      builder.put(SelectVehicleLoaderBSViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SelectVehicleLoaderBSViewModel_HiltModules.KeyModule.provide()));
      builder.put(SendToSabafViewModelV2_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SendToSabafViewModelV2_HiltModules.KeyModule.provide()));
      builder.put(SendToSabafViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SendToSabafViewModel_HiltModules.KeyModule.provide()));
      builder.put(SignUpUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SignUpUserViewModel_HiltModules.KeyModule.provide()));
      builder.put(TechnicalIssueViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(TechnicalIssueViewModel_HiltModules.KeyModule.provide()));
      builder.put(TechnicalManagerImageListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(TechnicalManagerImageListViewModel_HiltModules.KeyModule.provide()));
      builder.put(TopAppBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(TopAppBarViewModel_HiltModules.KeyModule.provide()));
      builder.put(UserProfileEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(UserProfileEditViewModel_HiltModules.KeyModule.provide()));
      builder.put(UserProfileRootViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(UserProfileRootViewModel_HiltModules.KeyModule.provide()));
      builder.put(VersionInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(VersionInfoViewModel_HiltModules.KeyModule.provide()));
      // Returns a new immutable map on each call, as getViewModelKeys() does not keep it.
      return builder.build();
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Forwards to the private method that sets MainActivity's injected field.
      injectMainActivity2(mainActivity);
    }

    /**
     * Nothing is injected into SplashScreenActivity from this component.
     */
    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
    }

    UserDataRepository userDataRepository() {
      // Builds a new repository each call over the singleton's single DataStore, the same way
      // ViewModelCImpl does.
      return new UserDataRepository(singletonCImpl.preferencesDataSource());
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // MainActivity receives its own UserDataRepository object, which reaches the same stored
      // preferences as the ViewModels' repositories.
      MainActivity_MembersInjector.injectUserDataRepository(instance, userDataRepository());
      return instance;
    }
  }
}
