/*
 * A message as shown in the message list: id, title, content text, date text, icon URL and a
 * select flag for edit mode. It is Serializable, so a whole message can travel in an Intent extra.
 */
package com.lorvirex.aiot.solista.bean;

import java.io.Serializable;

/**
 * One message of the message centre; select marks it for deletion in edit mode.
 */
public class Message implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * Holds the date text that MessageAdapter shows in the row's date field.
     */
    private String data;
    private String iconUrl;
    /**
     * This is list state only: false by default, and MessageAdapter shows it as the row's select
     * mark.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
