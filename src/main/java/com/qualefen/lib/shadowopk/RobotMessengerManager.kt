/*
 * Binds to a fixed external service, keeps its IAppMessenger proxy in this singleton, and forwards
 * commands and a robot messenger to it. Call connectRobot first: until onServiceConnected stores
 * the proxy, the forwarding methods silently do nothing. disConnectRobot unbinds and clears both
 * the proxy and the callback.
 */
package com.qualefen.lib.shadowopk

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import com.qualefen.platform.control.IAppMessenger

object RobotMessengerManager {

    private const val TAG = "RobotMessengerManager"

    private var messenger: IAppMessenger? = null

    private var callBack: RobotMessengerCallBack? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            Log.i(TAG, "onServiceDisconnected $name")
            messenger = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.i(TAG, "onServiceConnected $name")
            service?.run {
                messenger = IAppMessenger.Stub.asInterface(service)
                // Runs after messenger is set, so the callback can call triggerCommand at once.
                callBack?.onMessengerReady()
            }
        }

    }

    /**
     * @param callBack 连接成功的回调
     */
    fun connectRobot(context: Context, callBack: RobotMessengerCallBack) {
        // Replaces any earlier callback, so only the latest one is notified.
        this.callBack = callBack
        val intent = Intent("com.qualefen.platform.APP_MESSENGER")
        intent.putExtra("package", context.packageName)
        intent.component = ComponentName(
                "com.qualefen.moduleapp",
                "com.qualefen.platform.control.AppMessengerService"
        )
        // Binding is asynchronous: BIND_AUTO_CREATE starts the service if needed, and the proxy
        // arrives later in serviceConnection.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun disConnectRobot(context: Context) {
        // Unbinding does not trigger onServiceDisconnected, so the state is cleared here by hand.
        context.unbindService(serviceConnection)
        messenger = null
        callBack = null
    }

    fun triggerCommand(command: String) {
        messenger?.onTriggerCommand(command)
    }

    fun setRobotMessenger(robotMessenger: AbsRobotMessenger) {
        messenger?.setRobotMessenger(robotMessenger)
    }

    fun resetRobotMessenger() {
        messenger?.setRobotMessenger(null)
    }
}
