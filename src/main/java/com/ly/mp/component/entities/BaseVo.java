package com.ly.mp.component.entities;

import java.io.Serializable;

/**
 * 用来定义传入参数的基类对象
 *
 *
 */
public class BaseVo implements Serializable {

	private static final long serialVersionUID = -1645608422176620988L;

	// 动作
	private String method;

	// ID
	private String ID;

	// 当前页面的数据条数
	private Integer rows;

	// 每页大小
	private Integer pageSize = 20;

	// 当前页
	private Integer pageIndex = 1;

	// 数据版本
	private String ver;

	// 用户令牌
	private String token;

	// 排序方式
	private String sort;

	// 排序字段
	private String sortfield;

	/**
	 * 获取ID
	 *
	 * @return ID
	 */
	public String getID() {
		// Bean introspection reads this getter as property ID but setid as property id. Binders
		// and serializers match them under those separate names.
		return ID;
	}

	/**
	 * 设置ID
	 *
	 * @param ID <br/>
	 *            <b>E.g.</b> 11111111111
	 */
	public void setid(String ID) {
		this.ID = ID;
	}

	/**
	 * 获取动作
	 *
	 * @return 动作
	 */
	public String getMethod() {
		return method;
	}

	/**
	 * 设置动作
	 *
	 * @param method 动作
	 */
	public void setmethod(String method) {
		// The setter spelled setmethod still maps to property method, matching getMethod.
		this.method = method;
	}

	/**
	 * 获取当前页面的数据条数
	 *
	 * @return 当前页面的数据条数
	 */
	public Integer getRows() {
		return rows;
	}

	/**
	 * 设置当前页面的数据条数
	 *
	 * @param rows <br/>
	 *            <b>E.g.</b> 20
	 */
	public void setRows(Integer rows) {
		this.rows = rows;
	}

	/**
	 * 获取每页大小
	 *
	 * @return 每页大小
	 */
	public Integer getPagesize() {
		// pageSize starts at 20 and pageIndex at 1, so a request without paging fields gets the
		// first page of 20. Both are Integer and can be set to null.
		return pageSize;
	}

	/**
	 * 设置每页大小
	 *
	 * @param pageSize <br/>
	 *            <b>E.g.</b> 20
	 */
	public void setPagesize(Integer pageSize) {
		// Getter and setter both spell pagesize, so the bound name is pagesize, not pageSize.
		this.pageSize = pageSize;
	}

	/**
	 * 获取当前页
	 *
	 * @return 当前页
	 */
	public Integer getPageIndex() {
		return pageIndex;
	}

	/**
	 * 设置当前页
	 *
	 * @param pageIndex <br/>
	 *            <b>E.g.</b> 1
	 */
	public void setPageindex(Integer pageIndex) {
		// Binders find this setter as property pageindex, while getPageIndex reports pageIndex.
		this.pageIndex = pageIndex;
	}

	/**
	 * 获取数据版本
	 *
	 * @return 数据版本
	 */
	public String getVer() {
		return ver;
	}

	/**
	 * 设置数据版本
	 *
	 * @param ver <br/>
	 *            <b>E.g.</b> 1
	 */
	public void setVer(String ver) {
		this.ver = ver;
	}

	/**
	 * 获取用户令牌
	 *
	 * @return 用户令牌
	 */
	public String getToken() {
		return token;
	}

	/**
	 * 设置用户令牌
	 *
	 * @param token
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * 获取排序方式
	 *
	 * @return 排序方式
	 */
	public String getSort() {
		return sort;
	}

	/**
	 * 设置排序方式
	 *
	 * @param sort <br/>
	 *            <b>E.g.</b> 1
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}

	/**
	 * 获取排序字段
	 *
	 * @return 排序字段
	 */
	public String getSortfield() {
		return sortfield;
	}

	/**
	 * 设置排序字段
	 *
	 * @param sortfield <br/>
	 *            <b>E.g.</b> 1
	 */
	public void setSortfield(String sortfield) {
		this.sortfield = sortfield;
	}

}
