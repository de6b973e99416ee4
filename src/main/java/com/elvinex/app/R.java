package com.elvinex.app;

/**
 * Classe contenente riferimenti R.
 *
 * Questi riferimenti corrispondono alle risorse definite nel progetto.
 */
public final class R {
  // Explicit default constructor to prohibit instantiation.
  private R() {
  }

  public static final class color {
    // Explicit default constructor to prohibit instantiation.
    private color() {
    }

    // Colore "accent"
    // {@value com.elvinex.app.R.color#accent}.
    public static final int accent = 0x7f050019;

    // Colore "background"
    // {@value com.elvinex.app.R.color#background}.
    public static final int background = 0x7f05001e;

    // Colore "error"
    // {@value com.elvinex.app.R.color#error}.
    public static final int error = 0x7f05005b;

    // Colore "primary"
    // {@value com.elvinex.app.R.color#primary}.
    public static final int primary = 0x7f0502d3;

    // Colore "primary_dark"
    // {@value com.elvinex.app.R.color#primary_dark}.
    public static final int primary_dark = 0x7f0502d4;

    // Colore "success"
    // {@value com.elvinex.app.R.color#success}.
    public static final int success = 0x7f0502e3;

    // Colore "surface"
    // {@value com.elvinex.app.R.color#surface}.
    public static final int surface = 0x7f0502e4;

    // Colore "text_primary"
    // {@value com.elvinex.app.R.color#text_primary}.
    public static final int text_primary = 0x7f0502eb;

    // Colore "text_secondary"
    // {@value com.elvinex.app.R.color#text_secondary}.
    public static final int text_secondary = 0x7f0502ec;

    // Colore "warning"
    // {@value com.elvinex.app.R.color#warning}.
    public static final int warning = 0x7f0502ef;
  }

  public static final class drawable {
    // Explicit default constructor to prohibit instantiation.
    private drawable() {
    }

    // File di risorse "bg_button_danger"
    // {@value com.elvinex.app.R.drawable#bg_button_danger}.
    public static final int bg_button_danger = 0x7f070079;

    // File di risorse "bg_button_glass"
    // {@value com.elvinex.app.R.drawable#bg_button_glass}.
    public static final int bg_button_glass = 0x7f07007a;

    // File di risorse "bg_button_primary"
    // {@value com.elvinex.app.R.drawable#bg_button_primary}.
    public static final int bg_button_primary = 0x7f07007b;

    // File di risorse "bg_button_secondary"
    // {@value com.elvinex.app.R.drawable#bg_button_secondary}.
    public static final int bg_button_secondary = 0x7f07007c;

    // File di risorse "bg_card"
    // {@value com.elvinex.app.R.drawable#bg_card}.
    public static final int bg_card = 0x7f07007d;

    // File di risorse "bg_card_modern"
    // {@value com.elvinex.app.R.drawable#bg_card_modern}.
    public static final int bg_card_modern = 0x7f07007e;

    // File di risorse "bg_code_input"
    // {@value com.elvinex.app.R.drawable#bg_code_input}.
    public static final int bg_code_input = 0x7f07007f;

    // File di risorse "bg_countdown"
    // {@value com.elvinex.app.R.drawable#bg_countdown}.
    public static final int bg_countdown = 0x7f070080;

    // File di risorse "bg_countdown_card"
    // {@value com.elvinex.app.R.drawable#bg_countdown_card}.
    public static final int bg_countdown_card = 0x7f070081;

    // File di risorse "bg_dialog_modern"
    // {@value com.elvinex.app.R.drawable#bg_dialog_modern}.
    public static final int bg_dialog_modern = 0x7f070082;

    // File di risorse "bg_gradient_main"
    // {@value com.elvinex.app.R.drawable#bg_gradient_main}.
    public static final int bg_gradient_main = 0x7f070083;

    // File di risorse "bg_icon_glow"
    // {@value com.elvinex.app.R.drawable#bg_icon_glow}.
    public static final int bg_icon_glow = 0x7f070084;

    // File di risorse "bg_input_modern"
    // {@value com.elvinex.app.R.drawable#bg_input_modern}.
    public static final int bg_input_modern = 0x7f070085;

    // File di risorse "bg_input_pin"
    // {@value com.elvinex.app.R.drawable#bg_input_pin}.
    public static final int bg_input_pin = 0x7f070086;

