/*
 * Passes a scanned address to the screen. setValue must run on the main thread, and each new value
 * makes ScanQRActivity return the address and finish.
 */
package com.quadelin.wallet.ui.recipient.scanqr;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Carries the accepted address to the scanner screen.
 */
public final class ScanQRViewModel extends ViewModel {
    public final MutableLiveData<String> addressLiveData = new MutableLiveData<>();

    public void onAddressScanned(String address) {
        addressLiveData.setValue(address);
    }
}
