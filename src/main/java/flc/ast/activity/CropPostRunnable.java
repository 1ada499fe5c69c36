package flc.ast.activity;

import app.binding.EditPicBinding;

/**
 * After the turned or mirrored picture is shown: clears rotate and mirror, gives the rotate view
 * the new picture, fits the crop to it (original ratio) and ends the loading.
 */
public class CropPostRunnable implements Runnable {

    private final TailorActivity activity;

    public CropPostRunnable(TailorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EditPicBinding binding = activity.mDataBinding;
        activity.currentAngel = 0;
        activity.hasSymmetry = false;
        binding.tvTailorSymmetry.setSelected(false);
        binding.rotateView.rotateAngle = 0;
        binding.rotateView.symmetry = false;
        binding.rotateView.symmetryApplied = false;
        binding.rotateView.addBit(activity.mResultBitmap, binding.imageView.getBitmapRect());
        binding.tvTailorOriginal.performClick();
        activity.dismissDialog();
    }
}
