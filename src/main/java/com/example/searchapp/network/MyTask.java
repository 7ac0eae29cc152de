/*
 * Runs one HTTP POST off the UI thread and hands the parsed result back on it. The caller supplies
 * three things: a parser that builds the request body through getSendJson and turns the reply text
 * into a BaseEntity, an HttpResponse callback, and the Activity used for connectivity checks and
 * resources. doInBackground takes the URL from the first execute argument, posts through net and
 * parses the reply. onPostExecute then passes whatever came out, including null, to the callback's
 * comeback.
 */
package com.example.searchapp.network;

import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.dradatro.app.advancedA62189.R;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class MyTask extends AsyncTask<String, String, BaseEntity> {

	/**
	 * All three are fixed in the constructor; mActivity also serves as the Context for the toast,
	 * the connectivity check and the header resource.
	 */
	private HttpResponse response=null;
	private AbstractBaseParser mBaseParse=null;
	private Activity mActivity=null;
	public MyTask(HttpResponse response,AbstractBaseParser mBaseParse,Activity activity){
		this.response=response;
		this.mBaseParse=mBaseParse;
		this.mActivity=activity;
		// This only warns the user; the task is still built and can be executed, and
		// doInBackground repeats the check before sending.
		if(!checkNet()){
			Toast.makeText(mActivity, "网络连接错误", Toast.LENGTH_SHORT).show();
		}
		
	}
	/**
	 * 判断网络
	 * 
	 * @return
	 */
	private boolean checkNet() {
		ConnectivityManager manager = (ConnectivityManager) mActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// True only when an active network exists and reports itself available; no active network
		// gives false.
		if (info != null && info.isAvailable()) {
			return info.isAvailable();
		}
		return false;
	}
	@Override
	protected BaseEntity doInBackground(String... params) {

		// 发送的json
		String mSendJson=mBaseParse.getSendJson();
		// 网络请求 返回json字符
		if(checkNet()){
		// At least one argument must be passed to execute, or params[0] throws; failures inside
		// net come back as null rather than as exceptions.
		String jsonString=net(mActivity,mSendJson,params[0]);
			// A null body from a failed request skips parsing, so the callback receives null.
			if(jsonString!=null)
				return  mBaseParse.parser(jsonString);
			else
				return null;
		}else{
			return null;
		}
	}
	
	/**
	 * 网络请求
	 * json
	 * urlStr
	 * **/
	public String net(Context context,String json,String urlStr) {
		HttpURLConnection conn = null;
		ByteArrayOutputStream bos = null;
		InputStream is = null;
		String resultData = null;
		BufferedWriter writer = null;
		try {
			// http:// 和https://的url
			URL url = new URL(urlStr);

			// 以POST方式，以下所有参数必须设置
			conn = (HttpURLConnection) url.openConnection();
			// The header value comes from the same main_url string resource that Network uses to
			// build the request URL.
			conn.setRequestProperty("X-Online-Host", context.getString(R.string.main_url));
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("content-type", "text/html");
			// Connect and read each time out after 60000 ms; the resulting IOException is caught
			// below and null is returned.
			conn.setConnectTimeout(60000);
			conn.setReadTimeout(60000);
			conn.connect(); // 连接
			writer = new BufferedWriter(new OutputStreamWriter(
					conn.getOutputStream(), "UTF-8"));
			writer.write(json.toString());
			writer.flush();
			// The writer is closed before reading so the whole request body is sent; the second
			// close in the finally block has no further effect.
			writer.close();
			is = conn.getInputStream();
			bos = new ByteArrayOutputStream();

			// 依次读出流中数据
			byte[] buffer = new byte[256];
			int len = 0;
			// Reads up to 256 bytes per call until read returns -1 at end of stream; for example,
			// a 600-byte reply arrives as 256, 256 and 88 bytes.
			while ((len = is.read(buffer)) >= 0) {
				bos.write(buffer, 0, len);
			}

			byte[] data = bos.toByteArray();
			bos.close();

			// 转换编码,将byte字节数组按照utf-8转换成字符串
			resultData = new String(data, "UTF-8");
			is.close();

			return resultData;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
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
		// Reached only after one of the caught exceptions, so callers see null for every transport
		// or encoding error.
		return null;
	}
	@Override
	protected void onPostExecute(BaseEntity result) {
		super.onPostExecute(result);
		// Runs on the UI thread after doInBackground; result is null when the network was down or
		// the request failed.
		response.comeback(result);
	}
	@Override
	protected void onProgressUpdate(String... values) {
		super.onProgressUpdate(values);
	}
}
