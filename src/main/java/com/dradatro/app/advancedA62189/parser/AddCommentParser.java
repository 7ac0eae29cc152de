/*
 * Sends a new comment to the server. The constructor holds the menu, module, content and member
 * ids plus a title and body. getSendJson writes them into one COMMENT_SEND request, and jsonParser
 * maps the reply to EntityAddComment.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.EntityAddComment;

public class AddCommentParser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "COMMENT_SEND";


    private String menuId;
    private String moduleId;
    private String contentId;
    private String title;
    private String content;
    private String memberId;

    public AddCommentParser(String menuId, String moduleId, String contentId, String title, String content, String memberId) {
        this.menuId = menuId;
        this.moduleId = moduleId;
        this.contentId = contentId;
        this.title = title;
        this.content = content;
        this.memberId = memberId;

    }

    // 转义JSON字符串中的特殊字符
    private static String escape(String s) {
        // Null input stays null, and string concatenation below then writes the text null between
        // the quotes.
        if (s == null) {
            return null;
        }
        // Backslashes are doubled first; escaping quotes first would let the backslash added
        // before a quote be doubled again. Example: a"b\c becomes a\"b\\c. Only backslash, quote,
        // newline and carriage return are rewritten.
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public String getSendJson() {
        Key key = new Key();
        // Only Title and Content pass through escape, while the id fields and MemberId are written
        // as given. The check string depends only on the pack and class names.
        String json = "{\"Pack\":\"" + packageName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"MemberId\":\"" + memberId + "\"," +
                "\"MenuId\":\"" + menuId + "\"," +
                "\"ModuleId\":\"" + moduleId + "\"," +
                "\"ContentId\":\"" + contentId + "\"," +
                "\"Title\":\"" + escape(title) + "\"," +
                "\"Content\":\"" + escape(content) + "\"," +
                "\"CheckStr\":\"" + key.getChecksum(packageName, className) + "\"}";
        return json;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        EntityAddComment bean = null;
        // Any mapping failure is printed and null is returned.
        try {
            bean = JSON.parseObject(json, EntityAddComment.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
