/*
 * Reports, through the Context given at construction, whether whichever network is currently
 * active is connected or connecting, and offers two methods that each show a fixed long toast.
 */
package com.melrivex.abhinav.mypanchyat.com.checkWifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class CheckWiFiConnection{

	Context context;

	public CheckWiFiConnection(Context context){
		this.context=context;
	}
	
	public boolean checkConnectivity()
	{
				
	boolean status=false;
	try{
	    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
	    // No active network gives null and so false; any exception thrown during the lookup is
	    // caught and also yields false.
	    if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
	    	status= true;
	    } else {
	    	status= false;
	    }
	}catch(Exception e){
		status=false;
	}
	    return status;
}
	public void noNetwork() {
		Toast.makeText(context,"No Network", Toast.LENGTH_LONG).show();
	}
	public void dataNotAvailable() {
		Toast.makeText(context,"Please check your mobile internet connnection...", Toast.LENGTH_LONG).show();
	}
	
}
