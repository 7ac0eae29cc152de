package com.dradatro.app.advancedA62189.fragment;

/**
 * @Description: 切换fragment的回调接口
 */
public interface IChangeFragment {
    /**
     * 切换fragment
     */
    public void changeFragment(int position);

}
