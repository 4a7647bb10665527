// Stand-in for com.tencent.tauth.UiError (Tencent Open SDK), written from the app's calls: the
// error a request reports to its IUiListener.
package com.tencent.tauth;

public class UiError {
	public final String errorMessage;
	public final String errorDetail;

	public UiError(String errorMessage, String errorDetail) {
		this.errorMessage = errorMessage;
		this.errorDetail = errorDetail;
	}
}
