/*
 * Provides file-size arithmetic, directory walking, path joining and stream copying. The byte-unit
 * constants are BigIntegers, each 1024 times the previous, and formatSize divides by them to pick
 * a unit branch. getFileSize and deleteRecursively recurse through listFiles and treat a null
 * listing as empty. copyToFile makes sure the parent directory exists and then hands both streams
 * to copyStream, which owns closing them.
 */
package org.fenberex.drivelive.util;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileUtils {
	public static final BigInteger ONE_KB_BI = BigInteger.valueOf(1024);
	/**
	 * Each unit is 1024 times the one below it; for example, ONE_MB_BI is 1,048,576 bytes.
	 */
	public static final BigInteger ONE_MB_BI = ONE_KB_BI.multiply(ONE_KB_BI);
	public static final BigInteger ONE_GB_BI = ONE_KB_BI.multiply(ONE_MB_BI);
	public static final BigInteger ONE_TB_BI = ONE_KB_BI.multiply(ONE_GB_BI);
	public static final BigInteger ONE_PB_BI = ONE_KB_BI.multiply(ONE_TB_BI);
	public static final BigInteger ONE_EB_BI = ONE_KB_BI.multiply(ONE_PB_BI);
	/**
	 * 1152921504606846976 is 2^60, the same value as ONE_EB_BI, so this is 1024^7 like the other
	 * chain.
	 */
	public static final BigInteger ONE_ZB_BI = BigInteger.valueOf(1024L).multiply(BigInteger.valueOf(1152921504606846976L));
	public static final BigInteger ONE_YB_BI = ONE_KB_BI.multiply(ONE_ZB_BI);
	
	public static final File[] EMPTY_FILES = new File[0];
	
	private static final Charset UTF8 = Charset.forName("UTF-8");
	
	/**
	 * Rounds to two decimal places.
	 */
	public static double round2(double pri) {
		// Locale.US symbols force '.' as the decimal separator, which the Double parse on the next
		// line requires. For example, 3.14159 is formatted as "3.14" and returned as 3.14.
		DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		return new Double(df.format(pri)).doubleValue();
	}
	
	/**
	 * Returns the size of a file, or the summed size of all files below a directory.
	 */
	public static long getFileSize(File f) {
		long size = 0;
		// A path that does not exist is not a file and lists as null, so it contributes 0.
		if (f.isFile()) {
			size = f.length();
		} else {
			File[] files = f.listFiles();
			if (files != null) {
				for (File file : files) {
					size += getFileSize(file);
				}
			}
		}
		
		return size;
	}
	
	/**
	 * Resolves the given names one after another against the parent directory.
	 * 
	 * @param parent the parent file
	 * @param names relative path parts
	 */
	public static File resolveFile(File parent, String... names) {
		// Each name is resolved under the result of the previous step; for example,
		// resolveFile(new File("/sdcard"), "a", "b.txt") gives /sdcard/a/b.txt. An empty names
		// array returns parent itself.
		if (parent == null) {
			throw new NullPointerException("directorydirectory must not be null");
		}
		if (names == null) {
			throw new NullPointerException("names must not be null");
		}
		
		File f = parent;
		for (String sub : names) {
			f = new File(f, sub);
		}
		return f;
	}
	
	public static File toFile(String... names) {
		return joinToFile(names);
	}
	
	public static String formatSize(long fileSize) {
		BigInteger size = BigInteger.valueOf(fileSize);
		return formatSize(size);
	}
	
	private static String formatSize(BigInteger size) {
		// Every branch reports megabytes. Outside the GB branch the integer division drops the
		// remainder first. The GB branch divides in floating point, so 3,000,000,000 bytes prints
		// as "2861.02 M".
		if(size.divide(ONE_EB_BI).compareTo(BigInteger.ZERO)>0){                                //EB
            return String.valueOf(round2(size.divide(ONE_EB_BI).doubleValue()*Math.pow(2,40)))+" M";
        }else if(size.divide(ONE_PB_BI).compareTo(BigInteger.ZERO)>0){                           //PB
            return String.valueOf(round2(size.divide(ONE_PB_BI).doubleValue()*Math.pow(2,30)))+" M";
        }else if(size.divide(ONE_TB_BI).compareTo(BigInteger.ZERO)>0){                           //TB
            return String.valueOf(round2(size.divide(ONE_TB_BI).doubleValue()*(int)Math.pow(2,20)))+" M";
        }else if(size.divide(ONE_GB_BI).compareTo(BigInteger.ZERO)>0){                           //GB
            return String.valueOf(round2(size.doubleValue()/ONE_MB_BI.doubleValue()))+" M";
        }else if(size.divide(ONE_MB_BI).compareTo(BigInteger.ZERO)>0){                           //MB
            return String.valueOf(round2(size.divide(ONE_MB_BI).doubleValue()))+" M";
        }else if(size.divide(ONE_KB_BI).compareTo(BigInteger.ZERO)>0){                           //KB
            // Divides the whole-KB count by 1024, so 2048 bytes gives 2 / 1024 ≈ 0.00195, which
            // round2 turns into 0.0 and prints as "0.0 M".
            return String.valueOf(round2(size.divide(ONE_KB_BI).doubleValue()/(int)Math.pow(2,10)))+" M";
        }else{                                                                              
            return String.valueOf(round2(size.doubleValue()))+" M";
        }	
	}
		
	/**
	 * @return boolean true if the external storage state is "mounted"
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	
	public static boolean copyToFile(InputStream inputStream, File destFile) {
		File parentDir = destFile.getParentFile();
		// The mkdirs result is not checked. If directory creation fails, it shows up as the
		// FileNotFoundException handled below.
		if (!parentDir.exists()) {
			parentDir.mkdirs();
		}
		boolean result = false;
		try {
			// If the file cannot be opened, this closes inputStream and returns false.
			// Otherwise copyStream closes both streams.
			FileOutputStream out = new FileOutputStream(destFile);
			result = copyStream(inputStream, out);
		} catch (FileNotFoundException e) {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException ignored) {
			}
		}
		return result;
	}
	
	/**
	 * @param input 输入流
	 * @param output 输出流
	 */
	public static boolean copyStream(InputStream input, OutputStream output) {
		// Copies in 4 KB chunks and flushes after each one. Returns true only if end-of-stream was
		// reached without an IOException.
		byte[] buffer = new byte[4096];
		int s;
		boolean result = false;
		try {
			while ((s = input.read(buffer)) != -1) {
				output.write(buffer, 0, s);
				output.flush();
			}
			result = true;
		} catch (IOException e) {
		} finally {
			// The nested finally ensures output is closed even if closing input throws. Both
			// streams are closed whatever the copy result.
			try {
				if (input != null) {
					input.close();
				}
			} catch (IOException e) {
			} finally {
				try {
					if (output != null) {
						output.close();
					}
				} catch (IOException e) {
				}
			}
		}
		
		return result;
	}
	
	public static String getPath(final String... names) {
		return joinToFile(names).getAbsolutePath();
	}
	
	public static boolean deleteRecursively(File f) {
		boolean result = true;
		// Only regular files are passed to delete; directories are only walked. The result stays
		// true only if every file deletion succeeded, and an empty or unreadable directory yields
		// true.
		if (f.isFile()) {
			result = f.delete();
		} else {
			File[] fileArray = f.listFiles();
			if (fileArray != null) {
				for (File sub : fileArray) {
					result &= deleteRecursively(sub);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * The first name is used as given, whether absolute or relative, and the following names are
	 * nested under it. For example, ("/sdcard", "logs", "a.txt") gives /sdcard/logs/a.txt. An
	 * empty array returns null.
	 */
	public static File joinToFile(String... names) {
		if (names == null) {
			throw new NullPointerException("names must not be null");
		}
		
		File rev = null;
		for (String sub : names) {
			if (rev == null) {
				rev = new File(sub);
			} else {
				rev = new File(rev, sub);
			}
		}
		return rev;
	}
}
