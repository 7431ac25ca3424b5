package org.fenberex.drivelive.db.data.city;

import java.io.Serializable;

/**
 * 市（city.db，DkCityDb），parentID 为所属省
 */
public class DkCityInfo implements Serializable {
	private int id;
	private int parentID;
}
