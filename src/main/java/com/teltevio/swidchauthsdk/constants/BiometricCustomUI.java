/*
 * Holds the text for the biometric prompt: a title, a subtitle and a description. The values are
 * set through a chained Builder and fixed once build() runs.
 */
package com.teltevio.swidchauthsdk.constants;

/**
 * BiometricPrompt customization
 */
public class BiometricCustomUI {

    public static class Builder {

        /**
         * Starting as empty strings, any text the caller never sets reaches the prompt as ""
         * rather than null.
         */
        private String title = "";
        private String subTitle = "";
        private String description = "";

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public BiometricCustomUI build() {
            return new BiometricCustomUI(this);
        }
    }

    /**
     * Private, so build() is the only way to create an instance. The values are copied into final
     * fields.
     */
    private BiometricCustomUI(BiometricCustomUI.Builder builder) {
        title = builder.title;
        subTitle = builder.subTitle;
        description = builder.description;
    }

    public final String title;
    public final String subTitle;
    public final String description;
}
