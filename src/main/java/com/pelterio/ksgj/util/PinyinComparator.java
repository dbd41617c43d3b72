/*
 * Compares two contacts by sort letter only, so names sharing a letter compare equal.
 */
package com.pelterio.ksgj.util;

import com.pelterio.ksgj.bean.SortModel;

import java.util.Comparator;

/**
 * Contacts by their index letter, A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 || other2) {
            // Boolean.compare puts false first: ("#", "B") gives 1, so "#" sorts after, and two
            // "#" entries tie.
            return Boolean.compare(other1, other2);
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
