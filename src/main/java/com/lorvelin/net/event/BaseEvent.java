/*
 * Event payload carried over EventBus: type names the action and data holds optional text. type is
 * fixed at construction, while data can be replaced later with setData.
 */
package com.lorvelin.net.event;

/**
 * desc  : EventBus 事件基类
 * type 区分同一事件的不同动作, data 为附带的文字
 */
public class BaseEvent {
    private String type;
    private String data;

    public BaseEvent() {
    }

    public BaseEvent(String type) {
        this.type = type;
    }

    public BaseEvent(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
