/*
 * Image block inside an OCR result, bound by Gson from the "cardimage", "faceimage" and "url"
 * keys; the shown code only stores and returns these three strings.
 */
package kr.co.bratavex.omb.api.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class OcrScrapingData {

    @SerializedName("cardimage")
    public String cardimage;

    @SerializedName("faceimage")
    public String faceimage;

    @SerializedName("url")
    public String url;

    public String getCardimage() {
        return cardimage;
    }

    public void setCardimage(String cardimage) {
        this.cardimage = cardimage;
    }

    public void setFaceimage(String faceimage) {
        this.faceimage = faceimage;
    }

    public String getFaceimage() {
        return faceimage;
    }


    public void setUrl(String url){
        this.url = url;
    }
    public String getUrl(){
        return url;
    }

}
