package com.melnotia.simorgh.core.utils.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

object FileUriUtils {

    /**
     * The path of the file behind [uri]: its own path for a file Uri, the media store's path for a
     * content Uri that has one, otherwise the path of a copy made in the app's cache. Null when
     * the Uri cannot be read.
     */
    fun getRealPath(context: Context, uri: Uri): String? =
        when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> getDataColumn(context, uri)
                ?: try { copyToCache(context, uri) } catch (e: Exception) { null }
            else -> null
        }

    private fun getDataColumn(context: Context, uri: Uri): String? =
        try {
            @Suppress("DEPRECATION")
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
                ?.takeIf { File(it).canRead() }
        } catch (e: Exception) {
            null
        }

    private fun copyToCache(context: Context, uri: Uri): String? {
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
            ?: "file_${System.currentTimeMillis()}"
        val file = File(context.cacheDir, File(name).name)
        val input = resolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }
}
