/*
 * Package-private contract: parser is the entry callers use, jsonParser the hook implementations
 * fill in.
 */
package com.dradatro.app.advancedA62189.parser;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 解析数据基础bean
 */
interface BaseParser {
    BaseEntity parser(String json);

    BaseEntity jsonParser(String json);

    String getSendJson();

}
