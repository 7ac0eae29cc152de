package com.example.searchapp.network;

import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import android.app.Activity;

import com.dradatro.shopping.interface_back.HttpResponse;
import com.dradatro.app.advancedA62189.R;

public class Network {
	public static void httppost(Activity ac,AbstractBaseParser mBaseParse,HttpResponse cb){
		// Posts to the same host that MyTask sends in its X-Online-Host header.
		new MyTask(cb,mBaseParse,ac).execute(new String[]{"https://"+ac.getString(R.string.main_url)});
	}

}
