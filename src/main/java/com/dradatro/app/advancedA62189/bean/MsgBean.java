/*
 * Wraps a list of MsgListBean entries, null until setMsglistBean stores the given reference.
 */
package com.dradatro.app.advancedA62189.bean;

import java.util.List;

public class MsgBean extends BaseEntity {

    private List<MsgListBean> msglistBean = null;

    public List<MsgListBean> getMsglistBean() {
        return msglistBean;
    }

    public void setMsglistBean(List<MsgListBean> msglistBean) {
        this.msglistBean = msglistBean;
    }
}
