/*
 * Models a file download as one of four states: nothing yet, progress so far, an error message, or
 * a finished file with its path, name and MIME type.
 */
package com.melnotia.simorgh.core.data.enums

sealed class DownloadFileState {
    data object None : DownloadFileState()
    class OnComplete(
        val filePath: String,
        val fileName: String,
        val mimeType: String,
    ) : DownloadFileState()
    class OnDownloading(val progress: Int) : DownloadFileState()
    class OnError(val errorMessage: String) : DownloadFileState()
}
