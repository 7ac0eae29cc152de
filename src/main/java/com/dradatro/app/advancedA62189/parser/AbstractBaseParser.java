/*
 * Gives parser a catch-all around the subclass's jsonParser, leaving jsonParser and getSendJson to
 * subclasses.
 */
package com.dradatro.app.advancedA62189.parser;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 解析数据基础bean
 */
public abstract class AbstractBaseParser implements BaseParser {
    @Override
    public BaseEntity parser(String json) {
        BaseEntity entity = null;
        try {
            entity = jsonParser(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null if jsonParser threw or itself returned null.
        return entity;
    }
}
