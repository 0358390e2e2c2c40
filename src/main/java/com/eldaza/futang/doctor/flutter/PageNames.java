/*
 * Defines the page name strings used for routing, split into the nested Flutter and Native groups.
 * Each value is one of two prefixes followed by a fixed suffix, so a name from one group can never
 * equal a name from the other. Interface fields are implicitly public static final, so callers
 * compile the string itself into their code and every user must be rebuilt when a value changes.
 */
package com.eldaza.futang.doctor.flutter;

public interface PageNames {
    /**
     * The prefixes keep the groups apart: a suffix such as x may appear in both, since native_x
     * and flutter_x still differ.
     */
    String NATIVE_PAGE_PREFIX = "native_";
    String FLUTTER_PAGE_PREFIX = "flutter_";

    interface Flutter {
        String HOME = FLUTTER_PAGE_PREFIX + "home";
        String DOCTOR_COLLECT_MESSAGE = FLUTTER_PAGE_PREFIX + "doctor_collect_message";
        String PRESCRIPTION_CLINIC = FLUTTER_PAGE_PREFIX + "prescription_clinic";
        String MIXED_MEDICINE_CHOOSE = FLUTTER_PAGE_PREFIX + "mixed_medicines_choose";
        String PRESCRIPTION_DETAIL = FLUTTER_PAGE_PREFIX + "prescription_detail";
        String PRESCRIBING_LOG = FLUTTER_PAGE_PREFIX + "prescribing_log";
        /**
         * The value ends in medicine_usage_add although the constant says EDIT; anything matching
         * on the string sees the value, not the field name.
         */
        String MEDICINE_USAGE_EDIT = FLUTTER_PAGE_PREFIX + "medicine_usage_add";

        String ACCOMPANY_LIST = FLUTTER_PAGE_PREFIX + "accompany_list";
        String ACCOMPANY_ORDER_INFO = FLUTTER_PAGE_PREFIX + "accompany_order_info";
        String ORDER_PRESCRIPTIONS = FLUTTER_PAGE_PREFIX + "order_prescriptions";
        String PRESCRIPTIONS = FLUTTER_PAGE_PREFIX + "prescriptions";
        String REGISTER = FLUTTER_PAGE_PREFIX + "register";
        String REGISTER_DETAIL = FLUTTER_PAGE_PREFIX + "register_detail";
        String DIAGNOSTIC_RESULT = FLUTTER_PAGE_PREFIX + "diagnostic_result";
        String NOURISHMENT_RECIPE_DETAIL = FLUTTER_PAGE_PREFIX + "nourishment_recipe_detail";

        String REGISTER_NOTIFICATION_DETAIL = FLUTTER_PAGE_PREFIX + "register_message_detail";
        String REGISTER_INCREASE = FLUTTER_PAGE_PREFIX + "referral_register_increase";
        String PRESCRIBE = FLUTTER_PAGE_PREFIX + "prescribe";
        String INDEPENDENT_BUY_PRESCRIBE = FLUTTER_PAGE_PREFIX + "independent_buy_prescribe";
        String REGISTER_INVITE_CLINIC = FLUTTER_PAGE_PREFIX + "register_invite_clinic";

        String DEMO = FLUTTER_PAGE_PREFIX + "demo_page";

        String SPORTS_COORDINATION = FLUTTER_PAGE_PREFIX + "sports_coordination";
        String HOME_EDUCATION = FLUTTER_PAGE_PREFIX + "home_education";
        String VOICE_THERAPY_WORK_SCHEDULE = FLUTTER_PAGE_PREFIX + "voice_therapy_work_schedule";
        /**
         * The suffix already contains page_, so the full string is flutter_page_voice_order_list.
         */
        String VOICE_ORDER_LIST = FLUTTER_PAGE_PREFIX + "page_voice_order_list";
        /**
         * Resolves to flutter_prescription_clinic_origin_prescription_info, a longer string than
         * the constant name suggests.
         */
        String PRESCRIPTION_INFO= FLUTTER_PAGE_PREFIX + "prescription_clinic_origin_prescription_info";
        String PRESCRIPTION_CLINIC_PRESCRIBE_APPLICATION_DETAIL = FLUTTER_PAGE_PREFIX + "prescription_clinic_prescribe_application_detail";
        String PAGE_CHRONIC_DISEASE_PATIENT_HOME = FLUTTER_PAGE_PREFIX + "page_chronic_disease_patient_home";
    }

    interface Native {
        String GUIDE = NATIVE_PAGE_PREFIX + "settings_guide";

        String PRIVACY_POLICY = NATIVE_PAGE_PREFIX + "settings_privacy_policy";
        String TERMS_OF_SERVICE = NATIVE_PAGE_PREFIX + "settings_terms_of_service";
        String CANCEL_ACCOUNT = NATIVE_PAGE_PREFIX + "cancel_account";
        String ACCOUNT_SETTINGS = NATIVE_PAGE_PREFIX + "settings_account_settings";
        String MAIN_WEB_VIEW = NATIVE_PAGE_PREFIX + "main_web_view";
        String WEB_VIEW = NATIVE_PAGE_PREFIX + "webview";
        String LIVE = NATIVE_PAGE_PREFIX + "live";
        String PATIENT_INFO = NATIVE_PAGE_PREFIX + "patient_info";
    }
}
