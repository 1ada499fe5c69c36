/*
 * Pages through the static sBeans list starting at sIndex, which the caller sets before this
 * screen opens. It shows a "current/total" counter and loads each image's read_url with Glide.
 * Previous and next stop at the ends with a toast. Preview passes the current bean to
 * IconPreviewActivity through its static field, and save downloads the current image once the
 * storage permission is granted.
 */
package flc.ast.activity;

import android.Manifest;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.binding.PreviewPageBaseBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkResourceBean;

import yyyd.ydnv.hali.R;

public class IconListActivity extends BaseAc<PreviewPageBaseBinding> {

    /**
     * A boxed Integer that is unboxed for arithmetic, so it must be non-null when initData runs;
     * the paging buttons keep it within 0 to sBeans.size() - 1.
     */
    public static Integer sIndex;
    /**
     * Static, so the list outlives this screen and is shared with whichever code fills it.
     */
    public static List<StkResourceBean> sBeans=new ArrayList<>();

    /**
     * Closes the progress dialog opened on save, on both success and failure, and toasts the
     * result; start and progress events are ignored.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {

        }

        @Override
        public void onProgress(long currentByte, long totalByte, int progress) {

        }

        @Override
        public void onComplete(Uri path) {
            Toast.makeText(mContext, getString(R.string.download_success), Toast.LENGTH_SHORT).show();
            dismissDialog();
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            Toast.makeText(mContext, getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
        }
    };
    @Override
    public int onCreate() {
        return R.layout.activity_icon_list;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivBefore.setOnClickListener(this);
        mDataBinding.ivNext.setOnClickListener(this);
        mDataBinding.ivPreview.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Shows a 1-based position: sIndex 0 of 5 items reads "1/5".
        mDataBinding.tvPage.setText((sIndex+1)+"/"+sBeans.size());
        Glide.with(this).load(sBeans.get(sIndex).getRead_url()).into(mDataBinding.ivIcon);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                this.onBackPressed();
                break;
            case R.id.ivBefore:
                // Moves back only from above index 0, so the index never goes negative.
                if (sIndex != 0) {
                    sIndex--;
                    mDataBinding.tvPage.setText((sIndex+1)+"/"+sBeans.size());
                    Glide.with(this).load(sBeans.get(sIndex).getRead_url()).into(mDataBinding.ivIcon);
                } else {
                    ToastUtils.showShort(R.string.first_page_text);
                }
                break;
            case R.id.ivNext:
                // Moves forward only from below the last index.
                if (sIndex != sBeans.size() - 1) {
                    sIndex++;
                    mDataBinding.tvPage.setText((sIndex+1)+"/"+sBeans.size());
                    Glide.with(this).load(sBeans.get(sIndex).getRead_url()).into(mDataBinding.ivIcon);
                } else {
                    ToastUtils.showShort(R.string.last_page_text);
                }
                break;
            case R.id.ivPreview:
                // The preview screen reads its image from this static field, so it is set before
                // that screen starts.
                IconPreviewActivity.bean=sBeans.get(sIndex);
                startActivity(IconPreviewActivity.class);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            // The download runs only inside onGranted, so nothing is saved if the permission is
            // refused.
            StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .reqPermissionDesc(getString(R.string.req_hint3))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            showDialog(getString(R.string.downloading));
                            // The file is named with the current time in milliseconds, so repeated
                            // saves get different names unless they fall in the same millisecond.
                            Downloader.newTask(mContext)
                                    .url(sBeans.get(sIndex).getRead_url())
                                    .saveToPublic(true)
                                    .fileName(System.currentTimeMillis()+".jpg")
                                    .start(mCallback);
                        }
                    }).request();
        }
    }
}
