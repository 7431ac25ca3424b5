package org.fenberex.drivelive.util;

/**
 * 在日志线程中把一行日志追加到日志文件
 */
class LogWriteTask implements Runnable {

	private final String level;
	private final String tag;
	private final String message;

	LogWriteTask(String level, String tag, String message) {
		this.level = level;
		this.tag = tag;
		this.message = message;
	}

	@Override
	public void run() {
		DkLogUtil.appendToFile(level, tag, message);
	}

}
