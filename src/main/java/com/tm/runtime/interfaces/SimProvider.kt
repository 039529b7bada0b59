package com.tm.runtime.interfaces

import android.app.usage.StorageStats
import java.util.UUID

/** Access to the storage statistics manager. */
interface SimProvider {
    fun queryStatsForUid(storageUuid: UUID, uid: Int): StorageStats?
}
