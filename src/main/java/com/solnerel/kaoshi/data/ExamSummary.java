package com.solnerel.kaoshi.data;

/**
 * Row of the two-level class tree: title, classid (first), bankid (second), num (third) and
 * haschild (fourth).
 */
public class ExamSummary {
	private String title;
	private int first;
	private int second;
	private int third;
	private int fourth;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public int getFourth() {
		return fourth;
	}

	public void setFourth(int fourth) {
		this.fourth = fourth;
	}
}
