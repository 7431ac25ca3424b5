package org.fenberex.drivelive.db.data.city;

import java.io.Serializable;

/**
 * 省（city.db，DkProvinceDb）
 */
public class DkProvinceInfo implements Serializable {
	private int id;
}
