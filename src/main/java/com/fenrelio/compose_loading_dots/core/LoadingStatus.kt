/*
 * Three singleton states, so a when over LoadingStatus can be exhaustive.
 */
package com.fenrelio.compose_loading_dots.core

sealed class LoadingStatus {
    object STARTED : LoadingStatus()
    object FINISHED : LoadingStatus()
    object READY_TO_REFERSH : LoadingStatus()
}
