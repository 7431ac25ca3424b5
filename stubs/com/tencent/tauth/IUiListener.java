/*
 * Stand-in for the QQ Open SDK's callback (com.tencent.tauth.IUiListener), which no package
 * registry serves.
 */
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
