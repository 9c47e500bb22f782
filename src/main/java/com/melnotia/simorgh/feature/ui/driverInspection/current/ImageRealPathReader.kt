/*
 * Holds a context and content URI and resolves that URI to a file-system path through
 * FileUriUtils, which may return null.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import android.content.Context
import android.net.Uri
import com.melnotia.simorgh.core.utils.file.FileUriUtils

internal class ImageRealPathReader(
    private val localContext: Context,
    private val fileUri: Uri,
) {
    fun read(): String? {
        return FileUriUtils.getRealPath(localContext, fileUri);
    }
}
