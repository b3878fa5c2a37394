package com.WellaVik.mVaccine.b2b2c.util;

import static org.junit.Assert.assertEquals;

import com.WellaVik.mVaccine.result.file.FileScanResult;
import com.WellaVik.mVaccine.result.file.PathScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The file scan: a folder with a clean and an infected file, a clean file, a file type that is not scanned. */
@RunWith(RobolectricTestRunner.class)
public class FileScannerTest {
    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    @Test
    public void folderScanFindsTheInfectedFileOnly() throws Exception {
        File dir = Files.createTempDirectory("scan").toFile();
        File clean = write(new File(dir, "notes"), "nothing to see");
        File infected = write(new File(dir, "payload"), "header " + EICAR + " trailer");
        FileScanner scanner = new FileScanner(RuntimeEnvironment.getApplication());

        CompletableFuture<PathScanResult> folder = new CompletableFuture<>();
        scanner.scanPath(dir.getPath(), folder::complete);
        PathScanResult result = folder.get(10, TimeUnit.SECONDS);
        assertEquals(3001, result.getResultCode());
        assertEquals(1, result.getDetectedFiles().length);
        assertEquals(infected.getPath(), result.getDetectedFiles()[0].getFilePath());
        assertEquals("EICAR-Test-File", result.getDetectedFiles()[0].getDetectedRules()[0].getName());

        assertEquals(3000, scan(scanner, clean).getResultCode());
        assertEquals(3004, scan(scanner, write(new File(dir, "app.apk"), EICAR)).getResultCode());
    }

    private static FileScanResult scan(FileScanner scanner, File file) throws Exception {
        CompletableFuture<FileScanResult> result = new CompletableFuture<>();
        scanner.scanFile(file.getPath(), result::complete);
        return result.get(10, TimeUnit.SECONDS);
    }

    private static File write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
        return file;
    }
}
