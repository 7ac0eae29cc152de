/*
 * Startup screen that loads the app's configuration from the network, stores it in shared Info
 * fields, and then either opens a main screen or offers an update. onCreate records the screen
 * size and the installed version name, then starts NetTool.netWork with a LeftParser. The callback
 * compares the installed version with the server's. If they differ it posts UPDATA_CLIENT, which
 * shows the upgrade dialog. Accepting downloads the APK on a worker thread and opens the
 * installer; declining or a failed download goes to LoginMain.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.example.searchapp.bean.CheckVersionBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.LeftParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.io.File;

public class UpDateActivity extends Activity {
	/**
	 * Static, and also copied into Info.mLeftAppInfoList, so other screens read the same parsed
	 * result.
	 */
	public static LeftAppInfoList list;
	private String versionName;
	/**
	 * Static, so it outlives this activity instance: once the version check has run in this
	 * process, later callbacks skip the comparison and go straight to LoginMain.
	 */
	private static boolean flag=false;
	private MyProgressDialog myProgressDialog;
	private static final int UPDATA_CLIENT = 1;
	private static final int GET_UNDATAINFO_ERROR = 2;
	private static final int DOWN_ERROR = 3;
	private CheckVersionBean versionBean;
	/** 网络访问异步回调函数 */
	public NetTaskResultInterface netTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity entity) {
			// 提示网络访问失败信息
			if (entity != null) {
				// A non-null entity is treated as the LeftAppInfoList built by the LeftParser from
				// onCreate. App id and style come from its first element, so the list needs at
				// least one entry.
				list = (LeftAppInfoList) entity;
				Info.mLeftAppInfoList = list;
			  	Info.app_id = list.getList().get(0).getAppId();
			  	versionBean=list.getInfos();
			  
			    Info.styleNO = list.getList().get(0).getStyleNO();
			    if(!flag){
			    // Trailing groups of ".0" are stripped from both sides first, so "1.2.0" equals
			    // "1.2" and "2.0.0" becomes "2". A real difference such as 1.2 against 1.3 posts
			    // UPDATA_CLIENT instead.
			    if(versionName.trim().replaceAll("(\\.0+)+$", "").equals(list.getInfos().getVerSion().trim().replaceAll("(\\.0+)+$", ""))){
			    	LoginMain();
			    }else{
			    	Message msg = new Message();
					msg.what = UPDATA_CLIENT;
					handler.sendMessage(msg);
			    }
			    	flag = true;
			    }else{
			    	
			    	LoginMain();
			    }
			} else {
				Toast.makeText(UpDateActivity.this, getString(R.string.adapter_error), Toast.LENGTH_SHORT).show();
			}
 
			// Runs on both the success and failure paths, so the loading dialog never stays open
			// after the response.
			myProgressDialog.closeProgressDialog();
		}

	};
	/**
	 * Matches Info.styleNO case-insensitively: Index13 and Index16 have their own activities, and
	 * any other value falls back to SlidingActivity. Every branch finishes this screen so Back
	 * does not return here.
	 */
	protected void  LoginMain(){
		if(Info.styleNO.equalsIgnoreCase("Index13")){
			startActivity(new Intent(UpDateActivity.this, SlidingBottomActivity.class));
		    this.finish();
		}else if(Info.styleNO.equalsIgnoreCase("Index16")){
			startActivity(new Intent(UpDateActivity.this, SlidingBottomActivity2.class));
		    this.finish();
		}else{
			startActivity(new Intent(UpDateActivity.this, SlidingActivity.class));
		    this.finish();
		}
	}
	
	/**
	 * Created as a field, so it is bound to the main thread's looper; the download thread reports
	 * DOWN_ERROR through it so the toast and navigation run on the UI thread.
	 */
	Handler handler = new Handler() {  
        public void handleMessage(Message msg) {  
            super.handleMessage(msg);  
            switch (msg.what) {  
            case UPDATA_CLIENT:  
                //对话框通知用户升级程序  
                showUpdataDialog();  
                break;  
            case GET_UNDATAINFO_ERROR:  
                //服务器超时   
                Toast.makeText(getApplicationContext(), "获取服务器更新信息失败", Toast.LENGTH_SHORT).show();  
                LoginMain();
                break;  
            case DOWN_ERROR:  
                //下载apk失败  
                Toast.makeText(getApplicationContext(), "下载新版本失败", Toast.LENGTH_SHORT).show();  
                LoginMain();
                break;  
            }  
        }  
    };  
	
    /**
     * The progress dialog is handed to UtilsTool.getFileFromServer, which runs on a separate
     * thread; after the file arrives and a three-second pause the installer is opened. Any
     * exception becomes DOWN_ERROR.
     */
    protected void downLoadApk() {  
        final ProgressDialog pd;         //进度条对话框  
        pd = new  ProgressDialog(this);  
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);  
        pd.setMessage("正在下载更新");  
        pd.show();  
        new Thread(){  
            @Override  
            public void run() {  
                try {  
                    File file = UtilsTool.getFileFromServer(versionBean.getUrl(), pd);  
                    sleep(3000);  
                    installApk(file);  
                    pd.dismiss(); //结束掉进度条对话框  
                } catch (Exception e) {  
                	Message msg = new Message();  
	                msg.what = DOWN_ERROR;  
	                handler.sendMessage(msg);  
                    e.printStackTrace();  
                }      
            }}.start();  
    }   
    //安装apk  
    protected void installApk(File file) {  
        Intent intent = new Intent();  
        //执行动作  
        intent.setAction(Intent.ACTION_VIEW);  
        //执行的数据类型  
        intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");  
        startActivity(intent);  
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 DisplayMetrics dm = new DisplayMetrics();  
	        getWindowManager().getDefaultDisplay().getMetrics(dm); 
		Info.widthPixels = dm.widthPixels;
		Info.heightPixels = dm.heightPixels;
		  try {
			// Compared with the server's version string in the network callback.
			versionName=UtilsTool.getVersionName(UpDateActivity.this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		  myProgressDialog = new MyProgressDialog(UpDateActivity.this, getString(R.string.update_loading));
		  LeftParser mLeftParser = new LeftParser(getString(R.string.app_id));
		 
			// The result arrives in netTaskResultInterface, which also closes myProgressDialog.
			NetTool.netWork(netTaskResultInterface, mLeftParser,
					myProgressDialog, UpDateActivity.this);
		
	}
	 protected void showUpdataDialog() {  
	        AlertDialog.Builder builer = new AlertDialog.Builder(this) ;  
	        builer.setTitle("版本升级") ;  
	        // The dialog body is the server-supplied message carried in versionBean.
	        builer.setMessage(versionBean.getMsg()) ;  
	        //当点确定按钮时从服务器上下载 新的apk 然后安装     
	        builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
	            public void onClick(DialogInterface dialog, int which) {  
	                downLoadApk();  
	            }  
	        });  
	        builer.setNegativeButton("取消", new DialogInterface.OnClickListener() {   
	            public void onClick(DialogInterface dialog, int which) {  
	            	LoginMain();
	            }  
	        });  
	        AlertDialog dialog = builer.create();  
	        dialog.show();  
	    }  
	 

   
}
