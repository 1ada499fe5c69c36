package filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/**
 * GPUImage's sketch filter (dark lines on white) whose line size can be set.
 */
public class LineSizeFilter extends GPUImageSketchFilter {

    public void setLineSize(float size) {
        ((GPUImage3x3TextureSamplingFilter) getFilters().get(1)).setLineSize(size);
    }
}
