/*
 * Holds a week's menu: a picture in pic plus one object per weekday, each with three meal texts
 * and a picture string for each meal. The seven day classes share no common type or interface, so
 * code that walks the week must handle each getter and each class on its own. Adding a field to
 * one day does not add it to the others. Every field is null until a setter fills it.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 一周食谱：背景图和每天的三餐（EDUCATION_MENU）
 */
public class EduFoodbean extends BaseEntity {
	/**
	 * One picture string for the whole week, separate from the per-meal pictures inside each day.
	 */
	private String pic;
	/**
	 * Each day object is null until set, so a day has to be checked before its meals are read.
	 */
	private Monday monday;
	/**
	 * Like every day getter, this returns the stored object itself, so changes made through it
	 * show up in this bean.
	 */
	private Tuesday tuesday;
	private Wednesday wednesday;
	private Thursday thursday;
	private Friday friday;
	private Saturday saturday;
	/**
	 * There is no list or map of days; the week is fixed at seven by these seven fields.
	 */
	private Sunday sunday;

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public Monday getMonday() {
		return monday;
	}

	public void setMonday(Monday monday) {
		this.monday = monday;
	}

	public Tuesday getTuesday() {
		return tuesday;
	}

	public void setTuesday(Tuesday tuesday) {
		this.tuesday = tuesday;
	}

	public Wednesday getWednesday() {
		return wednesday;
	}

	public void setWednesday(Wednesday wednesday) {
		this.wednesday = wednesday;
	}

	public Thursday getThursday() {
		return thursday;
	}

	public void setThursday(Thursday thursday) {
		this.thursday = thursday;
	}

	public Friday getFriday() {
		return friday;
	}

	public void setFriday(Friday friday) {
		this.friday = friday;
	}

	public Saturday getSaturday() {
		return saturday;
	}

	public void setSaturday(Saturday saturday) {
		this.saturday = saturday;
	}

	public Sunday getSunday() {
		return sunday;
	}

	public void setSunday(Sunday sunday) {
		this.sunday = sunday;
	}

	/** Monday：早餐、午餐、晚餐和它们的图片 */
	public static class Monday {
		/**
		 * Monday names its fields differently from the other days. The meal texts keep the mon_
		 * prefix, but the pictures are zcpic, wcpic and wwcpic, with no day prefix and no _pic
		 * suffix. Any code that builds names from a day prefix must treat Monday separately.
		 */
		private String mon_zc;
		/**
		 * Picture for the mon_zc text. Text and picture are separate strings, so either can be set
		 * while the other stays null.
		 */
		private String zcpic;
		private String mon_wc;
		private String wcpic;
		private String mon_wwc;
		private String wwcpic;

		public String getMon_zc() {
			return mon_zc;
		}

		public void setMon_zc(String mon_zc) {
			this.mon_zc = mon_zc;
		}

		public String getZcpic() {
			return zcpic;
		}

		public void setZcpic(String zcpic) {
			this.zcpic = zcpic;
		}

		public String getMon_wc() {
			return mon_wc;
		}

		public void setMon_wc(String mon_wc) {
			this.mon_wc = mon_wc;
		}

		public String getWcpic() {
			return wcpic;
		}

		public void setWcpic(String wcpic) {
			this.wcpic = wcpic;
		}

		public String getMon_wwc() {
			return mon_wwc;
		}

		public void setMon_wwc(String mon_wwc) {
			this.mon_wwc = mon_wwc;
		}

		public String getWwcpic() {
			return wwcpic;
		}

		public void setWwcpic(String wwcpic) {
			this.wwcpic = wwcpic;
		}
	}

	/** Tuesday：早餐、午餐、晚餐和它们的图片 */
	public static class Tuesday {
		/**
		 * Tuesday uses the prefix tus. From here on, every day follows the pattern prefix_zc,
		 * prefix_wc, prefix_wwc, each followed by a matching _pic field.
		 */
		private String tus_zc;
		/**
		 * Picture for tus_zc. A meal's text and picture are linked only by name; nothing in the
		 * code ties them together.
		 */
		private String tus_zc_pic;
		private String tus_wc;
		private String tus_wc_pic;
		private String tus_wwc;
		private String tus_wwc_pic;

		public String getTus_zc() {
			return tus_zc;
		}

		public void setTus_zc(String tus_zc) {
			this.tus_zc = tus_zc;
		}

