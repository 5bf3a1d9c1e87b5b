/*
 * Backs the grid of the pack just opened and always reports six rows. Each row binds
 * position-matched entries from three MainActivity lists: a bitmap from currentPackBmps, a
 * visibility for the "new" label from newisvisible, and a card index from indexesCurrentCards. The
 * tap dialog uses that index to show the full drawable from allPlayerCards.
 */
package com.privatro.justatap.packopenerforfut17full;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class currentPackAdapterKlasse extends RecyclerView.Adapter<currentPackAdapterKlasse.ViewHolderClass> {




    public class ViewHolderClass extends  RecyclerView.ViewHolder{

        ImageView imageView;
        TextView newtv;

        public ViewHolderClass(View itemView) {
            super(itemView);


            imageView = (ImageView)itemView.findViewById(R.id.imageView);
            newtv = (TextView)itemView.findViewById(R.id.newtv);

        }
    }

    @Override
    public ViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {

        View rowmodel = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_model, null);
        return new ViewHolderClass(rowmodel);
    }

    @Override
    public void onBindViewHolder(final ViewHolderClass holder, final int position) {

        // currentPackBmps, newisvisible and indexesCurrentCards must each hold at least six
        // entries, because getItemCount is fixed and positions 0 to 5 are read from all three.
        holder.imageView.setImageBitmap(MainActivity.currentPackBmps.get(position));

        // The typeface is loaded from assets again on every bind, including each time a recycled
        // holder is rebound.
        Typeface typeface = Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "font.otf");
        holder.newtv.setTypeface(typeface);
        // newisvisible holds a View visibility constant per card
        holder.newtv.setVisibility(MainActivity.newisvisible.get(position));

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertdialog = new AlertDialog.Builder(v.getContext()).create();
                alertdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_model_dialog, null);
                alertdialog.setView(dialogView);

                ImageView imageView2 = (ImageView)dialogView.findViewById(R.id.imageView);
                // This uses the same two-step lookup as the best-pack dialog. For example,
                // position 2 with indexesCurrentCards [8, 3, 40, ...] shows allPlayerCards[40].
                imageView2.setImageResource(MainActivity.allPlayerCards[MainActivity.indexesCurrentCards.get(position)]);
                alertdialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return 6;
    }


}
