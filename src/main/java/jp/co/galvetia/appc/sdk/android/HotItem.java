/*
 * Holds one entry of a hot-app list as twenty-three plain String properties, each getter returning
 * exactly the value last passed to its setter. Nothing is parsed, checked or copied, so
 * numeric-looking values such as rank, price, rating or size stay text, a property never set reads
 * as null, and null may be set. The accessors are not uniform in naming: the id pair is
 * getID/setID and the adAppsID pair is getAdApps_ID/setAdApps_ID, so callers must use those exact
 * names.
 */
package jp.co.galvetia.appc.sdk.android;

/**
 * HOTアプリ一覧の1件分のデータ
 */
public class HotItem {
	/**
	 * Kept as text; any ranking or comparison must convert it first.
	 */
	private String rank;
	private String id;
	private String name;
	private String image;
	private String version;
	private String price;
	/**
	 * Also text; a caller wanting a number must parse it and handle null or non-numeric input
	 * itself.
	 */
	private String rating;
	private String description;
	private String moment;
	private String developer;
	private String screenShot;
	private String ratingCount;
	private String download;
	private String size;
	/**
	 * Read and written only through getAdApps_ID and setAdApps_ID.
	 */
	private String adAppsID;
	private String appType;
	private String appCategory;
	/**
	 * The content fields from here on are independent of the app fields above; no code links them,
	 * so an item may have either group set, both or neither.
	 */
	private String contentID;
	private String contentBody;
	private String contentURL;
	private String contentAuthor;
	private String contentPromoTxt;
	/**
	 * Stored as given; no date parsing or format check happens here.
	 */
	private String contentDate;

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getMoment() {
		return moment;
	}

	public void setMoment(String moment) {
		this.moment = moment;
	}

	public String getDeveloper() {
		return developer;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}

	public String getScreenShot() {
		return screenShot;
	}

	public void setScreenShot(String screenShot) {
		this.screenShot = screenShot;
	}

	public String getRatingCount() {
		return ratingCount;
	}

	public void setRatingCount(String ratingCount) {
		this.ratingCount = ratingCount;
	}

	public String getDownload() {
		return download;
	}

	public void setDownload(String download) {
		this.download = download;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getAdApps_ID() {
		return adAppsID;
	}

	public void setAdApps_ID(String adAppsID) {
		this.adAppsID = adAppsID;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getAppCategory() {
		return appCategory;
	}

	public void setAppCategory(String appCategory) {
		this.appCategory = appCategory;
	}

	public String getContentID() {
		return contentID;
	}

	public void setContentID(String contentID) {
		this.contentID = contentID;
	}

	public String getContentBody() {
		return contentBody;
	}

	public void setContentBody(String contentBody) {
		this.contentBody = contentBody;
	}

	public String getContentURL() {
		return contentURL;
	}

	public void setContentURL(String contentURL) {
		this.contentURL = contentURL;
	}

	public String getContentAuthor() {
		return contentAuthor;
	}

	public void setContentAuthor(String contentAuthor) {
		this.contentAuthor = contentAuthor;
	}

	public String getContentPromoTxt() {
		return contentPromoTxt;
	}

	public void setContentPromoTxt(String contentPromoTxt) {
		this.contentPromoTxt = contentPromoTxt;
	}

	public String getContentDate() {
		return contentDate;
	}

	public void setContentDate(String contentDate) {
		this.contentDate = contentDate;
	}
}
