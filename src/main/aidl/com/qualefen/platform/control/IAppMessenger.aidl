package com.qualefen.platform.control;

interface IAppMessenger {
    void onTriggerCommand(String command);
    void setRobotMessenger(IRobotMessenger messenger);
}
