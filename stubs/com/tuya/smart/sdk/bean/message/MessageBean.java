// Stand-in for the Tuya Home SDK: MessageBean, one message of the signed-in user.
package com.tuya.smart.sdk.bean.message;

public class MessageBean {
    private String id;
    private int msgType;
    private String msgTypeContent;
    private String msgContent;
    private String dateTime;
    private String icon;

    public MessageBean(String id, int msgType, String msgTypeContent, String msgContent, String dateTime, String icon) {
        this.id = id;
        this.msgType = msgType;
        this.msgTypeContent = msgTypeContent;
        this.msgContent = msgContent;
        this.dateTime = dateTime;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgTypeContent() {
        return msgTypeContent;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getIcon() {
        return icon;
    }
}
