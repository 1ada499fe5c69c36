/*
 * Runs one picture-guessing round at a time. The cartoon at the static sPassIndex of
 * DmDataProvider's list is shown, with one answer slot per character of its name and a five-column
 * grid of 15 candidate strings from getDmNameOptions. Tapping a candidate fills the first empty
 * slot, tapping a slot empties it, and the prompt button reveals one right character. Whenever
 * every slot is full, the joined input is compared with rightAnswer: a match shows green text and
 * moves to the next pass after 500 ms, and a mismatch shows red text and then an ErrorDialog, with
 * answerError clearing the slots for a retry. initData relies on the adapters that initView
 * creates, and the stored "hasSound" flag gates every click and error sound.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GuessCartoonBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.guesstv.lib.module.bean.GuessOption;
import com.stark.guesstv.lib.module.bean.GuessSelOption;
import com.stark.guesstv.lib.module.dongman.DmBean;
import com.stark.guesstv.lib.module.dongman.DmDataProvider;

import flc.ast.BaseAc;
import flc.ast.dialog.ErrorDialog;
import flc.ast.manager.SoundManager;

import com.blankj.utilcode.util.SPUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;

import adapter.GuessOptionAdapter;
import adapter.GuessSelOptionAdapter;

import yyyd.ydnv.hali.R;

public class GuessCartoonActivity extends BaseAc<GuessCartoonBinding> {

    /**
     * Static, so the reached pass survives leaving and reopening this screen while the process
     * lives; it indexes both guessList and DmDataProvider.getDmBeans().
     */
    public static int sPassIndex;
    private List<GuessOption> mGuessOptions;
    private GuessOptionAdapter mGuessAdapter;
    public GuessSelOptionAdapter mSelOptionAdapter;
    /**
     * Replaced by DmDataProvider.getDmBeans() in initData before the first round is built.
     */
    private List<DmBean> guessList=new ArrayList<>();
    private DmBean mCurrentBean;
    private String rightAnswer;
    /**
     * Scratch counter shared by the slot methods; each one resets it to 0 and recounts before use,
     * so its value carries no meaning between calls.
     */
    private int mCursorIndex;
    private SoundManager mSoundManager;
    /**
     * Mirrors the "hasSound" preference; the ivSound toggle flips it and writes it back, so the
     * preference reads elsewhere in this class see the change.
     */
    private boolean mHasSound;

    /**
     * Returns null when the name is null or empty; otherwise it makes one slot per UTF-16 char, so
     * a name "ABCD" yields four slots whose rightContent is "A", "B", "C" and "D".
     */
    public static List<GuessSelOption> generateEmptySelOptions(DmBean itemBean) {
        if (TextUtils.isEmpty(itemBean.getName()))
            return null;
        List<GuessSelOption> options = new ArrayList<>();
        for (int i = 0; i < itemBean.getName().length(); i++) {
            GuessSelOption option = new GuessSelOption();
            option.rightContent = itemBean.getName().substring(i, i + 1);
            options.add(option);
        }
        return options;
    }

    // Clears wrongly filled slots and fills the first open slot with its right character.
    private void handleClickPrompt() {
        List<GuessSelOption> selOptions = mSelOptionAdapter.getData();
        // mCursorIndex counts the slots that are open after this pass, whether they were empty
        // before or have just been cleared; tempEmptySel keeps the first of them, which is the
        // slot the hint fills.
        mCursorIndex = 0;
        GuessSelOption tempEmptySel = null;
        for (GuessSelOption selOption : selOptions) {
            if (selOption.hasFilled()) {
                if (!selOption.isFillRight()) {
                    mCursorIndex++;
                    selOption.option.setSelected(false);
                    selOption.option = null;
                    if (tempEmptySel == null) {
                        tempEmptySel = selOption;
                    }
                }
            } else {
                mCursorIndex++;
                if (tempEmptySel == null) {
                    tempEmptySel = selOption;
                }
            }
        }
        if (tempEmptySel != null) {
            int cursorIndex = rightAnswer.length() - mCursorIndex+1;
            // Takes the first unselected candidate whose text equals the slot's right character;
            // if none is left, the slot stays empty, but the views are still refreshed and the
            // full check still runs.
            for (GuessOption option : mGuessAdapter.getData()) {
                if (tempEmptySel.rightContent.equals(option.content)) {
                    if (!option.isSelected()) {
                        tempEmptySel.option = option;
                        option.setSelected(true);
                        break;
                    }
                }
            }
            mSelOptionAdapter.count = cursorIndex;
            mSelOptionAdapter.notifyDataSetChanged();
            mGuessAdapter.notifyDataSetChanged();
            mSelOptionAdapter.notifyDataSetChanged();
            // Same outcome handling as a candidate tap, so the check only fires once the hint has
            // filled the last open slot.
            if (mSelOptionAdapter.isFull()) {
                String inputText = mSelOptionAdapter.getInputText();
                if (inputText.equals(rightAnswer)) {
                    // state is set to 2 on a right answer, 1 on a wrong one, and 0 when a round
                    // starts or is retried.
                    mSelOptionAdapter.state = 2;
                    mSelOptionAdapter.notifyDataSetChanged();
                    mDataBinding.tvResult.setVisibility(View.VISIBLE);
                    mDataBinding.tvResult.setTextColor(Color.parseColor("#ff1ace78"));
                    mDataBinding.tvResult.setText(R.string.answer_right);
                    // The 500 ms delay keeps the result text visible before the next round
                    // replaces it.
                    mDataBinding.tvResult.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                nextPass();
                        }
                    }, 500);
                } else {
                    mCursorIndex=0;
                    // Post-increment: count becomes 0 and mCursorIndex is left at 1.
                    mSelOptionAdapter.count = mCursorIndex++;
                    mSelOptionAdapter.state = 1;
                    mSelOptionAdapter.notifyDataSetChanged();
                    mDataBinding.tvResult.setVisibility(View.VISIBLE);
                    mDataBinding.tvResult.setTextColor(Color.parseColor("#FD3939"));
                    mDataBinding.tvResult.setText(R.string.answer_error);
                    mDataBinding.tvResult.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showErrorDialog();
                        }
                    }, 500);
                }
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_guess_cartoon;
    }

    @Override
    public void initView() {
        mSoundManager=SoundManager.getInstance();
        // Candidates sit in a five-column grid; the slots sit below in one horizontal row.
        mDataBinding.rvGuess.setLayoutManager(new GridLayoutManager(this, 5));
        mGuessAdapter = new GuessOptionAdapter();
        mDataBinding.rvGuess.setAdapter(mGuessAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mDataBinding.rvSelOption.setLayoutManager(layoutManager);
        mSelOptionAdapter = new GuessSelOptionAdapter();
        mSelOptionAdapter.state = 0;
        mDataBinding.rvSelOption.setAdapter(mSelOptionAdapter);
        mGuessAdapter.setOnItemClickListener(this);
        mSelOptionAdapter.setOnItemClickListener(this);
        mDataBinding.ivPrompt.setOnClickListener(this);
        // Defaults to off when the preference was never written.
        mHasSound = SPUtils.getInstance().getBoolean("hasSound",false);
        mDataBinding.ivSound.setSelected(mHasSound);
        mDataBinding.ivSound.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The sound is checked before the fast-click guard, so a rejected rapid tap still clicks.
        // Because the stored value is read before the toggle below, switching sound off plays a
        // click and switching it on does not.
        if (SPUtils.getInstance().getBoolean("hasSound",false)){
            mSoundManager.playClick();
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivPrompt:
                handleClickPrompt();
                break;
            case R.id.ivSound:
                mHasSound=!mHasSound;
                mDataBinding.ivSound.setSelected(mHasSound);
                SPUtils.getInstance().put("hasSound",mHasSound);
                break;
            case R.id.tvBack:
                this.onBackPressed();
                break;
            default:
                // Clicks on other views go to the base class.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // Unlike onClick, this has no fast-click guard, so every tap on a candidate or slot is
        // handled.
        if (SPUtils.getInstance().getBoolean("hasSound",false)){
            mSoundManager.playClick();
        }
        if (adapter instanceof GuessOptionAdapter) {
            // Once every slot holds a candidate, further candidate taps are ignored until a slot
            // is emptied or the round resets.
            if (mSelOptionAdapter.isFull()) return;
            GuessOption option = mGuessAdapter.getItem(position);
            option.setSelected(true);
            mGuessAdapter.notifyItemChanged(position);
            List<GuessSelOption> selOptions = mSelOptionAdapter.getData();
            // Fills the first slot that has no candidate; null entries are skipped.
            for (GuessSelOption selOption : selOptions) {
                if (selOption != null && selOption.option == null) {
                    selOption.option = option;
                    break;
                }
            }
            mSelOptionAdapter.notifyDataSetChanged();
            mCursorIndex = 0;
            for (GuessSelOption selOption : mSelOptionAdapter.getData()) {
                if (!selOption.hasFilled()) {
                    mCursorIndex++;
                }
            }
            // count is the number of filled slots: with a four-character answer and one slot
            // filled, three are open and count becomes 4 - 3 = 1.
            mSelOptionAdapter.count = rightAnswer.length() - mCursorIndex;
            mSelOptionAdapter.notifyDataSetChanged();
            if (mSelOptionAdapter.isFull()) {
                String inputText = mSelOptionAdapter.getInputText();
                if (inputText.equals(rightAnswer)) {
                    mSelOptionAdapter.state = 2;
                    mSelOptionAdapter.notifyDataSetChanged();
                    mDataBinding.tvResult.setVisibility(View.VISIBLE);
                    mDataBinding.tvResult.setTextColor(Color.parseColor("#ff1ace78"));
                    mDataBinding.tvResult.setText(R.string.answer_right);
                    // As with the hint, the result text stays for 500 ms before the next pass
                    // loads.
                    mDataBinding.tvResult.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                nextPass();
                        }
                    }, 500);
                } else {
                    mCursorIndex=0;
                    // Post-increment: count becomes 0 and mCursorIndex is left at 1.
                    mSelOptionAdapter.count = mCursorIndex++;
                    mSelOptionAdapter.state = 1;
                    mSelOptionAdapter.notifyDataSetChanged();
                    mDataBinding.tvResult.setVisibility(View.VISIBLE);
                    mDataBinding.tvResult.setTextColor(Color.parseColor("#FD3939"));
                    mDataBinding.tvResult.setText(R.string.answer_error);
                    mDataBinding.tvResult.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showErrorDialog();
                        }
                    }, 500);
                }
            }
        } else if (adapter instanceof GuessSelOptionAdapter) {
            GuessSelOption item = mSelOptionAdapter.getItem(position);
            // Emptying a slot deselects its candidate so it can be tapped again; tapping an empty
            // slot only recounts.
            if (item.hasFilled()) {
                item.option.setSelected(false);
                item.option = null;
                mSelOptionAdapter.notifyItemChanged(position);
                mGuessAdapter.notifyDataSetChanged();
            }
            mCursorIndex = 0;
            for (GuessSelOption selOption : mSelOptionAdapter.getData()) {
                if (selOption.hasFilled()) {
                    mCursorIndex++;
                }
            }
            // Here count is taken directly as the number of filled slots.
            mSelOptionAdapter.count = mCursorIndex;
            mSelOptionAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Runs 500 ms after a right answer and clears the result look first, so the next round starts
     * plain.
     */
    private void nextPass() {
        mSelOptionAdapter.state = 0;
        mSelOptionAdapter.notifyDataSetChanged();
        mDataBinding.tvResult.setVisibility(View.GONE);
        List<DmBean> itemBeans = DmDataProvider.getDmBeans();
        // Advances only while a later item exists: with 10 items, index 8 moves to 9, and at 9 the
        // toast shows and the finished round stays on screen.
        if (sPassIndex < itemBeans.size() - 1) {
            sPassIndex++;
            setGuessInfo();
        } else {
            ToastUtils.showShort(R.string.next_pass_hint);
        }
    }

    private void setGuessInfo() {
        mSelOptionAdapter.setNewInstance(generateEmptySelOptions(guessList.get(sPassIndex)));
        mCurrentBean = guessList.get(sPassIndex);
        Glide.with(this).load(mCurrentBean.getImgPath()).into(mDataBinding.ivCartoon);
        rightAnswer = mCurrentBean.getName();
        // New GuessOption objects are made each round, so no selection from the previous round
        // carries over.
        List<String> dmNameOptions = DmDataProvider.getDmNameOptions(mCurrentBean, 15);
        mGuessOptions = new ArrayList<>();
        for (String opt : dmNameOptions) {
            GuessOption option = new GuessOption();
            option.content = opt;
            mGuessOptions.add(option);
        }
        mGuessAdapter.setNewInstance(mGuessOptions);
        mCursorIndex = 0;
        // Starts the round with count 0 and leaves mCursorIndex at 1.
        mSelOptionAdapter.count = mCursorIndex++;
        mSelOptionAdapter.notifyDataSetChanged();
    }


    private void showErrorDialog() {
        // The screen may have been closed while the dialog was delayed.
        if (isFinishing()) return;
        ErrorDialog errorDialog = new ErrorDialog(mContext);
        // The listener receives this activity, which exposes answerError for resetting the round.
        errorDialog.setListener(new GuessCartoonErrorListener(this));
        errorDialog.show();
    }


    /**
     * Empties every filled slot, deselects its option and clears the error look and text so the
     * round can be retried. tempEmptySel
     * is set whenever there is at least one slot, so the refresh is skipped only for an empty slot
     * list.
     */
    public final void answerError() {
        // The error sound plays on each reset, gated by the stored flag.
        if (SPUtils.getInstance().getBoolean("hasSound",false)){
            mSoundManager.playError();
        }
        GuessSelOption tempEmptySel = null;
        for (GuessSelOption option : mSelOptionAdapter.getData()){
            if (option.hasFilled()){
                option.option.setSelected(false);
                option.option=null;
            }
            if (tempEmptySel==null){
                tempEmptySel=option;
            }
        }
        // Setting state back to 0 drops the wrong-answer look set by the full check.
        mSelOptionAdapter.state = 0;
        mDataBinding.tvResult.setVisibility(View.GONE);
        if (tempEmptySel!=null){
            mSelOptionAdapter.notifyDataSetChanged();
            mGuessAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        // Because sPassIndex is static, reopening the screen resumes at the last pass reached
        // rather than at the first.
        guessList = DmDataProvider.getDmBeans();
        setGuessInfo();
    }
}
