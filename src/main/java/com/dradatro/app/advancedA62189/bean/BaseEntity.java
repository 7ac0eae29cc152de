package com.dradatro.app.advancedA62189.bean;

/**
 * 基础实体类，所有实体类都继承自此类
 * 
 */
public class BaseEntity {
}
