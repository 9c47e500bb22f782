/*
 * Downloads a report file through the network repository on the IO dispatcher and writes it to
 * device storage, returning a DownloadResult instead of throwing for HTTP, parsing or storage
 * failures. downloadFile drives the flow: it takes the name from Content-Disposition, takes the
 * MIME type from Content-Type, appends an extension when the name lacks one, then hands the body
 * to saveFileToDownloads. That method uses MediaStore on Android Q and later and a direct file
 * write below Q, and falls back to the app-specific files directory when either returns null or
 * throws.
 */
package com.melnotia.simorgh.core.utils.file

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class FileDownloadManager @Inject constructor(
    private val globalNetworkRepository: GlobalNetworkRepository,
    @ApplicationContext private val context: Context
) {

    /**
     * On success filePath, fileName and mimeType are filled; on failure only error carries text.
     */
    data class DownloadResult(
        val success: Boolean,
        val filePath: String? = null,
        val fileName: String? = null,
        val mimeType: String? = null,
        val error: String? = null
    )

    /**
     * reportType goes unchanged to the repository. The work runs on Dispatchers.IO because the
     * stream copy and the content resolver calls block.
     */
    suspend fun downloadFile(reportType: Int = 0): DownloadResult = withContext(Dispatchers.IO) {
        try {
            val response = globalNetworkRepository.downloadLatestDisclaimerFile(reportType)
            if (response.isSuccessful) {
                // A successful response with no body is still reported as a failure.
                val body = response.body() ?: return@withContext DownloadResult(false, error = "Response body is null")

                // Prefer filename from Content-Disposition header if present
                val rawFileName = extractFileName(response)
                val mimeType = extractMimeType(response)

                // Ensure there's an extension; if not, try to append one based on mime type
                val fileName = ensureExtension(rawFileName, mimeType)

                // A null result means every storage route failed, including the app-files
                // fallback.
                val savedFile = saveFileToDownloads(body, fileName, mimeType)

                if (savedFile != null) {
                    DownloadResult(
                        success = true,
                        filePath = savedFile.absolutePath,
                        fileName = savedFile.name,
                        mimeType = mimeType,
                    )
                } else {
                    DownloadResult(false, error = "Failed to save file")
                }
            } else {
                // A non-2xx response yields text such as "HTTP 404: Not Found" with no file
                // written.
                DownloadResult(false, error = "HTTP ${response.code()}: ${response.message()}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The caught Exception becomes a failure result, and the fixed text is used when the
            // exception has no localized message.
            DownloadResult(false, error = e.localizedMessage ?: "Unknown download error")
        }
    }

    /**
     * Tries the encoded filename*=UTF-8'' form first, then filename="...", then an unquoted
     * filename=. The first non-blank match wins, and with no usable match the result is a
     * timestamped .pdf name.
     */
    private fun extractFileName(response: Response<okhttp3.ResponseBody>): String {
        response.headers()["Content-Disposition"]?.takeIf { it.isNotEmpty() }?.let { contentDisposition ->
            val filenameStarRegex = Regex("""filename\*\s*=\s*(?:UTF-8|utf-8)''([^;]+)""", RegexOption.IGNORE_CASE)
            // Example: filename*=UTF-8''Report%20A.pdf decodes to "Report A.pdf". URLDecoder also
            // turns '+' into a space.
            filenameStarRegex.find(contentDisposition)?.groupValues?.get(1)?.let { encoded ->
                try {
                    val decoded = URLDecoder.decode(encoded, "UTF-8")
                    if (decoded.isNotBlank()) return sanitizeFileName(decoded)
                } catch (_: Exception) { }
            }

            // Match quoted filename="..."
            val quotedRegex = Regex("""filename\s*=\s*"([^"]+)"""", RegexOption.IGNORE_CASE)
            // The capture stops at the first closing quote, so the name cannot contain a double
            // quote.
            quotedRegex.find(contentDisposition)?.groupValues?.get(1)?.takeIf { it.isNotBlank() }?.let {
                return sanitizeFileName(it)
            }
            val unquotedRegex = Regex("""filename\s*=\s*([^;]+)""", RegexOption.IGNORE_CASE)
            // The capture runs up to the next semicolon, so trailing spaces are trimmed and any
            // stray surrounding quotes are removed.
            unquotedRegex.find(contentDisposition)?.groupValues?.get(1)?.trim()?.removeSurrounding("\"")
                ?.takeIf { it.isNotBlank() }?.let {
                    return sanitizeFileName(it)
                }
        }
        return "Disclaimer_${System.currentTimeMillis()}.pdf"
    }

    private fun sanitizeFileName(fileName: String): String {
        val cleaned = fileName.trim()
        // Each listed character becomes an underscore, so "a/b:c.pdf" becomes "a_b_c.pdf" and the
        // name holds no path separator.
        val safe = cleaned.replace(Regex("""[\\/:*?"<>|;=']"""), "_")
        return safe.ifBlank { "Disclaimer_${System.currentTimeMillis()}.pdf" }
    }

    private fun ensureExtension(fileName: String, mimeType: String): String {
        // Any dot counts as an extension, so "v1.2 report" is returned unchanged.
        if (fileName.contains(".")) return fileName
        // "image/png" gives png, and "image/jpeg" or "image/jpg" gives jpg. Unrecognized types
        // default to pdf, so "report" with text/plain becomes "report.pdf".
        val ext = when {
            mimeType.contains("pdf", ignoreCase = true) -> "pdf"
            mimeType.contains("png", ignoreCase = true) -> "png"
            mimeType.contains("jpeg", ignoreCase = true) || mimeType.contains("jpg", ignoreCase = true) -> "jpg"
            else -> "pdf"
        }
        return "$fileName.$ext"
    }

    private fun extractMimeType(response: Response<okhttp3.ResponseBody>): String {
        response.headers()["Content-Type"]?.takeIf { it.isNotEmpty() }?.let { contentType ->
            val mt = contentType.split(";").firstOrNull()?.trim()
            if (!mt.isNullOrEmpty()) return mt
        }
        return "application/pdf"
    }

    private fun saveFileToDownloads(body: okhttp3.ResponseBody, fileName: String, mimeType: String): File? {
        return try {
            // Both primary routes fall back to app files when they return null. The catch covers
            // anything thrown outside their own handlers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveFileMediaStore(body, fileName, mimeType) ?: saveFileToAppFiles(body, fileName)
            } else {
                saveFileLegacy(body, fileName) ?: saveFileToAppFiles(body, fileName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            saveFileToAppFiles(body, fileName)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveFileMediaStore(body: okhttp3.ResponseBody, fileName: String, mimeType: String): File? {
        return try {
            val resolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.MIME_TYPE, mimeType)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            // A failed insert returns null, which triggers the app-files fallback in the caller.
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues) ?: return null
            resolver.openOutputStream(uri)?.use { outputStream ->
                body.byteStream().use { input ->
                    input.copyTo(outputStream)
                }
            }
            // Reads back the stored display name so the returned File uses it, and keeps the
            // requested name when the query gives no row.
            val savedName = resolver.query(uri, arrayOf(MediaStore.Downloads.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            } ?: fileName
            // The returned path is built from the public Downloads directory plus the name,
            // matching the RELATIVE_PATH set on insert.
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), savedName)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun saveFileLegacy(body: okhttp3.ResponseBody, fileName: String): File? {
        return try {
            // The app's internal filesDir is used when the public Downloads directory is
            // unavailable.
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
            val outputFile = File(downloadsDir, fileName)
            FileOutputStream(outputFile).use { outputStream ->
                body.byteStream().use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            outputFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun saveFileToAppFiles(body: okhttp3.ResponseBody, fileName: String): File? {
        return try {
            // Uses the app-specific external Downloads directory, or internal filesDir when
            // getExternalFilesDir returns null. Neither location needs a storage permission.
            val appDownloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
            val outputFile = File(appDownloadsDir, fileName)
            body.byteStream().use { inputStream ->
                FileOutputStream(outputFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            outputFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
