/*
 * Runs the exam screen's events on the handler's thread, chosen by message code. One code hides
 * the progress view, records startTime and starts CountdownThread. Another turns pages, another
 * computes the time left on each tick, two show end-of-exam dialogs, and the last scores the
 * answers, saves the result and opens the result page. CountdownThread reads remainingMillis and
 * showAnswers, which are set here.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

class ExamTimerHandler extends Handler {
	final Page_Exam3 exam;

	ExamTimerHandler(final Page_Exam3 exam) {
		this.exam = exam;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 262: {
			// questions are ready: hide the progress view and start the countdown
			this.exam.progressBar.setVisibility(View.GONE);
			this.exam.timerText = (TextView) this.exam
					.findViewById(R.id.fenlei_name);
			// startTime has to be set before the thread starts, because every tick and the final
			// used time are measured from it.
			this.exam.startTime = System.currentTimeMillis();
			new CountdownThread(this.exam).start();
			(this.exam.pageText = (TextView) this.exam
					.findViewById(R.id.pages)).setText("1/"
					+ this.exam.questionCount);
			this.exam.initPage(0);
			break;
		}
		case 1: {
			// Sent with a delay by the answer listeners, with the next index in arg1.
			this.exam.viewPager.setCurrentItem(msg.arg1);
			break;
		}
		case 1929: {
			// countdown tick: show the remaining time
			final long nowTime = System.currentTimeMillis();
			// CountdownThread stops once this value is no longer positive.
			this.exam.remainingMillis = this.exam.durationMillis
					- (nowTime - this.exam.startTime);
			if (this.exam.remainingMillis > 0L) {
				// Example: 3725000 ms is 3725 s, so hours 1, minutes 2, seconds 5, shown with
				// minutes and seconds passed through padTwoDigits. The % 86400 drops whole days.
				final long hours = this.exam.remainingMillis / 1000L % 86400L
						/ 3600L;
				final long minutes = this.exam.remainingMillis / 1000L % 86400L
						% 3600L / 60L;
				final long seconds = this.exam.remainingMillis / 1000L % 86400L
						% 3600L % 60L;
				final String minStr = this.exam
						.padTwoDigits(String.valueOf(minutes));
				final String secStr = this.exam
						.padTwoDigits(String.valueOf(seconds));
				this.exam.timerText.setText(String.valueOf(hours) + ":"
						+ minStr + ":" + secStr);
			}
			break;
		}
		case 1927: {
			// Setting showAnswers blocks further answer taps and ends the countdown loop.
			this.exam.showAnswers = true;
			this.exam.showDialog(this.exam,
					this.exam.findViewById(R.id.btn_pages), "您已经用完了考试时间，请交卷！",
					2);
			break;
		}
		case 1926: {
			this.exam.showAnswers = true;
			this.exam.showDialog(this.exam,
					this.exam.findViewById(R.id.btn_pages),
					"你已经错了6道题，考试不及格！！！", 2);
			break;
		}
		case 1928: {
			// hand in: score the answers, store the result and open the result page
			this.exam.showAnswers = true;
			final long endTime = System.currentTimeMillis();
			// The used time is split into hours, minutes and seconds the same way as on each tick.
			final long usedTime = endTime - this.exam.startTime;
			final long hours = usedTime / 1000L % 86400L / 3600L;
			final long minutes = usedTime / 1000L % 86400L % 3600L / 60L;
			final long seconds = usedTime / 1000L % 86400L % 3600L % 60L;
			final String minStr = this.exam
					.padTwoDigits(String.valueOf(minutes));
			final String secStr = this.exam
					.padTwoDigits(String.valueOf(seconds));
			final String timeStr = String.valueOf(hours) + ":" + minStr + ":"
					+ secStr;
			int total = 0;
			// A question adds its score only when the stored answer (myAnswer) equals answer;
			// unanswered ones keep myAnswer -1.
			for (int i = 0; i < this.exam.questions.size(); ++i) {
				if (this.exam.questions.get(i).getAnswer() == this.exam.questions
						.get(i).getMyAnswer()) {
					total += this.exam.questions.get(i).getScore();
				}
			}
			final String dateTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
					.format(new Date(System.currentTimeMillis()));
			this.exam
					.saveResult("1", String.valueOf(total), timeStr, dateTime);
			// The result page gets the score, mode 3 and the time text as extras.
			final Intent intent = new Intent();
			intent.setClass(this.exam, Page_ExamResult.class);
			final Bundle bundle = new Bundle();
			bundle.putInt("score", total);
			bundle.putInt("mode", 3);
			bundle.putCharSequence("times", timeStr);
			intent.putExtras(bundle);
			this.exam.startActivity(intent);
			this.exam.overridePendingTransition(
					android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		}
		}
	}
}
