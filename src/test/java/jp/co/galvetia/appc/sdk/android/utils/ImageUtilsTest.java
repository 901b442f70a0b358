/*
 * Renders ImageUtils' bitmaps under Robolectric's native graphics and checks their pixels: a
 * filled text button, left and right triangles, a cross on a faint disc turned by an angle, and
 * three resizes.
 */
package jp.co.galvetia.appc.sdk.android.utils;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {
	/**
	 * A solid red source bitmap of the given size.
	 */
	Bitmap Red(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		return bitmap;
	}

	@Test
	public void TheContentButtonIsFilledWithItsTextInTheMiddle() {
		Bitmap button = ImageUtils.createContentButton(100, 40, "OK", Color.BLUE, Color.WHITE);
		assertEquals(100, button.getWidth());
		// Points one pixel in from opposite corners show the fill reaches the edges.
		assertEquals(Color.BLUE, button.getPixel(1, 1));
		assertEquals(Color.BLUE, button.getPixel(98, 38));
		int white = 0;
		for (int x = 0; x < 100; x++) {
			for (int y = 0; y < 40; y++) {
				if (button.getPixel(x, y) == Color.WHITE) {
					white++;
					// Any white, the text, lies inside the central box x 31 to 69, y 11 to 29.
					assertTrue(x > 30 && x < 70 && y > 10 && y < 30);
				}
			}
		}
		assertTrue(white > 0);
	}

	@Test
	public void TrianglesPointRightOrLeftAndNothingElseIsDrawn() {
		Bitmap right = ImageUtils.createTriangle(20, "right", Color.RED);
		assertEquals(Color.RED, right.getPixel(14, 10));
		// 0 is fully transparent: only the triangle's own half is drawn.
		assertEquals(0, right.getPixel(5, 10));
		Bitmap left = ImageUtils.createTriangle(20, "left", Color.RED);
		assertEquals(Color.RED, left.getPixel(5, 10));
		assertEquals(0, left.getPixel(14, 10));
		// A direction other than right or left draws nothing.
		assertEquals(0, ImageUtils.createTriangle(20, "up", Color.RED).getPixel(10, 5));
	}

	@Test
	public void TheSpecialCircleTurnsItsCrossByTheDegrees() {
		Bitmap straight = ImageUtils.createSpecialCircle(0);
		Bitmap turned = ImageUtils.createSpecialCircle(45);
		assertEquals(25, straight.getWidth());
		assertEquals(Color.WHITE, straight.getPixel(12, 6)); // on the upright bar
		// At 0 degrees the bar covers (12, 6) and (7, 7) is disc at alpha 0x33; turned 45 degrees
		// the two swap.
		assertEquals(0x33, Color.alpha(straight.getPixel(7, 7))); // the disc
		assertEquals(Color.WHITE, turned.getPixel(7, 7));
		assertEquals(0x33, Color.alpha(turned.getPixel(12, 6)));
	}

	@Test
	public void ResizesStretchRoundTheCornersOrFitTheDisplay() {
		Bitmap rounded = ImageUtils.resizeBitmapToSpecifiedSizeDrawable(Red(10, 10), 40, 20);
		assertEquals(40, rounded.getWidth());
		// The rounded stretch leaves its corner transparent, the plain stretch keeps it red.
		assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));
		assertEquals(Color.RED, rounded.getPixel(20, 10));
		Bitmap plain = ImageUtils.resizeBitmapToSpecifiedSize(Red(10, 10), 40, 20);
		assertEquals(20, plain.getHeight());
		assertEquals(Color.RED, plain.getPixel(0, 0));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bitmap fitted = ImageUtils.resizeBitmapToDisplaySize(activity, Red(100, 50));
		// Fitting 100x50 to the 320-pixel-wide default display keeps the 2:1 ratio, giving
		// 320x160.
		assertEquals(320, fitted.getWidth());
		assertEquals(160, fitted.getHeight());
	}
}
