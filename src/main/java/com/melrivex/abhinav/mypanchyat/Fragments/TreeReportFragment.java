/*
 * Fragment that shows a short toast each time its view is created, then inflates its report layout
 * without attaching it, leaving attachment to the fragment manager.
 */
package com.melrivex.abhinav.mypanchyat.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.melrivex.abhinav.mypanchyat.R;

public class TreeReportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Toast.makeText(getActivity(), "fragment open", Toast.LENGTH_SHORT).show();
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_tree_report, container, false);
        return v;
    }


}
