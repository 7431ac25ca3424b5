package org.fenberex.drivelive.db.control.sicong;

/**
 * SiCongTable 的一条记录：日期和次数
 */
public class DkSqlit {
	private String date;
	private int count;

	public String getDate() {
		return date;
	}

	public int getCount() {
		return count;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
