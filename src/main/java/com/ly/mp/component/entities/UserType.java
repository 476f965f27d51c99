package com.ly.mp.component.entities;

/**
 * 用户类型
 *
 */
public enum UserType {

	// 超级管理员
	supserAdministrator,
	// 普通用户
	normalUser;

}
