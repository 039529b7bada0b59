package com.tm.tasks

interface TaskRepository {
    /**
     * Load the payload configuration for a task id
     *
     * @param taskId id of task
     * @return an array of bytes of the encoded configuration
     */
    fun loadTask(taskId: Long): ByteArray?
}
