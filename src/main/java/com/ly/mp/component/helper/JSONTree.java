/*
 * Holds a flat list of menu nodes and links them into a tree by matching each node's parent id to
 * another node's id. It can also serialize a node into a JSON envelope with result, msg and rows
 * fields. setMenus must be called before executeTree, which returns null while the list is null or
 * empty.
 */
package com.ly.mp.component.helper;

import com.ly.mp.component.entities.UserMenuTreeNode;

import java.util.ArrayList;
import java.util.List;

public class JSONTree {

    private List<UserMenuTreeNode> menus = null;

    /**
     * 以指定id的节点为根，递归构建菜单树
     * 
     * @param id 
     * @return
     */
    public  UserMenuTreeNode executeTree(String id) {
        if (this.menus == null) {
            return null;
        }
        if (this.menus.size() == 0) {
            return null;
        }
        // If no node has this id, a new empty node is returned. It still collects the nodes whose
        // parent id equals the id, so a virtual id such as "-1" gives a fresh root holding the
        // top-level menus.
        UserMenuTreeNode node = this.getTreeNodeByID(this.menus, id);
        List<UserMenuTreeNode> childs = this.getChildByParentID(this.menus,
                id);
        // Children are set on the list's own node objects; the old ones are dropped first, so
        // building twice from the same list gives the same tree. A cycle in parent ids recurses
        // until StackOverflowError.
        node.getChildren().clear();
        // Every recursive call rescans the whole list twice, so building the tree takes quadratic
        // time.
        for (int i = 0; i < childs.size(); i++) {
            UserMenuTreeNode child = this
                    .executeTree(childs.get(i).getId());
            node.getChildren().add(child);
        }
        return node;
    }

    public  UserMenuTreeNode getTreeNodeByID(List<UserMenuTreeNode> menus,
                                                      String id) {
        UserMenuTreeNode node = new UserMenuTreeNode();
        for (int i = 0; i < menus.size(); i++) {
            // Every node must have a non-null id, or this throws NullPointerException. When ids
            // repeat, the first match wins.
            if (menus.get(i).getId().equals(id)) {
                node = menus.get(i);
                break;
            }
        }
        return node;
    }

    public List<UserMenuTreeNode> getChildByParentID(
            List<UserMenuTreeNode> menus, String parentID) {
        List<UserMenuTreeNode> childs = new ArrayList<UserMenuTreeNode>();
        for (int i = 0; i < menus.size(); i++) {

            // Every node must have a non-null parent id, or this throws NullPointerException.
            if (menus.get(i).getParentID().equals(
                    parentID)) {
                childs.add(menus.get(i));
            }
        }
        return childs;
    }

    /**
     * The json argument is overwritten at once, so its incoming value is ignored.
     */
    public String getProtocolJson(UserMenuTreeNode node, String json) {
        json = JsonUtils.object2json(node);
        if(StringHelper.IsEmptyOrNull(json)||json.equals("\"\"")){
            json="{\"result\":\"0\",\"msg\":\"我的菜单数据为空\",\"rows\":null}";
        }else{
            // Keeps the text from index 12 through the last ']'. If the JSON has no ']', the end
            // index is 0, which is less than 12, so substring throws
            // StringIndexOutOfBoundsException.
            json=json.substring(12,json.lastIndexOf("]")+1);
            json="{\"result\":\"1\",\"msg\":\"\",\"rows\":"+json+"}";
        }
        return json;
    }

    /**
     * Makes the same cut as getProtocolJson but returns the bare fragment. Empty serializations
     * are returned unchanged.
     */
    public String getProtocolJsonPure(UserMenuTreeNode node, String json) {
        json = JsonUtils.object2json(node);
        if(!StringHelper.IsEmptyOrNull(json)&&!json.equals("\"\"")){
            json=json.substring(12,json.lastIndexOf("]")+1);
        }
        return json;
    }

    public String getProtocolMessageJson(UserMenuTreeNode node, String json, String result, String msg) {
        json = JsonUtils.object2json(node);
        if(StringHelper.IsEmptyOrNull(json)||json.equals("\"\"")){
            json="{\"result\":\"0\",\"msg\":\"我的菜单数据为空\",\"rows\":null}";
        }else{
            json=json.substring(12,json.lastIndexOf("]")+1);
            // result and msg are placed between quotes exactly as given, with no escaping.
            json="{\"result\":\""+result+"\",\"msg\":\""+msg+"\",\"rows\":"+json+"}";
        }
        return json;
    }

    public List<UserMenuTreeNode> getMenus() {
        return menus;
    }

    public void setMenus(List<UserMenuTreeNode> menus) {
        this.menus = menus;
    }
}
