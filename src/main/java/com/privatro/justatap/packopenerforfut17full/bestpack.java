/*
 * Shows the stored highscore and a two-column grid of the best pack's cards, which
 * bestpackAdapterKlasse reads from static lists on MainActivity. onCreate sets up a full-screen
 * window without a title, loads a banner ad and applies the asset font to both text views. It then
 * reads the score from preferences and attaches the grid adapter.
 */
package com.privatro.justatap.packopenerforfut17full;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class bestpack extends Activity {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    /**
     * Static, so other classes can read the value loaded here; it is reloaded from preferences on
     * every onCreate.
     */
    public static int highscore;
    TextView hstv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this has to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bestpack);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);

        hstv =  (TextView)findViewById(R.id.highscoretv);
        TextView unwichtig = (TextView)findViewById(R.id.txt);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font.otf");
        hstv.setTypeface(typeface);
        unwichtig.setTypeface(typeface);

        SharedPreferences sp = getSharedPreferences("Safe", Activity.MODE_PRIVATE);
        // Falls back to 0 when no score has been saved, so the label then reads "HIGHSCORE: 0".
        highscore = sp.getInt("highscore", 0);
        hstv.setText("HIGHSCORE: "+ highscore);

        recyclerView = (RecyclerView)findViewById(R.id.bpiv);
        layoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new bestpackAdapterKlasse();
        recyclerView.setAdapter(adapter);

    }
}