    // File di risorse "bg_lock_glow"
    // {@value com.elvinex.app.R.drawable#bg_lock_glow}.
    public static final int bg_lock_glow = 0x7f070087;

    // File di risorse "bg_lock_gradient"
    // {@value com.elvinex.app.R.drawable#bg_lock_gradient}.
    public static final int bg_lock_gradient = 0x7f070088;

    // File di risorse "bg_lock_pattern"
    // {@value com.elvinex.app.R.drawable#bg_lock_pattern}.
    public static final int bg_lock_pattern = 0x7f070089;

    // File di risorse "bg_status_dot"
    // {@value com.elvinex.app.R.drawable#bg_status_dot}.
    public static final int bg_status_dot = 0x7f07008a;

    // File di risorse "bg_status_dot_offline"
    // {@value com.elvinex.app.R.drawable#bg_status_dot_offline}.
    public static final int bg_status_dot_offline = 0x7f07008b;

    // File di risorse "ic_add"
    // {@value com.elvinex.app.R.drawable#ic_add}.
    public static final int ic_add = 0x7f070099;

    // File di risorse "ic_globe"
    // {@value com.elvinex.app.R.drawable#ic_globe}.
    public static final int ic_globe = 0x7f0700a3;

    // File di risorse "ic_launcher_background"
    // {@value com.elvinex.app.R.drawable#ic_launcher_background}.
    public static final int ic_launcher_background = 0x7f0700a5;

    // File di risorse "ic_launcher_foreground"
    // {@value com.elvinex.app.R.drawable#ic_launcher_foreground}.
    public static final int ic_launcher_foreground = 0x7f0700a6;

    // File di risorse "ic_lock"
    // {@value com.elvinex.app.R.drawable#ic_lock}.
    public static final int ic_lock = 0x7f0700a7;

    // File di risorse "ic_lock_large"
    // {@value com.elvinex.app.R.drawable#ic_lock_large}.
    public static final int ic_lock_large = 0x7f0700a8;

    // File di risorse "ic_lock_small"
    // {@value com.elvinex.app.R.drawable#ic_lock_small}.
    public static final int ic_lock_small = 0x7f0700a9;

    // File di risorse "ic_settings"
    // {@value com.elvinex.app.R.drawable#ic_settings}.
    public static final int ic_settings = 0x7f0700b2;

    // File di risorse "ic_wifi"
    // {@value com.elvinex.app.R.drawable#ic_wifi}.
    public static final int ic_wifi = 0x7f0700b3;
  }

  public static final class id {
    // Explicit default constructor to prohibit instantiation.
    private id() {
    }

    // ID "actionLayout"
    // {@value com.elvinex.app.R.id#actionLayout}.
    public static final int actionLayout = 0x7f080032;

    // ID "btnBatteryOptimization"
    // {@value com.elvinex.app.R.id#btnBatteryOptimization}.
    public static final int btnBatteryOptimization = 0x7f080063;

    // ID "btnCancel"
    // {@value com.elvinex.app.R.id#btnCancel}.
    public static final int btnCancel = 0x7f080064;

    // ID "btnEmergencyUnlock"
    // {@value com.elvinex.app.R.id#btnEmergencyUnlock}.
    public static final int btnEmergencyUnlock = 0x7f080065;

    // ID "btnPair"
    // {@value com.elvinex.app.R.id#btnPair}.
    public static final int btnPair = 0x7f080066;

    // ID "btnSave"
    // {@value com.elvinex.app.R.id#btnSave}.
    public static final int btnSave = 0x7f080067;

    // ID "btnSettings"
    // {@value com.elvinex.app.R.id#btnSettings}.
    public static final int btnSettings = 0x7f080068;

    // ID "btnStartService"
    // {@value com.elvinex.app.R.id#btnStartService}.
    public static final int btnStartService = 0x7f080069;

    // ID "btnUnlock"
    // {@value com.elvinex.app.R.id#btnUnlock}.
    public static final int btnUnlock = 0x7f08006a;

    // ID "btnUnpair"
    // {@value com.elvinex.app.R.id#btnUnpair}.
    public static final int btnUnpair = 0x7f08006b;

    // ID "etAdminPin"
    // {@value com.elvinex.app.R.id#etAdminPin}.
    public static final int etAdminPin = 0x7f0800bc;

    // ID "etApiUrl"
    // {@value com.elvinex.app.R.id#etApiUrl}.
    public static final int etApiUrl = 0x7f0800bd;

