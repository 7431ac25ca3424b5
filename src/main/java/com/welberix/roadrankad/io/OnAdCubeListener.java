/*
 * Callbacks from AdCube: callback results, errors, and ad content either as bare content or as the
 * full reply.
 */
package com.welberix.roadrankad.io;

public interface  OnAdCubeListener{
	public void onCb(String type,String result);
	public void onError(String err);
	public void onGetContent(AdCubeContent content, int type);
	public void onGetContent(AdCubeRespondBody content, int type);
}
