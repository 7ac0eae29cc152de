/*
 * Runs one POST request off the UI thread and hands the parsed reply to an HttpResponse callback.
 * doInBackground splits the given address with checkURL, takes the body from the parser's
 * getSendJson and calls net up to three times until a usable reply arrives. Each net call first
 * runs checkNet, whose NetStyle result picks direct connection or the cmwap gateway. The parser
 * turns the reply text into a BaseEntity, which onPostExecute delivers.
 */
package com.dradatro.shopping.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.app.advancedA62189.tool.Debug;
import com.dradatro.shopping.interface_back.HttpResponse;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class MyTask extends AsyncTask<String, String, BaseEntity> {

	private HttpResponse callback = null; // 接口回调
	private AbstractBaseParser mBaseParse = null;
	private Activity mActivity = null;
	private String mainURL = ""; // url 中的域名
	private String subURL = ""; // 从 POST后面开始的后面的
	private String NetStyle = ""; // 当前网络的状态：是wap 还是 非wap
	private final String NETSTYLE_ERROR = "error"; // 网络不可用
	private final String NETSTYLE_NORMAL = "normal"; // 使用正常网络，非wap
	private final String NETSTYLE_CMWAP = "cmwap"; // cmwap使用cmwap网络(在电信的情况下)
	/**
	 * 10.0.0.172：走cmwap，但走的是电信的网络。这是移动、联通手机提供的一个服务（为削减运营商服务器资源）， 在这个网段走的绝对是cmwap网络。
	 */
	private String cmwap = "10.0.0.172"; // cmwap在电信中使用

	public MyTask(HttpResponse callback, AbstractBaseParser mBaseParse,
			Activity mActivity) {
		super();
		this.callback = callback;
		this.mBaseParse = mBaseParse;
		this.mActivity = mActivity;
	}

	/**
	 * Sets NetStyle to error when there is no active or available network. It sets cmwap when the
	 * network's type name contains mobile and its extra info contains cmwap, and normal otherwise.
	 */
	private void checkNet() {
		ConnectivityManager connecManyager = (ConnectivityManager) mActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = connecManyager.getActiveNetworkInfo();
		if (networkinfo == null || !networkinfo.isAvailable()) {
			NetStyle = NETSTYLE_ERROR;
		} else {
			if (networkinfo != null && networkinfo.isAvailable()) {
				if (networkinfo.getTypeName().toLowerCase().indexOf("mobile") != -1
						&& networkinfo.getExtraInfo() != null
						&& networkinfo.getExtraInfo().indexOf("cmwap") != -1)
					NetStyle = NETSTYLE_CMWAP;
				else
					NetStyle = NETSTYLE_NORMAL;
			}
		}
	}

	/**
	 * 该URL是从 POST后面开始的: 如: NewServlet HTTP/1.1
	 * 
	 * @param url
	 */
	private void checkURL(String url) {
		if (url == null || "".equals(url))
			return;
		// Splits at the first slash: for host/app/NewServlet, mainURL becomes host and subURL
		// keeps the slash as /app/NewServlet.
		int post = url.indexOf("/");
		mainURL = url.substring(0, post);
		subURL = url.substring(post, url.length());
	}

	private String net(String intaddr) {
		URL invokeURL;
		HttpsURLConnection connection = null;
		byte[] buffer = new byte[256];
		InputStream revicerInputStream = null;
		BufferedWriter writer = null;
		ByteArrayOutputStream bytearrayoutputstream = null;
		String temp = null;
		try {
			checkNet();
			String toURL = "";
			// On a cmwap network the request goes to the gateway address with the same path, while
			// X-Online-Host below still carries the real host so the gateway can forward it.
			if (NetStyle.equals(NETSTYLE_CMWAP)) {
				toURL = subURL;
				toURL = "https://" + cmwap + toURL;
			}
			else {
				toURL = subURL;
				toURL = "https://" + mainURL + toURL;
			}
			
			Debug.out("uurrll:" + toURL);
			invokeURL = new URL(toURL);
			connection = (HttpsURLConnection) invokeURL.openConnection();
			
			// 把"X-Online-Host”设成域名
			connection.setRequestProperty("X-Online-Host", mainURL); 
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("content-type", "text/html");
			// Both limits are 60000 ms, so one attempt may wait up to 60 s to connect and 60 s for
			// each read.
			connection.setConnectTimeout(60000);
			connection.setReadTimeout(60000);
			connection.connect();
			writer = new BufferedWriter(new OutputStreamWriter(
					connection.getOutputStream(), "UTF-8"));
			writer.write(intaddr);
			Debug.out(intaddr);
			writer.flush(); // 刷新缓存，如果前面运行结果出现乱码等问题，适当使用该句
			writer.close();
			int length;
			revicerInputStream = connection.getInputStream();
			bytearrayoutputstream = new ByteArrayOutputStream();
			// read returns -1 only at end of stream, so the loop copies chunks of up to 256 bytes
			// until the whole reply is collected.
			while ((length = revicerInputStream.read(buffer)) >= 0) {
				bytearrayoutputstream.write(buffer, 0, length);
			}
			byte[] totalbyte = bytearrayoutputstream.toByteArray();
			bytearrayoutputstream.close();
			temp = new String(totalbyte, "UTF-8");
			revicerInputStream.close();
			Debug.out(temp);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			// Each failure returns the text error, which doInBackground recognises and retries on.
			temp = NETSTYLE_ERROR;
		} catch (ProtocolException e) {
			e.printStackTrace();
			temp = NETSTYLE_ERROR;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			temp = NETSTYLE_ERROR;
		} catch (IOException e) {
			e.printStackTrace();
			temp = NETSTYLE_ERROR;
		} finally {
			// Closing here covers streams left open when an exception skipped the closes in the
			// try block.
			if (bytearrayoutputstream != null) {
				try {
					bytearrayoutputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (revicerInputStream != null) {
				try {
					revicerInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return temp;
	}

	@Override
	protected BaseEntity doInBackground(String... params) {
		checkURL(params[0]);
		String intaddr = mBaseParse.getSendJson();
		String result = null;
		// try 3 times
		result = net(intaddr);
		// A reply is retried when it is null, empty or contains error anywhere, which includes the
		// value net returns on failure; a third failing reply is still passed to the parser.
		if (result == null || "".equals(result) || result.indexOf("error") != -1) {
			result = net(intaddr);
			if (result == null || "".equals(result)
					|| result.indexOf("error") != -1
					)
				result = net(intaddr);
		}
		// Parsing runs on the background thread, so only the finished BaseEntity reaches the UI
		// thread.
		return mBaseParse.parser(result);
	}

	@Override
	protected void onPostExecute(BaseEntity result) {
		super.onPostExecute(result);
		// onPostExecute runs on the UI thread, so the callback can touch views directly.
		callback.comeback(result);
	}

}
