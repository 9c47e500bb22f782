/*
 * Holds fixed values for news notifications: summary id, request code, channel id, group name, a
 * limit of five, the target activity's class name, and the pieces of the deep-link address that
 * opens one news resource.
 */
package com.melnotia.simorgh.core.notifications

private const val NEWS_NOTIFICATION_SUMMARY_ID = 1

private const val NEWS_NOTIFICATION_REQUEST_CODE = 0

private const val NEWS_NOTIFICATION_CHANNEL_ID = ""

private const val NEWS_NOTIFICATION_GROUP = "NEWS_NOTIFICATIONS"

private const val MAX_NUM_NOTIFICATIONS = 5

private const val DEEP_LINK_SCHEME_AND_HOST = "https://app.example"

private const val DEEP_LINK_BASE_PATH = "$DEEP_LINK_SCHEME_AND_HOST/foryou"

private const val DEEP_LINK_FOR_YOU_PATH = "foryou"

const val DEEP_LINK_NEWS_RESOURCE_ID_KEY = "linkedNewsResourceId"

/**
 * Built from the base path plus a brace placeholder named by DEEP_LINK_NEWS_RESOURCE_ID_KEY, so
 * the pattern ends in /foryou/{linkedNewsResourceId}.
 */
const val DEEP_LINK_URI_PATTERN = "$DEEP_LINK_BASE_PATH/{$DEEP_LINK_NEWS_RESOURCE_ID_KEY}"

private const val TARGET_ACTIVITY_NAME = "com.google.samples.apps.nowinandroid.MainActivity"
