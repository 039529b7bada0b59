package app.binding.data.local

import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.reflect.Type

/**
 * Keeps values as JSON files under [rootDir]. A key names a file; slashes in it make
 * sub-folders ("usage/420601000001" is rootDir/usage/420601000001.json).
 */
class MoshiFileHierarchicalStorage(private val moshi: Moshi, private val rootDir: File) {

    private fun fileOf(key: String) = File(rootDir, "$key.json")

    suspend fun <T> save(value: T, type: Type, key: String) = withContext(Dispatchers.IO) {
        val file = fileOf(key)
        file.parentFile?.mkdirs()
        file.writeText(moshi.adapter<T>(type).toJson(value))
    }

    /**
     * Null when nothing is stored under [key] or the stored JSON no longer reads as [type].
     */
    suspend fun <T> load(type: Type, key: String): T? = withContext(Dispatchers.IO) {
        val file = fileOf(key)
        if (!file.exists()) return@withContext null
        try {
            moshi.adapter<T>(type).fromJson(file.readText())
        } catch (e: Exception) {
            null
        }
    }

    suspend fun remove(key: String) = withContext(Dispatchers.IO) {
        fileOf(key).delete()
        Unit
    }
}
