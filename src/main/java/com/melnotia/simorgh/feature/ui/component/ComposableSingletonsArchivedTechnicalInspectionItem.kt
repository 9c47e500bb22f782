/*
 * Builds five fixed sample entities and renders each through ArchivedTechnicalInspectionItem, each
 * one held in its own composable lambda with no parameters. The five constructor calls pass the
 * same 37 positional arguments except for four related ones: the DriverInspectionStatus constant,
 * its name as a string, its statusCode and a display label. Any difference between the rendered
 * rows therefore comes from those status values. The lambdas share no state, take no input and
 * need no calling order. Each passes a callback that ignores its one argument, so interacting with
 * a rendered item changes nothing.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.runtime.Composable
import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.DriverInspectionStatus

// Sample archived inspection items, one per driver inspection status.
object `ComposableSingletons$ArchivedTechnicalInspectionItemKt` {
    /**
     * Sample for FailedToSend. The arguments are positional, so reordering or inserting a
     * constructor parameter of the same type would shift values into the wrong fields without a
     * compile error. Arguments 25 to 27 belong together: the enum constant, the matching name
     * string "FailedToSend", and the code read from the constant itself. Reading the code from the
     * constant keeps it in step with the enum.
     */
    internal val `lambda$_344049780`: @Composable () -> Unit = {
        val item = MyTechnicalInspectionValueItemEntity(
            "1405/05/05",
            null,
            "",
            null,
            "",
            null,
            null,
            null,
            null,
            null,
            null,
            "شهرستان جهرم",
            null,
            "شرکت حمل نمونه",
            "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
            "باری",
            "4127715",
            "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
            1,
            "27",
            null,
            false,
            "166",
            "تعیین نشده",
            DriverInspectionStatus.FailedToSend,
            "FailedToSend",
            DriverInspectionStatus.FailedToSend.statusCode,
            "NotDetermined",
            "خطا در ارسال",
            "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
            "82",
            "8211166",
            null,
            "ع",
            null,
            null,
            null
        )
        ArchivedTechnicalInspectionItem(item, { _ -> })
    }

    /**
     * Sample for SentSuccessfully. It matches the FailedToSend sample except for the status
     * quartet, and the name string again spells the constant exactly, "SentSuccessfully". The
     * label at argument 29 is the only free-text field that changes. When editing a shared field
     * here, repeat the edit in all five samples, or the rows will differ by more than status.
     */
    internal val `lambda$1799224781`: @Composable () -> Unit = {
        val item = MyTechnicalInspectionValueItemEntity(
            "1405/05/05",
            null,
            "",
            null,
            "",
            null,
            null,
            null,
            null,
            null,
            null,
            "شهرستان جهرم",
            null,
            "شرکت حمل نمونه",
            "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
            "باری",
            "4127715",
            "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
            1,
            "27",
            null,
            false,
            "166",
            "تعیین نشده",
            DriverInspectionStatus.SentSuccessfully,
            "SentSuccessfully",
            DriverInspectionStatus.SentSuccessfully.statusCode,
            "NotDetermined",
            "ارسال شده",
            "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
            "82",
            "8211166",
            null,
            "ع",
            null,
            null,
            null
        )
        ArchivedTechnicalInspectionItem(item, { _ -> })
    }

    /**
     * Sample for SendInProgress. As in the others, the statusCode is taken from
     * DriverInspectionStatus.SendInProgress rather than written as a literal. Changing the enum's
     * code therefore updates this sample too, while the name string and the label are literals
     * that must be edited by hand.
     */
    internal val `lambda$259161458`: @Composable () -> Unit = {
        val item = MyTechnicalInspectionValueItemEntity(
            "1405/05/05",
            null,
            "",
            null,
            "",
            null,
            null,
            null,
            null,
            null,
            null,
            "شهرستان جهرم",
            null,
            "شرکت حمل نمونه",
            "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
            "باری",
            "4127715",
            "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
            1,
            "27",
            null,
            false,
            "166",
            "تعیین نشده",
            DriverInspectionStatus.SendInProgress,
            "SendInProgress",
            DriverInspectionStatus.SendInProgress.statusCode,
            "NotDetermined",
            "در حال ارسال",
            "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
            "82",
            "8211166",
            null,
            "ع",
            null,
            null,
            null
        )
        ArchivedTechnicalInspectionItem(item, { _ -> })
    }

    /**
     * Sample for SentWithError. Its label at argument 29 is longer than in the other samples,
     * which makes it useful for checking how the item lays out a longer status text. Every other
     * argument matches the other four samples.
     */
    internal val `lambda$1983342774`: @Composable () -> Unit = {
        val item = MyTechnicalInspectionValueItemEntity(
            "1405/05/05",
            null,
            "",
            null,
            "",
            null,
            null,
            null,
            null,
            null,
            null,
            "شهرستان جهرم",
            null,
            "شرکت حمل نمونه",
            "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
            "باری",
            "4127715",
            "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
            1,
            "27",
            null,
            false,
            "166",
            "تعیین نشده",
            DriverInspectionStatus.SentWithError,
            "SentWithError",
            DriverInspectionStatus.SentWithError.statusCode,
            "NotDetermined",
            "دریافت خطا از سباف",
            "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
            "82",
            "8211166",
            null,
            "ع",
            null,
            null,
            null
        )
        ArchivedTechnicalInspectionItem(item, { _ -> })
    }

    /**
     * Sample for Cancelled, the last of the five variants. Like the rest, it passes
     * "NotDetermined" as argument 28 whatever the status, so that field stays constant across all
     * samples.
     */
    internal val `lambda$1239793903`: @Composable () -> Unit = {
        val item = MyTechnicalInspectionValueItemEntity(
            "1405/05/05",
            null,
            "",
            null,
            "",
            null,
            null,
            null,
            null,
            null,
            null,
            "شهرستان جهرم",
            null,
            "شرکت حمل نمونه",
            "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
            "باری",
            "4127715",
            "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
            1,
            "27",
            null,
            false,
            "166",
            "تعیین نشده",
            DriverInspectionStatus.Cancelled,
            "Cancelled",
            DriverInspectionStatus.Cancelled.statusCode,
            "NotDetermined",
            "لغو شده",
            "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
            "82",
            "8211166",
            null,
            "ع",
            null,
            null,
            null
        )
        ArchivedTechnicalInspectionItem(item, { _ -> })
    }
}