    // ID "etCode"
    // {@value com.elvinex.app.R.id#etCode}.
    public static final int etCode = 0x7f0800be;

    // ID "etHeartbeatInterval"
    // {@value com.elvinex.app.R.id#etHeartbeatInterval}.
    public static final int etHeartbeatInterval = 0x7f0800bf;

    // ID "etPin"
    // {@value com.elvinex.app.R.id#etPin}.
    public static final int etPin = 0x7f0800c0;

    // ID "pairingLayout"
    // {@value com.elvinex.app.R.id#pairingLayout}.
    public static final int pairingLayout = 0x7f080152;

    // ID "progressBar"
    // {@value com.elvinex.app.R.id#progressBar}.
    public static final int progressBar = 0x7f080161;

    // ID "statusCard"
    // {@value com.elvinex.app.R.id#statusCard}.
    public static final int statusCard = 0x7f0801b4;

    // ID "statusDot"
    // {@value com.elvinex.app.R.id#statusDot}.
    public static final int statusDot = 0x7f0801b5;

    // ID "switchAutoStart"
    // {@value com.elvinex.app.R.id#switchAutoStart}.
    public static final int switchAutoStart = 0x7f0801bb;

    // ID "tvConnectionStatus"
    // {@value com.elvinex.app.R.id#tvConnectionStatus}.
    public static final int tvConnectionStatus = 0x7f0801ea;

    // ID "tvCountdown"
    // {@value com.elvinex.app.R.id#tvCountdown}.
    public static final int tvCountdown = 0x7f0801eb;

    // ID "tvCurrentTime"
    // {@value com.elvinex.app.R.id#tvCurrentTime}.
    public static final int tvCurrentTime = 0x7f0801ec;

    // ID "tvDeviceCode"
    // {@value com.elvinex.app.R.id#tvDeviceCode}.
    public static final int tvDeviceCode = 0x7f0801ed;

    // ID "tvDeviceInfo"
    // {@value com.elvinex.app.R.id#tvDeviceInfo}.
    public static final int tvDeviceInfo = 0x7f0801ee;

    // ID "tvError"
    // {@value com.elvinex.app.R.id#tvError}.
    public static final int tvError = 0x7f0801ef;

    // ID "tvLockReason"
    // {@value com.elvinex.app.R.id#tvLockReason}.
    public static final int tvLockReason = 0x7f0801f0;

    // ID "tvPinError"
    // {@value com.elvinex.app.R.id#tvPinError}.
    public static final int tvPinError = 0x7f0801f1;

    // ID "tvUnlockTime"
    // {@value com.elvinex.app.R.id#tvUnlockTime}.
    public static final int tvUnlockTime = 0x7f0801f2;
  }

  public static final class layout {
    // Explicit default constructor to prohibit instantiation.
    private layout() {
    }

    // File di layout "activity_lock"
    // {@value com.elvinex.app.R.layout#activity_lock}.
    public static final int activity_lock = 0x7f0b001c;

    // File di layout "activity_main"
    // {@value com.elvinex.app.R.layout#activity_main}.
    public static final int activity_main = 0x7f0b001d;

    // File di layout "activity_settings"
    // {@value com.elvinex.app.R.layout#activity_settings}.
    public static final int activity_settings = 0x7f0b001e;

    // File di layout "dialog_admin_pin"
    // {@value com.elvinex.app.R.layout#dialog_admin_pin}.
    public static final int dialog_admin_pin = 0x7f0b002f;
  }

  public static final class mipmap {
    // Explicit default constructor to prohibit instantiation.
    private mipmap() {
    }

    // File di risorse "ic_launcher"
    // {@value com.elvinex.app.R.mipmap#ic_launcher}.
    public static final int ic_launcher = 0x7f0d0000;

    // File di risorse "ic_launcher_round"
    // {@value com.elvinex.app.R.mipmap#ic_launcher_round}.
    public static final int ic_launcher_round = 0x7f0d0001;
  }

  public static final class string {
    // Explicit default constructor to prohibit instantiation.
    private string() {
    }

    // Stringa "admin_pin"
    // {@value com.elvinex.app.R.string#admin_pin}.
    public static final int admin_pin = 0x7f0f001b;

    // Stringa "admin_pin_message"
    // {@value com.elvinex.app.R.string#admin_pin_message}.
    public static final int admin_pin_message = 0x7f0f001c;

    // Stringa "admin_pin_title"
    // {@value com.elvinex.app.R.string#admin_pin_title}.
    public static final int admin_pin_title = 0x7f0f001d;

