/*
 * Static helpers on top of the searchapp UtilsTool. They cover image loading through FinalBitmap
 * or Universal Image Loader, pickers for a date, a date and time, or a number that write the
 * result into a TextView, and a download saved to external storage while a progress dialog is
 * updated. The picker builders return their first dialog without showing it, so callers must call
 * show().
 */
package com.dradatro.app.advancedA62189.tool;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.InputType;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.app.AlertDialog;

import com.dradatro.app.advancedA62189.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import net.tsz.afinal.FinalBitmap;

/**
 * 应用的工具方法；颜色、版本、图片加载等通用方法继承自搜索模块的 UtilsTool
 */
public class UtilsTool extends com.example.searchapp.tool.UtilsTool {

	/**
	 * 加载图片，加载中显示默认图
	 */
	public static void imageload_loadingpic(Context context, ImageView imageView, String url) {
		FinalBitmap bitmap = FinalBitmap.create(context);
		// The same default drawable is shown while loading and when loading fails.
		bitmap.configLoadfailImage(R.drawable.defaultdetailimg_info);
		bitmap.configLoadingImage(R.drawable.defaultdetailimg_info);
		bitmap.display(imageView, url);
	}

	/**
	 * 加载原图
	 */
	public static void imageload_pic(Context context, ImageView imageView, String url) {
		FinalBitmap.create(context).display(imageView, url);
	}

	/**
	 * 加载圆形图片
	 */
	public static void RroundImageView(String url, ImageView imageView) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.displayer(new RoundedBitmapDisplayer(360)).build();
		// Uses the shared ImageLoader instance; the corner radius of 360 rounds the image.
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}

	/**
	 * 选择日期和时间，写入 textView（yyyy-MM-dd HH:mm）
	 */
	public static Dialog showDatedialog(final Context context, final TextView textView) {
		Calendar c = Calendar.getInstance();
		// Opens on today's date. Choosing a date opens a 24-hour time picker at the current time,
		// and only that picker's callback writes the text.
		return new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, final int year, final int month, final int day) {
				Calendar now = Calendar.getInstance();
				new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hour, int minute) {
						// The picker's months are zero-based, hence month + 1; single-digit month,
						// day, hour and minute values are zero-padded to two digits.
						textView.setText(String.format("%d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute));
					}
				}, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * 选择日期，写入 textView（yyyy-MM-dd）
	 */
	public static Dialog showOnlyDatedialog(Context context, final TextView textView) {
		Calendar c = Calendar.getInstance();
		return new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// Same zero-based month handling as the date-and-time picker, with no time part.
				textView.setText(String.format("%d-%02d-%02d", year, month + 1, day));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * 输入数量，写入 textView
	 */
	public static Dialog showMyDialog(Context context, final TextView textView) {
		final EditText editText = new EditText(context);
		// Shows a number keyboard with the current text pre-filled. An empty or blank entry leaves
		// the TextView unchanged.
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setText(textView.getText());
		return new AlertDialog.Builder(context).setTitle("请输入数量").setView(editText)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String num = editText.getText().toString().trim();
						if (num.length() > 0) {
							textView.setText(num);
						}
					}
				}).setNegativeButton("取消", null).create();
	}

	/**
	 * 下载文件，进度显示在 pd 上
	 */
	public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {
		// Blocking network and file I/O, so it must not run on the main thread.
		HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
		conn.setConnectTimeout(5000);
		// Progress counts bytes, so the dialog's maximum is the content length the server reports.
		pd.setMax(conn.getContentLength());
		InputStream is = conn.getInputStream();
		// Always written as update.apk in the external storage root; FileOutputStream replaces any
		// earlier file of that name.
		File file = new File(Environment.getExternalStorageDirectory(), "update.apk");
		FileOutputStream fos = new FileOutputStream(file);
		byte[] buffer = new byte[1024];
		int len;
		int total = 0;
		// finally closes both streams even when reading or writing throws; the exception still
		// reaches the caller.
		try {
			while ((len = is.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				total += len;
				pd.setProgress(total);
			}
		} finally {
			fos.close();
			is.close();
		}
		return file;
	}
}
