/*
 * Validates an 11-digit numeric code by a weighted checksum over its first ten digits, compared
 * against its last digit.
 */
package com.melnotia.simorgh.core.utils

object NationalCodeUtil {

    //Check Code Melli
    fun checkNationalEconomicalCode(nationalCode: String?): Boolean {
        if (nationalCode == null)
            return false
        if (nationalCode.isEmpty())
            return false
        if (nationalCode.length > 11)
            return false
        if (nationalCode.length < 11)
            return false
        if (!"[0-9]+".toRegex().matches(nationalCode))
            return false
        var chArray = nationalCode.substring(0, (nationalCode.length - 1)).toCharArray()
        var num = Integer.parseInt(nationalCode.substring(nationalCode.length - 1, nationalCode.length))
        // The second-to-last digit plus two is added to each digit before weighting; for a code
        // ending in "37", lastNum is 5 and the check digit is 7.
        val lastNum =
            Integer.parseInt(nationalCode.substring(nationalCode.length - 2, nationalCode.length - 1)) + 2
        val c = intArrayOf(29, 27, 23, 19, 17, 29, 27, 23, 19, 17)
        var j = 0
        var s = 0
        for (i in chArray.indices) {
            s += (Integer.parseInt("" + chArray[i]) + lastNum) * c[j]
            j++
        }
        // A remainder of 10 is treated as 0 before comparing with the check digit.
        var ret = s % 11
        if (ret == 10)
            ret = 0
        return ret == num
    }

}
