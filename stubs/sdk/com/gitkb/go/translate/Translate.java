// Stand-in for the translate client's messages (com.gitkb.go.translate, not served): the request
// (text, target language) and the response (translated text) of TranslateClient.translateText.
package com.gitkb.go.translate;

public final class Translate {
    private Translate() {
    }

    public static final class TranslateTextRequest {
        private final String text;
        private final String target;

        private TranslateTextRequest(Builder builder) {
            this.text = builder.text;
            this.target = builder.target;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getText() {
            return text;
        }

        public String getTarget() {
            return target;
        }

        public static final class Builder {
            private String text;
            private String target;

            public Builder setText(String text) {
                this.text = text;
                return this;
            }

            public Builder setTarget(String target) {
                this.target = target;
                return this;
            }

            public TranslateTextRequest build() {
                return new TranslateTextRequest(this);
            }
        }
    }

    public static final class TranslateTextResponse {
        private final String text;

        TranslateTextResponse(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
