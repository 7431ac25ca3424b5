/*
 * Stand-in for the sinovoice hcicloud SDK (com.sinovoice.hcicloudsdk), which no package registry
 * serves: the SDK's system entry. The stand-in's player and recorder hand on to Android's own
 * TextToSpeech and SpeechRecognizer, which need no SDK-wide session, so there is nothing to free.
 */
package com.sinovoice.hcicloudsdk.api;

public class HciCloudSys {

	public static int hciRelease() {
		return 0;
	}
}
