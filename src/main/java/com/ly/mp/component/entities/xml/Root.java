/*
 * Maps the children of the graph's root element: single Diagram and Layer nodes, and repeated
 * Shape, NormalTask and Connector elements, each bound as a GraphNode.
 */
package com.ly.mp.component.entities.xml;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class Root implements Serializable{
	private static final long serialVersionUID = 5537932469873155270L;
	private GraphNode diagram;
	private GraphNode layer;
	/**
	 * Stays null when the XML has no Shape elements. GraphModel's start and end lookups stream
	 * over this list.
	 */
	private List<GraphNode> shape;
	private List<GraphNode> normalTask;
	private List<GraphNode> connector;
	
	@XmlElement(name = "Diagram")
	public GraphNode getDiagram() {
		return diagram;
	}
	public void setDiagram(GraphNode diagram) {
		this.diagram = diagram;
	}
	@XmlElement(name = "Layer")
	public GraphNode getLayer() {
		return layer;
	}
	public void setLayer(GraphNode layer) {
		this.layer = layer;
	}
	
	/**
	 * Repeated Shape elements are collected into this one list in document order.
	 */
	@XmlElement(name = "Shape")
	public List<GraphNode> getShape() {
		return shape;
	}
	public void setShape(List<GraphNode> shape) {
		this.shape = shape;
	}
	/**
	 * NormalTask and Connector lists follow the same rule and also stay null when no such element
	 * appears.
	 */
	@XmlElement(name = "NormalTask")
	public List<GraphNode> getNormalTask() {
		return normalTask;
	}
	public void setNormalTask(List<GraphNode> normalTask) {
		this.normalTask = normalTask;
	}
	@XmlElement(name = "Connector")
	public List<GraphNode> getConnector() {
		return connector;
	}
	public void setConnector(List<GraphNode> connector) {
		this.connector = connector;
	}
	

}
