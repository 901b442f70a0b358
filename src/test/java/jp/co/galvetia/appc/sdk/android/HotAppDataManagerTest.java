/*
 * Checks HotAppDataManager's list of HotItem: each item given as a map of 23 keys, image URLs in
 * list order, lookup by id that throws on a miss, and setting by id that replaces or appends.
 */
package jp.co.galvetia.appc.sdk.android;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class HotAppDataManagerTest {
	/**
	 * A new manager per test, since JUnit makes a new instance for each.
	 */
	HotAppDataManager _manager = new HotAppDataManager();

	HotItem Item(String id, String image) {
		HotItem item = new HotItem();
		item.setID(id);
		item.setName("app " + id);
		item.setImage(image);
		item.setAdApps_ID("ad " + id);
		item.setContentURL("http://content.example/" + id);
		return item;
	}

	@Test
	public void TheListGivesItsItemsAsMapsAndTheirImagesInOrder() throws Exception {
		ArrayList<HotItem> items = new ArrayList<HotItem>();
		items.add(Item("1", "one.png"));
		items.add(Item("2", "two.png"));
		_manager.setHotListData(items);
		ArrayList<HashMap<String, String>> all = _manager.getAllData();
		assertEquals(2, all.size());
		// Every map has 23 keys even where values are unset, as content_date below is null.
		assertEquals(23, all.get(1).size());
		assertEquals("2", all.get(1).get("app_id"));
		assertEquals("app 2", all.get(1).get("app_name"));
		assertEquals("ad 2", all.get(1).get("ad_apps_id"));
		assertEquals("http://content.example/2", all.get(1).get("content_url"));
		assertNull(all.get(1).get("content_date"));
		assertArrayEquals(new String[] { "one.png", "two.png" }, _manager.getAllListImageUrl());
		// assertSame: the stored item itself comes back, not a copy.
		assertSame(items.get(1), _manager.getHotItemByID("2"));
	}

	@Test
	public void AnUnknownIdThrowsAndSettingByIdReplacesInPlaceOrAppends() throws Exception {
		_manager.setHotItemByID("1", Item("1", "one.png"));
		_manager.setHotItemByID("2", Item("2", "two.png"));
		try {
			_manager.getHotItemByID("3");
			fail();
		} catch (Exception e) {
			assertEquals("NOTHING ITEM:3", e.getMessage());
		}
		HotItem replacement = Item("1", "new.png");
		_manager.setHotItemByID("1", replacement);
		// Replacing id 1 keeps it at index 0 and the size at 2.
		assertSame(replacement, _manager.getHotItemList().get(0));
		assertEquals(2, _manager.getHotItemList().size());
		// An unknown id is appended at the end.
		_manager.setHotItemByID("3", Item("3", "three.png"));
		assertArrayEquals(new String[] { "new.png", "two.png", "three.png" }, _manager.getAllListImageUrl());
	}
}
