/*
 * Keeps a static play list of at most ten media items ordered by level, plus a history of up to
 * ten strings. When the list is full, addItem evicts the lowest-status item and deletes its files,
 * then inserts the new item and records its path. drainHistory returns the history as one
 * comma-joined string and empties it. All methods but getCurrentPath are synchronized on the
 * class.
 */
package org.fenberex.core.playlist;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.core.data.AmrFileSplitter;
import org.fenberex.core.data.MtMediaInfo;
import org.fenberex.core.log.FileUtil;
import org.fenberex.core.log.MtLogUtil;

public class PlayList {
	private static List<MtMediaInfo> items = new ArrayList<MtMediaInfo>();
	private static List<String> history = new ArrayList<String>();

	private static String currentPath = null;

	public static String getCurrentPath() {
		return currentPath;
	}

	public static synchronized void addHistory(String data) {
		if (data != null) {
			// Drops the oldest entry first, so at most ten remain; null data is ignored.
			if (historySize() == 10) {
				history.remove(0);
			}
			history.add(data);
		}
	}
	
	public static synchronized void addItem(MtMediaInfo item) {
		int size = items.size();
		//当列表已经是满的时候
		//移除第一个索引值最小的文件
		if (size == 10) {
			//首先默认索引0最小
			int index = 0;
			// Strict < keeps the first of equal statuses, so ties evict the earliest-positioned
			// item.
			int min = items.get(0).getStatus();
			for (int i = 1; i < size; i++) {
				int tmp = items.get(i).getStatus();
				if (tmp<min) {
					min = tmp;
					index = i;
				}
			}
			MtLogUtil.log("addPlayList remove location=" + index+",level="+items.get(index).getLevel()+",index="+items.get(index).getStatus()+",bizid="+items.get(index).getBizid());
			// The evicted item's media file and every split audio file are deleted before it
			// leaves the list.
			FileUtil.deleteFile(items
					.get(index).getContent()
					.getMmfilePath());
			AmrFileSplitter splitter = items.get(index).getAudio();

			int partSize = splitter.getFileCount();

			for (int k = 0; k < partSize; k++) {
				FileUtil.deleteFile(splitter.getFile(k));
			}
			splitter.clear();
			items.remove(index);
		}
		//按level插入到合适的位置
		int priorty = item.getLevel();
		int size1 = items.size();
		int index;
		// Stops at the first item with a higher level, so the list stays ascending and equal
		// levels keep arrival order: levels 1,2,2,3 plus a new 2 insert at index 3.
		for (index = 0; index < size1 && priorty >= items.get(index).getLevel(); index++) {
		}
		items.add(index, item);
		currentPath = item.getContent().getMmfilePath();
		
		//打印当前列表数据
		MtLogUtil.log("---------addPlayList showData start--------");
		size1 = items.size();
		for (int i = 0; i < size1; i++) {
			MtLogUtil.log("i=" + i+",level="+items.get(i).getLevel()+",index="+items.get(i).getStatus()+",bizid="+items.get(i).getBizid());
		}
		MtLogUtil.log("---------addPlayList showData end--------");
	}

	/**
	 * 获取路况播放历史
	 */
	public static synchronized String drainHistory() {
		StringBuilder sb = new StringBuilder();
		String returnValue = null;
		if (historySize() == 0) {
			returnValue = null;
		} else if (historySize() == 1) {
			returnValue = history.get(0);
		} else {
			for (String itemInfo : history) {
				sb.append(itemInfo).append(",");
			}
			String eventStr = sb.toString();
			// Cuts the trailing comma: entries "a" and "b" give "a,b".
			returnValue = eventStr.substring(0, eventStr.lastIndexOf(","));
		}
		clearHistory();
		return returnValue;
	}

	public static synchronized int size() {
		return items.size();
	}

	public static synchronized void clearItems() {

		for (int i = 0; i < size(); i++) {
			FileUtil.deleteFile(items
					.get(i).getContent()
					.getMmfilePath());
			
			AmrFileSplitter splitter = items.get(i).getAudio();
			
			int size = splitter.getFileCount();
			
			for (int k =0;k<size;k++) {
				FileUtil.deleteFile(splitter.getFile(k));
			}
			splitter.clear();
		}
		items.clear();

	}

	public static synchronized int historySize() {
		return history.size();
	}

	public static synchronized void clearHistory() {
		history.clear();
	}
}
