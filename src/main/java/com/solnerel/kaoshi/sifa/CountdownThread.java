package com.solnerel.kaoshi.sifa;

import android.os.Message;

/**
 * Sends a tick (1929) every second until time runs out or answers are shown.
 */
public class CountdownThread extends Thread {
	final Page_Exam3 exam;

	public CountdownThread(final Page_Exam3 exam) {
		super();
		this.exam = exam;
	}

	@Override
	public void run() {
		// tick once a second until the time is up or the exam has ended
		while (true) {
			try {
				// An interrupt still sends the tick, then re-checks the stop condition.
				Thread.sleep(1000L);
				final Message message = new Message();
				message.what = this.exam.tickMessage;
				this.exam.handler.sendMessage(message);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// remainingMillis is updated by the handler, so the loop sees the new value one tick
			// later.
			if (this.exam.remainingMillis > 0L && !this.exam.showAnswers) {
				continue;
			}
			break;
		}
		// The time-up message is sent only if the exam did not end some other way.
		if (!this.exam.showAnswers) {
			final Message message = new Message();
			message.what = this.exam.timeUpMessage;
			this.exam.handler.sendMessage(message);
		}
	}
}
