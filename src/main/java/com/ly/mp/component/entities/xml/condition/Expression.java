package com.ly.mp.component.entities.xml.condition;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 流程线条件
 * <p>
 * <b>example</b>
 * 
 * <pre>
 * <ExpressionStru exp_type="0" exp_desc="VEVTVEVTVA==">
 *      <filter domain_type="2" logic="" leftparenthesis="" rightparenthesis=""
 *                 formid="" domain="testData" domain_datatype="" opr=""
 *                 value="dGVzdA=="/>
 * </ExpressionStru>
 * </pre>
 * 
 * <ul>
 * <li>exp_type :
 * <p>
 * 管理流程线条件表达式为多种意义，如果是条件则为0，如果是自动SQL，则为自动sql代码
 * </p>
 * <li>exp_desc :condition的名称
 * </ul>
 */
@XmlRootElement(name = "ExpressionStru")
public class Expression implements Serializable {
	private static Logger log = LoggerFactory.getLogger(Expression.class);
	private static final long serialVersionUID = 4653966467133564714L;
	private List<FilterNode> filter;
	/**
	 * Stays 0 when the exp_type attribute is absent.
	 */
	private int expType;
	private String expDesc;

	@XmlElement
	public List<FilterNode> getFilter() {
		return this.filter;
	}

	public void setFilter(List<FilterNode> filter) {
		this.filter = filter;
	}

	@XmlAttribute(name = "exp_type")
	public int getExpType() {
		return expType;
	}

	/**
	 * Decodes on every read, so "a%20b+c" returns "a b c". Marshalling writes this decoded form,
	 * not the stored one. Null when the exp_desc attribute is absent.
	 */
	@XmlAttribute(name = "exp_desc")
	public String getExpDesc() {
		// UTF-8 is always supported, so the null return is practically unreachable.
		try {
			return this.expDesc == null ? null : URLDecoder.decode(this.expDesc, "utf-8");
		} catch (UnsupportedEncodingException e) {
			log.error(e.getMessage(), e);
			return null;
		}
	}

	public void setExpType(int expType) {
		this.expType = expType;
	}

	public void setExpDesc(String expDesc) {
		this.expDesc = expDesc;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}

}
