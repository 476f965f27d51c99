/*
 * Holds one JAXB-bound graph cell: its id, label and href attributes plus a nested mxCell element.
 * It also exposes values read from that cell and its geometry.
 */
package com.ly.mp.component.entities.xml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.builder.ToStringBuilder;

public class GraphNode implements Serializable{
	private static final long serialVersionUID = 1085975149176317029L;
	private String id;
	private String lable;
	private String href;
	private GraphCell cell;
	
	
	@XmlAttribute(required = true)
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * The XML attribute is named label, while the Java property keeps the spelling lable.
	 */
	@XmlAttribute(name="label")
	public String getLable() {
		return lable;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	@XmlAttribute
	public String getHref() {
		return href;
	}
	public void setHref(String href) {
		this.href = href;
	}
	@XmlElement(name = "mxCell")
	public GraphCell getCell() {
		return cell;
	}
	public void setCell(GraphCell cell) {
		this.cell = cell;
	}
    /**
     * Parses the geometry's kind as an integer, so "1" gives 1. It returns null when the cell or
     * geometry is missing, and a non-numeric kind throws NumberFormatException.
     */
    public Integer getKing(){
		if(cell != null && cell.getMxGeometry() != null){
			return Integer.parseInt(cell.getMxGeometry().getKind());
		}
		return null;
	}
    /**
     * Returns an empty string rather than null when the cell or geometry is absent.
     */
    public String getJson(){
    	if(cell != null && cell.getMxGeometry() != null){
			return cell.getMxGeometry().getJson();
		}
    	
		return "";
	}
	
	
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
	/**
	 * Unlike getKing and getJson, these getters assume the cell is present, and for the expression
	 * and step name the geometry too. A missing one raises NullPointerException.
	 */
	public String getTargetId() {
		return this.getCell().getTarget();
	}
	public String getExpressionStru(){
		return this.getCell().getMxGeometry().getExpressionStru();
	}
	public String getSourceId() {
		return this.getCell().getSource();
	}
	public String getStepName() {
		return this.getCell().getMxGeometry().getStepName();
	}
	 
}
