/*
 * Wraps the support-call callback as a no-argument action that only forwards to it.
 */
package com.melnotia.simorgh.core.ui

private class TechnicalIssueCallOnLineSupportAction(
    private val callOnLineSupport: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callOnLineSupport()
    }
}
