/*
 * Loads a license document as EUC-KR text, checks an RSA signature over the text between the
 * licensed-products tags, and only then parses that text into Product objects. The constructor
 * drives the flow: it loads content, then calls parseProducts, which calls verifySignature and
 * then applyField for each key=value line. readTag pulls tagged sections out of the shared content
 * string. Failures surface as PatternException, so an instance that constructs without error has
 * passed the signature check.
 */
package com.lordara.pattern.license;

import android.util.Base64;

import com.lordara.pattern.PatternException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Pattern 라이센스 파일을 관리하는 클래스
 */
public class SimpleLicense {
    /**
     * Filled by parseProducts in the order the sections appear; getProducts hands out this same
     * list, not a copy.
     */
    private ArrayList<Product>	products = new ArrayList<>();
    /**
     * The whole decoded license text; every readTag call searches it.
     */
    private String content="";
    // X.509(DER) 인코딩된 RSA 공개키 (SHA1withRSA 서명 검증용)
    private byte[] sha1PublicKey = new byte[]{ /* PUBLIC_KEY_PLACEHOLDER */ };
    // X.509(DER) 인코딩된 RSA 공개키 (EMSA-PSS 서명 검증용)
    private byte[] pssPublicKey = new byte[]{ /* PUBLIC_KEY_PLACEHOLDER */ };


    /**
     * 라이센스 생성자
     *
     * @param source SimpleLicense의 원본 데이터(inputstream)
     */
    public SimpleLicense(InputStream source) throws PatternException {
        // Reads as many bytes as available() reports in a single read, then closes the stream; any
        // I/O or decoding error becomes code 2000.
        try {
            int len = source.available();
            byte[] data = new byte[len];
            source.read(data);
            source.close();

            content = new String(data, "EUC-KR");
        } catch (Exception ex) {
            throw new PatternException(2000,ex.getMessage());
        }
        // Must run after content is set, because both the signature check and the parsing read
        // content.
        parseProducts();
    }

    /**
     * 라이센스 생성자
     *
     * @param source SimpleLicense의 원본 데이터(full-path)
     */
    public SimpleLicense(String source) throws Exception {
        // A missing file throws from the FileInputStream constructor directly, before the other
        // constructor's code-2000 wrapping applies.
        this(new FileInputStream(source));
    }

    /**
     * 전체 라이센스 리스트를 반환
     *
     * @return 라이센스 리스트
     */
    public ArrayList<Product> getProducts() {
        return this.products;
    }

    /**
     * 라이센스 태그로 시작하고 끝나는 데이터를 추출
     *
     * @param tagName 태그이름
     * @return
     *   <br>태그 이름에 해당하는 데이터가 존재할 경우 해당 데이터
     *   <br>그렇지 않을 경우 ""
     */
    private String readTag(String tagName) {
        // The end tag is searched from the start tag's position, so an earlier closing tag is not
        // matched; a missing tag yields "".
        int st = content.indexOf("<"+tagName+">");
        int ed = content.indexOf("</"+tagName+">", st);

        if (st==-1 || ed==-1) {
            return "";
        }

        // Skips the opening tag, whose length is the name plus two for the angle brackets (9
        // characters for "version"), then trims surrounding whitespace.
        return content.substring(st+tagName.length()+2, ed).trim();
    }

    /**
     * 라이센스 변조 검사에 대한 서명 체크
     *
     * @return true : signature 검사가 성공하였을 경우
     */
    private boolean verifySignature() throws PatternException {
        try {
            // A missing version tag gives "", which does not start with "2.1" and so takes the
            // SHA1withRSA branch.
            String version = readTag("version");
            String products = readTag("licensed-products");
            String signature = readTag("signature");

            KeyFactory keyFac = KeyFactory.getInstance("RSA");


            if(!version.startsWith("2.1")){
                PublicKey k = keyFac.generatePublic(new X509EncodedKeySpec(this.sha1PublicKey));
                Signature s = Signature.getInstance("SHA1withRSA");
                s.initVerify(k);
                // Both branches check the products section with one newline appended, encoded as
                // EUC-KR, so the trimmed readTag text must reproduce the signed bytes exactly.
                s.update((products + "\n").getBytes("EUC-KR"));

                return s.verify(Base64.decode(signature, Base64.DEFAULT));
            }
            else{
                // The PSS branch applies the raw RSA public operation itself: signature^e mod n
                // recovers the encoded message, which is then checked against a SHA-256 digest.
                RSAPublicKey k = (RSAPublicKey) keyFac.generatePublic(new X509EncodedKeySpec(this.pssPublicKey));
                BigInteger modulus = k.getModulus();
                BigInteger exponent = k.getPublicExponent();
                BigInteger message =new BigInteger(1, Base64.decode(signature, Base64.DEFAULT));
                BigInteger msgResult = message.modPow(exponent, modulus);

                int modBits = k.getModulus().bitLength();

                int k1 = (modBits + 7) / 8;
                // The encoded message has one bit fewer than the modulus; for a 2048-bit key,
                // modBits becomes 2047 and k0 = (2047 + 7) / 8 = 256 bytes.
                modBits -= 1;
                int k0 = (modBits + 7) / 8;

                byte[] em = msgResult.toByteArray();

                // toByteArray drops leading zeros and may add a sign byte, so a result longer than
                // k0 is rejected outright.
                if (em.length > k0)
                    return false;

                //padding to less than or equal to k0
                if (em.length < k0) {
                    // A shorter result is right-aligned into k0 bytes with zero padding; for
                    // example, 255 bytes are copied to offset 1.
                    byte[] emTemp = new byte[k0];
                    System.arraycopy(em, 0, emTemp, k0 - em.length, em.length);
                    em = emTemp;
                }

                MessageDigest md = MessageDigest.getInstance("SHA-256");
                EMSAPSSCodec codec = new EMSAPSSCodec(md);


                md.update((products + "\n").getBytes("EUC-KR"));

                try{
                    // decode receives the digest, the padded message, the bit length and 32; any
                    // exception it raises counts as a failed check, not an error.
                    return codec.decode(md.digest(), em, modBits, 32);
                }
                catch (Exception ex1){
                    return false;
                }
            }

        } catch(Exception ex) {
            ex.printStackTrace();
            // Setup failures such as a bad key or an unknown algorithm become code 2001, distinct
            // from a plain false, which parseProducts reports as 2002.
            throw new PatternException(2001, "License Signature check fail: " + ex.getMessage());
        }
    }

