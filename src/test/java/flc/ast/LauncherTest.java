/*
 * Checks that HomeActivity, started the way the launcher starts it and fed by the local resource
 * server, shows CartoonFragment in its container and that each launcher button starts the screen
 * it should, with the static fields that screen reads already set. The open helper taps a button
 * on the one shared activity, waits until a start is recorded and then takes that intent off the
 * queue. Because each call consumes exactly one started intent, the buttons can be tapped one
 * after another and each assertion sees only its own start.
 */
package flc.ast;

import static flc.ast.TestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.HotVideoActivity;
import flc.ast.activity.IconListActivity;
import flc.ast.activity.PaintActivity;
import flc.ast.fragment.CartoonFragment;
import yyyd.ydnv.hali.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Set by the test before open is called; open reads its buttons and its shadow.
     */
    private HomeActivity activity;

    /** Taps a launcher button and returns the screen it opens, once it has opened. */
    private String open(int button) throws Exception {
        // TestKit.click waits out the fast-click guard and idles 600 ms after the tap, so the
        // start has time to be recorded.
        click(activity.findViewById(button));
        ShadowActivity shadow = shadowOf(activity);
        // peekNextStartedActivity leaves the intent queued, so waiting on it does not consume it.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so the next open sees only the start caused
        // by its own button.
        Intent next = shadow.getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void launcherShowsHomeTabAndOpensEveryOtherScreen() throws Exception {
        // server() sets the StkApi server property, so it must run before the activity is built
        // and loads its lists.
        server();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof CartoonFragment);

        assertEquals(HotVideoActivity.class.getName(), open(R.id.btnHotList));
        assertEquals(HomeActivity.HOT_TAG, HotVideoActivity.sHasId);
        assertEquals(IconListActivity.class.getName(), open(R.id.btnIcons));
        // The icon list opens at index 0, and its first bean points at the server's /img/red.png.
        assertEquals(0, (int) IconListActivity.sIndex);
        assertTrue(IconListActivity.sBeans.get(0).getRead_url().endsWith("/img/red.png"));
        assertEquals(PaintActivity.class.getName(), open(R.id.btnPaint));
        // albumButtons[type - 1] pairs each button with picture types 1 to 5. For example, type 2
        // opens with btnCartoon and expects sSingChoosePhoto true; only type 1 (btnStyle) expects
        // it false.
        int[] albumButtons = {R.id.btnStyle, R.id.btnCartoon, R.id.btnLine, R.id.btnSticker, R.id.btnBackground};
        for (int type = 1; type <= 5; type++) {
            assertEquals(ChooseAlbumActivity.class.getName(), open(albumButtons[type - 1]));
            assertEquals(type, ChooseAlbumActivity.sSelectPicType);
            assertEquals(type != 1, ChooseAlbumActivity.sSingChoosePhoto);
        }
    }
}
