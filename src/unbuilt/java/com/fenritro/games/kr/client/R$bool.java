/*
 * Holds integer ids for seven boolean resources, such as defaults for enabling system services.
 * The ids only name the resources; the true or false values are read through them.
 */
package com.fenritro.games.kr.client;

public final class R$bool {
    public static int abc_action_bar_embed_tabs = 0x7f040000;
    public static int abc_config_actionMenuItemAllCaps = 0x7f040001;
    public static int enable_system_alarm_service_default = 0x7f040002;
    public static int enable_system_foreground_service_default = 0x7f040003;
    public static int enable_system_job_service_default = 0x7f040004;
    public static int using_rate_app_google_play = 0x7f040005;
    public static int workmanager_test_configuration = 0x7f040006;
}
