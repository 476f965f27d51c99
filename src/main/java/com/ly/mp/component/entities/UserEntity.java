package com.ly.mp.component.entities;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

/**
 * 用户对象
 *
 *
 */
public class UserEntity implements Serializable {

	/**
	 * Changing this value makes previously serialized UserEntity data fail to deserialize.
	 */
	private static final long serialVersionUID = 7998181981118418576L;
	// 用户名
	private String userName;
	// 工号
	private String userID;
	// 密码
	private String userPass;
	// 用户类型
	private String userType;
	// 用户PIN
	private String empID;
	// 人员名称
	private String empName;
	// 组织机构id
	private String orgID;
	// 是否启用
	private String enabled;
	// 启用日期
	private Date active_date;
	// 作废日期
	private Date disable_date;
	// 客户端IP
	private String clientip;
	// 客户端URL
	private String clientURL;
	// 缺省企业
	private String companyid;
	// 分公司 Id
	private String companyreaid;
	// 组织机构code
	private String orgcode;
	// 上级组织机构id
	private String parentorgid;
	// 上级组织机构code
	private String parentorgcode;
	// 组织机构名称
	private String orgname;
	// 上级组织机构
	private String parentorgname;
	// 机构类型
	private String orgtype;
	// 临时组织机构ID
	private String tmporgid;

	/**
	 * New users start with zh-CN. setUser_lan can set null, and nothing here restores the default.
	 */
	private String user_lan = "zh-CN";// 语言

	/**
	 * currdate and updatepwdtime are plain strings in whatever format the caller writes. Nothing
	 * here parses or checks them.
	 */
	private String currdate;// 当前日期

	/**
	 * errnums starts at 0. Nothing in this class limits, increments or resets it.
	 */
	private int errnums;// 用户输入密码错误次数

	private String updatepwdtime; // 密码过期时间

	/**
	 * Underscored accessor names give bean properties active_date and disable_date, which binding
	 * and JSON use as written. The getter and setter hand over the same Date object, so changing
	 * it outside changes this user too.
	 */
	public Date getActive_date() {
		return active_date;
	}

	public void setActive_date(Date active_date) {
		this.active_date = active_date;
	}

	public String getCurrdate() {
		return currdate;
	}

	public void setCurrdate(String currdate) {
		this.currdate = currdate;
	}

	public int getErrnums() {
		return errnums;
	}

	public void setErrnums(int errnums) {
		this.errnums = errnums;
	}

	public String getUpdatepwdtime() {
		return updatepwdtime;
	}

	public void setUpdatepwdtime(String updatepwdtime) {
		this.updatepwdtime = updatepwdtime;
	}

	public String getUser_lan() {
		return user_lan;
	}

	public void setUser_lan(String user_lan) {
		this.user_lan = user_lan;
	}

	public String getCompanyreaid() {
		return companyreaid;
	}

	public void setCompanyreaid(String companyreaid) {
		this.companyreaid = companyreaid;
	}

	public String getTmporgid() {
		return tmporgid;
	}

	public void setTmporgid(String tmporgid) {
		this.tmporgid = tmporgid;
	}

	public String getOrgcode() {
		return orgcode;
	}

	public void setOrgcode(String orgcode) {
		this.orgcode = orgcode;
	}

	public String getParentorgid() {
		return parentorgid;
	}

	public void setParentorgid(String parentorgid) {
		this.parentorgid = parentorgid;
	}

	public String getParentorgcode() {
		return parentorgcode;
	}

	public void setParentorgcode(String parentorgcode) {
		this.parentorgcode = parentorgcode;
	}

	public String getOrgname() {
		return orgname;
	}

	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

	public String getParentorgname() {
		return parentorgname;
	}

	public void setParentorgname(String parentorgname) {
		this.parentorgname = parentorgname;
	}

	public String getOrgtype() {
		return orgtype;
	}

	public void setOrgtype(String orgtype) {
		this.orgtype = orgtype;
	}

