// Stands for the RongCloud CallLib 4.x SDK (io.rong.calllib.RongCallCommon): the media type of a call.
package io.rong.calllib;

public class RongCallCommon {

    public enum CallMediaType {
        AUDIO(1),
        VIDEO(2);

        private final int value;

        CallMediaType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static CallMediaType valueOf(int value) {
            return value == 2 ? VIDEO : AUDIO;
        }
    }
}
