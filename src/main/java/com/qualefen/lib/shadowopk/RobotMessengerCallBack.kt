/*
 * RobotMessengerManager calls this once the service binder is connected and stored.
 */
package com.qualefen.lib.shadowopk

interface RobotMessengerCallBack {
    fun onMessengerReady()
}
