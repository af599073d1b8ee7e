// Stand-in for the Tuya Home SDK: ActivatorModelEnum, the pairing modes (EZ: smart config, AP: the robot's hotspot).
package com.tuya.smart.sdk.enums;

public enum ActivatorModelEnum {
    TY_EZ, TY_AP
}
