/*
 * Lists the three kinds of terminal system a client can be.
 */
package com.ly.mp.component.entities;

/**
 * 终端系统类型
 *
 */
public enum SystemType {

	BS, MobileDevices, other

}
