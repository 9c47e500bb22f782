/*
 * Keys for the @Dispatcher qualifier, one for each dispatcher binding provided.
 */
package com.melnotia.simorgh.core.network

enum class SimorghDispatchers {
    Default,
    IO,
}
