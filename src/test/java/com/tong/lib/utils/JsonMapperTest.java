/*
 * Round-trips a list of Item through JsonMapper's two presets: the non-empty mapper drops null
 * fields when writing and reads generic lists through a TypeToken, and both return null for empty,
 * null or broken text rather than throwing.
 */
package com.tong.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class JsonMapperTest {

    static class Item {
        String title;
        int num;
        String remark;

        Item(String title, int num) {
            this.title = title;
            this.num = num;
        }
    }

    @Test
    public void writesWithoutNullsAndReadsClassesAndListTypes() {
        String json = JsonMapper.nonEmptyMapper().toJson(Arrays.asList(new Item("a", 1), new Item("b", 2)));
        // remark is never set, so it is left out of both objects instead of written as null.
        assertEquals("[{\"title\":\"a\",\"num\":1},{\"title\":\"b\",\"num\":2}]", json);

        // The TypeToken carries the element type, which a plain List.class would lose to erasure.
        List<Item> items = JsonMapper.nonEmptyMapper().fromJson(json, new TypeToken<List<Item>>() {}.getType());
        assertEquals("b", items.get(1).title);
        assertEquals(2, items.get(1).num);

        Item item = JsonMapper.nonDefaultMapper().fromJson("{\"title\":\"c\",\"num\":3}", Item.class);
        assertEquals("c", item.title);
    }

    @Test
    public void emptyOrBrokenTextGivesNull() {
        assertNull(JsonMapper.nonEmptyMapper().fromJson("", Item.class));
        assertNull(JsonMapper.nonEmptyMapper().fromJson(null, Item.class));
        assertNull(JsonMapper.nonDefaultMapper().fromJson("[1,2", Item.class));
    }
}
