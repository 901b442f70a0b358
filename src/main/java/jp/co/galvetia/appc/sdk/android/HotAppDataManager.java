/*
 * Keeps an ordered list of HotItem entries and offers it as the list itself, as one map of strings
 * per item, as an array of image URLs, or as one item looked up by ID. Lookup and replacement both
 * scan the list in order and act on the first item whose ID equals the given one. setHotListData
 * stores the caller's list itself, so later changes through either reference are shared.
 */
package jp.co.galvetia.appc.sdk.android;

import java.util.ArrayList;
import java.util.HashMap;

public class HotAppDataManager {
	ArrayList<HotItem> mData = new ArrayList<HotItem>();

	/**
	 * Builds a new map per item on each call, with the same fixed keys for every item. The result
	 * keeps the list order and is empty when the list is.
	 */
	public ArrayList<HashMap<String, String>> getAllData(){
		ArrayList<HashMap<String, String>> retData = new ArrayList<HashMap<String, String>>();
		
		for(int i=0;i<mData.size();i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("app_rank", mData.get(i).getRank());
			map.put("app_id", mData.get(i).getID());
			map.put("app_name", mData.get(i).getName());
			map.put("app_image", mData.get(i).getImage());
			map.put("app_version", mData.get(i).getVersion());
			map.put("app_price", mData.get(i).getPrice());
			map.put("app_rating", mData.get(i).getRating());
			map.put("app_description", mData.get(i).getDescription());
			map.put("app_moment", mData.get(i).getMoment());
			map.put("app_developer", mData.get(i).getDeveloper());
			map.put("app_screenshot", mData.get(i).getScreenShot());
			map.put("app_ratingcount", mData.get(i).getRatingCount());
			map.put("app_download", mData.get(i).getDownload());
			map.put("app_size", mData.get(i).getSize());
			// App
			map.put("ad_apps_id", mData.get(i).getAdApps_ID());
			map.put("app_type", mData.get(i).getAppType());
			map.put("app_category", mData.get(i).getAppCategory());
			// ContentData
			map.put("content_id", mData.get(i).getContentID());
			map.put("content_body", mData.get(i).getContentBody());
			map.put("content_url", mData.get(i).getContentURL());
			map.put("content_author", mData.get(i).getContentAuthor());
			map.put("content_promo_txt", mData.get(i).getContentPromoTxt());
			map.put("content_date", mData.get(i).getContentDate());
			
			retData.add(map);
		}

		return retData;
	}
	
	public void setHotListData(ArrayList<HotItem> itemList){
		// A null list makes every other method here throw NullPointerException.
		mData = itemList;
	}
	
	public ArrayList<HotItem> getHotItemList(){
		return mData;
	}
	
	// 全件をループして検索
	public HotItem getHotItemByID(String itemID) throws Exception {
		HotItem retItem = null;
		for(int i=0;i<mData.size();i++) {
			HotItem item = mData.get(i);
			String appID = item.getID();
			// Every stored item needs a non-null ID, since equals is called on it.
			if(appID.equals(itemID)) {
				retItem = item;
				break;
			}
		}
		if(retItem == null) {
			// A missing ID is reported by throwing, never by returning null.
			throw new Exception("NOTHING ITEM:"+itemID);
		}
		return retItem;
	}
	
	public void setHotItemByID(String itemID,HotItem inItem) throws Exception {
		boolean already_flg = false;
		for(int i=0;i<mData.size();i++) {
			HotItem item = mData.get(i);
			String appID = item.getID();
			if(appID.equals(itemID)) {
				already_flg = true;
				mData.set(i,inItem);
				break;
			}
		}
		// With no match the item is appended at the end, so this method inserts or replaces.
		if(already_flg == false) {
			mData.add(inItem);
		}
	}
	
	public String[] getAllListImageUrl() {
		// Array index i matches list index i.
		String retData[] = new String[mData.size()];
		for(int i=0;i<mData.size();i++) {
			retData[i] = mData.get(i).getImage();
		}
		return retData;
	}
}
