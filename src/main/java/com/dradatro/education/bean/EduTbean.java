/*
 * Holds one teacher's name, picture and introduction. EduTListActivity shows name and intro as
 * text and passes pic to the image loader for the row picture.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 老师（TEACHER_LIST）
 */
public class EduTbean extends BaseEntity {
	private String name;
	private String pic;
	private String intro;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}
}
