/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and returns it as 32
 * lowercase hexadecimal characters.
 */
package com.vivo.mobilead.net;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static final String md5(String str) throws NoSuchAlgorithmException {
        char hexChars[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] btInput = str.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            // An MD5 digest is 16 bytes, so the buffer holds 32 characters, two per byte.
            char hexstrs[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The mask keeps only the high nibble after the sign-extended shift; for byte 0xA3
                // this writes 'A' then '3', later lowercased to "a3".
                hexstrs[k++] = hexChars[byte0 >>> 4 & 0xf];
                hexstrs[k++] = hexChars[byte0 & 0xf];
            }
            return new String(hexstrs).toLowerCase();
        } catch (Exception e) {
            throw e;
        }
    }
}
