/*
 * Tests the search screen opened from the home tab's search box: results for a term, the history
 * kept in SearchHistoryDB, clearing that history, and an empty term. The search screen's
 * controller is held in a field so find can return to the screen and history can read its labels.
 * search() must run first in every test because it fills that field.
 */
package cn.cd100.yqw.fun.main.home.main.search;

import static cn.cd100.yqw.fun.main.home.main.MainActTest.withTextLaidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.db.SearchHistoryDB;
import cn.cd100.yqw.fun.main.home.main.MainAct;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends StandInTest {

    /**
     * Set by search() and null until then.
     */
    private ActivityController<Search_Act> search;

    /** Opens the search screen from the home tab's search box. */
    private Search_Act search() {
        MainAct home = start(MainAct.class);
        home.findViewById(R.id.tvMainSearch).performClick();
        // The screen is built from the intent the home tab started, so it gets the same extras a
        // real tap would give it.
        search = Robolectric.buildActivity(Search_Act.class, shadowOf(home).getNextStartedActivity()).setup();
        return search.get();
    }

    /** Types a term, searches, waits for the results and comes back to the search screen. */
    private SearchFood_Act find(String term, int results) {
        Search_Act screen = search.get();
        ((EditText) screen.findViewById(R.id.edSearchContent)).setText(term);
        screen.findViewById(R.id.tvSearch).performClick();
        SearchFood_Act found = (SearchFood_Act) next(screen);
        await(() -> count(found, R.id.rcySearch) == results);
        // Pausing then resuming the search screen mimics coming back from the results. The history
        // checks read the screen after this.
        search.pause().resume();
        return found;
    }

    private String[] history() {
        ViewGroup labels = search.get().findViewById(R.id.labSearch);
        // Reads the label texts in display order.
        String[] shown = new String[labels.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(((TextView) labels.getChildAt(i)).getText());
        }
        return shown;
    }

    @Test
    public void searchListsMatchingGoodsKeepsTheTermOnceAndClears() {
        Search_Act screen = search();
        assertEquals(View.GONE, screen.findViewById(R.id.laySearch).getVisibility());
        SearchFood_Act found = find("茶", 2);
        assertTrue(withTextLaidOut(found.findViewById(R.id.rcySearch), "青瓷茶杯套装") != null);
        assertTrue(withTextLaidOut(found.findViewById(R.id.rcySearch), "茶香腊肉") != null);
        find("壶", 1);
        find("茶", 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.laySearch).getVisibility());
        // Three searches, 茶, 壶 and 茶, leave two entries: a repeated term is kept once and moved to
        // the front.
        assertEquals(Arrays.asList("茶", "壶"), Arrays.asList(history()));

        tap(withTextLaidOut(screen.findViewById(R.id.labSearch), "壶"));
        SearchFood_Act again = (SearchFood_Act) next(screen);
        await(() -> count(again, R.id.rcySearch) == 1);
        assertTrue(withTextLaidOut(again.findViewById(R.id.rcySearch), "紫砂壶") != null);

        // Clearing hides the history block, removes every label and empties the SearchHistory_db
        // database, version 1.
        screen.findViewById(R.id.ivClear).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.laySearch).getVisibility());
        assertEquals(0, history().length);
        assertTrue(new SearchHistoryDB(screen, "SearchHistory_db", null, 1).queryAllHistory().isEmpty());
    }

    @Test
    public void anEmptyTermIsRefusedAndNothingIsKept() {
        Search_Act screen = search();
        screen.findViewById(R.id.tvSearch).performClick();
        assertEquals("输入您要搜索商品", ShadowToast.getTextOfLatestToast());
        // Drains every intent the screen started. Any intent that names a component would mean a
        // result screen opened.
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
        assertTrue(new SearchHistoryDB(screen, "SearchHistory_db", null, 1).queryAllHistory().isEmpty());
    }

    @Test
    public void theResultScreenSearchesAgainAndShowsNoneForATermThatMatchesNothing() {
        search();
        SearchFood_Act found = find("茶", 2);
        ((EditText) found.findViewById(R.id.edSearchContent)).setText("咖啡");
        found.findViewById(R.id.tvSearch).performClick();
        await(() -> count(found, R.id.rcySearch) == 0);
    }
}
