/*
 * Checks three helpers: JWT claim reading, the check digit of eleven-digit economic codes, and
 * conversion of server UTC timestamps to Jalali dates. Robolectric runs it because the token
 * segments are built with android.util.Base64. A token is assembled from encoded segments, split
 * and decoded by JWTUtils, then read into a claims object by ConvertJWTBody using the app's Moshi.
 */
package com.melnotia.simorgh.core

import android.util.Base64
import com.melnotia.simorgh.core.network.responseModel.util.ConvertJWTBody
import com.melnotia.simorgh.core.network.responseModel.util.JWTUtils
import com.melnotia.simorgh.core.network.retrofit.NetworkModule
import com.melnotia.simorgh.core.utils.NationalCodeUtil
import com.melnotia.simorgh.core.utils.persianDate.PersianDateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    /**
     * Encodes a segment the way JWTs carry them: URL-safe alphabet, no '=' padding, no line
     * breaks.
     */
    private fun segment(json: String) =
        Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    @Test
    fun accessTokenClaimsAreReadFromThePayload() {
        // Header, payload and an arbitrary third segment; only claims from the payload are
        // asserted.
        val token = segment("""{"alg":"HS256","typ":"JWT"}""") + "." +
            segment("""{"unique_name":"09120000000","full_name":"Ali Rezaei","nameid":"42","is_driver":true,"exp":1900000000}""") +
            ".c2lnbmF0dXJl"
        val claims = ConvertJWTBody(NetworkModule.provideMoshi()).getJwtBodyModel(JWTUtils.decoded(token))!!
        assertEquals("09120000000", claims.uniqueName)
        assertEquals("Ali Rezaei", claims.fullName)
        assertEquals("42", claims.nameid)
        assertEquals(true, claims.isDriver)
        // A claim absent from the payload reads as null.
        assertNull(claims.isTechnicalManager)
        // A payload that is not JSON gives no claims instead of an exception.
        assertNull(ConvertJWTBody(NetworkModule.provideMoshi()).getJwtBodyModel(JWTUtils.decoded("a." + segment("not json") + ".b")))
    }

    @Test
    fun nationalCodeCheckDigit() {
        // A valid code. The next case changes only its last digit, so that failure comes from the
        // check digit alone; the ten-digit, non-digit and null cases must also fail.
        assertTrue(NationalCodeUtil.checkNationalEconomicalCode("12345678906"))
        assertFalse(NationalCodeUtil.checkNationalEconomicalCode("12345678905"))
        assertFalse(NationalCodeUtil.checkNationalEconomicalCode("1234567890"))
        assertFalse(NationalCodeUtil.checkNationalEconomicalCode("1234567890a"))
        assertFalse(NationalCodeUtil.checkNationalEconomicalCode(null))
    }

    @Test
    fun serverDatesBecomeJalaliDates() {
        // 20 March 2024 is the first day of 1403; the ISO date part is kept beside the Jalali one.
        val nowruz = PersianDateUtils.serverDateTimeToJalali("2024-03-20T08:30:00Z")
        assertEquals("1403/01/01", nowruz.jalaliFullDate)
        assertEquals("2024-03-20", nowruz.dateWithoutTime)
        // Milliseconds fail the strict 'Z' form and are read by the fallback pattern.
        assertEquals("1402/12/29", PersianDateUtils.serverDateTimeToJalali("2024-03-19T10:00:00.123Z").jalaliFullDate)
        // Null gives an object with an empty date instead of an exception.
        assertEquals("", PersianDateUtils.serverDateTimeToJalali(null).jalaliFullDate)
    }
}
