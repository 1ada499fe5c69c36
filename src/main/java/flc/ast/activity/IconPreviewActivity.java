/*
 * Shows the single image held in the static bean, which IconListActivity sets before starting this
 * screen. It can save that image with the same permission-then-download flow as the list: a dialog
 * shows while downloading and a toast reports the result.
 */
package flc.ast.activity;

import android.Manifest;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.binding.ImagePreviewBaseBinding;

import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkResourceBean;

import yyyd.ydnv.hali.R;

public class IconPreviewActivity extends BaseAc<ImagePreviewBaseBinding> {

    /**
     * Must be set before this screen starts, because initData reads its read_url at once.
     */
    public static StkResourceBean bean;
    /**
     * Closes the download dialog on completion or failure and toasts the result; start and
     * progress events are ignored.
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
        return R.layout.activity_icon_preview;
    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(this);
        mDataBinding.saveView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(bean.getRead_url()).into(mDataBinding.iconView);
    }
    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvBack:
                this.onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            // The download starts only inside onGranted, so a refused permission downloads
            // nothing.
            StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .reqPermissionDesc(getString(R.string.req_hint3))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            showDialog(getString(R.string.downloading));
                            // Saved to public storage under the current time in milliseconds with
                            // a .jpg extension.
                            Downloader.newTask(mContext)
                                    .url(bean.getRead_url())
                                    .saveToPublic(true)
                                    .fileName(System.currentTimeMillis()+".jpg")
                                    .start(mCallback);
                        }
                    }).request();
        }
    }
}
