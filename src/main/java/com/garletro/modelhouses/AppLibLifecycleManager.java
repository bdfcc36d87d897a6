/*
 * Declares callbacks for application creation and low-memory events.
 */
package com.garletro.modelhouses;

/**
 * 程序生命周期管理
 */
public interface AppLibLifecycleManager {
    void onCreate();

    void onLowMemory();
}
