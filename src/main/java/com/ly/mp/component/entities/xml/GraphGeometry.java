/*
 * JAXB binding of a cell's geometry element: kind, json, expressionStru and stepName each come
 * from an XML attribute of the same name, as plain strings. The json attribute is kept as raw text
 * that nothing here parses, and a missing attribute leaves its field null.
 */
package com.ly.mp.component.entities.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * The mxGeometry element of a cell.
 */
public class GraphGeometry implements Serializable {
	private static final long serialVersionUID = -6071569137245237318L;
	private String kind;
	private String json;
	private String expressionStru;
	private String stepName;

	@XmlAttribute
	public String getKind() {
		return kind;
	}
	public void setKind(String kind) {
		this.kind = kind;
	}
	@XmlAttribute
	public String getJson() {
		return json;
	}
	public void setJson(String json) {
		this.json = json;
	}
	@XmlAttribute
	public String getExpressionStru() {
		return expressionStru;
	}
	public void setExpressionStru(String expressionStru) {
		this.expressionStru = expressionStru;
	}
	@XmlAttribute
	public String getStepName() {
		return stepName;
	}
	public void setStepName(String stepName) {
		this.stepName = stepName;
	}
}
