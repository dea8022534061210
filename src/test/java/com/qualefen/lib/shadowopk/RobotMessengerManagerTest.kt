/*
 * Tests RobotMessengerManager end to end under Robolectric, with the platform service bind
 * answered by the in-process AppMessenger stub, which echoes each command back as a robot message.
 * The ready callback attaches a messenger, and the assertion checks that commands are heard only
 * while one is attached and connected.
 */
package com.qualefen.lib.shadowopk

import android.content.ComponentName
import com.qualefen.platform.control.AppMessenger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RobotMessengerManagerTest {
    @Test
    fun connectSendHearStopAndDisconnect() = with(RobotMessengerManager) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName("com.qualefen.moduleapp", "com.qualefen.platform.control.AppMessengerService"),
            AppMessenger()
        )
        val heard = mutableListOf<String?>()
        val robotMessenger = object : AbsRobotMessenger() {
            override fun onRobotMessage(message: String?) { heard += message }
        }
        connectRobot(app, object : RobotMessengerCallBack {
            override fun onMessengerReady() = setRobotMessenger(robotMessenger)
        })
        // Runs the queued service connection so onMessengerReady attaches the messenger before the
        // first command.
        ShadowLooper.idleMainLooper()
        triggerCommand("go")
        triggerCommand("turn")
        resetRobotMessenger()
        // Sent with no messenger attached, so it must not reach heard.
        triggerCommand("unheard")
        setRobotMessenger(robotMessenger)
        triggerCommand("stop")
        disConnectRobot(app)
        // Sent after disconnecting, so it must be dropped too.
        triggerCommand("gone")
        assertEquals(listOf("go", "turn", "stop"), heard)
    }
}
