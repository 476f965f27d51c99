/*
 * Binds an mxGraphModel XML document to objects through JaxbMapper and offers lookups over the
 * parsed nodes. loadXml builds the model. getStartNode and getEndNode then search the root's Shape
 * list for the nodes whose ids are "2" and "3", and cache each match in a field so later calls
 * skip the search. getNormalTask and getConnector pass straight through to Root.
 */
package com.ly.mp.component.entities.xml;

import com.ly.mp.component.helper.JaxbMapper;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "mxGraphModel")
public class GraphModel implements Serializable {
    private static final long serialVersionUID = -2111916644324449571L;
    private Root root;

    /**
     * These are filled lazily by the getters below, and those getters are marked XmlTransient, so
     * neither is bound from XML.
     */
    private GraphNode startNode;
    private GraphNode endNode;

    @XmlElement
    public Root getRoot() {
        return root;
    }

    public void setRoot(Root root) {
        this.root = root;
    }
    

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
    
    /**
     * 加载流程模型xml
     */
    public static GraphModel loadXml(String graphXml){
    	return JaxbMapper.fromXml(graphXml, GraphModel.class);
    
    }
    
    /**
     * 获取开始节点
     */
    @XmlTransient
    public GraphNode getStartNode(){
    	if(this.startNode == null){
    		// findFirst().get() throws NoSuchElementException when no shape has id "2". A null
    		// root or a null shape list throws NullPointerException.
    		this.startNode = this.getRoot().getShape().stream()
    			.filter(node -> node.getId().equals("2"))
    			.findFirst().get();
    	}
    	return this.startNode;
    }
    
    /**
     * 获取结束节点
     */
    @XmlTransient
    public GraphNode getEndNode(){
    	if(this.endNode == null){
    		// This is the same lookup as the start node, using id "3", with the same failure when
    		// no match exists.
    		this.endNode = this.getRoot().getShape().stream()
        			.filter(node -> node.getId().equals("3"))
        			.findFirst().get();
    	}
    	return this.endNode;
    }
    /**
     * 返回定义的节点
     */
    @XmlTransient
    public List<GraphNode> getNormalTask(){
    	return this.getRoot().getNormalTask();
    }
    
    /**
     * 获取连接线
     */
    @XmlTransient
    public List<GraphNode> getConnector(){
    	return this.getRoot().getConnector();
    }
}
