// Stand-in for the robot platform's service: it reports each command back as the robot's message.
package com.qualefen.platform.control

class AppMessenger : IAppMessenger.Stub() {
    private var robotMessenger: IRobotMessenger? = null

    override fun setRobotMessenger(messenger: IRobotMessenger?) {
        robotMessenger = messenger
    }

    override fun onTriggerCommand(command: String?) {
        robotMessenger?.onRobotMessage(command)
    }
}
