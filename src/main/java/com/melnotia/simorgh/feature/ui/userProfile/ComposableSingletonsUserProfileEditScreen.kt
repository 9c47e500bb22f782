/*
 * Holds fixed composable lambdas that draw pieces of the profile edit UI with sample values: a pen
 * icon, the top bar, loading placeholders, the full edit screen, its body and a login date row.
 * Each lambda is stored in a val, so every reference reuses one instance rather than building a
 * new lambda. The screen and body lambdas pass empty InputWrapper values and no-op callbacks, so
 * they show layout only and ignore input.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.core.utils.persianDate.JalaliFormattedTime
import com.melnotia.simorgh.drivers.core.R

object `ComposableSingletons$UserProfileEditScreenKt` {
    /**
     * Modifier order matters: clip comes first so the background fill stays inside the circle,
     * then the 1dp border is drawn in the same color as that fill, and padding last insets the pen
     * glyph 8dp inside the ring.
     */
    internal val `lambda$415410016`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_edit_pen),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.onPrimaryContainer)
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.onPrimaryContainer
                    ),
                    shape = CircleShape
                )
                .padding(8.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * The two JalaliFormattedTime values carry only jalaliDate here, while lambda$-701833981 also
     * sets time. With ApiResult.Loading, the top bar is shown in its loading state.
     */
    internal val `lambda$1098843815`: @Composable () -> Unit = {
        ProfileTopBarEdit(
            fullName = "کاربر نمونه",
            nationalCode = "1234567890",
            lastLoginDate = JalaliFormattedTime(jalaliDate = "1404/02/22"),
            lastLoginDevice = JalaliFormattedTime(jalaliDate = "1404/02/15"),
            ipAddress = "123456",
            apiResult = ApiResult.Loading
        )
    }

    /**
     * The AnimatedVisibilityScope receiver means this lambda can only run as content of an
     * AnimatedVisibility call.
     */
    internal val `lambda$1310022590`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Called with default arguments, inside a full-width column that pins it to the top
            // and centers it horizontally.
            LoadingStateList()
        }
    }

    /**
     * Unlike lambda$1310022590, this calls LoadingStateList directly with three positional
     * arguments instead of defaults, and without a wrapping column.
     */
    internal val `lambda$914575095`: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingStateList(0.dp, 22.dp, false)
    }

    internal val `lambda$-701833981`: @Composable () -> Unit = {
        ProfileTopBarEdit(
            fullName = "کاربر نمونه",
            nationalCode = "1234567890",
            lastLoginDate = JalaliFormattedTime(time = "13:20", jalaliDate = "1404/02/22"),
            lastLoginDevice = JalaliFormattedTime(time = "13:20", jalaliDate = "1404/02/15"),
            ipAddress = "123456",
            apiResult = ApiResult.Loading
        )
    }

    /**
     * Both petListState and editProfileState are ApiResult.Loading. Each FocusRequester is wrapped
     * in remember, so the same requester survives recomposition.
     */
    internal val `lambda$-846328854`: @Composable () -> Unit = {
        ProfileEditScreen(
            petListState = ApiResult.Loading,
            editProfileState = ApiResult.Loading,
            onTopBarAction = {},
            onSaveClick = {},
            onCancelClick = {},
            onRetryClick = {},
            isLoading = false,
            phone = InputWrapper(),
            phoneFocusRequester = remember { FocusRequester() },
            email = InputWrapper(),
            emailFocusRequester = remember { FocusRequester() },
            city = InputWrapper(),
            onFocusChange = {},
            onPhoneFocusChange = {},
            onEvent = {},
            onPhoneChange = {},
            onEmailChange = {},
            onEmailFocusChange = {}
        )
    }

    /**
     * layoutId(ProfileEditItem.BODY) tags this body so a parent layout that finds children by id
     * can place it. enableScroll is false, and fillMaxSize makes it take all of the space it is
     * given.
     */
    internal val `lambda$759228823`: @Composable () -> Unit = {
        BodyContentEdit(
            onFocusChange = {},
            onPhoneFocusChange = {},
            onEvent = {},
            phone = InputWrapper(),
            phoneFocusRequester = remember { FocusRequester() },
            email = InputWrapper(),
            emailFocusRequester = remember { FocusRequester() },
            onPhoneChange = {},
            onEmailChange = {},
            city = InputWrapper(),
            onEmailFocusChange = {},
            modifier = Modifier
                .layoutId(ProfileEditItem.BODY)
                .fillMaxSize(),
            enableScroll = false
        )
    }

    /**
     * Passes three fixed strings as title, date and subTitle, with the time string in subTitle.
     */
    internal val `lambda$985652036`: @Composable () -> Unit = {
        LoginDateTimeEdit(
            title = "آخرین ورود",
            date = "1404/02/22",
            subTitle = "13:50"
        )
    }
}
