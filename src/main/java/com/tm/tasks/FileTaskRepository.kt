/*
 * Loads a task payload as the whole content of the file named after the task id, e.g. 42.task, in
 * the app files directory.
 */
package com.tm.tasks

import com.velverex.configuration.AppConfig
import com.tm.transmission.FileStore
import com.tm.util.ByteUtils

class FileTaskRepository(private val config: AppConfig) : TaskRepository {
    override fun loadTask(taskId: Long): ByteArray {
        return ByteUtils.readAll(FileStore.read(config.getFilesDir(), "$taskId.task"))
    }
}
