/*
 * Covers two ways of building menu trees. GetTreeJson.SetMenuTree fills a MenuPuerTree root from
 * menu and function rows, sorts siblings and hangs each form's functions under its menu. It marks
 * as checked only the entries found in the optional user tables. JSONTree links a flat
 * UserMenuTreeNode list by parentID in executeTree, and its getProtocol methods wrap the root's
 * children as rows.
 */
package com.ly.mp.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ly.mp.component.entities.DataTable;
import com.ly.mp.component.entities.MenuPuerTree;
import com.ly.mp.component.entities.UserMenuTreeNode;
import com.ly.mp.component.helper.GetTreeJson;
import com.ly.mp.component.helper.JSONTree;

/** Menu trees from tables and from a flat node list. */
public class MenuTreeTest {

	/**
	 * Arguments alternate key and value; an odd count fails with an index error.
	 */
	private static Map<String, Object> row(String... keyValues) {
		Map<String, Object> row = new HashMap<>();
		for (int i = 0; i < keyValues.length; i += 2) {
			row.put(keyValues[i], keyValues[i + 1]);
		}
		return row;
	}

	private static DataTable<Map<String, Object>> table(Map<String, Object>... rows) {
		return new DataTable<>(new ArrayList<>(Arrays.asList(rows)));
	}

	@SuppressWarnings("unchecked")
	private static DataTable<Map<String, Object>> menus() {
		// The two top-level menus have PLATFORMTYPE 0 and 1 and are listed out of menu_order. Form
		// menu m3, with a lower-case type, sits under m1 and points at form F1.
		return table(
				row("menu_id", "m1", "parent_menu_id", "-1", "menu_name", "Orders", "PLATFORMTYPE", "0", "menu_type", "M", "menu_order", "2"),
				row("menu_id", "m2", "parent_menu_id", "-1", "menu_name", "Setup", "PLATFORMTYPE", "1", "menu_type", "m", "menu_order", "1"),
				row("menu_id", "m3", "parent_menu_id", "m1", "menu_name", "Order form", "menu_type", "f", "menu_order", "1",
						"form_id", "F1", "form_name", "order.html"));
	}

