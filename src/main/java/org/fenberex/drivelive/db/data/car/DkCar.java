package org.fenberex.drivelive.db.data.car;

import java.util.List;

/**
 * 车辆品牌及其车型（车辆选择，Gson 按字段名读车辆 JSON）
 */
public class DkCar {
	private String text;
	private List<ChildrenCar> children;

	public String getText() {
		return text;
	}

	public List<ChildrenCar> getChildren() {
		return children;
	}

	public static class ChildrenCar {
		private String text;

		public String getText() {
			return text;
		}
	}
}
