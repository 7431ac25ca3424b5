package org.fenberex.core.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * AIDL 接口（action org.fenberex.core.service.MtIOAidl）：另一进程中运行的 MtIOService 的 GPS 与设备号
 */
public interface MtIOAidlInterface extends IInterface {

	String DESCRIPTOR = "org.fenberex.core.service.MtIOAidl";

	/** 纬度 */
	double getLatitude() throws RemoteException;

	/** 经度 */
	double getLongitude() throws RemoteException;

	/** 速度 */
	int getSpeed() throws RemoteException;

	/** 方向 */
	int getBearing() throws RemoteException;

	/** 海拔 */
	int getAltitude() throws RemoteException;

	/** 设备号，连接断开时为 null */
	String getImei();

	void stopService() throws RemoteException;
}
