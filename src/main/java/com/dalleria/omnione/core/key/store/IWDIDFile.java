/*
 * Stores a DIDs object as JSON in a file whose path ends in a .did extension of any case. write
 * serializes the object to the file and then reloads it into the dids field, while getData rereads
 * the file on every call. Both methods swallow IOException. getData therefore returns whatever
 * dids last held, which is null if no load has succeeded.
 */
package com.dalleria.omnione.core.key.store;

import com.dalleria.omnione.core.data.did.DIDs;
import com.dalleria.omnione.core.exception.IWException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class IWDIDFile {

    private static final String DID_EXTENSION = ".did";
    private String filePath;
    private DIDs dids;

    /**
     * Lines are concatenated without separators before parsing, so the JSON must not rely on
     * newlines; the readers are closed in finally even when reading fails.
     */
    private IWDIDFile loadFromFile() throws IOException {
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

            dids = new DIDs();
            dids.fromJson(strBuffer.toString());

            return this;
        } finally {
            if (bufferedReader != null) bufferedReader.close();
            if (fileReader != null) fileReader.close();
        }
    }

    /**
     * For example, "abc" becomes "abc.did" and "abc.DID" is kept. "abc." becomes "abc..did"
     * because a trailing dot yields no extension.
     */
    public IWDIDFile(String filePath) throws IWException {
        String extension = null;
        int dot = filePath.lastIndexOf('.');
        if ((dot > 0) && (dot < (filePath.length() - 1))) {
            extension = filePath.substring(dot).toLowerCase();
        }
        if (extension == null || !(extension.contentEquals(DID_EXTENSION))) {
            this.filePath = filePath + DID_EXTENSION;
        } else {
            this.filePath = filePath;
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

    public void delete() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public DIDs getData() {
        try {
            // An IOException is ignored and leaves dids as it was before the call.
            loadFromFile();
        } catch (IOException e) {

        }
        return dids;
    }

    public void write(DIDs dids){
        String serialzied = dids.toJson();
        try{
            writeToFile(serialzied);
        }catch (IOException e){

        }
        try{
            // Reloading makes dids reflect the file's content; if the write failed, this rereads
            // the old content or leaves dids unchanged.
            loadFromFile();
        }catch (IOException e){

        }
    }

    public boolean isExist() {
        File file = new File(filePath);
        return file.exists();
    }

    public String getFilePath() {
        return filePath;
    }

}
