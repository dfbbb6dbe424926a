package com.weldato;

import static org.junit.Assert.assertEquals;

import com.weldato.retrofitApiService.ApiUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void apiPointsAtThisMachine() {
        assertEquals("http://127.0.0.1:9001/v1.0/api/", ApiUtils.MAIN_URL);
    }
}
