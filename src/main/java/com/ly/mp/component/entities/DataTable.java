package com.ly.mp.component.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 封裝数量及其集合属性
 *
 */
public class DataTable<E> implements Serializable {

	private static final long serialVersionUID = -1488856014996888421L;
	// 表数据
	private List<E> table;

	private int records;

	public DataTable() {

	}

	public DataTable(List<E> table) {

		// records holds the list size at set time. Later additions to the same list do not update
		// it.
		if (table != null)
			records = table.size();
		this.table = table;
	}

	/**
	 * 获取表数据
	 *
	 * @return 表数据
	 */
	public List<E> getTable() {
		return table;
	}

	/**
	 * 设置表数据
	 *
	 * @param table <br/>
	 *            <b>E.g.</b> 表数据
	 */
	public void setTable(List<E> table) {
		if (table != null)
			records = table.size();
		else
			records = 0;
		this.table = table;
	}

	/**
	 * 获取条目数
	 *
	 * @return 条目数
	 */
	public int getRecords() {
		// A stored 0 falls back to the live list size, e.g. 5 rows with records 0 report 5.
		if (records == 0 && table != null)
			return table.size();
		return records;
	}

	/**
	 * 设置条目数
	 *
	 * @param records <br/>
	 *            <b>E.g.</b> 条目数
	 */
	public void setRecords(int records) {
		this.records = records;
	}

}
