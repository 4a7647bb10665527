package com.solnerel.kaoshi.data;

/**
 * A chapter row under the names its callers use; it is an ExamSection, so ChapterTitleAdapter
 * and the item click listeners read it as one.
 */
public class ChapterItem extends ExamSection {

	public void setId(int id) {
		setFirst(id);
	}

	public void setTitle(String title) {
		setLabel(title);
	}

	public void setCount(int count) {
		setSecond(count);
	}
}
