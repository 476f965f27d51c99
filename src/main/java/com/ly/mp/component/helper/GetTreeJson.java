/*
 * Builds a checkbox tree for assigning menus and functions, using row maps from DataTable objects.
 * Menu rows become nodes, and function rows hang under menus of form type. Any menu or function id
 * found in the user's lists is marked as checked. Each public SetMenuTree overload first sets up
 * the caller's root node (id "-1", open, checkbox). If the menu table has no rows it returns at
 * once; otherwise it calls createMenu, which links nodes by parent id and places menus whose
 * parent is "-1" under the root. A private overload builds a similar tree by recursion and adds
 * function nodes only when type is 2.
 */
package com.ly.mp.component.helper;

import com.ly.mp.component.entities.DataTable;
import com.ly.mp.component.entities.MenuPuerTree;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

/**
 * 生成树的辅助方法
 */
public class GetTreeJson {
    /**
     * 创建树
     * @param menuList 系统所有的菜单数据
     * @param usermenuList 用户所拥有的菜单数据
     * @param functionList 系统所有的功能数据
     * @param userfunctionList 用户所拥有的功能数据
     * @param root 树的根节点   
     * @return MenuPuerTree
     */
    private static MenuPuerTree createMenu(List<Map<String, Object>> menuList,
                                    List<Map<String, Object>> usermenuList,
                                    List<Map<String, String>> functionList,
                                    List<Map<String, String>> userfunctionList,
                                    MenuPuerTree root)
    {
        // Holds the ids of the functions the user owns. Later checks use contains on this list,
        // which is a linear scan, so the cost grows with both lists.
        List<String> functionsOfUser = userfunctionList.stream().map(m -> m.get("FUNCTION_ID").toString()).collect(Collectors.toList());
        // Function nodes get objType 2. Their FORM_ID is what groups them under a form menu below.
        List<MenuPuerTree> functions =functionList.stream().map((formRow) ->
        {
            MenuPuerTree functionTb = new MenuPuerTree();
            functionTb.setId(formRow.get("FUNCTION_ID").toString());
            functionTb.setText(formRow.get("FUNCTION_NAME").toString());
            functionTb.setFormID(formRow.get("FORM_ID"));
            functionTb.setObjType(2);
            functionTb.setInputType("checkbox");
            functionTb.setCheckState(functionsOfUser.contains(functionTb.getId()));
            return functionTb;
        }).collect(Collectors.toList());


        // Collectors.groupingBy throws NullPointerException if any function row has a null
        // FORM_ID.
        Map<Object, List<MenuPuerTree>> formMenusMap = functions.parallelStream().collect(Collectors.groupingBy(MenuPuerTree::getFormID));
        // User menu rows are read with the lower-case key "menu_id", while function rows use
        // upper-case keys.
        List<String> menuOfUser = usermenuList.parallelStream().map(m -> m.get("menu_id").toString()).collect(Collectors.toList());
        // The stream is parallel, but sorted() followed by toList still gives a list in
        // MenuPuerTree's natural order.
        List<MenuPuerTree> menuTrees =menuList.parallelStream().map(row ->
        {
            MenuPuerTree menu = new MenuPuerTree();
            menu.setId(row.get("menu_id"));
            menu.setTarget(row.get("form_name"));
            String tmpParentID = StringHelper.TranString(row.get("parent_menu_id"));
            // Only top-level menus get a platform suffix on their text; for example, PLATFORMTYPE
            // "0" turns "Sales" into "Sales_BS".
            if("-1".equals(tmpParentID)){
                menu.setText((String)row.get("menu_name")+getPlatName(StringHelper.TranString(row.get("PLATFORMTYPE"))));
            }else{
                menu.setText(row.get("menu_name"));
            }
            menu.setParentID(tmpParentID);
            // The menu type is upper-cased, so the type checks below ignore case. A null menu_type
            // throws NullPointerException here.
            menu.setMenuType(((String)row.get("menu_type")).toUpperCase());
            menu.setInputType("checkbox");
            // menu_order must hold an integer; any other text throws NumberFormatException.
            menu.setOrder(Integer.parseInt(row.get("menu_order").toString()));
            boolean ischeck = menuOfUser.contains(menu.getId());
            // For form-type menus (F, CF, P, CP), the form's function nodes become the initial
            // children. The children are null when the form has no functions.
            if ("F".equals(menu.getMenuType()) || "CF".equals(menu.getMenuType()) || "P".equals(menu.getMenuType()) || "CP".equals(menu.getMenuType()))
            {
                menu.setFormID(row.get("form_id").toString());
                menu.setChildren(formMenusMap.get(menu.getFormID()));
            }
            menu.setCheckState(ischeck);
            return menu;
        }).sorted().collect(Collectors.toList());

        // Each group keeps the sorted order of menuTrees, so siblings stay ordered.
        Map<Object, List<MenuPuerTree>> parentMenusMap = menuTrees.parallelStream().collect(Collectors.groupingBy(MenuPuerTree::getParentID));
        menuTrees.forEach(menu -> {
            // The menu's own id is the lookup key, because its children are the menus whose parent
            // id equals it. A form menu's function children follow those submenus; a menu with
            // neither keeps what it has (null for a form menu without functions).
            List<MenuPuerTree> subMenus = parentMenusMap.get(menu.getId());
            if (subMenus != null && menu.getChildren() != null) {
                subMenus.addAll(menu.getChildren());
            }
            menu.setChildren(subMenus != null ? subMenus : menu.getChildren());
        });
        
        //添加顶层节点
        root.setChildren(parentMenusMap.get("-1"));
        // The root is filled in place. The SetMenuTree callers depend on this, because they ignore
        // the return value.
        return root;
    }

