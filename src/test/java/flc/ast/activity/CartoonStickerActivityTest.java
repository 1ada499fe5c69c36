package flc.ast.activity;

import static flc.ast.TestMedia.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import binding.CartoonStickerBinding;
import yyyd.ydnv.hali.R;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CartoonStickerActivityTest {

    private static int colour(int res) {
        return BitmapFactory.decodeResource(org.robolectric.RuntimeEnvironment.getApplication().getResources(), res).getPixel(24, 24);
    }

    private static void tap(RecyclerView rv, int position) throws Exception {
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void stickersOfTwoTabsAreBakedIntoTheSavedPhoto() throws Exception {
        install();
        CartoonStickerActivity.cartoonStickerPath = photo(80, 60, 0xff808080);
        CartoonStickerBinding b = Robolectric.buildActivity(CartoonStickerActivity.class).setup().get().mDataBinding;
        waitFor(() -> b.ivCartoonStickerImage.getDrawable() != null);
        assertTrue(b.tvStickerPeople.isSelected());
        assertEquals(View.VISIBLE, b.rvStickerPeople.getVisibility());
        assertEquals(View.GONE, b.rvStickerEmotion.getVisibility());
        tap(b.rvStickerPeople, 0);
        b.tvStickerEmotion.performClick();
        assertEquals(View.GONE, b.rvStickerPeople.getVisibility());
        assertEquals(View.VISIBLE, b.rvStickerEmotion.getVisibility());
        assertEquals(View.GONE, b.rvStickerText.getVisibility());
        tap(b.rvStickerEmotion, 0);
        assertEquals(2, b.stickerView.getBank().size());

        b.tvCartoonStickerConfirm.performClick();
        waitFor(() -> "Saved".equals(toast()));
        Bitmap photo = ((BitmapDrawable) b.ivCartoonStickerImage.getDrawable()).getBitmap();
        Bitmap result = lastSaved();
        assertEquals(photo.getWidth(), result.getWidth());
        assertEquals(photo.getHeight(), result.getHeight());
        // The round emotion sticker lies on top in the middle; the square one shows at its corners.
        assertEquals(colour(R.drawable.emotion_1), result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        int people = 0;
        for (int x = 0; x < result.getWidth(); x++) {
            for (int y = 0; y < result.getHeight(); y++) if (result.getPixel(x, y) == colour(R.drawable.people_1)) people++;
        }
        assertTrue(people > 0);
        assertEquals(0xff808080, result.getPixel(0, 0));
    }
}
