/*
 * A node of a menu and function tree whose children are nodes of the same type. Nodes sort by
 * their order value through compareTo. The id, text and target setters take any object and store
 * its string form.
 */
package com.ly.mp.component.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 菜单及功能树节点，按order排序
 *
 */
public class MenuPuerTree implements Serializable, Comparable<MenuPuerTree> {

	/**
	 * Fixed so that serialized nodes stay readable as long as the fields keep their shape.
	 */
	private static final long serialVersionUID = 2279418340853346510L;

	private String id;

	private String text;

	private String target;

	private String formID;

	private String parentID;

	private String menuType;

	private String inputType;

	private String icon;

	private int order;

	// 1菜单，2功能
	private int objType;

	private boolean open;

	private boolean checkState;

	/**
	 * Starts as an empty ArrayList so callers can add children without a null check. setChildren
	 * replaces the list itself.
	 */
	private List<MenuPuerTree> children = new ArrayList<MenuPuerTree>();

	public String getId() {
		return id;
	}

	/**
	 * Objects.toString keeps null as null and stores anything else by its toString, so setId(42)
	 * stores "42".
	 */
	public void setId(Object id) {
		this.id = Objects.toString(id, null);
	}

	public String getText() {
		return text;
	}

	public void setText(Object text) {
		this.text = Objects.toString(text, null);
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(Object target) {
		this.target = Objects.toString(target, null);
	}

	public String getFormID() {
		return formID;
	}

	public void setFormID(String formID) {
		this.formID = formID;
	}

	public String getParentID() {
		return parentID;
	}

	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	public String getMenuType() {
		return menuType;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public String getInputType() {
		return inputType;
	}

	public void setInputType(String inputType) {
		this.inputType = inputType;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getObjType() {
		return objType;
	}

	public void setObjType(int objType) {
		this.objType = objType;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public boolean isCheckState() {
		return checkState;
	}

	public void setCheckState(boolean checkState) {
		this.checkState = checkState;
	}

	public List<MenuPuerTree> getChildren() {
		return children;
	}

	public void setChildren(List<MenuPuerTree> children) {
		this.children = children;
	}

	@Override
	public int compareTo(MenuPuerTree other) {
		// Integer.compare orders ascending without the overflow a subtraction could hit. Nodes of
		// equal order compare as 0 and keep their relative place under the stable
		// Collections.sort.
		return Integer.compare(order, other.order);
	}
}
