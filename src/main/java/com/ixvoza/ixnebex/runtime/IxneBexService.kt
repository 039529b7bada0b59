package com.ixvoza.ixnebex.runtime

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder

/**
 * The SDK's service: started and bound by the monitor so that the process hosting the measurements
 * stays alive while monitoring runs. It does no work of its own.
 */
class IxneBexService : Service() {

    private val binder = Binder()

    override fun onCreate() {
        super.onCreate()
        running = this
    }

    override fun onDestroy() {
        if (running === this) running = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder = binder

    companion object {
        private var running: IxneBexService? = null

        /** The application of the running service; null while the service is not running. */
        @JvmStatic
        fun getApplicationFromService(): android.app.Application? = running?.application

        private val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) = Unit
            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }

        /** Starts [service]; throws IllegalStateException where the app may not start services. */
        @JvmStatic
        fun start(context: Context, service: Class<out Service>) {
            context.startService(Intent(context, service))
        }

        /** Binds [service] for the life of [context]. */
        @JvmStatic
        fun bind(context: Context, service: Class<out Service>) {
            context.bindService(Intent(context, service), connection, Context.BIND_AUTO_CREATE)
        }
    }
}
