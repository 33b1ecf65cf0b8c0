/*
 * Gives each client device kind a byte code from 1 to 4 and finds a kind from its code.
 */
package com.nortanex.imclient.model;

public enum DeviceType {
    // pc
    PC((byte) 1),
    // android
    ANDROID((byte) 2),
    // ios
    IOS((byte) 3),
    // h5
    H5((byte) 4);

    public Byte value;

    DeviceType(Byte value) {
        this.value = value;
    }

    public static DeviceType from(Byte value) {
        DeviceType[] values = DeviceType.values();
        for (DeviceType anEnum : values) {
            // A null argument or an unlisted code matches nothing and yields null.
            if (anEnum.value.equals(value)) {
                return anEnum;
            }
        }
        return null;
    }

    public Byte getValue() {
        return value;
    }

    public void setValue(Byte value) {
        this.value = value;
    }
}
