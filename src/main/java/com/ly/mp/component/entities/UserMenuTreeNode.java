/*
 * A tree node with only an id, a parent id and children. There is no children setter, so children
 * are added through the list getChildren returns, which is the node's own list.
 */
package com.ly.mp.component.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户菜单树节点
 *
 */
public class UserMenuTreeNode implements Serializable {

	private static final long serialVersionUID = -4337325806366452466L;

	private String id;

	private String parentID;

	private List<UserMenuTreeNode> children = new ArrayList<UserMenuTreeNode>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentID() {
		return parentID;
	}

	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	public List<UserMenuTreeNode> getChildren() {
		return children;
	}
}
