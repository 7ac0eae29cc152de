/*
 * Uses the same COMMENT_LIST class as the content-keyed comment parser, but asks by MemberId. The
 * reply is read as a top-level JSON array of EntityComment and wrapped in an EntityComments.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.EntityComment;
import com.dradatro.app.advancedA62189.bean.EntityComments;

import java.util.List;

public class CommentParser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "COMMENT_LIST";

    private String memberId;

    public CommentParser(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String getSendJson() {
        Key key = new Key();
        String json = "{\"Pack\":\"" + packageName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"MemberId\":\"" + memberId + "\"," +
                "\"CheckStr\":\"" + key.getChecksum(packageName, className) + "\"}";
        return json;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        EntityComments commentsContentBean = new EntityComments();
        List<EntityComment> entityComment = null;
        try {
            // The result is kept as a plain List with no cast. On any parse failure it stays null,
            // and the wrapper is still returned with null comments.
            entityComment = JSON.parseArray(json, EntityComment.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commentsContentBean.setComments(entityComment);
        return commentsContentBean;
    }
}
