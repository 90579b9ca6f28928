package com.welvivan.hoverbrowser;
import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void r() throws Exception {
    assertEquals("Hover Browser", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    assertNotNull(android.graphics.Typeface.createFromAsset(RuntimeEnvironment.getApplication().getAssets(), "RobotoCondensed-Regular.ttf"));
    assertEquals(19, RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion);
  }
}
