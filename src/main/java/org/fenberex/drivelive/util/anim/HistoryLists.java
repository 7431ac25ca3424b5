/*
 * Holds three static string histories, each capped at its newest 50 entries. The add methods
 * append a batch and trim from the front. The getters return the live lists, which are null until
 * the first add. bumpUpdateCount keeps a counter that stops at 999.
 */
package org.fenberex.drivelive.util.anim;

import java.util.ArrayList;
import java.util.List;

public class HistoryLists {
	private static List<String> historyOne, historyTwo, historyThree;
	private static int pendingCount = 0;
	private static String labelA = null, labelB = null, labelC = null;
	private static int slotA = 0, slotB = 0;
	private static int updateCount = 0;

	public static List<String> getHistoryOne() {
		return historyOne;
	}

	/**
	 * Returns false on every path, including null input. With 45 stored and 10 added, excess is 5,
	 * so the 5 oldest go and 50 remain. Adding 60 replaces the list with the last 50 of the batch.
	 */
	public static boolean addHistoryOne(ArrayList<String> list) {
		boolean flag = false;
		if (list == null)
			return flag;
		if (null == historyOne)
			historyOne = new ArrayList();
		int size = historyOne.size();
		int newSize = list.size();
		if (newSize >= 50) {
			// keep only the newest 50 entries
			historyOne.clear();
			historyOne
					.addAll(list.subList(newSize - 50, newSize));
		} else {
			// drop the oldest entries so that at most 50 remain
			int excess = 0;
			if (size + newSize >= 50)
				excess = size + newSize - 50;
			// excess reaches 50 only with more than 50 already stored, which the add methods never
			// leave; then the list is cleared instead of being trimmed one entry at a time.
			if (excess < 50) {
				for (int k = 0; k < excess; k++)
					historyOne.remove(0);
			} else {
				historyOne.clear();
			}
			historyOne.addAll(list);
		}
		return flag;
	}

	public static List<String> getHistoryTwo() {
		return historyTwo;
	}

	/**
	 * Same 50-entry rule as addHistoryOne, applied to historyTwo.
	 */
	public static boolean addHistoryTwo(ArrayList<String> list) {
		boolean flag = false;
		if (list == null)
			return flag;
		if (null == historyTwo)
			historyTwo = new ArrayList();
		int size = historyTwo.size();
		int newSize = list.size();
		if (newSize >= 50) {
			// keep only the newest 50 entries
			historyTwo.clear();
			historyTwo
					.addAll(list.subList(newSize - 50, newSize));
		} else {
			// drop the oldest entries so that at most 50 remain
			int excess = 0;
			if (size + newSize >= 50)
				excess = size + newSize - 50;
			if (excess < 50) {
				for (int k = 0; k < excess; k++)
					historyTwo.remove(0);
			} else {
				historyTwo.clear();
			}
			historyTwo.addAll(list);
		}
		return flag;
	}

	public static List<String> getHistoryThree() {
		return historyThree;
	}

	/**
	 * Same 50-entry rule as addHistoryOne, applied to historyThree.
	 */
	public static boolean addHistoryThree(ArrayList<String> list) {
		boolean flag = false;
		if (list == null)
			return flag;
		if (null == historyThree)
			historyThree = new ArrayList();
		int size = historyThree.size();
		int newSize = list.size();
		if (newSize >= 50) {
			// keep only the newest 50 entries
			historyThree.clear();
			historyThree
					.addAll(list.subList(newSize - 50, newSize));
		} else {
			// drop the oldest entries so that at most 50 remain
			int excess = 0;
			if (size + newSize >= 50)
				excess = size + newSize - 50;
			if (excess < 50) {
				for (int k = 0; k < excess; k++)
					historyThree.remove(0);
			} else {
				historyThree.clear();
			}
			historyThree.addAll(list);
		}
		return flag;
	}

	/**
	 * Saturates at 999 instead of growing further.
	 */
	public static void bumpUpdateCount() {
		updateCount += 1;
		if (updateCount >= 999)
			updateCount = 999;
	}
}