	/**
	 * 获取用户名
	 *
	 * @return 用户名
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * 设置用户名
	 *
	 * @param userName <br/>
	 *            <b>E.g.</b> 用户名
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * 获取工号
	 *
	 * @return 工号
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * 设置工号
	 *
	 * @param userID <br/>
	 *            <b>E.g.</b> 工号
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * 获取密码
	 *
	 * @return 密码
	 */
	public String getUserPass() {
		return userPass;
	}

	/**
	 * 设置密码
	 *
	 * @param userPass <br/>
	 *            <b>E.g.</b> 密码
	 */
	public void setUserPass(String userPass) {
		this.userPass = userPass;
	}

	/**
	 * 获取用户类型
	 *
	 * @return 用户类型
	 */
	public String getUserType() {
		return userType;
	}

	/**
	 * 设置用户类型
	 *
	 * @param userType <br/>
	 *            <b>E.g.</b> 用户类型
	 */
	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * 获取用户EmpID
	 *
	 * @return 用户EmpID
	 */
	public String getEmpID() {
		return empID;
	}

	/**
	 * 设置用户PIN
	 *
	 * @param empID <br/>
	 *            <b>E.g.</b> 用户PIN
	 */
	public void setEmpID(String empID) {
		this.empID = empID;
	}

	/**
	 * 获取人员名称
	 *
	 * @return 人员名称
	 */
	public String getEmpName() {
		return empName;
	}

	/**
	 * 设置人员名称
	 *
	 * @param empName <br/>
	 *            <b>E.g.</b> 人员名称
	 */
	public void setEmpName(String empName) {
		this.empName = empName;
	}

	/**
	 * 获取组织机构id
	 *
	 * @return 组织机构id
	 */
	public String getOrgID() {
		return orgID;
	}

	/**
	 * 设置组织机构id
	 *
	 * @param orgID <br/>
	 *            <b>E.g.</b> 组织机构id
	 */
	public void setOrgID(String orgID) {
		this.orgID = orgID;
	}

	/**
	 * 获取是否启用
	 *
	 * @return 是否启用
	 */
	public String getEnabled() {
		return enabled;
	}

	/**
	 * 设置是否启用
	 *
	 * @param enabled <br/>
	 *            <b>E.g.</b> 是否启用
	 */
	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	/**
	 * 获取作废日期
	 *
	 * @return 作废日期
	 */
	public Date getDisable_date() {
		return disable_date;
	}

	/**
	 * 设置作废日期
	 *
	 * @param disable_date <br/>
	 *            <b>E.g.</b> 作废日期
	 */
	public void setDisable_date(Date disable_date) {
		this.disable_date = disable_date;
	}

	/**
	 * 获取客户端IP
	 *
	 * @return 客户端IP
	 */
	public String getClientip() {
		return clientip;
	}

	/**
	 * 设置客户端IP
	 *
	 * @param clientip <br/>
	 *            <b>E.g.</b> 客户端IP
	 */
	public void setClientip(String clientip) {
		this.clientip = clientip;
	}

	/**
	 * 获取缺省企业
	 *
	 * @return 缺省企业
	 */
	public String getCompanyid() {
		return companyid;
	}

	/**
	 * 设置缺省企业
	 *
	 * @param companyid <br/>
	 *            <b>E.g.</b> 缺省企业
	 */
	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	/**
	 * HashCode 重写
	 */
	@Override
	public int hashCode() {
		// The hash depends on userID alone. A null userID gives 17, and userID "A" gives 17 + 65 *
		// 31 = 2032.
		int hashCode = 17;
		// equals is not overridden, so two objects with the same userID hash alike yet still
		// compare unequal in sets and maps.
		hashCode += null == getUserID() ? 0 : getUserID().hashCode() * 31;
		return hashCode;
	}

	@Override
	public String toString() {
		// Every field but the password is listed by reflection, so fields added later appear in the
		// output without changes here.
		return ReflectionToStringBuilder.toStringExclude(this, "userPass");
	}

	public String getClientURL() {
		return clientURL;
	}

	public void setClientURL(String clientURL) {
		this.clientURL = clientURL;
	}

}
