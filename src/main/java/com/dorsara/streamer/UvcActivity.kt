// The UVC camera screen: the notification target of UvcService and, like StreamerActivity, a camera screen with the
// app's settings store (BaseStreamerActivity). No file of the tree shows its screen; inferred from UvcService's
// handleEvent: it starts the service and binds to it once its preview surface exists (as StreamerActivity does), hands
// it the surface (AttachParams), asks it for the USB camera (UsbConnectEvent) once bound (each start of the screen
// binds again with its new surface) and when a device is attached (the manifest's USB_DEVICE_ATTACHED filter), tells it
// when the surface is gone (DetachSurfaceEvent), and its buttons send the start/stop, mute and record requests.
package com.dorsara.streamer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.softvelum.larixbroadcaster.web.R
import kotlinx.coroutines.runBlocking
import unnamed.AppDataStore
import unnamed.AttachParams
import unnamed.BaseStreamerActivity
import unnamed.DetachSurfaceEvent
import unnamed.Size2
import unnamed.StreamerBinder
import unnamed.ToggleMuteEvent
import unnamed.ToggleRecordEvent
import unnamed.ToggleStreamEvent
import unnamed.UsbConnectEvent
import unnamed.UvcConfig

open class UvcActivity : BaseStreamerActivity(), SurfaceHolder.Callback, ServiceConnection {
    companion object {
        /** The uvc_camera setting: the launcher opens this screen instead of the main screen while it is on. */
        fun isOn(context: Context): Boolean =
            runBlocking { UvcConfig.uvcCameraEnabled.read(AppDataStore.of(context)) }
    }

    /** The bound service; null until it is connected. */
    var service: UvcService? = null
    var surfaceHolder: SurfaceHolder? = null
    val serviceIntent: Intent get() = Intent(applicationContext, UvcService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uvc)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
        findViewById<SurfaceView>(R.id.preview_surface).holder.addCallback(this)
        findViewById<View>(R.id.start_button).setOnClickListener { service?.launchWith(ToggleStreamEvent()) }
        findViewById<View>(R.id.mute_button).setOnClickListener { service?.launchWith(ToggleMuteEvent()) }
        findViewById<View>(R.id.record_button).setOnClickListener { service?.launchWith(ToggleRecordEvent()) }
    }

    /** A USB device was attached while the screen runs (singleTop): the service looks for the camera again. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action == UsbManager.ACTION_USB_DEVICE_ATTACHED) {
            service?.launchWith(UsbConnectEvent())
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (surfaceHolder != null) {
            return
        }
        surfaceHolder = holder
        // As StreamerActivity: binding waits for the surface and does not create the service.
        bindService(serviceIntent, this, 0)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        service?.launchWith(DetachSurfaceEvent())
        surfaceHolder = null
        service = null
        unbindService(this)
    }

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        val uvc = (binder as? StreamerBinder)?.service as? UvcService ?: return
        service = uvc
        val holder = surfaceHolder ?: return
        val preview = findViewById<View>(R.id.preview_surface)
        // The service reads only the surface; the listener and the main screen's views are not on this screen.
        uvc.launchWith(AttachParams(null, holder.surface, Size2(preview.width, preview.height), 0, 0, null, null))
        uvc.launchWith(UsbConnectEvent())
    }

    override fun onServiceDisconnected(name: ComponentName) {
        service = null
    }
}
