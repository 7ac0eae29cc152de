/*
 * Static helpers shared by the app's screens: they parse "[r,g,b]" strings into colors, format
 * dates, read the installed version name, parse JSON with Gson, load remote images with
 * placeholder drawables, and build progress and update dialogs. The update check in upate chains
 * several of them. It posts a request through Network with MainUpdateParser and reads the
 * installed version with getVersionName. When the two versions differ it shows the showdialog
 * prompt, whose update button opens the APK URL.
 */
package com.example.searchapp.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.example.searchapp.bean.UpdateBean;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.example.searchapp.network.MainUpdateParser;
import com.example.searchapp.network.Network;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradatro.app.advancedA62189.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class UtilsTool {
	
	/**
	 * Used by httpFormat; httpFormatList replaces this shared instance with a fresh Gson on every
	 * call.
	 */
	private  static Gson gson = new Gson();

	/**图片缓存根目录*/
	private static String IMG_ROOT_PATH=Environment.getExternalStorageDirectory().getPath()+"/"+"mylog"+"/imgche/";
	
	
	/**
	 * 将字符串解析成RGB颜色
	 * 
	 * @param str
	 * @return
	 */
	public static int change2RGB(String str) {
		// Brackets are stripped before splitting, so "[255,0,0]" becomes "255,0,0" and yields
		// Color.rgb(255,0,0); a space after a comma makes parseInt throw, and fewer than three
		// parts throws ArrayIndexOutOfBoundsException.
		str = str.replace("[", "");
		str = str.replace("]", "");
		String[] rgbStr = str.split(",");
		return Color.rgb(Integer.parseInt(rgbStr[0]),
				Integer.parseInt(rgbStr[1]), Integer.parseInt(rgbStr[2]));
	}
	
	/**
	 * 获取手机的IMEI码
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceIEME(Context context) {
		// getDeviceId needs the READ_PHONE_STATE permission and can return null, for example on
		// devices without telephony.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		/** IMEI码 */
		String deviceId = tm.getDeviceId();
		return deviceId;
	}
	/**
	 * 获取当前年月日时分秒
	 * @param date
	 * @return
	 */
	
	public static String getStringFromDate(Date date){
		
	   // A new formatter is made on each call because SimpleDateFormat is not thread-safe; the
	   // output uses a 24-hour clock in the device's default time zone.
	   SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	   String str=format.format(date);
	   return str;
	}
	   
	/**
	 * 获取Version版本号
	 * @throws Exception
	 */
	   public static  String getVersionName(Context context) throws Exception   
	   {  
	       //获取packagemanager的实例  
	       PackageManager packageManager = context.getPackageManager();  
	       //getPackageName()是当前应用的包名，0代表是获取版本信息  
	       PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);    
	       // Comes from the manifest's versionName; getPackageInfo throws NameNotFoundException
	       // only if the package cannot be found.
	       String version = packInfo.versionName;  
	       return version;  
	   } 
	
	/**
	 * 对网络数据的解析的统一处理
	 * @param response             网络返回的数据
	 * @param clazz                将要返回实体类
	 * @return
	 */
	public static <T> T httpFormat(String response,Class<T> clazz){
		// Any parse exception is swallowed and null is returned, so callers must null-check the
		// result.
		T t = null;
		try{
		     t = gson.fromJson(response, clazz);
		}catch (Exception e) {
		}
		return t;
	}

	/**
	 * 对网络数据的解析的统一处理
	 * @param response
	 * @param token
	 * @return
	 */
	public static <T> List<T> httpFormatList(String response, TypeToken<List<T>> token) {
		gson = new Gson();
		List<T> t = null;
		try{
		     // The TypeToken carries the generic List<T> type that a plain Class object cannot
		     // express.
		     t = gson.fromJson(response, token.getType());
		}catch (Exception e) {
			// Only a parse exception becomes an empty list; input that Gson reads as JSON null
			// still returns null.
			t = new ArrayList<T>();
		}
		return t;
	}
	
	/**
	 * 加载图片
	 * */
	public static void imageload(Context context,ImageView imageView,String url){
		// A FinalBitmap is created on each call; the same drawable serves as loading and failure
		// placeholder, and 320 and 480 are passed as the display width and height.
		FinalBitmap bitmap = FinalBitmap.create(context);
		bitmap.configLoadfailImage(R.drawable.defaultdetailimg_info);// 设置加载失败图片
		bitmap.configLoadingImage(R.drawable.defaultdetailimg_info);
		bitmap.display(imageView, url, 320,480);
    }
	
	/**
	 *  图片下载 广告专用
	 * @param context
	 * @param imageView
	 * @param url
	 */
	public static void imageloadAd(Context context,ImageView imageView,String url){
		FinalBitmap bitmap = FinalBitmap.create(context);
		// Same flow as imageload, but with the banner drawable as placeholder for ad images.
		bitmap.configLoadfailImage(R.drawable.banner00);// 设置加载失败图片
		bitmap.configLoadingImage(R.drawable.banner00);
		bitmap.display(imageView, url, 320,480);
    }
	/**
	 * 
	 * 显示对话框
	 * */
	
	public static ProgressDialog showProgressDialog(Context context, String msg){  
		// The dialog is only built here, not shown; the caller must call show() and later dismiss
		// it, and a touch outside cancels it.
		ProgressDialog pg = new ProgressDialog(context);  
		pg.setMessage(msg);  
		pg.setCanceledOnTouchOutside(true);  

		return pg;  
	}
	
	/**
	 * 显示下载APK的对话框
	 * @param context
	 */
	public static AlertDialog showdialog(Context context,final String downUrl){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("版本更新");
		builder.setMessage("有新的版本!赶快更新,体验新的顶搜生活吧!");
		// The positive button is labelled "取消" and only dismisses; the negative button, labelled
		// "更新", starts the download.
		builder.setPositiveButton("取消",  new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).setNegativeButton("更新", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				// ACTION_VIEW on the download URL lets the system choose a handler such as a
				// browser; if none exists, startActivity throws ActivityNotFoundException.
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(downUrl);
				intent.setData(content_url);
				context.startActivity(intent);
			}
		});
		return builder.create();
	}
	
	
	/**
	 * 请求网络 判断Apk版本更新
	 * @param context
	 */
	public static void upate(final Activity context){
		
		// MainUpdateParser's result arrives in comeback and is cast to UpdateBean; the anonymous
		// class's fields only carry values between its steps.
		Network.httppost(context, new MainUpdateParser(), new HttpResponse() {
			private String version_net;
			private String version;
			private String down_url;

			@Override
			public void comeback(BaseEntity t) {
				   if(t == null ){
					   return;
				   }
				   UpdateBean bean = (UpdateBean) t;
				   // A missing or empty server version ends the check without a prompt.
				   if(bean != null && bean.getVersion() != null && !bean.getVersion().equalsIgnoreCase("")){
				       version_net = bean.getVersion();
				      try {
					     version = UtilsTool.getVersionName(context);
				} catch (Exception e) {
					e.printStackTrace();
				}
				   down_url = bean.getApk();
				   if(version_net != null){
					   // The check is a case-insensitive equality test after trimming only the
					   // server value, not an ordering, so a server "1.2" against an installed
					   // "1.10" still prompts.
					   if (!version.equalsIgnoreCase(version_net.trim())) {
						   UtilsTool.showdialog(context,down_url).show();
					}
				}
			}
		}
		});
	
	}

}
