/*
 * Checks under Robolectric that tag-discovered and tag-removed broadcasts set and clear the
 * receiver's static dice value, reading it after each broadcast.
 */
package com.daltelor.ubr;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.nfc.NfcAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NfcBroadcastReceiverTest {
    @Test
    public void tagBroadcastsSetAndClearTheDiceValue() {
        Intent tag = new Intent(NfcBroadcastReceiver.ACTION_TAG_DISCOVERED);
        // Copying tag leaves the original without the extra, so the next send tests a tag
        // broadcast that has no extra.
        assertEquals("5", send(new Intent(tag).putExtra(NfcAdapter.EXTRA_TAG, (byte) 5)));
        assertEquals("7", send(tag));
        assertEquals("", send(new Intent(NfcBroadcastReceiver.ACTION_TAG_REMOVED)));
    }

    private static String send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Runs queued main-looper work so the receiver has handled the broadcast before the value
        // is read.
        ShadowLooper.idleMainLooper();
        return NfcBroadcastReceiver.getDiceValue();
    }
}