		public String getTus_zc_pic() {
			return tus_zc_pic;
		}

		public void setTus_zc_pic(String tus_zc_pic) {
			this.tus_zc_pic = tus_zc_pic;
		}

		public String getTus_wc() {
			return tus_wc;
		}

		public void setTus_wc(String tus_wc) {
			this.tus_wc = tus_wc;
		}

		public String getTus_wc_pic() {
			return tus_wc_pic;
		}

		public void setTus_wc_pic(String tus_wc_pic) {
			this.tus_wc_pic = tus_wc_pic;
		}

		public String getTus_wwc() {
			return tus_wwc;
		}

		public void setTus_wwc(String tus_wwc) {
			this.tus_wwc = tus_wwc;
		}

		public String getTus_wwc_pic() {
			return tus_wwc_pic;
		}

		public void setTus_wwc_pic(String tus_wwc_pic) {
			this.tus_wwc_pic = tus_wwc_pic;
		}
	}

	/** Wednesday：早餐、午餐、晚餐和它们的图片 */
	public static class Wednesday {
		/**
		 * Same six-field pattern with the wed prefix: texts and pictures alternate, each picture
		 * following the text it belongs to.
		 */
		private String wed_zc;
		private String wed_zc_pic;
		private String wed_wc;
		private String wed_wc_pic;
		private String wed_wwc;
		private String wed_wwc_pic;

		public String getWed_zc() {
			return wed_zc;
		}

		public void setWed_zc(String wed_zc) {
			this.wed_zc = wed_zc;
		}

		public String getWed_zc_pic() {
			return wed_zc_pic;
		}

		public void setWed_zc_pic(String wed_zc_pic) {
			this.wed_zc_pic = wed_zc_pic;
		}

		public String getWed_wc() {
			return wed_wc;
		}

		public void setWed_wc(String wed_wc) {
			this.wed_wc = wed_wc;
		}

		public String getWed_wc_pic() {
			return wed_wc_pic;
		}

		public void setWed_wc_pic(String wed_wc_pic) {
			this.wed_wc_pic = wed_wc_pic;
		}

		public String getWed_wwc() {
			return wed_wwc;
		}

		public void setWed_wwc(String wed_wwc) {
			this.wed_wwc = wed_wwc;
		}

		public String getWed_wwc_pic() {
			return wed_wwc_pic;
		}

		public void setWed_wwc_pic(String wed_wwc_pic) {
			this.wed_wwc_pic = wed_wwc_pic;
		}
	}

	/** Thursday：早餐、午餐、晚餐和它们的图片 */
	public static class Thursday {
		/**
		 * Uses the thu prefix. The day classes are static, so a parser can create one without an
		 * EduFoodbean instance and attach it later through setThursday.
		 */
		private String thu_zc;
		private String thu_zc_pic;
		private String thu_wc;
		private String thu_wc_pic;
		private String thu_wwc;
		private String thu_wwc_pic;

		public String getThu_zc() {
			return thu_zc;
		}

		public void setThu_zc(String thu_zc) {
			this.thu_zc = thu_zc;
		}

		public String getThu_zc_pic() {
			return thu_zc_pic;
		}

		public void setThu_zc_pic(String thu_zc_pic) {
			this.thu_zc_pic = thu_zc_pic;
		}

		public String getThu_wc() {
			return thu_wc;
		}

		public void setThu_wc(String thu_wc) {
			this.thu_wc = thu_wc;
		}

		public String getThu_wc_pic() {
			return thu_wc_pic;
		}

		public void setThu_wc_pic(String thu_wc_pic) {
			this.thu_wc_pic = thu_wc_pic;
		}

		public String getThu_wwc() {
			return thu_wwc;
		}

		public void setThu_wwc(String thu_wwc) {
			this.thu_wwc = thu_wwc;
		}

		public String getThu_wwc_pic() {
			return thu_wwc_pic;
		}

		public void setThu_wwc_pic(String thu_wwc_pic) {
			this.thu_wwc_pic = thu_wwc_pic;
		}
	}

	/** Friday：早餐、午餐、晚餐和它们的图片 */
	public static class Friday {
		/**
		 * Uses the fri prefix. Unlike the outer bean, none of the day classes extends BaseEntity,
		 * so a day on its own cannot be passed where a BaseEntity is expected.
		 */
		private String fri_zc;
		private String fri_zc_pic;
		private String fri_wc;
		private String fri_wc_pic;
		private String fri_wwc;
		private String fri_wwc_pic;

