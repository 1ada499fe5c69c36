/*
 * Drawing screen built on a DrawingView. One PenBrush serves as both pen and eraser, alongside
 * four shape brushes, a 24-color grid and undo/redo buttons. The tool buttons call clearShowFunc
 * first, so only the chosen tool's panel and icon are shown as active. The chosen color lives in
 * ColorAdapter.selectedPosition: picking a color applies it to the pen, and picking a shape copies
 * it onto that shape brush before making it current. Saving renders drawingContainer to a bitmap
 * on a background thread and passes it through SplitResultActivity's static fields with type 6.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.DrawingPageBaseBinding;

import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.CircleBrush;
import com.vilyever.drawingview.brush.drawing.IsoscelesTriangleBrush;
import com.vilyever.drawingview.brush.drawing.LineBrush;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.brush.drawing.RectangleBrush;
import com.vilyever.drawingview.brush.drawing.ShapeBrush;

import flc.ast.BaseAc;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import adapter.ColorAdapter;
import adapter.RectangleAdapter;

import yyyd.ydnv.hali.R;

import util.ColorHelper;

public class PaintActivity extends BaseAc<DrawingPageBaseBinding> {

    private ColorAdapter mColorAdapter;
    private RectangleAdapter mRectangleAdapter;
    /**
     * Created once in initView and reused for pen and eraser. Switching between them only flips
     * its eraser flag, so size and color carry over.
     */
    private PenBrush mPenBrush;
    /**
     * Filled once by getRectangleData; list order is the position order in shapeRecycler.
     */
    private List<ShapeBrush> mShapeBrushes = new ArrayList<>();
    private List<Integer> mColorList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            switch (id) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                case R.id.ivEraser:
                    // The eraser is not a separate brush but mPenBrush with its eraser flag set;
                    // setBrush switches back from a shape brush.
                    clearShowFunc();
                    mDataBinding.drawingView.setBrush(mPenBrush);
                    mDataBinding.ivEraser.setSelected(true);
                    mPenBrush.setIsEraser(true);
                    mDataBinding.eraserSeekBar.setVisibility(View.VISIBLE);
                    break;
                case R.id.ivPen:
                    clearShowFunc();
                    mDataBinding.drawingView.setBrush(mPenBrush);
                    mDataBinding.ivPen.setSelected(true);
                    mPenBrush.setIsEraser(false);
                    mDataBinding.penSizeLayout.setVisibility(View.VISIBLE);
                    break;
                // Only opens the shape panel. The drawing view keeps its current brush until a
                // shape is picked in onItemClickCallback.
                case R.id.ivRectangle:
                    clearShowFunc();
                    mDataBinding.ivRectangle.setSelected(true);
                    mPenBrush.setIsEraser(false);
                    mDataBinding.rectangleLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.ivUndo:
                    // The library keeps the undo history. Button enabled state follows it through
                    // the delegate set in initView.
                    mDataBinding.drawingView.undo();
                    break;
                case R.id.ivRedo:
                    mDataBinding.drawingView.redo();
                    break;
                default:
                    super.onClick(v);
            }
        }
    }


    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvSave) {
            showDialog(getString(R.string.handling));
            // view2Bitmap runs in doBackground. RxUtil delivers the bitmap to accept, which starts
            // the next screen.
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.drawingContainer));
                }

                @Override
                public void accept(Bitmap bitmap) {
                    // Only a non-null bitmap is passed on and the dialog dismissed.
                    if (bitmap != null) {
                        dismissDialog();
                        // Both statics must be set before startActivity, because
                        // SplitResultActivity reads the bitmap when it builds its view.
                        SplitResultActivity.splitResultBitmap = bitmap;
                        SplitResultActivity.splitResultType = 6;
                        startActivity(SplitResultActivity.class);
                        // Closes the paint screen after launching the result, so back from the
                        // result skips the drawing.
                        onBackPressed();
                    }
                }
            });

        }
    }

    /**
     * Resets all three tool panels and icons. The caller then shows exactly one, keeping the
     * panels mutually exclusive.
     */
    private void clearShowFunc() {
        mDataBinding.penSizeLayout.setVisibility(View.GONE);
        mDataBinding.eraserSeekBar.setVisibility(View.GONE);
        mDataBinding.rectangleLayout.setVisibility(View.GONE);

        mDataBinding.ivPen.setSelected(false);
        mDataBinding.ivEraser.setSelected(false);
        mDataBinding.ivRectangle.setSelected(false);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_paint;
    }


    @Override
    public void initData() {
        getRectangleData();
        getColorData();
    }


    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        // Eight columns, so the 24 colors from getColorData form 3 rows.
        mDataBinding.colorRecycler.setLayoutManager(new GridLayoutManager(mContext, 8));
        mColorAdapter = new ColorAdapter();
        mDataBinding.colorRecycler.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
        //撤销重做
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView view, boolean canUndo, boolean canRedo) {
                mDataBinding.ivUndo.setEnabled(canUndo);
                mDataBinding.ivRedo.setEnabled(canRedo);
                mDataBinding.ivUndo.setSelected(canUndo);
                mDataBinding.ivRedo.setSelected(canRedo);

            }
        });
        mRectangleAdapter = new RectangleAdapter();
        mDataBinding.shapeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.shapeRecycler.setAdapter(mRectangleAdapter);
        mRectangleAdapter.setOnItemClickListener(this);
        // Dragging the eraser bar also forces eraser mode, so the size set here applies to
        // erasing. The progress value is passed straight to setSize.
        mDataBinding.eraserSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPenBrush.setIsEraser(true);
                mPenBrush.setSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Both start disabled until the delegate reports a history step.
        mDataBinding.ivUndo.setEnabled(false);
        mDataBinding.ivRedo.setEnabled(false);

        // toolBtn and ivPenClose have no case in onClick, so they reach super.onClick.
        mDataBinding.toolBtn.setOnClickListener(this);
        mDataBinding.ivPenClose.setOnClickListener(this);
        mDataBinding.ivUndo.setOnClickListener(this);
        mDataBinding.ivRedo.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivPen.setOnClickListener(this);
        mDataBinding.ivRectangle.setOnClickListener(this);

    }

    private void getRectangleData() {
        // Positions 0 to 3 in the shape row are line, rectangle, circle and isosceles triangle.
        mShapeBrushes.add(LineBrush.defaultBrush());
        mShapeBrushes.add(RectangleBrush.defaultBrush());
        mShapeBrushes.add(CircleBrush.defaultBrush());
        mShapeBrushes.add(IsoscelesTriangleBrush.defaultBrush());
        mRectangleAdapter.setList(mShapeBrushes);
    }

    private void getColorData() {
        // Each call adds one hex color to mColorList, with 24 in total. Call order is grid order,
        // and an adapter position maps to the same index here.
        ColorHelper.addColor("#FFFFFF", mColorList);
        ColorHelper.addColor("#000000", mColorList);
        ColorHelper.addColor("#0034FF", mColorList);
        ColorHelper.addColor("#3A52BD", mColorList);
        ColorHelper.addColor("#9BA9DE", mColorList);
        ColorHelper.addColor("#00B8AB", mColorList);
        ColorHelper.addColor("#63CDC3", mColorList);
        ColorHelper.addColor("#FFB000", mColorList);
        ColorHelper.addColor("#FF6159", mColorList);
        ColorHelper.addColor("#FF5592", mColorList);
        ColorHelper.addColor("#D990DE", mColorList);
        ColorHelper.addColor("#8455C7", mColorList);
        ColorHelper.addColor("#4C78FF", mColorList);
        ColorHelper.addColor("#00E9FF", mColorList);
        ColorHelper.addColor("#BEE29E", mColorList);
        ColorHelper.addColor("#FF7400", mColorList);
        ColorHelper.addColor("#FA0005", mColorList);
        ColorHelper.addColor("#BC0057", mColorList);
        ColorHelper.addColor("#C763CE", mColorList);
        ColorHelper.addColor("#854AFF", mColorList);
        ColorHelper.addColor("#3651D5", mColorList);
        ColorHelper.addColor("#00B8FC", mColorList);
        ColorHelper.addColor("#009200", mColorList);
        ColorHelper.addColor("#734B3F", mColorList);
        mColorAdapter.setList(mColorList);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter's type tells which list was tapped. A color tap updates the pen and clears
        // its eraser flag, but does not change the active brush; if a shape brush is active, its
        // color stays until a shape is picked again.
        if (adapter instanceof ColorAdapter) {
            mColorAdapter.selectedPosition = position;
            mColorAdapter.notifyDataSetChanged();
            mPenBrush.setColor(mColorAdapter.getItem(position));
            mPenBrush.setIsEraser(false);
        } else if (adapter instanceof RectangleAdapter) {
            mRectangleAdapter.selectedPosition = position;
            mRectangleAdapter.notifyDataSetChanged();
            // The shape brush takes the currently selected color, then becomes the drawing view's
            // brush.
            mRectangleAdapter.getItem(position).setColor(mColorAdapter.getItem(mColorAdapter.selectedPosition));
            mDataBinding.drawingView.setBrush(mRectangleAdapter.getItem(position));

        }

    }
}
