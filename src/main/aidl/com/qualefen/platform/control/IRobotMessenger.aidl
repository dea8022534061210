package com.qualefen.platform.control;

interface IRobotMessenger {
    void onRobotMessage(String message);
}
