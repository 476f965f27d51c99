/*
 * Binds one filter element of a condition expression. Each attribute maps to a field that defaults
 * to an empty string, except domain_type, which is an int defaulting to 0. Some getters transform
 * the stored text on every read: logic is URL-decoded as UTF-8, and opr and value go through
 * Escape.unescape. Because JAXB marshals through these getters, writing an instance back to XML
 * emits the transformed forms, not the stored ones.
 */
package com.ly.mp.component.entities.xml.condition;

import com.ly.mp.component.helper.Escape;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.xml.bind.annotation.XmlAttribute;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilterNode implements Serializable{
	private static Logger log = LoggerFactory.getLogger(FilterNode.class);
	private static final long serialVersionUID = -3997491767418278631L;
	private int domainType;
	/**
	 * With empty-string defaults, an absent attribute reaches the decoding getters as "" instead
	 * of null.
	 */
	private String logic = "";
	private String leftParenThesis = "";
	private String rightparenthesis = "";
	private String formid = "" ;
	private String domain = "";
	private String domainDatatype ="";
	private String opr = "";
	private String value = "";
	@XmlAttribute(name="domain_type")
	public int getDomainType() {
		return domainType;
	}
	@XmlAttribute
	public String getLogic() {
		try {
			// URL-decodes as UTF-8, so "a%3Db+c" reads as "a=b c". On the encoding exception it
			// returns the raw stored text.
			return URLDecoder.decode(logic,"utf-8");
		} catch (UnsupportedEncodingException e) {
			log.error(e.getMessage(), e);
			return this.logic;
		}
	}
	/**
	 * The property name leftparenthesis matches the setter, while the field is spelled
	 * leftParenThesis.
	 */
	@XmlAttribute(name="leftparenthesis")
	public String getLeftparenthesis() {
		return leftParenThesis;
	}
	@XmlAttribute
	public String getRightparenthesis() {
		return rightparenthesis;
	}
	@XmlAttribute
	public String getFormid() {
		return formid;
	}
	@XmlAttribute
	public String getDomain() {
		return domain;
	}
	@XmlAttribute(name="domain_datatype")
	public String getDomainDatatype() {
		return domainDatatype;
	}
	@XmlAttribute
	public String getOpr() {
		return Escape.unescape(opr);
	}
	@XmlAttribute
	public String getValue() {
		// If unescaping yields an empty string, the stored raw value is returned instead. An empty
		// input therefore stays empty, and any text that Escape reduces to nothing is kept as
		// stored.
		String unescape = Escape.unescape(value);
		return "".equals(unescape) ? this.value : unescape;
	}
	public void setDomainType(int domainType) {
		this.domainType = domainType;
	}
	public void setLogic(String logic) {
		this.logic = logic;
	}
	public void setLeftparenthesis(String leftparenthesis) {
		this.leftParenThesis = leftparenthesis;
	}
	public void setRightparenthesis(String rightparenthesis) {
		this.rightparenthesis = rightparenthesis;
	}
	public void setFormid(String formid) {
		this.formid = formid;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public void setDomainDatatype(String domainDatatype) {
		this.domainDatatype = domainDatatype;
	}
	public void setOpr(String opr) {
		this.opr = opr;
	}
	public void setValue(String value) {
		this.value = value;
	}
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}

}
