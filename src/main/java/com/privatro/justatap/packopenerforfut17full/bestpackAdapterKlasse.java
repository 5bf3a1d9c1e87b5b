/*
 * Feeds the best-pack grid: each row shows a bitmap from MainActivity.bestPackBmps, and tapping it
 * opens a dialog with that card's full drawable. The row count comes from
 * MainActivity.bestpackPlayersIndex, so the two lists must line up by position, with bitmap i
 * belonging to index i.
 */
package com.privatro.justatap.packopenerforfut17full;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class bestpackAdapterKlasse extends RecyclerView.Adapter<bestpackAdapterKlasse.bestPackViewholder> {


    public class bestPackViewholder extends  RecyclerView.ViewHolder{

        ImageView imageView;
        public bestPackViewholder(View itemView) {
            super(itemView);


            imageView = (ImageView)itemView.findViewById(R.id.imageView);


        }
    }

    @Override
    public bestPackViewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rowmodel = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_model, null);
        return new bestPackViewholder(rowmodel);
    }

    @Override
    public void onBindViewHolder(final bestPackViewholder holder, final int position) {

        // The position must also be valid in bestPackBmps, because getItemCount looks only at the
        // size of bestpackPlayersIndex.
        holder.imageView.setImageBitmap(MainActivity.bestPackBmps.get(position));

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertdialog = new AlertDialog.Builder(v.getContext()).create();
                // The transparent window background leaves only the inflated card image visible
                // instead of the default dialog frame.
                alertdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_model_dialog, null);
                alertdialog.setView(dialogView);

                ImageView imageView2 = (ImageView)dialogView.findViewById(R.id.imageView);
                // The drawable is found in two steps, position to card index and then index to
                // resource. For example, position 1 with index list [4, 17] shows
                // allPlayerCards[17].
                imageView2.setImageResource(MainActivity.allPlayerCards[MainActivity.bestpackPlayersIndex.get(position)]);
                alertdialog.show();
            }
        });


    }

    @Override
    public int getItemCount() {
        return MainActivity.bestpackPlayersIndex.size();
    }


}
