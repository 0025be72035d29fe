// Replacement for RxAndroidAudio (not served): what RxAudioPlayer plays, a raw sound resource.
package com.github.piasy.rxandroidaudio;

import android.content.Context;

public class PlayConfig {
    final Context context;
    final int rawId;
    final boolean looping;

    private PlayConfig(Builder builder) {
        context = builder.context;
        rawId = builder.rawId;
        looping = builder.looping;
    }

    public static Builder res(Context context, int rawId) {
        return new Builder(context, rawId);
    }

    public static class Builder {
        private final Context context;
        private final int rawId;
        private boolean looping;

        Builder(Context context, int rawId) {
            this.context = context;
            this.rawId = rawId;
        }

        public Builder looping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public PlayConfig build() {
            return new PlayConfig(this);
        }
    }
}
