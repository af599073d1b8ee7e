package com.lorvirex.aiot.solista.bean;

/**
 * Posted when the device has been removed.
 */
public class RemoveDeviceBean {
}
