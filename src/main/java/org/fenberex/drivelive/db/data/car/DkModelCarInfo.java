package org.fenberex.drivelive.db.data.car;

import java.io.Serializable;

/**
 * 车型（car.db，DkModelCarDb），seriesID 为所属车系
 */
public class DkModelCarInfo implements Serializable {
	private int id;
	private int seriesID;
}
