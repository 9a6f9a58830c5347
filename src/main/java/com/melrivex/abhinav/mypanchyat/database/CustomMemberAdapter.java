/*
 * Binds a list of MemberTable items to rows built from the member_list layout, showing each
 * member's name and wiring a details button that opens MemberDetails with that name as the
 * "memberName" extra. A recycled view passed in is reused; only a null one causes a fresh inflate.
 */
package com.melrivex.abhinav.mypanchyat.database;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.melrivex.abhinav.mypanchyat.R;
import com.melrivex.abhinav.mypanchyat.activities.MemberDetails;
import com.melrivex.abhinav.mypanchyat.activities.MembersOfCouncil;
import com.melrivex.abhinav.mypanchyat.beans.MemberTable;

import java.util.ArrayList;

public class CustomMemberAdapter extends ArrayAdapter<MemberTable>{
Context context;
ArrayList<MemberTable> memberList;
	
	/**
	 * memberList keeps the same list reference handed to the superclass, while rows read their
	 * items through getItem.
	 */
	public CustomMemberAdapter(MembersOfCouncil context, int resourceId,
			ArrayList<MemberTable> memberInfo) {
		super(context, resourceId, memberInfo);
		this.context = context;
		memberList=memberInfo;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			LayoutInflater vi;
			vi = LayoutInflater.from(getContext());
			v = vi.inflate(R.layout.member_list, null);
		}
		final MemberTable member = getItem(position);
		// A null item skips binding, so a reused row keeps its previous text and click listener.
		if (member != null) {
			TextView tt1 = (TextView) v.findViewById(R.id.memTextView);
			Button bt1 = (Button) v.findViewById(R.id.detailsButton);
			if (tt1 != null) {
				tt1.setText(member.getName());				
			}
			
			bt1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The click fetches the item again by position, so it gets whatever sits at
					// that index when the button is pressed, not when the row was bound.
					final MemberTable member = getItem(position);
					Intent intent = new Intent(context, MemberDetails.class);
					intent.putExtra("memberName", member.getName());
					context.startActivity(intent);		
					
				}
			});
		}
		return v;
	}

}
