/*
 * Keeps wallet key-store data as JSON in a file with a .wallet extension, parsed into an
 * IWKeyStoreData. Reads go through getKeyStoreData. It rereads the file each time, or, when the
 * static cacheEnabled flag is set, keeps the first parsed copy until clearCache. save writes the
 * JSON and then reloads it, so after a successful save the held copy matches the file.
 */
package com.dalleria.omnione.core.key.store;

import com.dalleria.omnione.core.exception.IWErrorCode;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.data.IWKeyStoreData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class KeyStoreFile {

    private static final String WALLET_EXTENSION = ".wallet";
    private String filePath;
    /**
     * Static and public, so one setting applies to every instance at once.
     */
    public static boolean cacheEnabled = false;
    private IWKeyStoreData keyStoreData;

    public IWKeyStoreData getKeyStoreData() throws IWException {
        try {
            // With caching on, a copy loaded earlier is returned even if the file has changed
            // since.
            if (cacheEnabled) {
                if (keyStoreData == null) loadFromFile();
            } else {
                loadFromFile();
            }
        } catch (IOException e) {
            // Read or parse-stage I/O failures are wrapped as the file-load error code.
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_FILE_LOAD_FAIL, e);
        }
        return keyStoreData;
    }

    private void loadFromFile() throws IOException {
        File file = null;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        try {
            file = new File(filePath);
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);

            StringBuffer strBuffer = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                strBuffer.append(line);
            }

            keyStoreData = new IWKeyStoreData();
            // Lines are joined without separators before parsing.
            keyStoreData.fromJson(strBuffer.toString());
        } finally {
            if (bufferedReader != null) bufferedReader.close();
            if (fileReader != null) fileReader.close();
        }
    }

    private void writeToFile(String fileData) throws IOException {
        File file = null;
        FileWriter fileWriter = null;

        try {
            file = new File(filePath);
            fileWriter = new FileWriter(file);
            fileWriter.write(fileData);
        } finally {
            if (fileWriter != null) fileWriter.close();
        }
    }

    public void clearCache() {
        // This only has an effect with cacheEnabled; the next getKeyStoreData then rereads the
        // file.
        if (keyStoreData != null) keyStoreData = null;
    }

    public KeyStoreFile(String filePath) {
        String extension = null;
        int dot = filePath.lastIndexOf('.');
        // For example, "key" becomes "key.wallet", "key.WALLET" is kept, and ".wallet" alone
        // becomes ".wallet.wallet" because a dot at index 0 is not treated as an extension.
        if ((dot > 0) && (dot < (filePath.length() - 1))) {
            extension = filePath.substring(dot).toLowerCase();
        }
        if (extension == null || !(extension.contentEquals(WALLET_EXTENSION))) {
            this.filePath = filePath + WALLET_EXTENSION;
        } else {
            this.filePath = filePath;
        }
    }

    public void delete() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public boolean exists() {
        File file = new File(filePath);
        return file.exists();
    }

    public void save(IWKeyStoreData keyStoreData) throws IWException {
        String serialzied = keyStoreData.toJson();
        try {
            writeToFile(serialzied);
        } catch (IOException e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_FILE_WRITE_FAIL, e);
        }

        try {
            // Reloading replaces the held copy even when caching is on; write and reload failures
            // map to separate error codes.
            loadFromFile();
        } catch (IOException e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_FILE_LOAD_FAIL, e);
        }

    }

    public String getFilePath() {
        return filePath;
    }

}
