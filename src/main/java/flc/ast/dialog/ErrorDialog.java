/*
 * Error dialog for the guess-cartoon game: each button dismisses it, then acts on the
 * GuessCartoonActivity the listener carries. Back calls the activity's onBackPressed. Retry resets
 * the option adapter's selection to 0, hides the error layout and calls answerError. Listener
 * declares no methods, so setListener must be given a GuessCartoonErrorListener or the casts throw
 * ClassCastException. With no listener set, each button only dismisses.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import flc.ast.activity.GuessCartoonActivity;
import flc.ast.activity.GuessCartoonErrorListener;

import stark.common.basic.base.BaseSmartDialog;

import app.binding.ErrorHintBinding;

import yyyd.ydnv.hali.R;

public class ErrorDialog extends BaseSmartDialog<ErrorHintBinding> {

    public interface Listener {
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ErrorDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_error_hint_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    ((GuessCartoonErrorListener)listener).activity.onBackPressed();
                }
            }
        });
        mDataBinding.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    GuessCartoonActivity activity = ((GuessCartoonErrorListener) listener).activity;
                    activity.mSelOptionAdapter.selIndex = 0;
                    activity.mSelOptionAdapter.notifyDataSetChanged();
                    activity.mDataBinding.errorLayout.setVisibility(View.GONE);
                    activity.answerError();
                }
            }
        });
    }
}
