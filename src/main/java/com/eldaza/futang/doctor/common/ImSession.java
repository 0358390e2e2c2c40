/*
 * Builds IM account ids by prefixing a raw id with a role letter, and names the integer session
 * types for one-to-one, private group and team group chats.
 */
package com.eldaza.futang.doctor.common;

public class ImSession {
    public static class UserPrex {

        public static final String DOCTOR = "d";
        public static final String USER = "u";
        public static final String GROUP = "G";

        /**
         * For user id "42" this returns "u42"; the doctor overloads give "d42" for either 42 or
         * "42".
         */
        public static String getRcUserId( String userId) {
            return USER + userId;
        }

        public static String getRcDoctorId( int doctorId) {
            return DOCTOR + doctorId;
        }
        public static String getRcDoctorId( String doctorId) {
            return DOCTOR + doctorId;
        }
    }

    public static class SessionType {
        public static final int PTP = 0;
        public static final int GROUP_PRIVATE = 1;
        public static final int GROUP_TEAM = 2; // 团队群
    }

}
