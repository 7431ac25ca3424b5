/*
 * Static logger that sends each message to Android Log at the chosen level once enabled. When file
 * logging is also on, it queues a LogWriteTask on a single-thread executor, so file work leaves
 * the caller's thread and keeps call order. The target file lives in AppConstants.rootDir, and its
 * name is fixed when the class loads, so one process run appends to one file. Nothing is logged
 * until setEnabled(true). Each setFileLogging call replaces the executor.
 */
package org.fenberex.drivelive.util;

import android.util.Log;

import org.fenberex.drivelive.config.AppConstants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DkLogUtil {

	private static String tag = "DkLogUtil";

	private static boolean enabled = false;

	private static boolean fileLogging = false;

	/**
	 * Non-null only while file logging is on. logWithLevel uses it only under fileLogging, and
	 * setFileLogging sets both together.
	 */
	private static ExecutorService executor;

	private static final SimpleDateFormat fileNameFormat = new SimpleDateFormat(
			"yyyy-MM-dd-HH-mm-ss");

	private static final SimpleDateFormat logTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss:SSS");

	private static final String logDirectory = AppConstants.rootDir;

	private static int counter = 0;

	/**
	 * Built once from the clock at class load, so every line written in a process run goes to this
	 * same file.
	 */
	private static final String logFileName = fileNameFormat.format(new Date())
			+ "(log).txt";

	/**
	 * shutdown lets tasks already queued finish but refuses new ones.
	 */
	private static void shutdownExecutor() {

		if (executor != null && !executor.isShutdown()) {

			executor.shutdown();

		}
		executor = null;
	}

	public static void infoObject(Object message) {
		String msg = String.valueOf(message);
		logWithLevel(tag, msg, 'i');
	}

	public static void info(String message) {
		logWithLevel(tag, message, 'i');
	}

	public static void error(String message) {
		logWithLevel(tag, message, 'e');
	}

	public static void debug(String message) {
		logWithLevel(tag, message, 'd');
	}

	public static void setTag(String name) {
		tag = name;
	}

	public static void setEnabled(boolean enable) {
		enabled = enable;
	}

	/**
	 * Shuts down the old executor first, so enabling twice still leaves a single worker thread.
	 */
	public static void setFileLogging(boolean enable) {
		fileLogging = enable;
		shutdownExecutor();
		if (enable) {
			executor = Executors.newSingleThreadExecutor();
		}
	}

	/**
	 * An unknown level char writes nothing to Log but is still queued for the file.
	 */
	private static void logWithLevel(String tag, String message, char level) {
		if (enabled) {
			switch (level) {
		    case 'v':
		        Log.v(tag, message);
		        break;
		    case 'd':
		        Log.d(tag, message);
		        break;
		    case 'i':
		        Log.i(tag, message);
		        break;
		    case 'w':
		        Log.w(tag, message);
		        break;
		    case 'e':
		        Log.e(tag, message);
		        break;
		    default:
		        break;
		}

			if (fileLogging) {
				executor.execute(new LogWriteTask(String.valueOf(level), tag, message));
			}
		}
	}

	/**
	 * Builds "time level tag :message", creates the directory when needed, and opens the file in
	 * append mode for each line. Write errors are printed and dropped.
	 */
	static void appendToFile(String level, String tag, String message) {
		String logMessage = logTimeFormat.format(new Date()) + " " + level
				+ " " + tag + " :" + message;

		File logFile = new File(logDirectory, logFileName);

		File parentFile = logFile.getParentFile();
		// getParentFile is null only for a path with no directory part; then nothing is written.
		if (parentFile != null) {

			if (!parentFile.exists()) {

				parentFile.mkdirs();

			}

			BufferedWriter writer = null;
			try {
				writer = new BufferedWriter(new FileWriter(logFile, true));
				writer.write(logMessage);
				writer.newLine();
				writer.flush();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (writer != null) {

					try {
						writer.close();
					} catch (IOException e) {

						e.printStackTrace();
					}
				}

			}

		}

	}

}
