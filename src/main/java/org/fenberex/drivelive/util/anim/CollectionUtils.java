package org.fenberex.drivelive.util.anim;

import java.util.Collection;

/**
 * 集合判空
 */
public class CollectionUtils {

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

}
