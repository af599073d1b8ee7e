package com.lorvirex.aiot.solista.bean;

/**
 * One cell of the control grid: icon resource and label.
 */
public class CommandItem {
    private int icon;
    private String name;

    public CommandItem(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
