/*
 * String keys for bus events. The four message keys match their own constant names, while the last
 * two use shorter camel-case values.
 */
package com.melnotia.simorgh.core.constants

object RxBusConstants {

    const val RxBus_SHOW_SUCCESS = "RxBus_SHOW_SUCCESS"

    const val RxBus_SHOW_INFO = "RxBus_SHOW_INFO"

    const val RxBus_SHOW_ERROR = "RxBus_SHOW_ERROR"

    const val RxBus_SHOW_WARNING = "RxBus_SHOW_WARNING"

    const val RxBus_NAVIGATE_TO_SELECT_USER_TYPE = "navigateSelectUserType"

    const val RxBus_SHOW_VERSION_INFO = "versionInfoDialog"
}
