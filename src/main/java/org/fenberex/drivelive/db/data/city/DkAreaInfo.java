package org.fenberex.drivelive.db.data.city;

import java.io.Serializable;

/**
 * 区县（city.db，DkAreaDb），parentID 为所属市
 */
public class DkAreaInfo implements Serializable {
	private int id;
	private int parentID;
}
