package callback;

import com.stark.cartoonutil.lib.BaseController;

import flc.ast.activity.BeautifulIconActivity;

/**
 * Told when the style transfer has drawn its picture: ends the loading, as the cartoon mode does.
 */
public class StyleTransferCallback implements BaseController.OnCompleteListener {

    private final BeautifulIconActivity activity;

    public StyleTransferCallback(BeautifulIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.dismissDialog();
    }
}
