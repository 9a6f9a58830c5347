/*
 * Empty fragment built on the platform Fragment class, not the support one.
 */
package com.melrivex.abhinav.mypanchyat.Fragments;

import android.app.Fragment;

public class UrlsFragment extends Fragment {
}
