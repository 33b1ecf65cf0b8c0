/*
 * Holds constant int identifiers for raw resource files, sixteen in all, numbered consecutively
 * from 0x7f110000 to 0x7f11000f with no gaps.
 */
package com.nortanex.feature0.pkg;

//<editor-fold desc="raw">
public final class R$raw {
 public static final int encrypt_app = 0x7f110000;
 public static final int encrypt_client = 0x7f110001;
 /**
  * The thirteen htjc_ ids form one unbroken run from 0x7f110002 to 0x7f11000e.
  */
 public static final int htjc_blink = 0x7f110002;
 public static final int htjc_facein = 0x7f110003;
 public static final int htjc_fail = 0x7f110004;
 public static final int htjc_gaze = 0x7f110005;
 public static final int htjc_left = 0x7f110006;
 public static final int htjc_nextone = 0x7f110007;
 public static final int htjc_nod = 0x7f110008;
 public static final int htjc_openmouth = 0x7f110009;
 public static final int htjc_pass = 0x7f11000a;
 public static final int htjc_ready = 0x7f11000b;
 public static final int htjc_right = 0x7f11000c;
 public static final int htjc_shake = 0x7f11000d;
 public static final int htjc_timeout = 0x7f11000e;
 public static final int key = 0x7f11000f;

 /**
  * The private constructor blocks instantiation, since the class only carries constants.
  */
 private R$raw() {}
}
//</editor-fold>
