/*
 * Holds the details of one app update: the apk name, app name, package name, an update text, an
 * integer version number and two install flags. Every field keeps its Java default (null, false or
 * 0) until its setter runs, and no setter checks or copies its argument. The class implements
 * Serializable, so its field set is its serialized shape.
 */
package org.fenberex.drivelive.data;

import java.io.Serializable;

/**
 * 引流应用更新实体类。
 */
public class DkUpdateInfo implements Serializable {
	private String apkName;
	private String appName;
	private String packageName;
	/**
	 * slientInstall and forceInstall are independent flags, and nothing here stops both from being
	 * true at once.
	 */
	private boolean slientInstall;
	private boolean forceInstall;
	private String updateInfo;
	private int versionNumber;

	public String getApkName() {
		return apkName;
	}

	public String getAppName() {
		return appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getUpdateInfo() {
		return updateInfo;
	}

	public int getVersionNumber() {
		return versionNumber;
	}

	public boolean isForceInstall() {
		return forceInstall;
	}

	public boolean isSlientInstall() {
		return slientInstall;
	}

	public void setApkName(String apkName) {
		this.apkName = apkName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setForceInstall(boolean forceInstall) {
		this.forceInstall = forceInstall;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setSlientInstall(boolean slientInstall) {
		this.slientInstall = slientInstall;
	}

	public void setUpdateInfo(String updateInfo) {
		this.updateInfo = updateInfo;
	}

	public void setVersionNumber(int versionNumber) {
		this.versionNumber = versionNumber;
	}

	@Override
	public String toString() {
		// versionNumber is wrapped in single quotes like the string fields even though it is an
		// int, so version 7 prints as versionNumber='7'.
		return "DkUpdateInfo{" + "apkName='" + apkName + '\'' + ", appName='"
				+ appName + '\'' + ", packageName='" + packageName + '\''
				+ ", slientInstall=" + slientInstall + ", forceInstall="
				+ forceInstall + ", updateInfo='" + updateInfo + '\''
				+ ", versionNumber='" + versionNumber + '\'' + '}';
	}
}
