/*
 * Checks AndroidDevice's cached snapshot of device details: with READ_PHONE_STATE denied it gives
 * only Build fields and does not cache that result; with it granted it reads the operator code,
 * telephony identifiers, android_id and the APN from the telephony content provider, then returns
 * the same instance. A missing or empty APN table leaves apn empty without stopping the other
 * reads.
 */
package jp.co.galvetia.appc.sdk.android.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class AndroidDeviceTest {
	/** The APN table's rows, as the telephony provider gives them. */
	public static class Carriers extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		/**
		 * Not final, so a test can empty the table after registering the provider.
		 */
		String[] _apns = { "mms.example", "internet.example" };

		/**
		 * Serves the rows of _apns with _id counting up from 1, ignoring the query's arguments.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor rows = new MatrixCursor(new String[] { "_id", "name", "apn" });
			for (String apn : _apns) {
				rows.addRow(new Object[] { rows.getCount() + 1, "carrier", apn });
			}
			return rows;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	Application app = RuntimeEnvironment.getApplication();
	ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));

	/** Each test starts with no snapshot taken and the same telephony state. */
	@Before
	public void NoSnapshotYet() throws Exception {
		// Clears the private static instance by reflection so that getInstance builds a new
		// snapshot.
		Field instance = AndroidDevice.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// An operator code of 44010 splits into mcc 440 and mnc 10.
		telephony.setNetworkOperator("44010");
		telephony.setDeviceId("356938035643809");
		telephony.setLine1Number("09012345678");
		telephony.setSubscriberId("440101234567890");
		Settings.System.putString(app.getContentResolver(), "android_id", "9774d56d682e549c");
	}

	/** When reading fails, the build fields alone are given, and that is not kept */
	@Test
	public void TheSnapshotFallsBackToTheBuildFieldsThenReadsTelephonyTheAndroidIdAndTheApn() {
		Robolectric.setupContentProvider(Carriers.class, "telephony");
		// With the permission denied only the Build fields are filled.
		telephony.setReadPhoneStatePermission(false);
		AndroidDevice fallback = AndroidDevice.getInstance(app);
		assertEquals(Build.MODEL, fallback.model);
		assertEquals(Build.VERSION.SDK_INT, fallback.fwvSDK);
		assertEquals(0, fallback.mcc);
		assertEquals("", fallback.imei);
		assertEquals("", fallback.androidId);

		telephony.setReadPhoneStatePermission(true);
		// A new snapshot is built here, since the fallback was not kept.
		AndroidDevice device = AndroidDevice.getInstance(app);
		assertEquals(Build.MODEL, device.model);
		assertEquals(440, device.mcc);
		assertEquals(10, device.mnc);
		assertEquals("356938035643809", device.imei);
		assertEquals("09012345678", device.phoneNumber);
		assertEquals("440101234567890", device.imsi);
		assertEquals("", device.sim);
		assertEquals("9774d56d682e549c", device.androidId);
		assertEquals("internet.example", device.apn); // the last row's
		assertSame(device, AndroidDevice.getInstance(app));
	}

	@Test
	public void WithNoApnTableOrAnEmptyOneTheApnIsEmptyAndTheRestIsRead() throws Exception {
		// No provider is registered under telephony in this test, yet the operator is still read.
		AndroidDevice device = AndroidDevice.getInstance(app);
		assertEquals(440, device.mcc);
		assertEquals("", device.apn);

		// Resets the singleton and telephony state in the middle of the test.
		NoSnapshotYet();
		// Registers the provider with an empty table.
		Robolectric.setupContentProvider(Carriers.class, "telephony")._apns = new String[0];
		device = AndroidDevice.getInstance(app);
		assertEquals("356938035643809", device.imei);
		assertEquals("", device.apn);
	}
}
