/*
 * A Serializable data holder whose string, boolean and Integer fields are reached through plain
 * getters and setters. The Integer fields stay null until set, and success defaults to false. A
 * static routine XORs each character of a string with one of two alternating keys, working back
 * from the end.
 */
package app.pririra;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and changing
 * the fields makes serialized instances written earlier unreadable.
 */
public class ResponseData2 implements Serializable {

    private String name;
    private String code;
    private String message;
    private String token;
    private boolean success;
    private String session;
    /**
     * Boxed Integer fields can be null, so unboxing an unset getter result into int throws
     * NullPointerException.
     */
    private Integer status;
    private String redirect;
    private String reference;
    private String payload;
    private String title;
    private String detail;
    private String url;
    private String type;
    private Integer level;
    private Integer timeout;
    private Integer extra;
    private Integer limit;
    private Integer retryCount;
    private Integer priority;
    private Integer sequence;

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public Integer getLimit() {
        return limit;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getType() {
        return type;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLevel() {
        return level;
    }

    public void setExtra(Integer extra) {
        this.extra = extra;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getCode() {
        return code;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public String getPayload() {
        return payload;
    }

    public String getDetail() {
        return detail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessage() {
        return message;
    }

    public String getSession() {
        return session;
    }

    public Integer getExtra() {
        return extra;
    }

    public String getToken() {
        return token;
    }

    public Integer getSequence() {
        return sequence;
    }

    public Integer getStatus() {
        return status;
    }

    // Walks the input from the end, XOR-ing characters with two alternating keys.
    public static String unscramble(String input) {
        // Null input throws NullPointerException, and an empty string gives an empty result.
        int size = input.length();
        char[] chars = new char[size];
        int index = size - 1;

        // Characters are paired from the end: the last uses 0x17 and the one before it uses 0x44.
        // For length 3, indexes 2 and 0 use 0x17 and index 1 uses 0x44.
        while (index >= 0) {
            char c = input.charAt(index);
            // The post-decrement moves index to the other position of the pair.
            chars[index--] = (char)(c ^ 0x17);

            // Stops an odd-length input once index 0 has taken 0x17.
            if (index < 0) {
                break;
            }

            chars[index] = (char)(input.charAt(index) ^ 0x44);
            index--;
        }

        // XOR undoes itself, so running the routine on its own output gives back the original
        // input.
        return new String(chars);
    }
}
