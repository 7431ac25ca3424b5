/*
 * Stand-in for the QQ Open SDK's error (com.tencent.tauth.UiError), which no package registry
 * serves.
 */
package com.tencent.tauth;

public class UiError {

	public final int errorCode;
	public final String errorMessage;

	public UiError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
}
