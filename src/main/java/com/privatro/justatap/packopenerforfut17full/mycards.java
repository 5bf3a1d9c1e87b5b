/*
 * Shows every distinct card the player has packed, with a count of owned cards against all cards.
 * onCreate sets up the full-screen window, banner ad and two-column grid. It then deduplicates and
 * sorts the static index list, maps each index to its drawable in meineKarten and writes the
 * counter. The adapter reads both static lists.
 */
package com.privatro.justatap.packopenerforfut17full;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class mycards extends Activity {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    /**
     * Holds indexes into MainActivity.allPlayerCards. This class never assigns the list, only
     * deduplicates and sorts it in place, so it must be non-null before onCreate runs.
     */
    public static ArrayList<Integer> myPackedCardsIndexVonAllen;
    public static ArrayList<Integer> meineKarten;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_mycards);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);


       recyclerView = (RecyclerView)findViewById(R.id.recyclerView2);
        layoutManager = new GridLayoutManager(this,2);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new myCardsAdapterKlasse();
        recyclerView.setAdapter(adapter);


        TextView unwichtig = (TextView)findViewById(R.id.notbadtv);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font.otf");
        unwichtig.setTypeface(typeface);

        // Remove duplicate card indexes and sort them
        Set<Integer> hs = new HashSet<>();
        // For example, [5, 2, 5, 9] becomes the set {2, 5, 9}. Clearing and refilling keeps the
        // same list object, and sorting restores the order that HashSet drops, giving [2, 5, 9].
        hs.addAll(myPackedCardsIndexVonAllen);
        myPackedCardsIndexVonAllen.clear();
        myPackedCardsIndexVonAllen.addAll(hs);
        Collections.sort(myPackedCardsIndexVonAllen);


        // Rebuilt from scratch so it has exactly one entry per index. With [2, 5, 9] it holds
        // allPlayerCards[2], allPlayerCards[5] and allPlayerCards[9].
        meineKarten = new ArrayList<>();
        for(int i = 0; i<myPackedCardsIndexVonAllen.size(); i++){
            meineKarten.add(MainActivity.allPlayerCards[myPackedCardsIndexVonAllen.get(i)]);
        }

        TextView howmuchcards = (TextView)findViewById(R.id.howmuchcards);
        // The counter shows distinct owned cards over all cards. For example, three owned cards
        // out of 200 reads "3/200".
        howmuchcards.setText(myPackedCardsIndexVonAllen.size()+"/"+MainActivity.allPlayerCards.length);
        howmuchcards.setTypeface(typeface);
    }
}