    /**
     * 현재의 설정 정보를 파싱한다.
     *
     */
    private void parseProducts() throws PatternException {
        if (!verifySignature()) {
            throw new PatternException(2002, "License Signature verify fail.");
        }

        LineNumberReader reader = new LineNumberReader(new StringReader(readTag("licensed-products")));
        String line = null;
        try {
            while((line = reader.readLine()) != null) {
                // Lines outside a section, blank ones included, are skipped until a header; its
                // first and last characters are stripped, so "[viewer]" gives "viewer".
                if (!line.startsWith("[")) {
                    continue;
                }

                Product product = new Product(line.substring(1, line.length()-1));

                // A section ends at a line that is exactly "!" or at the end of the text; the
                // product is added in either case.
                while ((line = reader.readLine()) != null) {
                    if (line.equals("!")) {
                        break;
                    }
                    // Splits at the first "=", so a value may itself contain "=".
                    int p = line.indexOf("=");
                    if (p == -1) {
                        // This code-2003 exception, and any from applyField, is caught below and
                        // rethrown as 2004 with the same message.
                        throw new PatternException(2003, "INVALID_LICENSEFILE: " + line);
                    }

                    String key = line.substring(0, p);
                    String value = line.substring(p+1, line.length());

                    applyField(product, key, value);
                }

                products.add(product);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new PatternException(2004,e.getMessage());
        }
    }

    /**
     * 현재의 설정을 확인하여 설정한다.
     *
     * @param product	라이센스 정보
     * @param key	라이센스 키(key)
     * @param value	라이센스 값(value)
     *
     */
    private void applyField(Product product, String key, String value) throws PatternException {
        // Keys and values are trimmed. Keys not listed below are ignored, a repeated scalar key
        // overwrites the earlier value, and list keys append.
        key = key.trim();
        value = value.trim();

        if (key.equals("issue.date")) {
            SimpleDateFormat dm = new SimpleDateFormat("yyyy.MM.dd_HH:mm:ss", Locale.KOREA);
            // issue.date may hold "issue|lastUpdate", both in the yyyy.MM.dd_HH:mm:ss pattern;
            // without "|", only the issue date is set.
            int p = value.indexOf("|");
            if (p == -1) {
                try {
                    product.setIssueDate(dm.parse(value));
                } catch (Exception e) {
                    throw new PatternException(2003, "INVALID_LICENSEFILE: " + product.getName() + ".issue.date의 포맷이 잘못되었습니다.");
                }
            } else {
                try {
                    product.setIssueDate(dm.parse(value.substring(0, p)));
                    product.setLastUpdate(dm.parse(value.substring(p+1, value.length())));
                } catch (Exception e) {
                    throw new PatternException(2003, "INVALID_LICENSEFILE: " + product.getName() + ".issue.date의 포맷이 잘못되었습니다."+e.getMessage());
                }
            }
        } else if (key.equals("grant.domain")) {
            product.setGrantDomain(value);
        } else if (key.equals("grant.service")) {
            product.setGrantService(value);
        } else if (key.equals("grant.text")) {
            product.setGrantText(value);
        } else if (key.equals("grant.info")) {
            product.setGrantInfo(value);
        } else if (key.equals("check.period")) {
            product.setPeriod(value);
        } else if (key.equals("check.ip.level")) {
            // parseLevel maps exactly "none", "alert" and "block" to 0, 1 and 2; anything else,
            // including other letter case, maps to -1.
            product.setIpCheckLevel(Product.parseLevel(value));
        } else if (key.equals("check.validdate.level")) {
            product.setValidDateCheckLevel(Product.parseLevel(value));
        } else if (key.equals("check.access.level")) {
            product.setAccessCheckLevel(Product.parseLevel(value));
        } else if (key.equals("block.access.level")) {
            product.setBlockCheckLevel(Product.parseLevel(value));
        } else if (key.equals("grant.ipaddress")) {
            product.addGrantIP(value);
        } else if (key.equals("grant.access")) {
            product.addGrantAccess(value);
        } else if (key.equals("block.access")) {
            product.addBlockAccess(value);
        } else if (key.equals("validdate.begin")) {
            // The validity bounds use a date-only pattern, so each parses to midnight of that day
            // in the default time zone.
            SimpleDateFormat dm = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
            try {
                product.setBeforeDate(dm.parse(value));
            } catch (Exception e) {
                throw new PatternException(2003, "INVALID_LICENSEFILE: " + product.getName() + ".validdate.begin의 포맷이 잘못되었습니다.");
            }
        } else if (key.equals("validdate.end")) {
            SimpleDateFormat dm = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
            try {
                product.setAfterDate(dm.parse(value));
            } catch (Exception e) {
                e.printStackTrace();
                throw new PatternException(2003, "INVALID_LICENSEFILE: " + product.getName() + ".validdate.end의 포맷이 잘못되었습니다.");
            }
        }
    }
}
