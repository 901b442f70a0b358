/*
 * Static helpers that read data about the host app: its label, version name and version code from
 * PackageManager, a last-update string kept in the default SharedPreferences, and string, int and
 * color values from the application's manifest meta-data. Each meta-data loader does a fresh
 * getApplicationInfo lookup, catches any exception, and falls back to a default. The version name
 * is cached in a static field: setAppVersionName must run before getAppVersionName returns
 * anything other than null. A single static HotAppDataManager is also held here and handed to
 * every caller.
 */
package jp.co.galvetia.appc.sdk.android.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.preference.PreferenceManager;

import jp.co.galvetia.appc.sdk.android.HotAppDataManager;
import jp.co.galvetia.appc.sdk.android.utils.DateUtil;

/**
 * 共通設定クラス
 *
 */
public class AppPreference {

	/**
	 * デフォルト設定ID
	 */
	public static String DEFAULT_PREFERENCE = "appC_config";

	/**
	 * SDK Package ID
	 */
	public static String SDK_PACKAGE_ID ="jp.co.galvetia.appc.sdk.android.remote.command.gid.search";

	/**
	 * 最終アップデート時刻
	 */
	private static final String PREF_LAST_UPDATE = "last_update_time";

	/**
	 * WebAPI -> Android向けHOTアプリ詳細
	 */
	public final static String WEBAPI_HOTAPPDETAIL_URL = "http://api.sdk-service.example/appsearch/v1.3/apk/apps/detail_hotapps.php?package_name=%s";

	/**
	 * WebAPI -> Android向けHOTアプリ一覧
	 */
	public final static String WEBAPI_HOTAPPLIST_URL = "http://api.sdk-service.example/appsearch/v1.3/apk/apps/4.6/ja/ranking/search.xml?order=hot&from=hotapps";

	/**
	 * おすすめアプリ取得URL
	 */
	public final static String WEBAPI_RECOMMEND_URL = "http://api.sdk-service.example/appsearch/v1.3/apk/apps/5.1/ja/recommend/search.xml?type=user&useRecommend=1&user_id=%s";

	// アプリバージョン名を保持する変数
	private static String versionName;

	// アプリ情報を保存する変数
	private static HotAppDataManager mData = new HotAppDataManager();

