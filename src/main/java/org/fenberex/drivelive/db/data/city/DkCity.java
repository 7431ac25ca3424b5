package org.fenberex.drivelive.db.data.city;

import java.util.List;

/**
 * 省、市、区县（城市选择，Gson 按字段名读城市 JSON）
 */
public class DkCity {
	private String name;
	private String code;
	private List<City> list;

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public List<City> getList() {
		return list;
	}

	public static class City {
		private String name;
		private String code;
		private List<Area> list;

		public City(String name, String code, List<Area> list) {
			this.name = name;
			this.code = code;
			this.list = list;
		}

		public String getName() {
			return name;
		}

		public String getCode() {
			return code;
		}

		public List<Area> getList() {
			return list;
		}

		public static class Area {
			private String name;
			private String code;

			public Area(String name, String code) {
				this.name = name;
				this.code = code;
			}

			public String getName() {
				return name;
			}
		}
	}
}
