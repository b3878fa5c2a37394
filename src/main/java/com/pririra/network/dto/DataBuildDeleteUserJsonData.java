/*
 * Builds the encrypted request body for a user deletion. getDeleteData forwards only the JSON
 * content type and returns null for any other. buildDeleteJson puts a constant field into a
 * JSONObject, along with the AES-encoded delete type, platform type and launcher ID, the plain
 * launcher version and, when given, the program. It then AES-encodes the whole JSON text with the
 * final flag set to true.
 */
package com.pririra.network.dto;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkHandler;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import ocs.StringDecoder;

import org.json.JSONObject;

public class DataBuildDeleteUserJsonData {
    private static String buildDeleteJson(final LauncherLocalData localData, final String deleteType, final String program) {
        // Null local data or a blank delete type returns null. So does any exception thrown while
        // building or encoding, because the catch discards it.
        if (localData != null && !StringUtil.isBlank(deleteType)) {
            JSONObject json = new JSONObject();

            try {
                PririRaLog.i(StringDecoder.decode(""), new StringBuilder().insert(0, StringDecoder.decode("")).append(localData.getPlatformType()).toString());
                PririRaLog.i(StringDecoder.decode(""), new StringBuilder().insert(0, StringDecoder.decode("")).append(localData.getLauncherID()).toString());
                json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(deleteType, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
                json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(localData.getPlatformType(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
                json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(localData.getLauncherID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") ,  false));
                json.put(StringDecoder.decode(""), localData.getLauncherVer());
                // program is optional; a blank value leaves the key out rather than sending it
                // empty.
                if (!StringUtil.isBlank(program)) {
                    json.put(StringDecoder.decode(""), program);
                }
                PririRaLog.i(StringDecoder.decode(""), new StringBuilder().insert(0, StringDecoder.decode("")).append(json).toString());
                return AES256Cipher.AES_Encode(json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), true);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Content types other than JSON return null without looking at the other arguments.
     */
    public static String getDeleteData(final LauncherNetworkHandler.ContentType contentType, final LauncherLocalData localData,
                                       final String deleteType, final String program) {
        if (contentType == LauncherNetworkHandler.ContentType.JSON) {
            return buildDeleteJson(localData, deleteType, program);
        }
        return null;
    }
}
