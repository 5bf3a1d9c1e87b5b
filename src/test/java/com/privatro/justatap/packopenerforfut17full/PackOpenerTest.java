/*
 * Checks the app end to end under Robolectric, starting from the launcher activity and acting only
 * through button clicks. Each test resets the static collection and best-pack lists before
 * building MainActivity, so that onCreate recreates the collection. A pack is opened by clicking
 * its button and draining the main looper. The other screens are reached by reading the intent the
 * click recorded and building that activity. The tests then check pack contents, NEW labels, the
 * collection list, the highscore rule and the card grids on all three screens.
 */
package com.privatro.justatap.packopenerforfut17full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PackOpenerTest {

    private MainActivity main;

    @Before
    public void startFromLauncher() {
        // The lists are static, so each test starts from a fresh app.
        mycards.myPackedCardsIndexVonAllen = null;
        MainActivity.bestPackBmps = new ArrayList<>();
        MainActivity.bestpackPlayersIndex = new ArrayList<>();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // This fails if the manifest's launcher is not MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private void openPack() {
        main.findViewById(R.id.openpack).performClick();
        // Idling runs the posted work, so the RecyclerView lays out its children before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T openFromButton(int button, Class<T> screen) {
        main.findViewById(button).performClick();
        // Robolectric records the intent instead of starting the screen, so the test builds it
        // from that intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int resId(ImageView imageView) {
        // This reads which drawable resource the shadow recorded the image as created from.
        return shadowOf(imageView.getDrawable()).getCreatedFromResId();
    }

    private static ImageView card(RecyclerView grid, int position) {
        // findViewByPosition returns null for a position not laid out, so callers idle the looper
        // first.
        return grid.getLayoutManager().findViewByPosition(position).findViewById(R.id.imageView);
    }

    private void assertNewExactlyOnCardsNotIn(List<Integer> owned) {
        RecyclerView grid = main.findViewById(R.id.currentpack);
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++) {
            int index = MainActivity.indexesCurrentCards.get(i);
            View newtv = grid.getLayoutManager().findViewByPosition(i).findViewById(R.id.newtv);
            assertEquals(owned.contains(index) ? View.INVISIBLE : View.VISIBLE, newtv.getVisibility());
        }
    }

    @Test
    public void openingPacksShowsSixCardsMarksNewOnesAndCollectsThem() {
        // Preloading cards 0 to 5 means only cards 6 to 11 may carry NEW in the first pack.
        List<Integer> owned = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5));
        mycards.myPackedCardsIndexVonAllen.addAll(owned);

        openPack();
        assertEquals(6, new HashSet<>(MainActivity.indexesCurrentCards).size());
        assertNewExactlyOnCardsNotIn(owned);
        owned.addAll(MainActivity.indexesCurrentCards);
        // List equality also checks order, so the pack is appended in the order it is shown.
        assertEquals(owned, mycards.myPackedCardsIndexVonAllen);

        openPack();
        assertNewExactlyOnCardsNotIn(owned);
        // The count is 6 preloaded + 6 + 6 = 18, because repeated cards stay in the list.
        assertEquals(18, mycards.myPackedCardsIndexVonAllen.size());
    }

    @Test
    public void onlyAPackThatBeatsTheHighscoreBecomesTheBestPack() {
        SharedPreferences sp = main.getSharedPreferences("Safe", Activity.MODE_PRIVATE);
        openPack();
        int score = 0;
        for (int index : MainActivity.indexesCurrentCards) {
            score += MainActivity.playerRatings[index];
        }
        assertEquals(score, sp.getInt("highscore", 0));
        List<Integer> best = MainActivity.indexesCurrentCards;
        assertEquals(best, MainActivity.bestpackPlayersIndex);
        assertEquals(MainActivity.currentPackBmps, MainActivity.bestPackBmps);

        // commit writes synchronously. 10000 is above the best possible sum, 94+91+88+86+85+83 =
        // 527, so this pack cannot win.
        sp.edit().putInt("highscore", 10000).commit();
        openPack();
        assertEquals(10000, sp.getInt("highscore", 0));
        // assertSame checks identity, so the best pack's list was not replaced at all.
        assertSame(best, MainActivity.bestpackPlayersIndex);
    }

    @Test
    public void myCardsShowsTheCollectionOnceSortedWithTheCount() {
        // The indexes 5, 2, 5, 0, 2 hold three distinct cards, so the screen should show 0, 2 and
        // 5 once each in that order, and count 3 of 12.
        mycards.myPackedCardsIndexVonAllen.addAll(Arrays.asList(5, 2, 5, 0, 2));
        mycards screen = openFromButton(R.id.mycardsbtn, mycards.class);

        RecyclerView grid = screen.findViewById(R.id.recyclerView2);
        assertEquals(3, grid.getChildCount());
        int[] expected = {0, 2, 5};
        for (int i = 0; i < 3; i++) {
            assertEquals(MainActivity.allPlayerCards[expected[i]], resId(card(grid, i)));
        }
        assertEquals("3/12", ((TextView) screen.findViewById(R.id.howmuchcards)).getText().toString());
    }

    @Test
    public void bestPackShowsTheHighscoreAndTheBestPack() {
        openPack();
        bestpack screen = openFromButton(R.id.bestpackbtn, bestpack.class);

        int highscore = main.getSharedPreferences("Safe", Activity.MODE_PRIVATE).getInt("highscore", 0);
        assertEquals("HIGHSCORE: " + highscore, ((TextView) screen.findViewById(R.id.highscoretv)).getText().toString());
        RecyclerView grid = screen.findViewById(R.id.bpiv);
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++) {
            // These must be the very same Bitmap objects, not new decodes of the same cards.
            assertSame(MainActivity.bestPackBmps.get(i), ((BitmapDrawable) card(grid, i).getDrawable()).getBitmap());
        }
    }

    private static void assertTapEnlarges(RecyclerView grid, int position, int expectedResId) {
        card(grid, position).performClick();
        ImageView enlarged = ShadowDialog.getLatestDialog().findViewById(R.id.imageView);
        assertEquals(expectedResId, resId(enlarged));
    }

    @Test
    public void tappingACardInEachGridEnlargesThatCard() {
        openPack();
        assertTapEnlarges(main.findViewById(R.id.currentpack), 4,
                MainActivity.allPlayerCards[MainActivity.indexesCurrentCards.get(4)]);
        assertTapEnlarges(openFromButton(R.id.bestpackbtn, bestpack.class).findViewById(R.id.bpiv), 2,
                MainActivity.allPlayerCards[MainActivity.bestpackPlayersIndex.get(2)]);
        // The TreeSet drops repeats and sorts, giving the order the collection grid uses, so
        // position 1 is the second smallest owned index.
        List<Integer> sorted = new ArrayList<>(new TreeSet<>(mycards.myPackedCardsIndexVonAllen));
        assertTapEnlarges(openFromButton(R.id.mycardsbtn, mycards.class).findViewById(R.id.recyclerView2), 1,
                MainActivity.allPlayerCards[sorted.get(1)]);
    }
}
