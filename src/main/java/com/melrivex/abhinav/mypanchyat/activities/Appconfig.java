/*
 * Holds one shared static flag, false until code sets it.
 */
package com.melrivex.abhinav.mypanchyat.activities;

public class Appconfig {
    public static boolean activity = false;
}
