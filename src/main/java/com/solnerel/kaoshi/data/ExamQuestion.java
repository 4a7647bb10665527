package com.solnerel.kaoshi.data;

/**
 * One question row of exam or zhenti; a member named for a column holds that column. myAnswer
 * is the user's answer, -1 while unanswered.
 */
public class ExamQuestion {
	private int rowId;		// id
	private int quesId;
	private int mode;
	private String topQuestion;
	private String question;
	private String answer2;
	private int answer;
	private int zhangjie;
	private String explan;
	private String answerA;
	private String answerB;
	private String answerC;
	private String answerD;
	private int score;		// 考试分值
	private int myAnswer;
	private int fav;
	private int source;	// 1 exam, 2 zhenti

	public int getRowId() {
		return rowId;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public int getQuesId() {
		return quesId;
	}

	public void setQuesId(int quesId) {
		this.quesId = quesId;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public String getTopQuestion() {
		return topQuestion;
	}

	public void setTopQuestion(String topQuestion) {
		this.topQuestion = topQuestion;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer2() {
		return answer2;
	}

	public void setAnswer2(String answer2) {
		this.answer2 = answer2;
	}

	public int getAnswer() {
		return answer;
	}

	public void setAnswer(int answer) {
		this.answer = answer;
	}

	public void setZhangjie(int zhangjie) {
		this.zhangjie = zhangjie;
	}

	public String getExplan() {
		return explan;
	}

	public void setExplan(String explan) {
		this.explan = explan;
	}

	public String getAnswerA() {
		return answerA;
	}

	public void setAnswerA(String answerA) {
		this.answerA = answerA;
	}

	public String getAnswerB() {
		return answerB;
	}

	public void setAnswerB(String answerB) {
		this.answerB = answerB;
	}

	public String getAnswerC() {
		return answerC;
	}

	public void setAnswerC(String answerC) {
		this.answerC = answerC;
	}

	public String getAnswerD() {
		return answerD;
	}

	public void setAnswerD(String answerD) {
		this.answerD = answerD;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getMyAnswer() {
		return myAnswer;
	}

	public void setMyAnswer(int myAnswer) {
		this.myAnswer = myAnswer;
	}

	public int getFav() {
		return fav;
	}

	public void setFav(int fav) {
		this.fav = fav;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}
}
