/*
 * Checks AppPreference against the Robolectric application: package info read from the manifest, a
 * last-update time that is stored and read back, and manifest metadata readers that fall back to
 * their defaults. The readers differ in when they fall back: the visibility ones also on an empty
 * string, the colour one also on 0, the generic string and int ones only when the key is absent.
 */
package jp.co.galvetia.appc.sdk.android.preference;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferenceTest {
	/**
	 * Robolectric makes a fresh application for each test, so metadata set in one test is not seen
	 * in another.
	 */
	Application _app = RuntimeEnvironment.getApplication();

	@Test
	public void TheAppsLabelVersionAndItsLastUpdateTime() throws Exception {
		assertEquals("WhiteChange", AppPreference.getAppLabel(_app));
		assertEquals("1.0", AppPreference.getAppVersion(_app));
		assertEquals(1, AppPreference.getAppVersionCode(_app));
		AppPreference.setAppVersionName(_app);
		assertEquals("1.0", AppPreference.getAppVersionName());
		assertSame(AppPreference.getDataManagerInstance(), AppPreference.getDataManagerInstance());

		// With nothing stored yet, a time in DateUtil's yyyy-MM-dd HH:mm:ss shape is still given.
		assertTrue(AppPreference.getLastUpdateTime(_app).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		AppPreference.setLastUpdateTime(_app, "2026-12-01 10:00:00");
		assertEquals("2026-12-01 10:00:00", AppPreference.getLastUpdateTime(_app));
	}

	@Test
	public void WithoutMetaDataEachReaderGivesItsDefault() {
		// With no metadata at all the start class is null and each visibility or type reader gives
		// A.
		assertNull(AppPreference.loadStartUpClass(_app));
		assertEquals("A", AppPreference.loadStarterVsibility(_app));
		assertEquals("A", AppPreference.loadFloatviewVisibility(_app));
		assertEquals("A", AppPreference.loadFloatviewType(_app));
		assertEquals("A", AppPreference.loadFloatContentsVisibility(_app));
		assertEquals("none", AppPreference.loadAppCParameter(_app, "appc_text", "none"));
		assertEquals(7, AppPreference.loadAppCParameterInt(_app, "appc_count", 7));
		assertEquals(Color.RED, AppPreference.loadAppCParameterColor(_app, "appc_color", Color.RED));
	}

	@Test
	public void TheManifestMetaDataIsReadAndAnEmptyVisibilityOrAZeroColourFallsBack() {
		Bundle meta = new Bundle();
		meta.putString("appc_startup_class", "jp.example.Start");
		meta.putString("appc_starter_visibility", "");
		meta.putString("appc_floatview_visibility", "B");
		meta.putString("appc_floatview_type", "C");
		meta.putString("appc_float_contents_visibility", "D");
		meta.putString("appc_text", "");
		meta.putInt("appc_count", 3);
		meta.putInt("appc_color", 0);
		meta.putInt("appc_color2", Color.BLUE);
		// Installs the bundle as the application's manifest metadata for the readers below.
		_app.getApplicationInfo().metaData = meta;

		assertEquals("jp.example.Start", AppPreference.loadStartUpClass(_app));
		assertEquals("A", AppPreference.loadStarterVsibility(_app));
		assertEquals("B", AppPreference.loadFloatviewVisibility(_app));
		assertEquals("C", AppPreference.loadFloatviewType(_app));
		assertEquals("D", AppPreference.loadFloatContentsVisibility(_app));
		// An empty string is a present value for the generic reader and comes back as is.
		assertEquals("", AppPreference.loadAppCParameter(_app, "appc_text", "none"));
		assertEquals("none", AppPreference.loadAppCParameter(_app, "appc_other", "none"));
		assertEquals(3, AppPreference.loadAppCParameterInt(_app, "appc_count", 7));
		assertEquals(7, AppPreference.loadAppCParameterInt(_app, "appc_other", 7));
		// 0 counts as unset for colours, so the default RED wins.
		assertEquals(Color.RED, AppPreference.loadAppCParameterColor(_app, "appc_color", Color.RED));
		assertEquals(Color.BLUE, AppPreference.loadAppCParameterColor(_app, "appc_color2", Color.RED));
	}
}
