package com.solnerel.kaoshi.data;

/**
 * One examresult3 row: class (index), score (total), time (name) and datetime (code).
 */
public class ExamItem {
	private int index;
	private int total;
	private String name;
	private String code;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