    /**
     * Maps "0" to "_BS" and "1" to "_CS"; any other value gives an empty suffix.
     */
    private static String getPlatName(String strPlatType) {
        String tmpPlatName = "";
        switch (strPlatType.toLowerCase()) {
            
            case "0":
            tmpPlatName = "_BS";
                break;
            case "1":
            tmpPlatName = "_CS";
                break;
            default:   
                break;
        }
        return tmpPlatName;
    }
    
    /**
     * 设置菜单树
     * @param menuTable
     * @param functionTable
     * @param mpt
     */
    public static void SetMenuTree(DataTable<?> menuTable, DataTable<?> functionTable, MenuPuerTree mpt)
    {
        // The root id is set to "-1", the same parent id that top-level menu rows carry.
        mpt.setId("-1");
        mpt.setOpen(true);
        mpt.setInputType("checkbox");
        // With no menu rows, the root keeps whatever children it already had.
        if (menuTable.getRecords() == 0)
        {
            return;
        }
        //设置菜单
        createMenu((List<Map<String, Object>>)menuTable.getTable(), new ArrayList<>(), (List<Map<String, String>>)functionTable.getTable(), new ArrayList<>(), mpt);
    }

    /**
     * 设置菜单树，并勾选用户所拥有的菜单和功能
     * @param menuTable
     * @param functionTable
     * @param userMenuTable
     * @param userFunctionTable
     * @param mpt
     */
    public static void SetMenuTree(DataTable<?> menuTable, DataTable<?> functionTable, DataTable<?> userMenuTable, DataTable<?> userFunctionTable, MenuPuerTree mpt)
    {
        mpt.setId("-1");
        mpt.setOpen(true);
        mpt.setInputType("checkbox");

        // The root is checked as soon as the user owns at least one menu or function, whichever it
        // is.
        if ((userMenuTable != null && userMenuTable.getRecords() > 0) || (userFunctionTable != null && userFunctionTable.getRecords() > 0))
        {
            mpt.setCheckState(true);
        }
        // This early return comes after the root's check state has been set, so an empty menu
        // table can still give a checked root.
        if (menuTable.getRecords() == 0)
        {
            return;
        }
        
        //设置菜单
        // A missing user table counts as one without rows.
        createMenu((List<Map<String, Object>>)menuTable.getTable(),
                userMenuTable == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>)userMenuTable.getTable(),
                (List<Map<String, String>>)functionTable.getTable(),
                userFunctionTable == null ? new ArrayList<Map<String, String>>() : (List<Map<String, String>>)userFunctionTable.getTable(), mpt);
    }

    /**
     * 设置菜单数据
     * @param menuTable 菜单数据
     * @param functionTable 功能数据
     * @param mpt 结构树数据
     * @param type 为2时添加功能节点
     */
    @SuppressWarnings("unchecked")
    private static void SetMenuTree(DataTable<?> menuTable, DataTable<?> functionTable, DataTable<?> userMenuTable, DataTable<?> userFunctionTable, MenuPuerTree mpt, int type)
    {
        mpt.setId("-1");
        mpt.setOpen(true);
        mpt.setInputType("checkbox");

        if ((userMenuTable != null && userMenuTable.getRecords() > 0) || (userFunctionTable != null && userFunctionTable.getRecords() > 0))
        {
            mpt.setCheckState(true);
        }
        if (menuTable.getRecords() == 0)
        {
            return;
        }
        
        //设置菜单
        List<Map<String, String>> menuList = (List<Map<String, String>>) menuTable.getTable();
        Map<Object, List<Map<String, String>>> parentMenuList = menuList.parallelStream()
                .collect(Collectors.groupingBy(m->m.get("parent_menu_id")));
        // Each row is built together with its full subtree. Only rows whose parent is "-1" are
        // attached here; nested rows reach the tree through the recursion in SetMenuDtByMenu.
        for (Map<String, String> row : menuList)
        {
            MenuPuerTree mptChild = new MenuPuerTree();
            SetMenuDtByMenu(menuTable, functionTable, userMenuTable, userFunctionTable, row, mptChild, type);
            if ("-1".equals(row.get("parent_menu_id")))
            {
                // This relies on getChildren() returning a non-null, mutable list.
                mpt.getChildren().add(mptChild);
            }
        }
    }
    

    /**
     * Fills mptChild from one menu row. It finds the child rows by scanning the whole menu table
     * for a parent_menu_id equal to this row's menu_id, so building the tree costs quadratic time.
     * It recurses into each child, then appends function nodes for form-type menus.
     */
    @SuppressWarnings("unchecked")
    private static void SetMenuDtByMenu(DataTable<?> menuTable, DataTable<?> functionTable, DataTable<?> userMenuTable, DataTable<?> userFunctionTable, Map<String, String> row, MenuPuerTree mptChild, int type)
    {
        boolean hasChildNodes = true;
        List<Map<String, String>> menulist = (List<Map<String, String>>) menuTable.getTable();
        List<Map<String, String>> menuRow = menulist.stream()
                .filter(m -> row.get("menu_id").equals(m.get("parent_menu_id")))
                .collect(Collectors.toList());
        if (menuRow == null || menuRow.size() == 0)
        {
            hasChildNodes = false;
        }
        
        mptChild.setId(row.get("menu_id"));
        mptChild.setTarget(row.get("form_name"));
        mptChild.setText(row.get("menu_name"));
        String menuType = row.get("menu_type").toUpperCase();

        if (userMenuTable != null && userMenuTable.getTable()!=null && StringUtils.isNotEmpty(mptChild.getId()))
        {
            List<Map<String, Object>> userMenuList = (List<Map<String, Object>>) userMenuTable.getTable();
            // User menu rows are matched on the upper-case key "MENU_ID" here, unlike createMenu,
            // which uses "menu_id".
            long count = userMenuList.stream().filter(um -> mptChild.getId().equals(um.get("MENU_ID"))).count();
            mptChild.setCheckState(count > 0);
        }

        // Child menus are added before function nodes, so submenus always come first among the
        // children.
        if (menuRow != null && hasChildNodes)
        {
            for (Map<String, String> menu : menuRow)
            {
                MenuPuerTree mptChilds = new MenuPuerTree();
                SetMenuDtByMenu(menuTable, functionTable, userMenuTable, userFunctionTable, menu, mptChilds, type);
                mptChild.getChildren().add(mptChilds);
            }
        }
        if ("F".equals(menuType) || "CF".equals(menuType) || "P".equals(menuType) || "CP".equals(menuType))
        {
            List<Map<String, Object>> functionList = (List<Map<String, Object>>) functionTable.getTable();
            // Functions are matched on the lower-case key "form_id", and this row's form_id must
            // be non-null.
            List<Map<String, Object>> functionRow = functionList.stream()
                    .filter(f -> row.get("form_id").equals(f.get("form_id")))
                    .collect(Collectors.toList());
            // For any type other than 2, form menus get no function children.
            if (type == 2)
            {
                List<Map<String, Object>> userFunctionList =(List<Map<String, Object>>)  userFunctionTable.getTable();
                for (Map<String, Object> formRow : functionRow)
                {
                    MenuPuerTree functionTb = new MenuPuerTree();
                    functionTb.setId(formRow.get("FUNCTION_ID").toString());
                    functionTb.setText(formRow.get("FUNCTION_NAME").toString());
                    functionTb.setIcon("../images/icon/icon-function.gif");//这里可以 动态获取图标路径，但是需要从参数中传入路径字符串
                    functionTb.setObjType(2);
                    functionTb.setInputType("checkbox");
                    mptChild.getChildren().add(functionTb);
                    // If the user function list is null, the node keeps its default check state.
                    if (userFunctionList != null)
                    {
                        long count = userFunctionList.stream().filter(uf->functionTb.getId().equals(uf.get("FUNCTION_ID"))).count();
                        functionTb.setCheckState(count > 0);
                    }
                }
            }
        }
        
    }

}
