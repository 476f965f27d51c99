/*
 * Loads a workflow graph from mxGraphModel XML with GraphModel.loadXml and checks the start, end,
 * task and connector nodes it yields. The connector carries its condition as escaped XML text in
 * an attribute. JaxbMapper turns that text into an Expression whose FilterNode values come back
 * with their percent escapes decoded. The start node is found by shape id "2", not by kind or
 * label, so a model built with another id has none.
 */
package com.ly.mp.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import java.util.NoSuchElementException;

import javax.xml.bind.JAXB;

import org.junit.Test;

import com.ly.mp.component.entities.xml.GraphModel;
import com.ly.mp.component.entities.xml.GraphNode;
import com.ly.mp.component.entities.xml.condition.Expression;
import com.ly.mp.component.entities.xml.condition.FilterNode;
import com.ly.mp.component.helper.JaxbMapper;

/** Workflow graph XML and the line condition it carries. */
public class GraphModelTest {

	/**
	 * The second filter has no domain_type or logic and an empty value, which covers missing
	 * attributes and empty strings. The text must hold no '&', because model() escapes only quotes
	 * and angle brackets.
	 */
	private static final String CONDITION = "<ExpressionStru exp_type=\"1\" exp_desc=\"amount%20check\">"
			+ "<filter domain_type=\"2\" logic=\"and\" domain=\"amount\" opr=\"%3E%3D\" value=\"%u4E2D%41\"/>"
			+ "<filter domain=\"name\" opr=\"%3D\" value=\"\"/></ExpressionStru>";

	/**
	 * startId is the only part that varies; the connector always links task 4 to task 5. Quotes
	 * are escaped before the brackets, and the XML parser undoes the entities, so
	 * getExpressionStru returns CONDITION exactly as written.
	 */
	private static String model(String startId) {
		return "<mxGraphModel><root>"
				+ "<Diagram id=\"0\" label=\"flow\"><mxCell/></Diagram><Layer id=\"1\"><mxCell/></Layer>"
				+ "<Shape id=\"" + startId + "\" label=\"start\"><mxCell><mxGeometry kind=\"1\"/></mxCell></Shape>"
				+ "<Shape id=\"3\" label=\"end\"><mxCell><mxGeometry kind=\"9\"/></mxCell></Shape>"
				+ "<NormalTask id=\"4\" label=\"approve\"><mxCell><mxGeometry kind=\"5\" json=\"{&quot;a&quot;:1}\" stepName=\"approve\"/></mxCell></NormalTask>"
				+ "<NormalTask id=\"5\" label=\"review\"><mxCell><mxGeometry kind=\"6\" stepName=\"review\"/></mxCell></NormalTask>"
				+ "<Connector id=\"6\" label=\"line\"><mxCell source=\"4\" target=\"5\"><mxGeometry kind=\"7\" expressionStru=\""
				+ CONDITION.replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")
				+ "\"/></mxCell></Connector>"
				+ "</root></mxGraphModel>";
	}

	@Test
	public void loadsNodesConnectorsAndCondition() {
		GraphModel graph = GraphModel.loadXml(model("2"));
		assertEquals("start", graph.getStartNode().getLable());
		assertEquals("end", graph.getEndNode().getLable());
		assertEquals(2, graph.getNormalTask().size());
		// Tasks come back in document order, so index 0 is "approve" with kind 5.
		GraphNode task = graph.getNormalTask().get(0);
		assertEquals(Integer.valueOf(5), task.getKing());
		// The json attribute holds &quot; entities and is read back as plain JSON.
		assertEquals("{\"a\":1}", task.getJson());
		assertEquals("approve", task.getStepName());

		GraphNode line = graph.getConnector().get(0);
		assertEquals("4", line.getSourceId());
		assertEquals("5", line.getTargetId());
		Expression expression = JaxbMapper.fromXml(line.getExpressionStru(), Expression.class);
		assertEquals(1, expression.getExpType());
		// %20 in exp_desc is decoded to a space, and %3E%3D in opr gives ">=" below.
		assertEquals("amount check", expression.getExpDesc());
		FilterNode filter = expression.getFilter().get(0);
		assertEquals(2, filter.getDomainType());
		assertEquals("amount", filter.getDomain());
		assertEquals(">=", filter.getOpr());
		assertEquals("中A", filter.getValue());
		assertEquals("", expression.getFilter().get(1).getValue());
	}

	@Test
	public void nodeWithoutGeometryHasNoKindAndEmptyJson() {
		GraphNode diagram = GraphModel.loadXml(model("2")).getRoot().getDiagram();
		// This mxCell has no mxGeometry, so the kind is null while the json is an empty string
		// rather than null.
		assertNull(diagram.getKing());
		assertEquals("", diagram.getJson());
	}

	@Test
	public void conditionWithoutDescriptionReadsAndMarshals() {
		Expression expression = JaxbMapper.fromXml("<ExpressionStru exp_type=\"0\"/>", Expression.class);
		assertNull(expression.getExpDesc());
		StringWriter xml = new StringWriter();
		// Marshalling must succeed with the null description and still write exp_type.
		JAXB.marshal(expression, xml);
		assertTrue(xml.toString(), xml.toString().contains("exp_type=\"0\""));
	}

	@Test(expected = NoSuchElementException.class)
	public void modelWithoutShapeTwoHasNoStartNode() {
		// The start shape still has kind 1 and label "start" here, only under id 8, and no start
		// node is found.
		GraphModel.loadXml(model("8")).getStartNode();
	}
}
