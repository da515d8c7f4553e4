/*
 * Bundles five small steps for filling ad request data into one callable, chosen by caseIndex,
 * with three untyped slots whose meaning depends on the case. Cases 0 and 2 and the default write
 * encrypted device values into a MaskedSignals builder: ifv, network codes with carrier, and a
 * location fix. Case 1 copies screen, model, hardware and user-agent values into a device builder.
 * Case 3 runs a request through a service and returns its result. Each masked value is converted
 * to bytes, encrypted and wrapped as a ByteString before it is set, and every case but 3 returns
 * Dispatchers.INSTANCE.
 */
package unnamed;

import android.location.Location;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.DeviceInfo;
import io.bidmachine.UserAgentManager;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.util.ArrayList;

public final class MaskedSignalsFiller extends LambdaBase implements NullaryCallback {
    /**
     * 0 to 3 select the explicit cases; any other value reads the location.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;

    public MaskedSignalsFiller(Object first, Object second, Object third, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // Read from a nested field of the first slot; null skips the whole case, while a
                // blank value skips only the setter.
                String ifv = ((io.bidmachine.o) this.first).n.b;
                if (ifv != null) {
                    MaskedSignals.Builder signals = (MaskedSignals.Builder) this.second;
                    SignalEncryptor encryptor = (SignalEncryptor) this.third;
                    if (!StringUtils.isBlank(ifv)) {
                        signals.setIfv(Analytics.toByteString(encryptor.encrypt(ByteConverter.fromString(ifv))));
                    }

                    new ArrayList();
                }

                return Dispatchers.INSTANCE;
            }
            case 1: {
                Context.Device.Builder device = (Context.Device.Builder) this.first;
                DeviceInfo deviceInfo = (DeviceInfo) this.second;
                device.setPxratio(deviceInfo.getScreenDensity());
                device.setPpi(deviceInfo.getScreenDpi());
                device.setModel(deviceInfo.getModel());
                // The hardware version is set whenever it is non-null, but the user agent must
                // also be non-blank.
                String hwv = deviceInfo.getHWV();
                if (hwv != null) {
                    device.setHwv(hwv);
                }

                String userAgent = UserAgentManager.getUserAgent((android.content.Context) this.third);
                if (userAgent != null) {
                    if (!StringUtils.isBlank(userAgent)) {
                        device.setUa(userAgent);
                    }

                    new ArrayList();
                }

                return Dispatchers.INSTANCE;
            }
            case 2: {
                SignalEncryptor encryptor = (SignalEncryptor) this.third;
                MaskedSignals.Builder signals = (MaskedSignals.Builder) this.second;
                DeviceInfo deviceInfo = (DeviceInfo) this.first;
                // Each of the two values is encrypted and set only when it is non-null and not
                // blank, independently of the other.
                String mccmnc = deviceInfo.getPhoneMCCMNC();
                if (mccmnc != null) {
                    if (!StringUtils.isBlank(mccmnc)) {
                        signals.setMccmnc(Analytics.toByteString(encryptor.encrypt(ByteConverter.fromString(mccmnc))));
                    }

                    new ArrayList();
                }

                String carrier = deviceInfo.getPhoneCarrier();
                if (carrier != null) {
                    if (!StringUtils.isBlank(carrier)) {
                        signals.setCarrier(Analytics.toByteString(encryptor.encrypt(ByteConverter.fromString(carrier))));
                    }

                    new ArrayList();
                }

                return Dispatchers.INSTANCE;
            }
            case 3: {
                RequestService service = ((ServiceHolder) this.first).service;
                // Throws a NullPointerException here when no service is held, before the params
                // source is read.
                service.getClass();
                // Returns the service's result instead of Dispatchers.INSTANCE.
                return service.execute(((ParamsSource) this.second).get(), ((AdRequestContext) this.third).config.data);
            }
            default: {
                // A null location leaves all four location fields unset.
                Location location = (Location) ((LocationProvider) this.first).invoke();
                if (location != null) {
                    MaskedSignals.Builder signals = (MaskedSignals.Builder) this.second;
                    SignalEncryptor encryptor = (SignalEncryptor) this.third;
                    // Coordinates are narrowed to float and the accuracy is truncated to int
                    // before encoding, so an accuracy of 12.7 is sent as 12; the fix time is sent
                    // as a full long.
                    signals.setDeviceLat(Analytics.toByteString(encryptor.encrypt(ByteConverter.fromFloat((float) location.getLatitude()))));
                    signals.setDeviceLon(Analytics.toByteString(encryptor.encrypt(ByteConverter.fromFloat((float) location.getLongitude()))));
                    signals.setAccuracy(Analytics.toByteString(encryptor.encrypt(ByteConverter.fromInt((int) location.getAccuracy()))));
                    signals.setLastfix(Analytics.toByteString(encryptor.encrypt(ByteConverter.fromLong(location.getTime()))));
                }

                return Dispatchers.INSTANCE;
            }
        }
    }
}
