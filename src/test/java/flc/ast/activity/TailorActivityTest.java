/*
 * Robolectric tests of the crop screen. setUp writes a 60 x 40 two-colour photo, points the static
 * tailorPath at it and waits for a crop rectangle of positive width, which shows the picture has
 * loaded. The tests cover a 1:1 crop saved as a square, a rotation that redisplays the turned
 * picture before its crop is saved, and a picture that fails to load. Results are read from toasts
 * and the saved list.
 */
package flc.ast.activity;

import static flc.ast.TestKit.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.EditPicBinding;

@RunWith(RobolectricTestRunner.class)
public class TailorActivityTest {

    private TailorActivity activity;
    private EditPicBinding b;

    /** Opens the crop screen on a 60 x 40 photo, red on the left and blue on the right. */
    @Before
    public void setUp() throws Exception {
        install();
        TailorActivity.tailorPath = photo(60, 40, 0xffff0000, 0xff0000ff);
        activity = Robolectric.buildActivity(TailorActivity.class).setup().get();
        b = activity.mDataBinding;
        waitFor(() -> b.cropView.getCropRect().width() > 0);
    }

    @Test
    public void squareCropSavesASquarePng() throws Exception {
        // Choosing 1:1 selects that option and clears "original"; the saved height may differ from
        // the result bitmap's height by at most 1 pixel.
        b.tvTailor11.performClick();
        assertTrue(b.tvTailor11.isSelected() && !b.tvTailorOriginal.isSelected());
        b.tvTailorConfirm.performClick();
        waitFor(() -> "Saved".equals(toast()));
        Bitmap saved = lastSaved();
        assertEquals(activity.mResultBitmap.getHeight(), saved.getHeight(), 1);
        assertEquals(saved.getHeight(), saved.getWidth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotatedPictureIsShownAgainAndItsCropSaved() throws Exception {
        // After a rotation, the first confirm saves nothing. It shows the turned picture again,
        // taller than wide since 60 x 40 becomes 40 x 60, and resets currentAngel to 0.
        b.tvTailorRotate.performClick();
        b.tvTailorConfirm.performClick();
        waitFor(() -> activity.mResultBitmap.getHeight() > activity.mResultBitmap.getWidth() && activity.currentAngel == 0);
        assertTrue(saved.isEmpty());
        // Only this second confirm saves, and the saved crop keeps the turned shape.
        b.tvTailorConfirm.performClick();
        waitFor(() -> "Saved".equals(toast()));
        Bitmap turned = lastSaved();
        assertTrue(turned.getHeight() > turned.getWidth());
    }

    @Test
    public void pictureThatFailsToLoadIsNotCropped() {
        // With a missing file, confirm gives some toast; 600 ms later the screen is still open and
        // nothing has been saved.
        TailorActivity.tailorPath = "/gone/none.png";
        TailorActivity failed = Robolectric.buildActivity(TailorActivity.class).setup().get();
        failed.mDataBinding.tvTailorConfirm.performClick();
        waitFor(() -> toast() != null);
        idle(600);
        assertFalse(failed.isFinishing());
        assertTrue(saved.isEmpty());
    }
}
