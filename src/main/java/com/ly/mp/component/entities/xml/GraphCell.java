/*
 * JAXB binding of a graph cell: source and target are read from XML attributes, and the nested
 * mxGeometry element becomes a GraphGeometry. The annotations sit on the getters, so JAXB reads
 * and writes through the getter and setter pairs.
 */
package com.ly.mp.component.entities.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * The mxCell element of a node.
 */
public class GraphCell implements Serializable {
	private static final long serialVersionUID = 3407291867432107151L;
	private String source;
	private String target;
	private GraphGeometry mxGeometry;

	@XmlAttribute
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	@XmlAttribute
	public String getTarget() {
		return target;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	@XmlElement(name = "mxGeometry")
	public GraphGeometry getMxGeometry() {
		return mxGeometry;
	}
	public void setMxGeometry(GraphGeometry mxGeometry) {
		this.mxGeometry = mxGeometry;
	}
}
