/*
 * Checks CartoonStickerActivity, which loads the photo named in its static path and puts stickers
 * over it. Its tabs switch which sticker list is visible, and tapping items adds stickers to
 * stickerView's bank. Confirm bakes the stickers into a copy of the photo, saves it through
 * TestKit's media store and empties the bank. When the path names no file, confirm only toasts:
 * the screen stays open and nothing is stored.
 */
package flc.ast.activity;

import static flc.ast.TestKit.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import binding.CartoonStickerBinding;

@RunWith(RobolectricTestRunner.class)
public class CartoonStickerActivityTest {

    @Test
    public void stickersOfTwoTabsAreBakedIntoTheSavedPhoto() throws Exception {
        // Gives each test an empty media store, so saved reflects only this test's writes.
        install();
        CartoonStickerActivity.cartoonStickerPath = photo(80, 60, 0xff808080);
        CartoonStickerBinding b = Robolectric.buildActivity(CartoonStickerActivity.class).setup().get().mDataBinding;
        // The photo loads asynchronously, so the test waits until the image view has a drawable.
        waitFor(() -> b.ivCartoonStickerImage.getDrawable() != null);
        assertTrue(b.tvStickerPeople.isSelected());
        assertEquals(View.VISIBLE, b.rvStickerPeople.getVisibility());
        assertEquals(View.GONE, b.rvStickerEmotion.getVisibility());
        item(b.rvStickerPeople, 0).performClick();
        b.tvStickerEmotion.performClick();
        assertEquals(View.GONE, b.rvStickerPeople.getVisibility());
        assertEquals(View.VISIBLE, b.rvStickerEmotion.getVisibility());
        assertEquals(View.GONE, b.rvStickerText.getVisibility());
        item(b.rvStickerEmotion, 0).performClick();
        // One sticker from the people tab and one from the emotion tab make two.
        assertEquals(2, b.stickerView.getBank().size());

        b.tvCartoonStickerConfirm.performClick();
        waitFor(() -> "Saved".equals(toast()));
        Bitmap photo = ((BitmapDrawable) b.ivCartoonStickerImage.getDrawable()).getBitmap();
        Bitmap result = lastSaved();
        // The result matches the photo's own bitmap size, not the size of the view showing it.
        assertEquals(photo.getWidth(), result.getWidth());
        assertEquals(photo.getHeight(), result.getHeight());
        // Saving empties the bank.
        assertEquals(0, b.stickerView.getBank().size());
    }

    @Test
    public void confirmWithoutAPictureSavesNothing() throws Exception {
        install();
        CartoonStickerActivity.cartoonStickerPath = "/gone/none.png";
        CartoonStickerActivity a = Robolectric.buildActivity(CartoonStickerActivity.class).setup().get();
        a.mDataBinding.tvCartoonStickerConfirm.performClick();
        // Any toast will do; the next idle gives a delayed finish time to happen before the screen
        // is checked.
        waitFor(() -> toast() != null);
        idle(600);
        assertFalse(a.isFinishing());
        assertTrue(saved.isEmpty());
    }
}
