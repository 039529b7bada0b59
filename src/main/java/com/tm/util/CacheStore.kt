package com.tm.util

import android.content.Context
import java.io.File

/** Reports how much storage the host app's cache and files take, as `cs{cache#files}` in bytes. */
class CacheStore(private val context: Context) {

    fun appendTo(sb: StringBuilder) {
        sb.append("cs{").append(sizeOf(context.cacheDir)).append('#').append(sizeOf(context.filesDir)).append('}')
    }

    private fun sizeOf(dir: File?): Long =
        dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}
