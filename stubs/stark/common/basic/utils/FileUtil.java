/* Stand-in for the stark framework's FileUtil (not served). */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    /** A new file path in the given folder under the app's cache, named by the time, with ext. */
    public static String generateFilePath(String folder, String ext) {
        String dir = PathUtils.getInternalAppCachePath() + folder;
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + System.currentTimeMillis() + ext;
    }
}
