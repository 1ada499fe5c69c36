package flc.ast.activity;

import android.view.View;

import app.binding.ActivityHomeBinding;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.fragment.CartoonFragment;

import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResourceBean;

import callback.ResultCallback;

import yyyd.ydnv.hali.R;

/**
 * The launcher: shows the home tab (CartoonFragment) above a row of buttons, one for each screen
 * that no other screen opens.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /** The tag whose items the hot list button shows. */
    public static final String HOT_TAG = "lg5GEeaEdMn";
    /** The tag whose pictures the icons button pages through. */
    public static final String ICON_TAG = "ic00";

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
        int id = v.getId();
        if (id == R.id.btnHotList) {
            HotVideoActivity.sHasId = HOT_TAG;
            startActivity(HotVideoActivity.class);
        } else if (id == R.id.btnIcons) {
            StkApi.getTagResourceList(this, "https://api.example/resource/getTagResourceList/" + ICON_TAG, StkApi.createParamMap(1, 20), new ResultCallback<List<StkResourceBean>>() {
                @Override
                public void onResult(boolean success, String msg, List<StkResourceBean> data) {
                    if (success && data != null && !data.isEmpty()) {
                        IconListActivity.sBeans = data;
                        IconListActivity.sIndex = 0;
                        startActivity(IconListActivity.class);
                    } else {
                        ToastUtils.showShort(success ? getString(R.string.no_data) : msg);
                    }
                }
            });
        } else if (id == R.id.btnPaint) {
            startActivity(PaintActivity.class);
        } else {
            // The album buttons carry their type as a tag: 1 style of two photos, 2 cartoon, 3 line
            // art, 4 stickers, 5 background.
            ChooseAlbumActivity.sSelectPicType = Integer.parseInt((String) v.getTag());
            ChooseAlbumActivity.sSingChoosePhoto = ChooseAlbumActivity.sSelectPicType != 1;
            startActivity(ChooseAlbumActivity.class);
        }
    }
}
