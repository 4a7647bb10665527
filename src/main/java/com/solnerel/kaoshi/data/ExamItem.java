package com.solnerel.kaoshi.data;

/**
 * One examresult3 row: class (mode), score, time and datetime.
 */
public class ExamItem {
	private int mode;
	private int score;
	private String time;
	private String dateTime;

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
}
