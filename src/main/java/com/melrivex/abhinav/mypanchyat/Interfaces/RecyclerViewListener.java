package com.melrivex.abhinav.mypanchyat.Interfaces;

import android.view.View;

/**
 * Interface for listening click event of recyclerview
 */
public interface RecyclerViewListener
{
    void onClick(View view, String value);
}
