/* Stand-in for the stark framework's VerticalSeekBar (not served): a plain AppCompatSeekBar. */
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalSeekBar extends androidx.appcompat.widget.AppCompatSeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
