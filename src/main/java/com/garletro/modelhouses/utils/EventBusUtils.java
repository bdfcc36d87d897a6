/*
 * A single Otto Bus created when the class loads and reached through getInstance; Otto's default
 * Bus expects calls on the main thread.
 */
package com.garletro.modelhouses.utils;

import com.squareup.otto.Bus;

/**
 * 工单页面用的Otto总线，与MyBus相互独立
 */
public class EventBusUtils extends Bus {

    private static final EventBusUtils instance = new EventBusUtils();

    public static EventBusUtils getInstance() {
        return instance;
    }
}
