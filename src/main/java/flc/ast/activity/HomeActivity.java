package flc.ast.activity;

import android.view.View;

import app.binding.ActivityHomeBinding;

import flc.ast.BaseAc;
import flc.ast.fragment.CartoonFragment;

import stark.common.basic.utils.FastClickUtil;

import yyyd.ydnv.hali.R;

/**
 * The launcher: shows the home tab (CartoonFragment) above a row of buttons, one for each screen
 * that no other screen opens.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /** The tag whose items the hot list button shows. */
    public static final String HOT_TAG = "lg5GEeaEdMn";

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new CartoonFragment()).commit();
        }
        for (int i = 0; i < mDataBinding.llButtons.getChildCount(); i++) {
            mDataBinding.llButtons.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.btnHotList) {
            HotVideoActivity.sHasId = HOT_TAG;
            startActivity(HotVideoActivity.class);
        }
    }
}
