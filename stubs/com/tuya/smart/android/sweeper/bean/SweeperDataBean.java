// Stand-in for the Tuya Home SDK: SweeperDataBean, a message through the sweeper data channel (the app reads none of it).
package com.tuya.smart.android.sweeper.bean;

public class SweeperDataBean {
}
