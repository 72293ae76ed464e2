/*
 * Keeps the latest dice value from custom NFC tag broadcasts in static state: a discovered
 * broadcast stores the tag extra's byte as text, a removed broadcast clears it, and getDiceValue
 * reads it under the same class lock.
 */
package com.daltelor.ubr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.util.Log;

public class NfcBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = NfcBroadcastReceiver.class.getSimpleName();

    private static NfcBroadcastReceiver instance = null;

    public static final String ACTION_TAG_DISCOVERED = "daltelor.nfc.action.TAG_DISCOVERED";
    public static final String ACTION_TAG_REMOVED = "daltelor.nfc.action.TAG_REMOVED";

    /**
     * Empty while no tag is present.
     */
    private static String mDiceValue = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Intent received !");

        if (intent.getAction().equals(ACTION_TAG_DISCOVERED)) {
            synchronized (NfcBroadcastReceiver.class) {
                // The byte becomes a decimal string, so 5 gives "5"; a missing extra yields "7".
                mDiceValue =  "" + intent.getByteExtra(NfcAdapter.EXTRA_TAG, (byte) 0x07);
            }
        }
        else if (intent.getAction().equals(ACTION_TAG_REMOVED)) {
            synchronized (NfcBroadcastReceiver.class) {
                mDiceValue =  "";
            }
        }
    }

    public static void createInstance() {
        if (instance == null) {
            instance = new NfcBroadcastReceiver();
        }
    }

    /**
     * A static synchronized method locks the class object, the same lock used in onReceive.
     */
    public synchronized static String getDiceValue() {
        return mDiceValue;
    }
}
