package com.ly.mp.component.conf;

import org.springframework.beans.factory.annotation.Value;

/**
 * ly-mp-xxx.properties属性存储类
 *
 */
public class MpProperties {

	// 出错邮件的发送服务器地址
	@Value("${mailServer}")
	private String mailServer;

	// 邮件服务器端口
	@Value("${mailServerPort}")
	private int mailServerPort;

	// 出错邮件的发送账号
	@Value("${mailAccount}")
	private String mailAccount;

	// 出错邮件的发送密码
	@Value("${mailAccountPWD}")
	private String mailAccountPWD;

	// 出错邮件的收件人姓名
	@Value("${mailAccountName}")
	private String mailAccountName;

	// 根URL
	@Value("${rootUrl}")
	private String rootUrl;

	/**
	 * 获取出错邮件的发送服务器地址
	 *
	 * @return 出错邮件的发送服务器地址
	 */
	public String getMailServer() {
		// These fields are filled by @Value only when Spring builds this class as a bean. An
		// instance made with new keeps null strings and port 0. No key has a default value.
		return mailServer;
	}

	/**
	 * 设置出错邮件的发送服务器地址
	 *
	 * @param mailServer 出错邮件的发送服务器地址
	 */
	public void setMailServer(String mailServer) {
		this.mailServer = mailServer;
	}

	/**
	 * 获取邮件服务器端口
	 *
	 * @return 邮件服务器端口
	 */
	public int getMailServerPort() {
		// The mailServerPort property must hold an integer, because Spring converts it to int when
		// injecting.
		return mailServerPort;
	}

	/**
	 * 设置邮件服务器端口
	 *
	 * @param mailServerPort 邮件服务器端口
	 */
	public void setMailServerPort(int mailServerPort) {
		this.mailServerPort = mailServerPort;
	}

	/**
	 * 获取出错邮件的发送账号
	 *
	 * @return 出错邮件的发送账号
	 */
	public String getMailAccount() {
		return mailAccount;
	}

	/**
	 * 设置出错邮件的发送账号
	 *
	 * @param mailAccount 出错邮件的发送账号
	 */
	public void setMailAccount(String mailAccount) {
		this.mailAccount = mailAccount;
	}

	/**
	 * 获取出错邮件的发送密码
	 *
	 * @return 出错邮件的发送密码
	 */
	public String getMailAccountPWD() {
		// The password is kept and returned exactly as given. Nothing here encodes it.
		return mailAccountPWD;
	}

	/**
	 * 设置出错邮件的发送密码
	 *
	 * @param mailAccountPWD 出错邮件的发送密码
	 */
	public void setMailAccountPWD(String mailAccountPWD) {
		this.mailAccountPWD = mailAccountPWD;
	}

	/**
	 * 获取出错邮件的收件人姓名
	 *
	 * @return 出错邮件的收件人姓名
	 */
	public String getMailAccountName() {
		return mailAccountName;
	}

	/**
	 * 设置出错邮件的收件人姓名
	 *
	 * @param mailAccountName 出错邮件的收件人姓名
	 */
	public void setMailAccountName(String mailAccountName) {
		this.mailAccountName = mailAccountName;
	}

	/**
	 * 获取根URL
	 *
	 * @return 根URL
	 */
	public String getRootUrl() {
		return rootUrl;
	}

	/**
	 * 设置根URL
	 *
	 * @param rootUrl 根URL
	 */
	public void setRootUrl(String rootUrl) {
		this.rootUrl = rootUrl;
	}

}
