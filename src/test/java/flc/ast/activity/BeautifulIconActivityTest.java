/*
 * Drives BeautifulIconActivity through its three cartoonImageType modes, each set through static
 * fields before the build. Type 1 transfers a style photo's colours, type 2 posterises, and type 3
 * shows line art on a GPU view. For types below 3, open waits until the model's output has
 * replaced the input as the shown bitmap. Saving goes through TestKit's media store, so lastSaved
 * decodes the picture just written, and refuse makes the next insert fail. setUp installs a fresh
 * store before each test.
 */
package flc.ast.activity;

import static flc.ast.TestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import binding.ActivityBeautifulIconBinding;
import filter.LineSizeFilter;

@RunWith(RobolectricTestRunner.class)
public class BeautifulIconActivityTest {

    @Before
    public void setUp() {
        install();
    }

    private ActivityBeautifulIconBinding open(int type, String path, String stylePath) throws Exception {
        BeautifulIconActivity.cartoonImageType = type;
        BeautifulIconActivity.cartoonImagePath = path;
        BeautifulIconActivity.cartoonImageCovertPath = stylePath;
        ActivityBeautifulIconBinding b = Robolectric.buildActivity(BeautifulIconActivity.class).setup().get().mDataBinding;
        // Type 3 renders on the GPU view and never swaps the shown bitmap, so waiting here would
        // time out.
        if (type < 3) {
            // The shown picture is the model's once it differs from the input.
            waitFor(() -> b.ivCartoonImage.getImageSrc() != null
                    && b.ivCartoonImage.getShownBitmap() != b.ivCartoonImage.getImageSrc());
        }
        return b;
    }

    private String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void styleTransferTakesTheStylePhotosColoursAndSaves() throws Exception {
        // The content photo has two blue-leaning stripes and the style photo has two
        // yellow-leaning stripes.
        ActivityBeautifulIconBinding b = open(1, photo(40, 30, 0xff204080, 0xff406080), photo(40, 30, 0xffe0c020, 0xffc0a040));
        Bitmap shown = b.ivCartoonImage.getShownBitmap();
        int before = b.ivCartoonImage.getImageSrc().getPixel(0, 0), after = shown.getPixel(0, 0);
        // (x >> 16 & 0xff) reads red and (x & 0xff) reads blue. For example, the input pixel
        // 0xff204080 has red 0x20 and blue 0x80; after the yellow style, red must rise above 0x20
        // and blue must fall below 0x80.
        assertTrue((after >> 16 & 0xff) > (before >> 16 & 0xff) && (after & 0xff) < (before & 0xff));
        // The crop button is hidden in style mode.
        assertEquals(View.GONE, b.ivCartoonImageTailor.getVisibility());
        b.ivCartoonImageSave.performClick();
        waitFor(() -> "Saved".equals(toast()));
        // The saved file must be the shown model output, so its width matches that bitmap's.
        assertEquals(shown.getWidth(), lastSaved().getWidth());
        // After saving in style mode the app moves on to ChooseAlbumActivity.
        assertEquals(ChooseAlbumActivity.class.getName(), nextStarted());
    }

    @Test
    public void cartoonPosterisesSavesAndOpensCrop() throws Exception {
        ActivityBeautifulIconBinding b = open(2, photo(40, 30, 0xff6a8faa), null);
        // The centre pixel 0xff6a8faa is expected to come out as 0xff55aaaa: red goes from 0x6a to
        // 0x55, green from 0x8f to 0xaa, and blue stays 0xaa.
        assertEquals(0xff55aaaa, b.ivCartoonImage.getShownBitmap().getPixel(20, 15));
        b.ivCartoonImageSave.performClick();
        waitFor(() -> "Saved".equals(toast()));
        assertEquals(0xff55aaaa, lastSaved().getPixel(20, 15));
        // Clearing tailorPath lets the wait below detect that the crop tap has set it again.
        TailorActivity.tailorPath = null;
        b.ivCartoonImageTailor.performClick();
        waitFor(() -> TailorActivity.tailorPath != null);
        assertEquals(TailorActivity.class.getName(), nextStarted());
        assertTrue(new File(TailorActivity.tailorPath).exists());
        // The crop screen is told the picture came from type 2.
        assertEquals(2, TailorActivity.tailorType);

        // The album refuses the picture: the crop screen does not open.
        refuse = true;
        TailorActivity.tailorPath = null;
        b.ivCartoonImageTailor.performClick();
        waitFor(() -> "Save failed".equals(toast()));
        // With the insert refused, tailorPath stays null and the crop screen is not started.
        assertNull(TailorActivity.tailorPath);
    }

    @Test
    public void leavingBeforeTheModelRunsIsSafe() throws Exception {
        BeautifulIconActivity.cartoonImageType = 1;
        BeautifulIconActivity.cartoonImagePath = photo(40, 30, 0xff808080);
        // Destroys the activity right after setup; the idle then lets pending work run on the dead
        // screen, and the test passes if nothing throws.
        Robolectric.buildActivity(BeautifulIconActivity.class).setup().destroy();
        idle(1200);
    }

    /** Nothing is rendered without OpenGL, so the line art stops at the filter and its line size. */
    @Test
    public void lineArtShowsTheGpuViewWithTheLineFilter() throws Exception {
        // Line-art mode takes a file uri string rather than a plain path.
        ActivityBeautifulIconBinding b = open(3, Uri.fromFile(new File(photo(40, 30, 0xff808080))).toString(), null);
        assertEquals(View.VISIBLE, b.gpuImage.getVisibility());
        assertEquals(View.VISIBLE, b.flTitle.getVisibility());
        LineSizeFilter filter = (LineSizeFilter) b.gpuImage.getFilter();
        b.sbCartoonLine.setProgress(50);
        // The filter's second member holds the line size, and seek-bar progress 50 is expected to
        // set it to exactly 2.5.
        assertEquals(2.5f, (float) ReflectionHelpers.getField(filter.getFilters().get(1), "lineSize"), 0f);
    }
}
