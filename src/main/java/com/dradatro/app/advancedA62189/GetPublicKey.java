/*
 * Reads the signing certificate of an installed package and of an APK archive on external storage.
 * It prints the first signature's hash code in decimal and hex, and its character form, to
 * standard output, then prints whether the two character forms are equal.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

public class GetPublicKey extends Activity {


	@Override
	public void onCreate(Bundle icicle){
   	  super.onCreate(icicle);
   	  setContentView(R.layout.main);
      	try {
				// GET_SIGNATURES is needed for packageInfo.signatures to be filled; an unknown
				// package name throws NameNotFoundException, caught below.
				PackageInfo packageInfo = getPackageManager().getPackageInfo("com.xx.xx", PackageManager.GET_SIGNATURES);
			  	Signature[] signArray = packageInfo.signatures;
			  	System.out.println("version code="+packageInfo.versionCode);
		    	System.out.println(signArray[0].hashCode()+" / "+"0x"+Integer.toHexString(signArray[0].hashCode()));
		    	// toChars gives the signature bytes as hex characters, so equal strings mean
		    	// identical certificates.
		    	String sig = new String(signArray[0].toChars());
		    	System.out.println("to Char "+sig.length()+" length: "+sig);
		    	
		    	packageInfo = getPackageManager().getPackageArchiveInfo(
						"/sdcard/xx.apk", PackageManager.GET_SIGNATURES);
				// Only the first signature of each source is compared.
				String sig2 = new String(packageInfo.signatures[0].toChars());
				System.out.println("to Char "+sig2.length()+" apk:"+sig2);
				System.out.println(sig2.equals(sig));

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
   }

}