	/**
	 * 呼び出しアプリのラベルを返します
	 *
	 * @return アプリ名
	 */
	public static String getAppLabel(Context context) {
		// Starting from an empty string means a failed package lookup still returns "" rather than
		// null.
		String appLabel = "";

		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(),
							PackageManager.GET_ACTIVITIES);
			// The label is a CharSequence, which may be styled; its text is kept.
			appLabel = packageInfo.applicationInfo.loadLabel(context
					.getPackageManager()).toString();
		} catch (NameNotFoundException e) {
		}

		// Guards the contract that callers always receive a non-null label.
		if (appLabel == null) {
			appLabel = "";
		}

		return appLabel;

	}

	/**
	 * 呼び出しアプリのバージョン名を返します
	 *
	 * @return アプリのバージョン名
	 */
	public static String getAppVersion(Context context) {
		String appVersion = "";

		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(),
							PackageManager.GET_ACTIVITIES);
			// This is copied without a null check, so an app with no android:versionName yields
			// null here, unlike getAppLabel.
			appVersion = packageInfo.versionName;
		} catch (NameNotFoundException e) {
		}

		return appVersion;
	}

	/**
	 * 呼び出しアプリのバージョンコードを返します
	 *
	 * @return アプリのバージョンコード
	 * @throws NameNotFoundException
	 *             パッケージ名が不正な場合例外を投げます
	 */
	public static int getAppVersionCode(Context context)
			throws NameNotFoundException {
		// Unlike the neighbouring getters, the lookup failure is propagated to the caller instead
		// of being swallowed.
		PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
				context.getPackageName(), PackageManager.GET_ACTIVITIES);
		return packageInfo.versionCode;
	}

	public static String getLastUpdateTime(Context context) {
		String retStr = "";
		SharedPreferences pre = PreferenceManager
				.getDefaultSharedPreferences(context);
		try {
			// The default is the current date string, so a read before any setLastUpdateTime
			// reports "now". The catch covers a stored value of another type, where getString
			// throws ClassCastException.
			retStr = pre
					.getString(PREF_LAST_UPDATE, DateUtil.getCurrentDateString());
		} catch (Exception e) {
			retStr = DateUtil.getCurrentDateString();
		}
		return retStr;
	}

	public static void setLastUpdateTime(Context context, String dateStr) {
		SharedPreferences pre = PreferenceManager
				.getDefaultSharedPreferences(context);
		// commit writes synchronously. Its boolean result is not checked.
		pre.edit().putString(PREF_LAST_UPDATE, dateStr).commit();
	}

	/**
	 * VersionNameを取得し、保存します
	 */
	public static void setAppVersionName(Context context) {
		try {

			String packegeName = context.getPackageName();
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(packegeName, PackageManager.GET_META_DATA);
			// On a lookup failure the static field keeps its previous value, which is null if this
			// never succeeded.
			versionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * VersionNameの文字列を返します
	 *
	 * @return VersionNameの文字列
	 */
	public static String getAppVersionName() {
		// Returns null until setAppVersionName has completed successfully at least once.
		return versionName;
	}

	// アプリ情報取得
	/**
	 * アプリ情報を返します
	 */
	public static HotAppDataManager getDataManagerInstance() {
		// The same instance, created when the class is initialised, is returned on every call.
		return mData;
	}

	/**
	 * 設定からLauncherActivityを読み込む
	 *
	 * @param context
	 * @return 起動クラス名(未指定時はnull)
	 */
	public static String loadStartUpClass(Context context) {
		String startUpClass = null;

		// AndroidManifestのメタデータから指定されたClassを読み込みます。
		try {
			ApplicationInfo info = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);

			// metaData is null when the application declares no meta-data entries. The resulting
			// exception is caught below and null is returned.
			startUpClass = info.metaData
					.getString("appc_startup_class");

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return startUpClass;
	}

	/**
	 * スターターの表示指定を読み込む
	 *
	 * @param context
	 * @return 表示指定(未指定時は"A")
	 */
	public static String loadStarterVsibility(Context context) {
		String starter_visibility_set = null;
		// AndroidManifestのメタデータから読み込みます。
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			starter_visibility_set = info.metaData
					.getString("appc_starter_visibility");
		} catch (Exception ex) {
			ex.printStackTrace();
		}


		// A missing, null or empty value becomes "A". The float-view and float-contents loaders
		// below repeat this pattern with their own keys.
		if(starter_visibility_set == null || starter_visibility_set.equals("")){
			starter_visibility_set = "A";
		}

		return starter_visibility_set;
	}

	/**
	 * FloatViewの表示指定を読み込む
	 * @param context
	 * @return 表示指定(未指定時は"A")
	 */
	public static String loadFloatviewVisibility(Context context){
		String floatview_visibility_set = null;
		// AndroidManifestのメタデータから読み込みます。
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			floatview_visibility_set = info.metaData
					.getString("appc_floatview_visibility");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Same fallback rule as the starter loader, applied to "appc_floatview_visibility".
		if(floatview_visibility_set == null || floatview_visibility_set.equals("")){
			floatview_visibility_set = "A";
		}

		return floatview_visibility_set;
	}

	/**
	 * FloatViewの表示Typeを読み込む
	 * @param context
	 * @return 表示Type(未指定時は"A")
	 */
	public static String loadFloatviewType(Context context){
		String floatview_type_set = null;
		// AndroidManifestのメタデータから読み込みます。
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			floatview_type_set = info.metaData
					.getString("appc_floatview_type");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Same fallback rule, applied to "appc_floatview_type".
		if(floatview_type_set == null || floatview_type_set.equals("")){
			floatview_type_set = "A";
		}

		return floatview_type_set;
	}

	/**
	 * AndroidManifest.xmlから任意のパラメータを読み込む
	 *
	 */
	public static String loadAppCParameter(Context context,
			String parameter_name, String default_value) {
		String retValue = null;
		// AndroidManifestのメタデータから読み込みます。
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// Bundle.getString gives null both for an absent key and for a value stored as a
			// non-string type, such as a numeric meta-data value.
			retValue = info.metaData.getString(parameter_name);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Only null triggers the default here. An empty string from the manifest is returned
		// as-is, unlike the fixed-key loaders that map "" to "A".
		if (retValue == null) {
			retValue = default_value;
		}

		return retValue;
	}

	/**
	 * AndroidManifest.xmlから任意のパラメータを読み込む
	 *
	 */
	public static int loadAppCParameterInt(Context context,
			String parameter_name, int default_value) {
		// A missing key gives the default through getInt; a null retValue means the metadata is
		// absent or the lookup threw.
		Integer retValue = null;
		// AndroidManifestのメタデータから読み込みます。
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			retValue = info.metaData.getInt(parameter_name, default_value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// For example, with no meta-data at all, info.metaData.getInt throws, retValue stays null,
		// and default_value is returned.
		if (retValue == null) {
			return default_value;
		} else {
			return retValue.intValue();
		}
	}

	/**
	 * AndroidManifest.xmlから色指定のパラメータを読み込む(0の場合はデフォルト値)
	 *
	 */
	public static int loadAppCParameterColor(Context context,
			String parameter_name, int default_value) {
		Integer retValue = null;
		// AndroidManifestのメタデータから読み込みます。
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// getInt without a default returns 0 for an absent key, so 0 is the "not set" marker.
			retValue = info.metaData.getInt(parameter_name);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (retValue != null) {
			// A configured value of 0 cannot be distinguished from a missing one, so it also falls
			// back. For example, an absent key gives 0, and default_value is returned.
			if (retValue.intValue() != 0) {
				return retValue.intValue();
			}
		}
		return default_value;

	}



	/**
	 * フロートコンテンツの表示指定を読み込む
	 * @param context
	 * @return 表示指定(未指定時は"A")
	 */
	public static String loadFloatContentsVisibility(Context context){
		String floatcontents_visibility = null;
		// AndroidManifestのメタデータから読み込みます。
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			floatcontents_visibility = info.metaData
					.getString("appc_float_contents_visibility");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Same fallback rule, applied to "appc_float_contents_visibility". Missing, null or empty
		// values become "A".
		if(floatcontents_visibility == null || floatcontents_visibility.equals("")){
			floatcontents_visibility = "A";
		}

		return floatcontents_visibility;
	}
}
