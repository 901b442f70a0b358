/*
 * Loads the otherparts drawable on an hdpi configuration through GameSystemInfo.DecordResource and
 * checks that it keeps its 352 by 464 pixels, so that source rectangles given in the art's pixels
 * still match.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import jp.talvavio.SoftDevelopTeam.WhiteChange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameSystemInfoTest {
	/** every source Rect of the game is in the art's own pixels */
	@Test
	@Config(qualifiers = "hdpi")
	public void BitmapsKeepTheirPixelSizeOnAnyDensity() {
		// hdpi is chosen so that any density scaling during decoding would show up as a changed
		// size.
		Bitmap parts = GameSystemInfo.DecordResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.otherparts);
		assertEquals(352, parts.getWidth());
		assertEquals(464, parts.getHeight());
	}
}
