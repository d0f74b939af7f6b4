/*
 * Shows that GetJsonDataUtil.getJson returns an empty string, not null or an exception, when the
 * asset does not exist.
 */
package hjt.com.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetJsonDataUtilTest {

    @Test
    public void missingAssetGivesEmptyString() {
        assertEquals("", new GetJsonDataUtil().getJson(RuntimeEnvironment.getApplication(), "no-such.json"));
    }
}
