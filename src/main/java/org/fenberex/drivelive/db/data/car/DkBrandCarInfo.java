package org.fenberex.drivelive.db.data.car;

import java.io.Serializable;

/**
 * 车辆品牌（car.db，DkBrandCarDb）
 */
public class DkBrandCarInfo implements Serializable {
	private int id;
}
