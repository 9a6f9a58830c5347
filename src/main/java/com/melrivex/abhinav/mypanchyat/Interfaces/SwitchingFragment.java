package com.melrivex.abhinav.mypanchyat.Interfaces;

import android.content.Context;

/**
 * Interface to switching between fragments
 */
public interface SwitchingFragment
{
    void getImgString(Context context, String fileName);
}
