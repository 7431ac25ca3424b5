package org.fenberex.drivelive.util;

import android.content.Context;

import java.io.File;

/**
 * 录音文件
 */
public class RecordFileUtil {

	/**
	 * 录音文件路径：files/record/record.amr
	 */
	public static String getRecordFilePath(Context context) {
		File dir = new File(context.getFilesDir(), "record");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, "record.amr").getAbsolutePath();
	}

	/**
	 * 录音文件的字节数，文件不存在时为0
	 */
	public static long availableBytes(File file) {
		return file != null && file.exists() ? file.length() : 0;
	}

}
