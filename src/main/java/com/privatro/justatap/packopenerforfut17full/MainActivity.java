/*
 * Each tap of the pack button opens a pack of six distinct random cards, decodes their pictures
 * and marks which ones the collection lacked. It then appends the cards to the collection list
 * held in mycards and sums their ratings. When that sum beats the "highscore" stored in the "Safe"
 * preferences, the pack becomes the best pack and the score is saved. The pack lists are static,
 * so they outlive this activity and are read from outside it, and entry i of each list describes
 * the same card. Two other buttons start the mycards and bestpack screens.
 */
package com.privatro.justatap.packopenerforfut17full;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The start screen: opens packs of six cards into a three-column grid filled by
 * currentPackAdapterKlasse, adds them to the collection and keeps the best pack.
 */
public class MainActivity extends Activity {

    /**
     * Parallel to playerRatings: index i names the same card in both arrays, and that index is
     * what the pack and collection lists store.
     */
    public static int[] allPlayerCards = {R.drawable.card1, R.drawable.card2, R.drawable.card3,
            R.drawable.card4, R.drawable.card5, R.drawable.card6, R.drawable.card7, R.drawable.card8,
            R.drawable.card9, R.drawable.card10, R.drawable.card11, R.drawable.card12};
    // The rating of each card in allPlayerCards; a pack scores the sum of its six ratings.
    public static int[] playerRatings = {88, 75, 91, 79, 83, 70, 86, 77, 94, 81, 73, 85};

    // The pack just opened, six entries each, in one order.
    public static ArrayList<Bitmap> currentPackBmps;
    public static ArrayList<Integer> indexesCurrentCards;
    /**
     * View.VISIBLE or View.INVISIBLE for each card, the state of its NEW label.
     */
    public static ArrayList<Integer> newisvisible;

    /**
     * Replaced by reference, not copied, when a pack beats the highscore, and empty until that
     * happens.
     */
    public static ArrayList<Bitmap> bestPackBmps = new ArrayList<>();
    public static ArrayList<Integer> bestpackPlayersIndex = new ArrayList<>();

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);

        // The list is created once per process, so the collection survives this activity being
        // recreated.
        if (mycards.myPackedCardsIndexVonAllen == null) {
            mycards.myPackedCardsIndexVonAllen = new ArrayList<>();
        }

        recyclerView = (RecyclerView) findViewById(R.id.currentpack);
        // With three columns, a pack of six fills two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    public void openPack(View v) {
        // Six different cards at random.
        ArrayList<Integer> alle = new ArrayList<>();
        for (int i = 0; i < allPlayerCards.length; i++) {
            alle.add(i);
        }
        // Taking the first six of a shuffled list of all indexes gives six distinct cards, and it
        // needs at least six cards to exist.
        Collections.shuffle(alle);

        currentPackBmps = new ArrayList<>();
        // The copy detaches the pack from alle, since subList would only be a view of it.
        indexesCurrentCards = new ArrayList<>(alle.subList(0, 6));
        newisvisible = new ArrayList<>();
        int score = 0;
        for (int index : indexesCurrentCards) {
            currentPackBmps.add(BitmapFactory.decodeResource(getResources(), allPlayerCards[index]));
            // NEW only on cards the collection did not hold before this pack.
            newisvisible.add(mycards.myPackedCardsIndexVonAllen.contains(index) ? View.INVISIBLE : View.VISIBLE);
            score += playerRatings[index];
        }
        // This runs only after the loop: adding first would make every card look owned and hide
        // every NEW label. Duplicates across packs are kept.
        mycards.myPackedCardsIndexVonAllen.addAll(indexesCurrentCards);

        SharedPreferences sp = getSharedPreferences("Safe", Activity.MODE_PRIVATE);
        // The comparison is strictly greater against a default of 0, so the first pack always wins
        // and a tie never does. For example, cards 0 to 5 score 88+75+91+79+83+70 = 486.
        if (score > sp.getInt("highscore", 0)) {
            // Sharing the lists is enough, because the next openPack allocates new lists instead
            // of clearing these.
            bestPackBmps = currentPackBmps;
            bestpackPlayersIndex = indexesCurrentCards;
            sp.edit().putInt("highscore", score).apply();
        }

        // A new adapter each time makes the grid rebuild from the lists just filled.
        recyclerView.setAdapter(new currentPackAdapterKlasse());
    }

    public void openMyCards(View v) {
        startActivity(new Intent(this, mycards.class));
    }

    public void openBestPack(View v) {
        startActivity(new Intent(this, bestpack.class));
    }
}
