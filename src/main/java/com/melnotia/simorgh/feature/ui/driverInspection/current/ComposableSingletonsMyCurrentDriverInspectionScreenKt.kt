/*
 * Holds three composable lambdas, each built once as a static field so every call site reuses the
 * same instance instead of allocating a new lambda on each recomposition. The first is a
 * full-width column that shows the loading list, with a signature that fits a slot receiving an
 * AnimatedVisibilityScope. The other two call MyCurrentDriverInspection with fixed successful
 * results and no-op callbacks. Those two differ only in the inspection's status fields, so each
 * renders the screen for one status. None of them read or share mutable state.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.DriverInspectionStatus
import com.melnotia.simorgh.core.data.enums.SortEnum
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList

/**
 * The suppression covers the casts at the end of each field: composableLambdaInstance returns a
 * ComposableLambda, and each field narrows it to the plain FunctionN type that takes the Composer
 * and the change-flags Int.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsMyCurrentDriverInspectionScreenKt {
  /**
   * The integer key passed to composableLambdaInstance, which here matches the field's name,
   * identifies this lambda's group in the composition, so each field uses a distinct key. The
   * false argument marks the lambda as untracked, so Compose does not follow changes to its
   * captured values, and it captures none. The scope parameter is ignored, so the content looks
   * the same whatever animation state the scope carries.
   */
  internal val lambda1460969254: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
      composableLambdaInstance(-1460969254, false) @Composable { _: AnimatedVisibilityScope ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
              // Horizontal centering applies only to this single child. The column takes the full
              // width but not the full height, so with Arrangement.Top the list sits at the top of
              // whatever space the parent allows.
              LoadingStateList()
            }
      } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

  /**
   * Builds the screen from in-memory data only: both results are already ApiResult.Success, so no
   * network call runs and no loading or error branch is reached.
   */
  internal val lambda1423459319: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1423459319, false) @Composable {
        // The unnamed lambdas are all no-ops, so taps, searches, status filtering and sort changes
        // do nothing here. The selected status list holds id 1, which matches the only enum item,
        // so that status shows as selected. Because the list is created inside the composable
        // body, each recomposition builds a new one.
        MyCurrentDriverInspection(
            { _: TopAppBarActions -> },
            {},
            responseEnumStatus =
                ApiResult.Success<List<ResponseEnumInfoItem>>(
                    data =
                        listOf<ResponseEnumInfoItem>(
                            ResponseEnumInfoItem(
                                id = 1, title = "درحال بررسی", value = "InProgress"))),
            sortType = SortEnum.Ascending,
            selectedStatusList = mutableListOf<Int>(1),
            responseInspection =
                ApiResult.Success<List<MyTechnicalInspectionValueItemEntity>>(
                    data =
                        listOf<MyTechnicalInspectionValueItemEntity>(
                            MyTechnicalInspectionValueItemEntity(
                                begin = "1405/05/05",
                                breakDesc = "",
                                contactTel = "",
                                driverHealthDesc = null,
                                driverHealthStatus = "شهرستان جهرم",
                                driverMobile = "کامیونداران جهرم",
                                driverName = "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
                                driverNationalCode = "باری",
                                driverUid = "4127715",
                                emergency = "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
                                emergencyAddress = 1,
                                errors = "27",
                                fatigueStatus = false,
                                fatigueValue = "166",
                                inspectionAddress = "تعیین نشده",
                                inspectionStatus = DriverInspectionStatus.SentSuccessfully,
                                inspectionStatusAsString = "SentSuccessfully",
                                inspectionStatusId = 4,
                                inspectionStatusTitle = "NotDetermined",
                                licenceInformation = "در انتظار بررسی",
                                moduleUid = "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
                                movementAddress = "82",
                                movementStatus = "8211166",
                                operatorCompanyName = "ع"))),
            {},
            { _: String -> },
            { _: Int -> },
            { _: SortEnum -> },
            {})
      } as Function2<Composer, Int, Unit>

  /**
   * Same key scheme as the other fields, with its own key, so this lambda's group stays separate
   * from the one above.
   */
  internal val lambda1573147378: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1573147378, false) @Composable {
        // Matches the call above except for the status fields: SendInProgress with
        // inspectionStatusId 3 here against SentSuccessfully with id 4 above, and a different
        // licenceInformation text. Showing the two side by side shows how the screen renders each
        // status.
        MyCurrentDriverInspection(
            { _: TopAppBarActions -> },
            {},
            responseEnumStatus =
                ApiResult.Success<List<ResponseEnumInfoItem>>(
                    data =
                        listOf<ResponseEnumInfoItem>(
                            ResponseEnumInfoItem(
                                id = 1, title = "درحال بررسی", value = "InProgress"))),
            sortType = SortEnum.Ascending,
            selectedStatusList = mutableListOf<Int>(1),
            responseInspection =
                ApiResult.Success<List<MyTechnicalInspectionValueItemEntity>>(
                    data =
                        listOf<MyTechnicalInspectionValueItemEntity>(
                            MyTechnicalInspectionValueItemEntity(
                                begin = "1405/05/05",
                                breakDesc = "",
                                contactTel = "",
                                driverHealthDesc = null,
                                driverHealthStatus = "شهرستان جهرم",
                                driverMobile = "کامیونداران جهرم",
                                driverName = "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
                                driverNationalCode = "باری",
                                driverUid = "4127715",
                                emergency = "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
                                emergencyAddress = 1,
                                errors = "27",
                                fatigueStatus = false,
                                fatigueValue = "166",
                                inspectionAddress = "تعیین نشده",
                                inspectionStatus = DriverInspectionStatus.SendInProgress,
                                inspectionStatusAsString = "SendInProgress",
                                inspectionStatusId = 3,
                                inspectionStatusTitle = "NotDetermined",
                                licenceInformation = "در حال ارسال",
                                moduleUid = "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
                                movementAddress = "82",
                                movementStatus = "8211166",
                                operatorCompanyName = "ع"))),
            {},
            { _: String -> },
            { _: Int -> },
            { _: SortEnum -> },
            {})
      } as Function2<Composer, Int, Unit>
}
