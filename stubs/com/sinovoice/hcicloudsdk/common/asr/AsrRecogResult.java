/*
 * Stand-in for the sinovoice hcicloud SDK: a recognition result, its candidate texts best first.
 */
package com.sinovoice.hcicloudsdk.common.asr;

import java.util.ArrayList;
import java.util.List;

public class AsrRecogResult {

	private final List<String> recogItemList;

	public AsrRecogResult(List<String> texts) {
		recogItemList = texts != null ? texts : new ArrayList<String>();
	}

	public List<String> getRecogItemList() {
		return recogItemList;
	}
}
