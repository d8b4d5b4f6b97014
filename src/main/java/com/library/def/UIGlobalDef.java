/*
 * Shared keys and defaults: names for passing device, house, user and session identifiers, the "id
 * DESC" order clause, and a limit count of 15.
 */
package com.library.def;

public interface UIGlobalDef {

    String CHANNEL = "app";
    String DEVICE_ID = "device_id";
    String DEVICE_UID = "device_uid";
    String SMART_ID = "smart_id";
    String SMART_TYPE = "smart_type";
    String HOUSE_ID = "house_id";
    String CREATE_DATE = "date_time";
    String UID = "uid";
    String SESSION_ID = "session_id";
    String COMP_MEDICAL_SESSION_ID = "comp_medical_session_id";

    String ID_DESC = "id DESC";

    String RULE_PARAM = "rule";

    String EMERGENCY_CALL = "emergencyCall";

    int LIMIT_COUNT = 15;

    String CLOUD_USER = "user";


}
