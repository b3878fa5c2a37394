package com.dalvebex.reader;

import android.graphics.Bitmap;

import com.dalvebex.idcr.data.Rect;
import com.dalvebex.reader.model.IdDataDto;
import com.dalvebex.reader.model.LogDataDto;

import java.util.ArrayList;
import java.util.List;

/**
 * What a vRecognizer read from a card: its fields (idType 1 resident card, 2 driver's licence),
 * the card crop, the crop and the full frame with the personal numbers masked, the face photo,
 * and where the masks lie in the full frame.
 */
public class vRecognizerResult {
    public int idType;
    public String name;
    public String rrn;
    public String issueDate;
    public String dln;
    public boolean complete;
    public String scannerName;
    public long elapsedMillis;
    public Bitmap cropImageData;
    public Bitmap maskedCropImageData;
    public Bitmap maskedFullFrameImageData;
    public Bitmap photoData;
    public List<Rect> fullFrameMasks = new ArrayList<>();

    public IdDataDto generateIdDataDto(boolean complete) {
        return new IdDataDto(String.valueOf(idType), name, rrn, issueDate, dln, complete);
    }

    public LogDataDto generateLogDataDto(boolean complete) {
        LogDataDto log = new LogDataDto(scannerName, elapsedMillis);
        log.setResult(complete ? "complete" : "incomplete");
        return log;
    }

    /** Forgets the read fields. */
    public void clear() {
        idType = 0;
        name = null;
        rrn = null;
        issueDate = null;
        dln = null;
        complete = false;
        fullFrameMasks.clear();
    }

    /** Recycles and forgets every image. */
    public void eraseAllReusltBitmp() {
        for (Bitmap b : new Bitmap[]{cropImageData, maskedCropImageData, maskedFullFrameImageData, photoData}) {
            if (b != null && !b.isRecycled()) b.recycle();
        }
        cropImageData = null;
        maskedCropImageData = null;
        maskedFullFrameImageData = null;
        photoData = null;
    }
}
