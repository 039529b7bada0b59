package com.lanberio.runtime

import android.app.Service
import android.app.job.JobService
import com.ixvoza.ixnebex.runtime.IxneBexJobService
import com.ixvoza.ixnebex.runtime.IxneBexService

/** The SDK's service classes, as declared in the manifest. */
object Services {
    val service: Class<out Service> = IxneBexService::class.java
    val jobService: Class<out JobService> = IxneBexJobService::class.java
}
