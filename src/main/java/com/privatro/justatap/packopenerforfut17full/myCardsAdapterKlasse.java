/*
 * Lists the player's collected cards as drawable resources in the two-column grid that mycards
 * sets up, and opens a transparent dialog with the same drawable on tap. Images come from
 * mycards.meineKarten, but the row count comes from mycards.myPackedCardsIndexVonAllen. mycards
 * builds meineKarten with one entry per index, so the two sizes match once its onCreate has run.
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

public class myCardsAdapterKlasse extends RecyclerView.Adapter<myCardsAdapterKlasse.ViewHolderClass> {

    public class ViewHolderClass extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolderClass(View itemView) {
            super(itemView);


            imageView = (ImageView) itemView.findViewById(R.id.imageView);


        }
    }

    @Override
    public ViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {

        View rowmodel = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_model, null);
        return new ViewHolderClass(rowmodel);
    }

    @Override
    public void onBindViewHolder(final ViewHolderClass holder, final int position) {

        // meineKarten already holds resource IDs, so unlike the other adapters this one needs no
        // lookup in allPlayerCards.
        holder.imageView.setImageResource(mycards.meineKarten.get(position));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertdialog = new AlertDialog.Builder(v.getContext()).create();
                alertdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_model_dialog, null);
                alertdialog.setView(dialogView);

                ImageView imageView2 = (ImageView)dialogView.findViewById(R.id.imageView);
                // The dialog reuses the row's resource, so the enlarged card is the same drawable
                // as the grid cell.
                imageView2.setImageResource(mycards.meineKarten.get(position));

                alertdialog.show();

            }
        });

    }

    @Override
    public int getItemCount() {
        return mycards.myPackedCardsIndexVonAllen.size();
    }


}
