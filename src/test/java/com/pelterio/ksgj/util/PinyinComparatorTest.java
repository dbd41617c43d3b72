/*
 * These tests build contacts as the screens do and sort them with PinyinComparator. Each contact
 * is a SortModel parsed by GsonBinder, with its index letter taken from CharacterParser's spelling
 * of the name. The tests check the resulting name order and letters, and the full spellings that
 * search relies on.
 */
package com.pelterio.ksgj.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelterio.ksgj.bean.SortModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The contact list order: by the pinyin initial of the name, A to Z, names without one ("#") last. */
public class PinyinComparatorTest {
    private final CharacterParser parser = CharacterParser.getInstance();

    /** The index letter as the contact screens set it. */
    private SortModel contact(String name) {
        SortModel model = GsonBinder.toObj("{\"user_name\":\"" + name + "\"}", SortModel.class);
        // The first character of the spelling, uppercased, becomes the letter. "Bob" gives B, and
        // a name whose spelling starts with a digit fails the A-Z match and gets "#".
        String letter = parser.getSelling(name).substring(0, 1).toUpperCase();
        model.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
        return model;
    }

    @Test
    public void contactsSortByPinyinInitialWithOthersLast() {
        List<SortModel> list = new ArrayList<>();
        for (String name : Arrays.asList("张伟", "8号司机", "王芳", "Bob", "李娜", "阿强")) list.add(contact(name));
        Collections.sort(list, new PinyinComparator());
        List<String> names = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        for (SortModel m : list) {
            names.add(m.getUser_name());
            letters.add(m.getSortLetters());
        }
        // "#" comes before "A" in character order, yet the expected list puts it last.
        assertEquals(Arrays.asList("阿强", "Bob", "李娜", "王芳", "张伟", "8号司机"), names);
        assertEquals(Arrays.asList("A", "B", "L", "W", "Z", "#"), letters);
    }

    @Test
    public void searchMatchesThePinyinOfAName() {
        // The spelling is lowercase with no separators between syllables, so a search can match a
        // prefix such as "lin".
        assertEquals("zhangwei", parser.getSelling("张伟"));
        assertTrue(parser.getSelling("李娜").startsWith("lin"));
    }
}