	@SuppressWarnings("unchecked")
	private static DataTable<Map<String, Object>> functions() {
		// fn3 belongs to form F9, which no menu uses, so it must not appear in the tree.
		return table(row("FUNCTION_ID", "fn1", "FUNCTION_NAME", "Save", "FORM_ID", "F1"),
				row("FUNCTION_ID", "fn2", "FUNCTION_NAME", "Delete", "FORM_ID", "F1"),
				row("FUNCTION_ID", "fn3", "FUNCTION_NAME", "Print", "FORM_ID", "F9"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void buildsSortedMenusWithFunctionsAndUserChecks() {
		MenuPuerTree root = new MenuPuerTree();
		GetTreeJson.SetMenuTree(menus(), functions(), table(row("menu_id", "m3")), table(row("FUNCTION_ID", "fn2")), root);
		assertEquals("-1", root.getId());
		assertTrue(root.isOpen());
		assertTrue(root.isCheckState());
		List<MenuPuerTree> top = root.getChildren();
		assertEquals(2, top.size());
		// Siblings sort by menu_order, so Setup (1) comes before Orders (2). PLATFORMTYPE 1 adds
		// "_CS" to the text and 0 adds "_BS".
		assertEquals("Setup_CS", top.get(0).getText());
		assertEquals("Orders_BS", top.get(1).getText());
		// Orders stays unchecked although the user owns its child m3, so checks are not passed up
		// to parents.
		assertFalse(top.get(1).isCheckState());

		MenuPuerTree form = top.get(1).getChildren().get(0);
		assertEquals("Order form", form.getText());
		assertEquals("order.html", form.getTarget());
		// The menu type is upper-cased from "f" to "F"; m3 has no PLATFORMTYPE and so gets no
		// suffix.
		assertEquals("F", form.getMenuType());
		assertTrue(form.isCheckState());
		// Only F1's functions fn1 and fn2 hang under the form, in table order, and function nodes
		// carry objType 2.
		assertEquals(2, form.getChildren().size());
		MenuPuerTree save = form.getChildren().get(0);
		assertEquals("Save", save.getText());
		assertEquals(2, save.getObjType());
		assertFalse(save.isCheckState());
		assertTrue(form.getChildren().get(1).isCheckState());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void withoutUserTablesNothingIsCheckedAndEmptyMenusLeaveRootBare() {
		MenuPuerTree root = new MenuPuerTree();
		// Without user tables nothing is checked, not even the root, but functions are still
		// attached.
		GetTreeJson.SetMenuTree(menus(), functions(), root);
		assertFalse(root.isCheckState());
		MenuPuerTree form = root.getChildren().get(1).getChildren().get(0);
		assertEquals(2, form.getChildren().size());
		assertFalse(form.isCheckState());

		MenuPuerTree bare = new MenuPuerTree();
		GetTreeJson.SetMenuTree(table(), functions(), bare);
		assertEquals("-1", bare.getId());
		// With no menu rows the root still gets id -1 and an empty child list, not a null one.
		assertTrue(bare.getChildren().isEmpty());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void formMenuKeepsFunctionsBesideSubmenusAndUserTablesMayBeNull() {
		MenuPuerTree root = new MenuPuerTree();
		// Page has both a submenu and form F1, and null user tables are accepted.
		GetTreeJson.SetMenuTree(table(
				row("menu_id", "p1", "parent_menu_id", "-1", "menu_name", "Page", "PLATFORMTYPE", "0", "menu_type", "P", "menu_order", "1",
						"form_id", "F1"),
				row("menu_id", "s1", "parent_menu_id", "p1", "menu_name", "Sub", "menu_type", "M", "menu_order", "1")),
				functions(), null, null, root);
		List<MenuPuerTree> children = root.getChildren().get(0).getChildren();
		assertEquals(3, children.size());
		// Submenus come before the form's functions.
		assertEquals("Sub", children.get(0).getText());
		assertEquals("Save", children.get(1).getText());
		assertEquals("Delete", children.get(2).getText());
		assertFalse(children.get(1).isCheckState());
	}

	private static UserMenuTreeNode node(String id, String parentID) {
		UserMenuTreeNode node = new UserMenuTreeNode();
		node.setId(id);
		node.setParentID(parentID);
		return node;
	}

	private static JSONTree tree() {
		JSONTree tree = new JSONTree();
		tree.setMenus(Arrays.asList(node("a", "-1"), node("b", "a"), node("c", "-1")));
		return tree;
	}

	private static final String ROWS = "[{'children':[{'children':[],'id':'b','parentID':'a'}],'id':'a','parentID':'-1'},"
			+ "{'children':[],'id':'c','parentID':'-1'}]";

	private static void assertJson(String expected, String actual) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		// Both sides are compared as parsed JSON, so key order and spacing do not matter.
		assertEquals(mapper.readTree(expected.replace('\'', '"')), mapper.readTree(actual));
	}

	@Test
	public void wrapsTheRootsChildrenAsRows() throws Exception {
		JSONTree tree = tree();
		// The rows are the children of the "-1" root, not the root itself, wrapped with result "1"
		// and an empty msg.
		assertJson("{'result':'1','msg':'','rows':" + ROWS + "}", tree.getProtocolJson(tree.executeTree("-1"), null));
		tree = tree();
		assertJson(ROWS, tree.getProtocolJsonPure(tree.executeTree("-1"), null));
		tree = tree();
		assertJson("{'result':'2','msg':'ok','rows':" + ROWS + "}",
				tree.getProtocolMessageJson(tree.executeTree("-1"), null, "2", "ok"));
	}

	@Test
	public void emptyMenuListGivesTheEmptyResult() {
		JSONTree tree = new JSONTree();
		tree.setMenus(new ArrayList<>());
		UserMenuTreeNode root = tree.executeTree("-1");
		assertNull(root);
		// A null root gives result 0, a fixed message and null rows.
		assertEquals("{\"result\":\"0\",\"msg\":\"我的菜单数据为空\",\"rows\":null}", tree.getProtocolJson(root, null));
		assertEquals("\"\"", tree.getProtocolJsonPure(root, null));
		// The result and msg passed in are ignored when the root is null.
		assertEquals("{\"result\":\"0\",\"msg\":\"我的菜单数据为空\",\"rows\":null}", tree.getProtocolMessageJson(root, null, "1", ""));
	}
}
