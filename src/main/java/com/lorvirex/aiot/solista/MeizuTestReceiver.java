/*
 * Subclasses MeizuPushReceiver, adding or overriding nothing, so it inherits all its behavior.
 */
package com.lorvirex.aiot.solista;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