		public String getFri_zc() {
			return fri_zc;
		}

		public void setFri_zc(String fri_zc) {
			this.fri_zc = fri_zc;
		}

		public String getFri_zc_pic() {
			return fri_zc_pic;
		}

		public void setFri_zc_pic(String fri_zc_pic) {
			this.fri_zc_pic = fri_zc_pic;
		}

		public String getFri_wc() {
			return fri_wc;
		}

		public void setFri_wc(String fri_wc) {
			this.fri_wc = fri_wc;
		}

		public String getFri_wc_pic() {
			return fri_wc_pic;
		}

		public void setFri_wc_pic(String fri_wc_pic) {
			this.fri_wc_pic = fri_wc_pic;
		}

		public String getFri_wwc() {
			return fri_wwc;
		}

		public void setFri_wwc(String fri_wwc) {
			this.fri_wwc = fri_wwc;
		}

		public String getFri_wwc_pic() {
			return fri_wwc_pic;
		}

		public void setFri_wwc_pic(String fri_wwc_pic) {
			this.fri_wwc_pic = fri_wwc_pic;
		}
	}

	/** Saturday：早餐、午餐、晚餐和它们的图片 */
	public static class Saturday {
		/**
		 * Uses the sat prefix. As with every day, all six values are plain strings, with no check
		 * that a picture exists when its text does.
		 */
		private String sat_zc;
		private String sat_zc_pic;
		private String sat_wc;
		private String sat_wc_pic;
		private String sat_wwc;
		private String sat_wwc_pic;

		public String getSat_zc() {
			return sat_zc;
		}

		public void setSat_zc(String sat_zc) {
			this.sat_zc = sat_zc;
		}

		public String getSat_zc_pic() {
			return sat_zc_pic;
		}

		public void setSat_zc_pic(String sat_zc_pic) {
			this.sat_zc_pic = sat_zc_pic;
		}

		public String getSat_wc() {
			return sat_wc;
		}

		public void setSat_wc(String sat_wc) {
			this.sat_wc = sat_wc;
		}

		public String getSat_wc_pic() {
			return sat_wc_pic;
		}

		public void setSat_wc_pic(String sat_wc_pic) {
			this.sat_wc_pic = sat_wc_pic;
		}

		public String getSat_wwc() {
			return sat_wwc;
		}

		public void setSat_wwc(String sat_wwc) {
			this.sat_wwc = sat_wwc;
		}

		public String getSat_wwc_pic() {
			return sat_wwc_pic;
		}

		public void setSat_wwc_pic(String sat_wwc_pic) {
			this.sat_wwc_pic = sat_wwc_pic;
		}
	}

	/** Sunday：早餐、午餐、晚餐和它们的图片 */
	public static class Sunday {
		/**
		 * Uses the sun prefix and has the same shape as Saturday. A change to one day's fields
		 * must be repeated by hand in the six other classes to keep the week uniform.
		 */
		private String sun_zc;
		private String sun_zc_pic;
		private String sun_wc;
		private String sun_wc_pic;
		private String sun_wwc;
		private String sun_wwc_pic;

		public String getSun_zc() {
			return sun_zc;
		}

		public void setSun_zc(String sun_zc) {
			this.sun_zc = sun_zc;
		}

		public String getSun_zc_pic() {
			return sun_zc_pic;
		}

		public void setSun_zc_pic(String sun_zc_pic) {
			this.sun_zc_pic = sun_zc_pic;
		}

		public String getSun_wc() {
			return sun_wc;
		}

		public void setSun_wc(String sun_wc) {
			this.sun_wc = sun_wc;
		}

		public String getSun_wc_pic() {
			return sun_wc_pic;
		}

		public void setSun_wc_pic(String sun_wc_pic) {
			this.sun_wc_pic = sun_wc_pic;
		}

		public String getSun_wwc() {
			return sun_wwc;
		}

		public void setSun_wwc(String sun_wwc) {
			this.sun_wwc = sun_wwc;
		}

		public String getSun_wwc_pic() {
			return sun_wwc_pic;
		}

		public void setSun_wwc_pic(String sun_wwc_pic) {
			this.sun_wwc_pic = sun_wwc_pic;
		}
	}
}
