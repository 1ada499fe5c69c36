/*
 * Plays rounds of GuessCartoonActivity, whose static sPassIndex chooses the round and advances
 * after a right answer. tap selects an option by its character and answerWrong fills the slots
 * with an answer that starts off wrong. The checks cover a right answer moving to the next round,
 * a wrong answer bringing an error dialog whose retry resets the round and whose go-back finishes
 * the screen, back pressed before that dialog appears, the hint button, and the last round, which
 * stays put. Rounds 0, 1 and 4 have the answers PANDA, ROBOT and DRAGON.
 */
package flc.ast.activity;

import static flc.ast.TestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.stark.guesstv.lib.module.bean.GuessOption;
import com.stark.guesstv.lib.module.bean.GuessSelOption;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import yyyd.ydnv.hali.R;

@RunWith(RobolectricTestRunner.class)
public class GuessCartoonActivityTest {

    private GuessCartoonActivity ac;

    private void start(int pass) {
        // The activity reads sPassIndex when it is created, so it is set before the build.
        GuessCartoonActivity.sPassIndex = pass;
        ac = Robolectric.buildActivity(GuessCartoonActivity.class).setup().get();
    }

    private List<GuessOption> options() {
        return ((adapter.GuessOptionAdapter) ac.mDataBinding.rvGuess.getAdapter()).getData();
    }

    /** Taps the first free option whose character is (or, with same false, is not) ch. */
    private void tap(String ch, boolean same) {
        // Flushes pending main-thread work, so the option data reflects the previous tap.
        idle(0);
        for (int i = 0; i < options().size(); i++) {
            GuessOption o = options().get(i);
            // With ch "" and same false, any free option with a non-empty character matches.
            if (!o.isSelected() && o.content.equals(ch) == same) {
                item(ac.mDataBinding.rvGuess, i).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + ch);
    }

    private Dialog answerWrong() {
        // Any first character other than R makes the round-1 answer ROBOT wrong; the next four
        // taps fill the remaining slots.
        tap("R", false);
        for (int i = 0; i < 4; i++) tap("", false);
        assertEquals(ac.getString(R.string.answer_error), ac.mDataBinding.tvResult.getText().toString());
        // The dialog appears after a delay, and 600 ms of looper time covers it.
        idle(600);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void rightMovesOnWrongShowsDialog() {
        start(0);
        for (char c : "PANDA".toCharArray()) tap("" + c, true);
        assertEquals(ac.getString(R.string.answer_right), ac.mDataBinding.tvResult.getText().toString());
        idle(600);
        // After the delay the screen has moved from round 0 to round 1.
        assertEquals(1, GuessCartoonActivity.sPassIndex);
        List<GuessSelOption> slots = ac.mSelOptionAdapter.getData();
        assertEquals(5, slots.size());
        // The new round shows five empty slots.
        assertFalse(slots.get(0).hasFilled());

        // ROBOT answered with a wrong first character; retry empties the slots and frees options.
        answerWrong().findViewById(R.id.tvRetry).performClick();
        for (GuessSelOption s : ac.mSelOptionAdapter.getData()) assertFalse(s.hasFilled());
        for (GuessOption o : options()) assertFalse(o.isSelected());
        assertEquals(View.GONE, ac.mDataBinding.errorLayout.getVisibility());
        assertEquals(View.GONE, ac.mDataBinding.tvResult.getVisibility());
        // Retry resets the slot adapter's state to 0 and keeps the same round.
        assertEquals(0, ac.mSelOptionAdapter.state);
        assertEquals(1, GuessCartoonActivity.sPassIndex);

        // A second wrong answer is needed because retry closed the first dialog.
        answerWrong().findViewById(R.id.tvGoBack).performClick();
        assertTrue(ac.isFinishing());

        // Back before the error dialog comes: the closing screen shows none.
        start(1);
        tap("R", false);
        for (int i = 0; i < 4; i++) tap("", false);
        // Back is pressed inside the 600 ms delay, so once the delay runs out the closing screen
        // must not show the dialog.
        ac.onBackPressed();
        idle(600);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void promptAndLastRound() {
        start(4);
        click(ac.mDataBinding.ivSound);
        // The sound tap is stored under the "hasSound" preference.
        assertTrue(SPUtils.getInstance().getBoolean("hasSound", false));
        tap("D", true);
        // D fills slot 0 correctly and a non-R option fills slot 1 wrongly.
        tap("R", false);
        // The option in the wrong slot is kept to check that the hint frees it.
        GuessOption wrong = ac.mSelOptionAdapter.getData().get(1).option;
        // The hint clears the wrong slot and fills it with its right character.
        click(ac.mDataBinding.ivPrompt);
        assertFalse(wrong.isSelected());
        assertTrue(ac.mSelOptionAdapter.getData().get(1).isFillRight());
        // DRAGON has six letters: slot 0 was typed and slot 1 came from the first hint, so four
        // more hints fill slots 2 to 5.
        for (int i = 0; i < 4; i++) click(ac.mDataBinding.ivPrompt);
        assertEquals("DRAGON", ac.mSelOptionAdapter.getInputText());
        // The last round stays and only toasts.
        assertEquals(4, GuessCartoonActivity.sPassIndex);
        assertEquals(ac.getString(R.string.next_pass_hint), toast());
    }
}
