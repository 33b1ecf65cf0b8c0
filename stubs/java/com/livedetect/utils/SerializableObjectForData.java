// Stand-in for the action-liveness SDK's result holder (com.livedetect.utils.SerializableObjectForData).
package com.livedetect.utils;

import java.io.Serializable;

public class SerializableObjectForData implements Serializable {
    public byte[] picture;
    public boolean checkPass;
}
