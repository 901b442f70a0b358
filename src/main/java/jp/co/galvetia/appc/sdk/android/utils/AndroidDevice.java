/*
 * Gathers platform, build and telephony details once and hands them out as a lazily created shared
 * instance. getInstance builds it from a Context. The building constructor reads system settings,
 * TelephonyManager values and the carriers table, and turns absent telephony values into empty
 * strings or 0. If building throws, callers get a fallback object with only the Build fields
 * filled, and the next call tries again.
 */
package jp.co.galvetia.appc.sdk.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class AndroidDevice {
	private static final AndroidDevice DUMMY_INSTANCE = new AndroidDevice();

	private static volatile AndroidDevice instance = null;

	public final String fwv;

	public final int fwvSDK;

	public final String model;

	public final String device;

	public final String androidId;

	public final int mcc;

	public final int mnc;

	public final String apn;

	public final String imei;

	public final String phoneNumber;

	public final String softwareVer;

	public final String sim;

	public final String imsi;

	public static AndroidDevice getInstance(Context context) {
		if (instance == null) {
			try {
				instance = new AndroidDevice(context);
			}
			catch (Exception e) {
				// A failed build is not stored in instance, so every later call retries the full
				// constructor until one succeeds. Any exception from the constructor ends up here,
				// such as a failing parse or a missing service.
				return DUMMY_INSTANCE;
			}
		}
		return instance;
	}

	private AndroidDevice() {
		fwv = Build.VERSION.RELEASE;
		fwvSDK = Build.VERSION.SDK_INT;

		model = Build.MODEL;
		device = Build.DEVICE;
		androidId = "";
		mcc = 0;
		mnc = 0;
		apn = "";
		imei = "";
		phoneNumber = "";
		softwareVer = "";
		sim = "";
		imsi = "";
	}

	private AndroidDevice(Context context) {
		fwv = Build.VERSION.RELEASE;
		fwvSDK = Build.VERSION.SDK_INT;

		model = Build.MODEL;
		device = Build.DEVICE;
		this.androidId = Settings.System.getString(context.getContentResolver(), "android_id");
		TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

		String networkOperator = telephonyManager.getNetworkOperator();
		// The operator string is MCC followed by MNC, so "31026" gives mcc 310 and mnc 26. A
		// string of three or fewer characters leaves both at 0. Non-digit characters make parseInt
		// throw, which sends getInstance to the fallback.
		if (networkOperator != null && networkOperator.length() > 3) {
			mcc = Integer.parseInt(networkOperator.substring(0, 3));
			mnc = Integer.parseInt(networkOperator.substring(3));
		} else {
			mcc = 0;
			mnc = 0;
		}
		String temp_imei = telephonyManager.getDeviceId();
		String temp_phoneNumber = telephonyManager.getLine1Number();
		String temp_softwareVer = telephonyManager.getDeviceSoftwareVersion();
		String temp_sim = telephonyManager.getSimSerialNumber();
		String temp_imsi = telephonyManager.getSubscriberId();

		// Null results become "", so these five fields are never null on a built instance.
		imei = temp_imei != null?temp_imei:"";
		phoneNumber = temp_phoneNumber != null?temp_phoneNumber:"";
		softwareVer = temp_softwareVer != null?temp_softwareVer:"";
		sim = temp_sim != null?temp_sim:"";
		imsi  = temp_imsi != null?temp_imsi:"";

        Uri carriers = Uri.parse("content://telephony/carriers");
        Cursor c = context.getContentResolver().query(carriers, null, null, null, null);
        // Keeps the "apn" column value of the last row visited; it stays "" if there is no table,
        // no row, or no row has that column.
        String apn = "";

        try {
            if (c != null && c.moveToFirst()) {
                // The do-while runs at least once because moveToFirst succeeded. The break only
                // leaves the column scan, so later rows still overwrite apn.
                do {
                    int count = c.getColumnCount();

                    for (int i=0; i<count; i++) {
                        if (c.getColumnName(i).equals("apn")) {
                            apn = c.getString(i);
                            break;
                        }
                    }

                    c.moveToNext();

                } while (c.isAfterLast() == false);
            }
        } finally {
            // The cursor is closed here even when reading a row throws.
            if (c != null)
                c.close();
        }
		this.apn = apn;
	}
}
