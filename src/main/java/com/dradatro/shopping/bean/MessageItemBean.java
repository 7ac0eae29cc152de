/*
 * Serializable entity with no fields of its own; it carries only what BaseEntity defines.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

public class MessageItemBean extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
}
