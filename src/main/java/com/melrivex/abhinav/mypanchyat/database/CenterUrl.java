/*
 * Holds one public static string, empty at start, that any code can overwrite.
 */
package com.melrivex.abhinav.mypanchyat.database;

public class CenterUrl {
	
	public static String downloadCompleteTree="";
	
}
