/*
 * Robolectric tests that drive three photo screens through their data bindings: picking two album
 * photos for a style change, composing a photo over a chosen background and saving it, and drawing
 * on the paint screen with undo, redo and eraser. Inputs reach each screen through static fields
 * set before the activity is built, and results leave through static fields read afterwards, such
 * as SplitResultActivity.splitResultBitmap. Background work is awaited with waitFor before any
 * assertion, and outcomes are read from toasts, view states and the next started activity.
 */
package flc.ast.activity;

import static flc.ast.TestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.vilyever.drawingview.brush.drawing.PenBrush;

import adapter.AddBgAdapter;
import adapter.SelectPicAdapter;
import app.binding.ChooseAlbumBinding;
import app.binding.DrawingPageBaseBinding;
import binding.ActivityBackgroundBinding;
import yyyd.ydnv.hali.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoToolsTest {

    @Before
    public void setUp() {
        install();
    }

    /**
     * Sends one down, one move and one up event, all stamped with the same time t, straight to the
     * view, so it sees a single stroke from (x0, y0) to (x1, y1).
     */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void albumPicksTwoPhotosForStyle() throws Exception {
        // Four entries go in, three readable and one missing; the adapter is expected to hold 3
        // items, so the missing file is left out.
        for (int i = 0; i < 3; i++) saved.add(new File(photo(1, 1, 0)));
        saved.add(new File("/gone/p3.jpg"));
        // Several picks are allowed, and this type leads to BeautifulIconActivity on confirm. Both
        // statics are set before the build.
        ChooseAlbumActivity.sSingChoosePhoto = false;
        ChooseAlbumActivity.sSelectPicType = 1;
        ChooseAlbumActivity a = Robolectric.buildActivity(ChooseAlbumActivity.class).setup().get();
        ChooseAlbumBinding b = a.mDataBinding;
        SelectPicAdapter adapter = (SelectPicAdapter) b.rvSelectPic.getAdapter();
        waitFor(() -> b.rvSelectPic.getChildCount() == 3);
        assertEquals(3, adapter.getItemCount());

        item(b.rvSelectPic, 0).performClick();
        item(b.rvSelectPic, 1).performClick();
        // A third pick while two are held is refused: the limit toast shows, item 2 stays
        // unchecked and the second slot still shows its delete button.
        item(b.rvSelectPic, 2).performClick();
        assertEquals(a.getString(R.string.over_choose_count_hint), toast());
        assertFalse(adapter.getItem(2).isChecked());
        assertEquals(View.VISIBLE, b.ivDelete2.getVisibility());

        // Deleting the first slot unchecks item 0 and leaves one pick, so the second slot's delete
        // button hides.
        click(b.ivDelete1);
        assertEquals(View.GONE, b.ivDelete2.getVisibility());
        assertFalse(adapter.getItem(0).isChecked());
        // Confirming with only one pick gives the please_change_icon_text toast instead of opening
        // the next screen.
        click(b.ivConfirm);
        assertEquals(a.getString(R.string.please_change_icon_text), toast());

        // Picks now run item 1, then item 2; the order decides that item 1 becomes
        // cartoonImagePath and item 2 cartoonImageCovertPath.
        item(b.rvSelectPic, 2).performClick();
        click(b.ivConfirm);
        assertEquals(BeautifulIconActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(adapter.getItem(1).getUri(), BeautifulIconActivity.cartoonImagePath);
        assertEquals(adapter.getItem(2).getUri(), BeautifulIconActivity.cartoonImageCovertPath);
    }

    @Test
    public void backgroundZoomConfirmAndSavePng() throws Exception {
        AddBgActivity.addBgPath = photo(1, 1, 0);
        AddBgActivity a = Robolectric.buildActivity(AddBgActivity.class).setup().get();
        ActivityBackgroundBinding b = a.mDataBinding;
        // Waits for more than 3 rows, so that row 3 exists before it is clicked.
        waitFor(() -> b.rvAddBgList.getChildCount() > 3);
        // With no choice made yet, the first background, aaa1, is shown.
        assertEquals(R.drawable.aaa1, shadowOf(b.ivAddBgBg.getBackground()).getCreatedFromResId());

        // Clicking row 3 moves the selection off row 0 and shows the fourth background, aaa4.
        item(b.rvAddBgList, 3).performClick();
        AddBgAdapter adapter = (AddBgAdapter) b.rvAddBgList.getAdapter();
        assertTrue(adapter.getItem(3).isSelected());
        assertFalse(adapter.getItem(0).isSelected());
        assertEquals(R.drawable.aaa4, shadowOf(b.ivAddBgBg.getBackground()).getCreatedFromResId());
        // A zoom progress of 100 is expected to set the image's top margin to exactly 100.
        b.sbAddBgZoom.setProgress(100);
        assertEquals(100, ((FrameLayout.LayoutParams) b.ivAddBgImage.getLayoutParams()).topMargin);

        // Confirm passes the composed bitmap on through the static splitResultBitmap; its width
        // matches the background view.
        click(b.tvAddBgConfirm);
        assertEquals(SplitResultActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(b.ivAddBgBg.getWidth(), SplitResultActivity.splitResultBitmap.getWidth());

        // Built after the confirm, so this screen can read the bitmap the previous screen left.
        SplitResultActivity r = Robolectric.buildActivity(SplitResultActivity.class).setup().get();
        click(r.mDataBinding.ivAddBgSave);
        // Saving runs in the background; the screen finishing marks its end.
        waitFor(r::isFinishing);
        assertEquals(a.getString(R.string.save_success), toast());
        assertTrue(a.isFinishing());
        // The first 4 bytes of the saved file are read; in the PNG signature, bytes 1 to 3 spell
        // "PNG".
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved.get(0))) {
            assertEquals(4, in.read(head));
        }
        assertEquals("PNG", new String(head, 1, 3));

        // The store refuses the entry: the save fails and the screen still closes.
        refuse = true;
        // A fresh result screen is used, so the failure toast is checked on its own.
        SplitResultActivity f = Robolectric.buildActivity(SplitResultActivity.class).setup().get();
        click(f.mDataBinding.ivAddBgSave);
        waitFor(f::isFinishing);
        assertEquals(a.getString(R.string.save_failure), toast());
    }

    @Test
    public void paintStrokeAndRectangleUndoRedoSave() throws Exception {
        PaintActivity a = Robolectric.buildActivity(PaintActivity.class).setup().get();
        DrawingPageBaseBinding b = a.mDataBinding;
        idle(0);
        // Undo starts disabled because nothing has been drawn; one drag makes a single history
        // step.
        assertFalse(b.ivUndo.isEnabled());
        drag(b.drawingView, 10, 10, 80, 60);
        assertTrue(b.ivUndo.isEnabled());
        assertFalse(b.ivRedo.isEnabled());

        click(b.ivRectangle);
        // The rectangle tool fills a shape list of 4 entries; picking entry 1 makes the next drag
        // draw a shape.
        waitFor(() -> b.shapeRecycler.getChildCount() == 4);
        item(b.shapeRecycler, 1).performClick();
        drag(b.drawingView, 20, 20, 120, 90);
        // With two steps (stroke, shape), undo stays enabled after the first undo and is disabled
        // after the second; redo shows as selected once there is something to redo.
        click(b.ivUndo);
        assertTrue(b.ivUndo.isEnabled());
        assertTrue(b.ivRedo.isSelected());
        click(b.ivUndo);
        assertFalse(b.ivUndo.isEnabled());
        // Two redos use up both undone steps, so redo is disabled and undo shows as selected
        // again.
        click(b.ivRedo);
        click(b.ivRedo);
        assertFalse(b.ivRedo.isEnabled());
        assertTrue(b.ivUndo.isSelected());
        // The eraser after a shape brush erases with the pen brush.
        click(b.ivEraser);
        // Reads the drawing view's private mBrush field by reflection to check which brush is now
        // in use.
        PenBrush eraser = ReflectionHelpers.getField(b.drawingView, "mBrush");
        assertTrue(ReflectionHelpers.getField(eraser, "isEraser"));

        // Finishing the page hands a snapshot as wide as the drawing container to
        // SplitResultActivity.
        click(b.toolBtn);
        waitFor(a::isFinishing);
        assertEquals(SplitResultActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(b.drawingContainer.getWidth(), SplitResultActivity.splitResultBitmap.getWidth());
    }
}
