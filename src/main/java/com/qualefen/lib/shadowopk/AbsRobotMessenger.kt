/*
 * Abstract binder stub whose subclasses handle each incoming robot message string.
 */
package com.qualefen.lib.shadowopk

import com.qualefen.platform.control.IRobotMessenger

abstract class AbsRobotMessenger : IRobotMessenger.Stub() {
    abstract override fun onRobotMessage(message: String?)
}
