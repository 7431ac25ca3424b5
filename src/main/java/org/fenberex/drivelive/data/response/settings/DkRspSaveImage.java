package org.fenberex.drivelive.data.response.settings;

/**
 * Plain holder; setters store their arguments as given.
 */
public class DkRspSaveImage {
	
	private String fileID;
	private String url;
	/**
	 * An int, so it holds at most 2,147,483,647 and reads 0 when never set.
	 */
	private int fileSize;
	
	/**
	 * @return the fileID
	 */
	public String getFileID() {
		return fileID;
	}
	/**
	 * @param fileID the fileID to set
	 */
	public void setFileID(String fileID) {
		this.fileID = fileID;
	}
	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}
	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * @return the fileSize
	 */
	public int getFileSize() {
		return fileSize;
	}
	/**
	 * @param fileSize the fileSize to set
	 */
	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
	
	

}
