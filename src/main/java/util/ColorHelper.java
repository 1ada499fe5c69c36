package util;

import android.graphics.Color;

import java.util.List;

/**
 * Builds the paint palette.
 */
public class ColorHelper {

    /** Adds the colour written as "#RRGGBB" to the list. */
    public static void addColor(String color, List<Integer> list) {
        list.add(Color.parseColor(color));
    }
}
