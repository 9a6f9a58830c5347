/*
 * Plays an entrance animation on a RecyclerView row's item view through the YoYo builder, picking
 * the animation technique and its duration from a string key.
 */
package com.melrivex.abhinav.mypanchyat.animation;

import android.support.v7.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class Animator {

    /**
     * Compares from with five exact, case-sensitive keys in turn and plays the first match on
     * holder.itemView. Any other key, such as "FadeIn", leaves the view untouched. A null from
     * throws NullPointerException because equals is called on it.
     */
    public static void animate(RecyclerView.ViewHolder holder, boolean goesDown,String from) {

        if(from.equals("Landing")){
            YoYo.with(Techniques.Landing)
                    .duration(700)

                    .playOn(holder.itemView);
        }
       else if(from.equals("RollIn")){
            YoYo.with(Techniques.RollIn)
                    .duration(700)

                    .playOn(holder.itemView);
        }
        else if(from.equals("FadeInRight")){
            YoYo.with(Techniques.FadeInRight)
                    .duration(500)
                    .playOn(holder.itemView);
        }
        else if(from.equals("BounceInRight")){
            YoYo.with(Techniques.BounceInRight)
                    .duration(500)
                    .playOn(holder.itemView);
        }
        else if(from.equals("PanchayatDetails")){
            // This key reuses the FadeInRight technique but runs it for 700 ms, not the 500 ms
            // used by the "FadeInRight" key.
            YoYo.with(Techniques.FadeInRight)
                    .duration(700)
                    .playOn(holder.itemView);
        }


    }
}
