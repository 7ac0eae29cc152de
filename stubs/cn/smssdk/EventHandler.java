/*
 * Stand-in for Mob's SMS verification SDK (cn.smssdk): the callback SMSSDK answers through.
 */
package cn.smssdk;

public class EventHandler {

	public void afterEvent(int event, int result, Object data) {
	}
}
