/*
 * Wraps the list of EntityComment items from a comments response; the list stays null until
 * setComments is called.
 */
package com.dradatro.app.advancedA62189.bean;

import java.util.List;

public class EntityComments extends BaseEntity {
	private List<EntityComment> comments;

	public List<EntityComment> getComments() {
		return comments;
	}

	public void setComments(List<EntityComment> comments) {
		this.comments = comments;
	}
}
