/*
 * Stores a Serializable as a string: Java serialization first, then each byte written as two
 * letters 'a'..'p', high nibble first. deserialize reverses both steps. A null object serializes
 * to "", and null or "" deserializes to null. Failures return null instead of throwing.
 */
package net.telrarix.operations.controller.networkcontroller.sharedpref;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serialize objects and save in a String
 */
public class ObjectSerializer {
    /**
     * reconstruct array of bytes
     */
    public static byte[] decodeBytes(String in) {
        // Expects an even length; an odd length makes charAt(i + 1) throw, which deserialize turns
        // into null. Example: "bc" gives (1 << 4) + 2 = 0x12.
        byte[] results = new byte[in.length() / 2];
        for (int i = 0; i < in.length(); i += 2) {
            results[i / 2] = (byte) ((in.charAt(i) - 'a') << 4);
            // Letters outside 'a'..'p' yield wrong bytes rather than an error.
            results[i / 2] += in.charAt(i + 1) - 'a';
        }
        return results;
    }

    public static Object deserialize(String encodedObject) {
        if (encodedObject == null || encodedObject.length() == 0) return null;

        Object object = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(decodeBytes(encodedObject));
            ObjectInputStream ois = new ObjectInputStream(bais);
            // Any failure, including a class that cannot be found, leaves the result null.
            object = ois.readObject();
        } catch (Exception ex) {
        }
        return object;
    }

    // Each byte becomes two characters in the range 'a'..'p'
    public static String encodeBytes(byte[] buf) {
        try {
            StringBuffer strbuf = new StringBuffer();
            for (int i = 0; i < buf.length; ++i) {
                // The & 0xF is needed because >> sign-extends negative bytes; -1 (0xFF) becomes
                // "pp".
                strbuf.append((char) (((buf[i] >> 4) & 0xF) + ((int) 'a')));
                strbuf.append((char) (((buf[i]) & 0xF) + ((int) 'a')));
            }
            return strbuf.toString();
        } catch (Exception | OutOfMemoryError  e) {

            return null;
        }
    }

    /**
     * Serialize an object
     *
     * @param obj
     * @return String of the object
     */
    public static String serialize(Serializable obj) {
        if (obj == null) return "";
        try {
            ByteArrayOutputStream serialObj = new ByteArrayOutputStream();
            ObjectOutputStream objStream = new ObjectOutputStream(serialObj);
            objStream.writeObject(obj);
            objStream.close();
            return encodeBytes(serialObj.toByteArray());
        } catch (Exception ex) {
            return null;
        }
    }
}
