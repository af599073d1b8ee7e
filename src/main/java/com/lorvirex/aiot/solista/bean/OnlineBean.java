package com.lorvirex.aiot.solista.bean;

/**
 * Posted when the robot answers the time dp: it is online.
 */
public class OnlineBean {
}
