package com.dallelin.serlinkclient.wedgit;

/**
 * State of the video player in VideoActivity.
 */
public enum PlayerStatus {
    IDLE,       // 空闲
    LOADING,    // 加载中
    SUCCESS,    // 播放成功
    FAILED,     // 播放失败
    EXCEPTION,  // 播放过程中出现异常
    STOPPING    // 停止中
}
