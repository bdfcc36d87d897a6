/*
 * A single Otto Bus created when the class loads and returned by getInstance.
 */
package com.garletro.modelhouses.utils;

import com.squareup.otto.Bus;

/**
 * 页面间通知用的Otto总线（客户列表刷新、关闭客户详情）
 */
public class MyBus extends Bus {

    private static final MyBus instance = new MyBus();

    public static MyBus getInstance() {
        return instance;
    }
}
