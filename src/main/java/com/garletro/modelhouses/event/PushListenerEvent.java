package com.garletro.modelhouses.event;

/**
 * 推送到达事件，新分配客户列表收到后刷新
 */
public class PushListenerEvent {
}
