/*
 * Stand-in for Mob's SMS verification SDK (cn.smssdk), which cannot be had here.
 * getVerificationCode makes a code for the phone number and holds it as the text message the
 * user would receive (read with message(phone), as the user reads their phone); submitVerificationCode
 * answers, a moment later on the main thread as the SDK does, through the registered handlers:
 * RESULT_COMPLETE when the code is the one sent to that number, RESULT_ERROR otherwise.
 */
package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SMSSDK {
	public static final int RESULT_COMPLETE = -1;
	public static final int RESULT_ERROR = 0;
	public static final int EVENT_GET_VERIFICATION_CODE = 2;
	public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

	private static final Map<String, String> codes = new HashMap<String, String>();
	private static final Map<String, String> messages = new HashMap<String, String>();
	private static final List<EventHandler> handlers = new ArrayList<EventHandler>();
	private static final Random random = new Random();

	public static void initSDK(Context context, String appKey, String appSecret) {
	}

	public static synchronized void registerEventHandler(EventHandler handler) {
		handlers.add(handler);
	}

	public static synchronized void unregisterEventHandler(EventHandler handler) {
		handlers.remove(handler);
	}

	public static synchronized void getVerificationCode(String country, String phone) {
		String code = String.valueOf(1000 + random.nextInt(9000));
		codes.put(country + phone, code);
		messages.put(phone, "验证码：" + code);
		answer(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE);
	}

	public static synchronized void submitVerificationCode(String country, String phone, String code) {
		boolean right = code != null && code.equals(codes.get(country + phone));
		answer(EVENT_SUBMIT_VERIFICATION_CODE, right ? RESULT_COMPLETE : RESULT_ERROR);
	}

	/** The text message last received on the phone number, or null. */
	public static synchronized String message(String phone) {
		return messages.get(phone);
	}

	private static void answer(final int event, final int result) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				List<EventHandler> now;
				synchronized (SMSSDK.class) {
					now = new ArrayList<EventHandler>(handlers);
				}
				for (EventHandler handler : now) {
					handler.afterEvent(event, result, null);
				}
			}
		});
	}
}
