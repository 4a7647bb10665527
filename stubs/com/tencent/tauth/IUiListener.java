// Stand-in for com.tencent.tauth.IUiListener (Tencent Open SDK), written from the app's calls: the
// callback of a sign-in or share request.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
