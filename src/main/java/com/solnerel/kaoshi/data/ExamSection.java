package com.solnerel.kaoshi.data;

/**
 * List row: a label and three ints (e.g. classid, num, bankid of a chapter; or id and source
 * table of a question).
 */
public class ExamSection {
	private String label;
	private int first;
	private int second;
	private int third;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getFirst() {
		return first;
	}

	public void setFirst(int first) {
		this.first = first;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public int getThird() {
		return third;
	}

	public void setThird(int third) {
		this.third = third;
	}
}
