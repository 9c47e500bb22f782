/*
 * Holds five fixed composable lambdas. Each one builds a single
 * MyTechnicalInspectionValueItemEntity from literal values and renders it through InspectionItem
 * with callbacks that do nothing. All five share the same plate, region, city and identifier
 * values. They differ only in the DriverInspectionStatus passed as status, the
 * checkedForInspection flag, and the entryUpdateDate and entryUpdateTime pair. Because they are
 * vals of a Kotlin object, each lambda is created once when the object is first accessed and
 * reused after that. Nothing here keeps mutable state or needs a particular call order.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.runtime.Composable

import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.DriverInspectionStatus

/**
 * The object and property names use backticks and dollar signs, which break Kotlin naming
 * conventions. This annotation silences those two naming inspections for this object only, without
 * changing behaviour.
 */
@Suppress("ObjectPropertyName", "ClassName")
object `ComposableSingletons$CurrentDriverInspectionItemKt` {
    /**
     * First combination: status InProgress, checkedForInspection false, entryUpdateDate
     * "InProgress" and entryUpdateTime 1. Both callbacks handed to InspectionItem are empty, and
     * the second one ignores its single argument, so any interaction with the rendered item has no
     * effect.
     */
    internal val `lambda$2126842738`: @Composable () -> Unit = {
        val status = DriverInspectionStatus.InProgress
        val previewThem = MyTechnicalInspectionValueItemEntity(
            "1405/05/05",
            applicationVersion = "",
            materialName = "",
            regCityCode = null,
            regCity = "شهرستان جهرم",
            regProvinceName = "کامیونداران جهرم",
            inspectionType = "باری",
            pelak = "4127715",
            technicalInspectionCode = "166",
            techInspectionRegisterStatus = 1,
            regionCode = "82",
            pelakFull = "8211166",
            vehiclePelakSerial = "ع",
            murshid = "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
            id = "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
            checkedForInspection = false,
            techInspectionInspectorName = "تعیین نشده",
            status = status,
            techInspectionLastInspectorCode = "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
            cardDate = "27",
            entryUpdateDate = "InProgress",
            entryUpdateTime = 1,
            infoByRegisterIndex = "NotDetermined"
        )
        InspectionItem(previewThem, { }, { _ -> })
    }

    /**
     * This matches the first lambda in every field but three. checkedForInspection is true and the
     * update pair is "ReadyToSend" with time 2, while status stays InProgress. That makes this the
     * only entry whose status and entryUpdateDate text disagree.
     */
    internal val `lambda$1469337294`: @Composable () -> Unit = {
        val status = DriverInspectionStatus.InProgress
        val previewThem = MyTechnicalInspectionValueItemEntity(
            "1405/05/05",
            applicationVersion = "",
            materialName = "",
            regCityCode = null,
            regCity = "شهرستان جهرم",
            regProvinceName = "کامیونداران جهرم",
            inspectionType = "باری",
            pelak = "4127715",
            technicalInspectionCode = "166",
            techInspectionRegisterStatus = 1,
            regionCode = "82",
            pelakFull = "8211166",
            vehiclePelakSerial = "ع",
            murshid = "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
            id = "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
            checkedForInspection = true,
            techInspectionInspectorName = "تعیین نشده",
            status = status,
            techInspectionLastInspectorCode = "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
            cardDate = "27",
            entryUpdateDate = "ReadyToSend",
            entryUpdateTime = 2,
            infoByRegisterIndex = "NotDetermined"
        )
        InspectionItem(previewThem, { }, { _ -> })
    }

    /**
     * Every argument is the same as in the previous lambda except status, which is ReadyToSend
     * here. The two entries therefore differ only in that one enum value.
     */
    internal val `lambda$1411349974`: @Composable () -> Unit = {
        val status = DriverInspectionStatus.ReadyToSend
        val previewThem = MyTechnicalInspectionValueItemEntity(
            "1405/05/05",
            applicationVersion = "",
            materialName = "",
            regCityCode = null,
            regCity = "شهرستان جهرم",
            regProvinceName = "کامیونداران جهرم",
            inspectionType = "باری",
            pelak = "4127715",
            technicalInspectionCode = "166",
            techInspectionRegisterStatus = 1,
            regionCode = "82",
            pelakFull = "8211166",
            vehiclePelakSerial = "ع",
            murshid = "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
            id = "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
            checkedForInspection = true,
            techInspectionInspectorName = "تعیین نشده",
            status = status,
            techInspectionLastInspectorCode = "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
            cardDate = "27",
            entryUpdateDate = "ReadyToSend",
            entryUpdateTime = 2,
            infoByRegisterIndex = "NotDetermined"
        )
        InspectionItem(previewThem, { }, { _ -> })
    }

    /**
     * Status SendInProgress with checkedForInspection back to false and the update pair
     * "SendInProgress" and 3. Across the five lambdas entryUpdateTime runs 1, 2, 2, 3, 4, rising
     * as status moves from InProgress to SentSuccessfully.
     */
    internal val `lambda$1231086794`: @Composable () -> Unit = {
        val status = DriverInspectionStatus.SendInProgress
        val previewThem = MyTechnicalInspectionValueItemEntity(
            "1405/05/05",
            applicationVersion = "",
            materialName = "",
            regCityCode = null,
            regCity = "شهرستان جهرم",
            regProvinceName = "کامیونداران جهرم",
            inspectionType = "باری",
            pelak = "4127715",
            technicalInspectionCode = "166",
            techInspectionRegisterStatus = 1,
            regionCode = "82",
            pelakFull = "8211166",
            vehiclePelakSerial = "ع",
            murshid = "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
            id = "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
            checkedForInspection = false,
            techInspectionInspectorName = "تعیین نشده",
            status = status,
            techInspectionLastInspectorCode = "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
            cardDate = "27",
            entryUpdateDate = "SendInProgress",
            entryUpdateTime = 3,
            infoByRegisterIndex = "NotDetermined"
        )
        InspectionItem(previewThem, { }, { _ -> })
    }

    /**
     * Last combination: status SentSuccessfully, checkedForInspection false, and the update pair
     * "SentSuccessfully" with time 4, the highest entryUpdateTime of the set. The remaining
     * arguments and the two no-op callbacks are the same as in the other four lambdas.
     */
    internal val `lambda$292905765`: @Composable () -> Unit = {
        val status = DriverInspectionStatus.SentSuccessfully
        val previewThem = MyTechnicalInspectionValueItemEntity(
            "1405/05/05",
            applicationVersion = "",
            materialName = "",
            regCityCode = null,
            regCity = "شهرستان جهرم",
            regProvinceName = "کامیونداران جهرم",
            inspectionType = "باری",
            pelak = "4127715",
            technicalInspectionCode = "166",
            techInspectionRegisterStatus = 1,
            regionCode = "82",
            pelakFull = "8211166",
            vehiclePelakSerial = "ع",
            murshid = "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
            id = "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
            checkedForInspection = false,
            techInspectionInspectorName = "تعیین نشده",
            status = status,
            techInspectionLastInspectorCode = "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
            cardDate = "27",
            entryUpdateDate = "SentSuccessfully",
            entryUpdateTime = 4,
            infoByRegisterIndex = "NotDetermined"
        )
        InspectionItem(previewThem, { }, { _ -> })
    }
}
