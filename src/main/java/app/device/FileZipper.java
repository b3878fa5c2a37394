/*
 * Recursively writes a file or directory tree into an open ZipOutputStream, skipping any directory
 * named .metadata in any letter case. Each file is streamed in 4096-byte chunks under an entry
 * name cut from its path. The caller owns opening, finishing and closing the zip stream.
 */
package app.device;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/***
 * 특정 경로를 zip 파일로 압축한다.
 */
public class FileZipper {
    /** 특정 경로를 zip 파일로 압축한다. */
    public static void addToZip(File file, String directoryPrefix, ZipOutputStream zout) throws IOException{
        if(file.isDirectory()){
            //디렉토리인 경우 하위 파일 리스트 가져와서 재귀호출
            if(file.getName().equalsIgnoreCase(".metadata")){// .metadata 폴더는 압축하지 않는다.
                return;
            }
            File[] fileArray = file.listFiles();
            if(fileArray != null){
                for (File value : fileArray) {
                    // Each child is recursed with the same stream, so every entry from the tree
                    // lands in one archive.
                    addToZip(value, directoryPrefix, zout);
                }
            }
        }
        else{
            //파일인 경우 zip에 밀어넣기
            BufferedInputStream bin = null;
            try{
                String currentEntry = file.getPath();

                StringTokenizer st = new StringTokenizer(currentEntry,"/");

                int cnt = st.countTokens();

                st.toString();

                boolean filemark=false;

                StringBuilder zipTarget = new StringBuilder();

                // Every path component except the last is checked, and components are kept from
                // the first one equal to files onward. For example, /data/app/files/logs/a.txt
                // becomes /files/logs/a.txt, and a path with no files component gives just /a.txt.
                while(cnt!=1){

                    String tm = st.nextToken();

                    if(tm.equals("files"))
                        filemark=true;

                    if(filemark){
                        zipTarget.append("/");
                        zipTarget.append(tm);

                    }

                    cnt--;
                }

                zipTarget.append("/");
                zipTarget.append(st.nextToken());


                currentEntry = zipTarget.toString();


                bin = new BufferedInputStream(new FileInputStream(file));



                ZipEntry ze = new ZipEntry(currentEntry);
                // The entry keeps the file's modification time.
                ze.setTime(file.lastModified());
                zout.putNextEntry(ze);

                int size = 4096;
                byte[] buffer = new byte[size];
                int len;
                while ((len = bin.read(buffer, 0, size)) != -1) {
                    zout.write(buffer, 0, len);
                }
                zout.closeEntry();
            }
            finally{
                // The input is closed even if reading or writing fails, while the zip stream stays
                // open for the next entry.
                if(bin!=null) bin.close();
            }
        }
    }
}