    // Stringa "api_url"
    // {@value com.elvinex.app.R.string#api_url}.
    public static final int api_url = 0x7f0f001f;

    // Stringa "app_name"
    // {@value com.elvinex.app.R.string#app_name}.
    public static final int app_name = 0x7f0f0020;

    // Stringa "auto_start_boot"
    // {@value com.elvinex.app.R.string#auto_start_boot}.
    public static final int auto_start_boot = 0x7f0f0022;

    // Stringa "boot_notification"
    // {@value com.elvinex.app.R.string#boot_notification}.
    public static final int boot_notification = 0x7f0f0023;

    // Stringa "cancel"
    // {@value com.elvinex.app.R.string#cancel}.
    public static final int cancel = 0x7f0f0031;

    // Stringa "confirm"
    // {@value com.elvinex.app.R.string#confirm}.
    public static final int confirm = 0x7f0f0036;

    // Stringa "connected"
    // {@value com.elvinex.app.R.string#connected}.
    public static final int connected = 0x7f0f0037;

    // Stringa "countdown_placeholder"
    // {@value com.elvinex.app.R.string#countdown_placeholder}.
    public static final int countdown_placeholder = 0x7f0f0038;

    // Stringa "countdown_zero"
    // {@value com.elvinex.app.R.string#countdown_zero}.
    public static final int countdown_zero = 0x7f0f0039;

    // Stringa "current_time"
    // {@value com.elvinex.app.R.string#current_time}.
    public static final int current_time = 0x7f0f003a;

    // Stringa "device_locked"
    // {@value com.elvinex.app.R.string#device_locked}.
    public static final int device_locked = 0x7f0f003b;

    // Stringa "device_locked_notification"
    // {@value com.elvinex.app.R.string#device_locked_notification}.
    public static final int device_locked_notification = 0x7f0f003c;

    // Stringa "device_status"
    // {@value com.elvinex.app.R.string#device_status}.
    public static final int device_status = 0x7f0f003d;

    // Stringa "device_unlocked_notification"
    // {@value com.elvinex.app.R.string#device_unlocked_notification}.
    public static final int device_unlocked_notification = 0x7f0f003e;

    // Stringa "disconnected"
    // {@value com.elvinex.app.R.string#disconnected}.
    public static final int disconnected = 0x7f0f003f;

    // Stringa "enter_code"
    // {@value com.elvinex.app.R.string#enter_code}.
    public static final int enter_code = 0x7f0f0040;

    // Stringa "error_already_paired"
    // {@value com.elvinex.app.R.string#error_already_paired}.
    public static final int error_already_paired = 0x7f0f0042;

    // Stringa "error_invalid_code"
    // {@value com.elvinex.app.R.string#error_invalid_code}.
    public static final int error_invalid_code = 0x7f0f0044;

    // Stringa "error_network"
    // {@value com.elvinex.app.R.string#error_network}.
    public static final int error_network = 0x7f0f0045;

    // Stringa "error_pairing_failed"
    // {@value com.elvinex.app.R.string#error_pairing_failed}.
    public static final int error_pairing_failed = 0x7f0f0046;

    // Stringa "heartbeat_interval"
    // {@value com.elvinex.app.R.string#heartbeat_interval}.
    public static final int heartbeat_interval = 0x7f0f004a;

    // Stringa "loading"
    // {@value com.elvinex.app.R.string#loading}.
    public static final int loading = 0x7f0f004e;

    // Stringa "lock_channel_desc"
    // {@value com.elvinex.app.R.string#lock_channel_desc}.
    public static final int lock_channel_desc = 0x7f0f004f;

    // Stringa "lock_channel_name"
    // {@value com.elvinex.app.R.string#lock_channel_name}.
    public static final int lock_channel_name = 0x7f0f0050;

    // Stringa "lock_reason_default"
    // {@value com.elvinex.app.R.string#lock_reason_default}.
    public static final int lock_reason_default = 0x7f0f0051;

    // Stringa "lock_reason_schedule"
    // {@value com.elvinex.app.R.string#lock_reason_schedule}.
    public static final int lock_reason_schedule = 0x7f0f0052;

    // Stringa "not_paired"
    // {@value com.elvinex.app.R.string#not_paired}.
    public static final int not_paired = 0x7f0f00b6;

    // Stringa "ok"
    // {@value com.elvinex.app.R.string#ok}.
    public static final int ok = 0x7f0f00b7;

