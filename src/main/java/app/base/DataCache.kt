/*
 * Stores one string per subclass in a file named by cacheKey inside the app cache's data_cache
 * folder. save writes on the caller's thread, while clear deletes on an IO coroutine. Each method
 * catches and logs its exceptions instead of throwing.
 */
package app.base

import android.content.Context
import app.coroutine.ScopeHolder
import app.logging2.Logger2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.global.AppContext

/**
 * 数据缓存基类
 * 负责缓存文件的写入、校验与清理
 */
abstract class DataCache {
    /**
     * This key is the file name, so two subclasses with the same key share one file.
     */
    abstract val cacheKey: String
    /**
     * 清理缓存
     */
    open fun clear() {
        // The call returns at once, and the deletion runs later on the IO dispatcher.
        ScopeHolder.scope.launch(Dispatchers.IO) {
            try {
                val context = AppContext.get()
                val file = getCacheFile(context)
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
                Logger2.logError("DataCache clear $cacheKey error: ${e.message}")
            }
        }
    }

    /**
     * 获取缓存文件对象
     */
    fun getCacheFile(context: Context): File {
        // 放在 cache 目录下
        val dir = context.cacheDir.resolve("data_cache")

        // 1. 创建文件夹
        if (!dir.exists()) {
            // The result of mkdirs is ignored. A folder that cannot be created only shows up
            // later, as a failure to create or write the file.
            dir.mkdirs()
        }

        // 2. 确保目录存在后再创建文件对象 (File(parent, child))
        if (!dir.exists()) {
            dir.mkdirs() // 双重保险
        }
        val file = File(dir, cacheKey)
        Logger2.logDebug("getCacheFile: $file")
        return file
    }
    /**
     * 检查缓存文件是否有效（存在且大于 100 字节）
     */
    fun isCacheFileValid(context: Context): Boolean {
        return try {
            val file = getCacheFile(context)
            // A file must be longer than 100 bytes to count as valid. A 100-byte file is invalid,
            // while a 101-byte file passes.
            file.exists() && file.length() > 100
        } catch (e: Exception) {
            Logger2.logError("isCacheFileValid error, $e")
            false
        }
    }
    fun save(context: Context, data: String) {
        try {
            val file = getCacheFile(context)
            // Deleting first drops any old content. If the write then fails, an empty or partial
            // file may remain, and isCacheFileValid rejects it only when it is 100 bytes or less.
            if (file.exists()) file.delete()
            file.createNewFile()
            // 明确指定 UTF8
            file.writeText(data, Charsets.UTF_8)
        } catch (e: Exception) {
            Logger2.logError("DataCache save $cacheKey error: ${e.message}")
        }
    }
}
