/*
 * Stand-in for the guess library's data (not served): a few entries, each with a placeholder
 * picture from the app's drawables, and the candidate characters of a round.
 */
package com.stark.guesstv.lib.module.dongman;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DmDataProvider {

    private static final String[] NAMES = {"PANDA", "ROBOT", "NINJA", "PIRATE", "DRAGON"};

    public static List<DmBean> getDmBeans() {
        List<DmBean> beans = new ArrayList<>();
        for (String name : NAMES) {
            beans.add(new DmBean(name, "android.resource://" + Utils.getApp().getPackageName()
                    + "/drawable/dm_" + name.toLowerCase()));
        }
        return beans;
    }

    /** n characters: every character of the answer, the rest from the other names, shuffled. */
    public static List<String> getDmNameOptions(DmBean bean, int n) {
        List<String> options = new ArrayList<>();
        List<String> others = new ArrayList<>();
        for (String name : NAMES) {
            for (char c : name.toCharArray()) {
                (name.equals(bean.getName()) ? options : others).add(String.valueOf(c));
            }
        }
        Collections.shuffle(others);
        for (int i = 0; options.size() < n && i < others.size(); i++) {
            options.add(others.get(i));
        }
        Collections.shuffle(options);
        return options;
    }
}