    // Stringa "pair_device"
    // {@value com.elvinex.app.R.string#pair_device}.
    public static final int pair_device = 0x7f0f00b8;

    // Stringa "paired"
    // {@value com.elvinex.app.R.string#paired}.
    public static final int paired = 0x7f0f00b9;

    // Stringa "pairing_subtitle"
    // {@value com.elvinex.app.R.string#pairing_subtitle}.
    public static final int pairing_subtitle = 0x7f0f00ba;

    // Stringa "pin_empty"
    // {@value com.elvinex.app.R.string#pin_empty}.
    public static final int pin_empty = 0x7f0f00c0;

    // Stringa "pin_incorrect"
    // {@value com.elvinex.app.R.string#pin_incorrect}.
    public static final int pin_incorrect = 0x7f0f00c1;

    // Stringa "request_battery_exemption"
    // {@value com.elvinex.app.R.string#request_battery_exemption}.
    public static final int request_battery_exemption = 0x7f0f00c2;

    // Stringa "save_settings"
    // {@value com.elvinex.app.R.string#save_settings}.
    public static final int save_settings = 0x7f0f00c3;

    // Stringa "service_channel_desc"
    // {@value com.elvinex.app.R.string#service_channel_desc}.
    public static final int service_channel_desc = 0x7f0f00c8;

    // Stringa "service_channel_name"
    // {@value com.elvinex.app.R.string#service_channel_name}.
    public static final int service_channel_name = 0x7f0f00c9;

    // Stringa "service_notification_locked"
    // {@value com.elvinex.app.R.string#service_notification_locked}.
    public static final int service_notification_locked = 0x7f0f00ca;

    // Stringa "service_notification_text"
    // {@value com.elvinex.app.R.string#service_notification_text}.
    public static final int service_notification_text = 0x7f0f00cb;

    // Stringa "service_notification_title"
    // {@value com.elvinex.app.R.string#service_notification_title}.
    public static final int service_notification_title = 0x7f0f00cc;

    // Stringa "settings"
    // {@value com.elvinex.app.R.string#settings}.
    public static final int settings = 0x7f0f00cd;

    // Stringa "settings_saved"
    // {@value com.elvinex.app.R.string#settings_saved}.
    public static final int settings_saved = 0x7f0f00ce;

    // Stringa "start_monitoring"
    // {@value com.elvinex.app.R.string#start_monitoring}.
    public static final int start_monitoring = 0x7f0f00d1;

    // Stringa "stop_monitoring"
    // {@value com.elvinex.app.R.string#stop_monitoring}.
    public static final int stop_monitoring = 0x7f0f00d3;

    // Stringa "unlock"
    // {@value com.elvinex.app.R.string#unlock}.
    public static final int unlock = 0x7f0f00d4;

    // Stringa "unlocks_at"
    // {@value com.elvinex.app.R.string#unlocks_at}.
    public static final int unlocks_at = 0x7f0f00d5;

    // Stringa "unlocks_in"
    // {@value com.elvinex.app.R.string#unlocks_in}.
    public static final int unlocks_in = 0x7f0f00d6;

    // Stringa "unpair_device"
    // {@value com.elvinex.app.R.string#unpair_device}.
    public static final int unpair_device = 0x7f0f00d7;
  }

  public static final class style {
    // Explicit default constructor to prohibit instantiation.
    private style() {
    }

    // Stile "Theme_ElviNex"
    // {@value com.elvinex.app.R.style#Theme_ElviNex}.
    public static final int Theme_ElviNex = 0x7f10021e;

    // Stile "Theme_ElviNex_Fullscreen"
    // {@value com.elvinex.app.R.style#Theme_ElviNex_Fullscreen}.
    public static final int Theme_ElviNex_Fullscreen = 0x7f10021f;
  }

  public static final class xml {
    // Explicit default constructor to prohibit instantiation.
    private xml() {
    }

    // File di risorse "device_admin_policies"
    // {@value com.elvinex.app.R.xml#device_admin_policies}.
    public static final int device_admin_policies = 0x7f120000;

    // File di risorse "file_paths"
    // {@value com.elvinex.app.R.xml#file_paths}.
    public static final int file_paths = 0x7f120001;

    // File di risorse "network_security_config"
    // {@value com.elvinex.app.R.xml#network_security_config}.
    public static final int network_security_config = 0x7f120002;
  }
}
