package com.elvinex.app;

/**
 * Classe generata automaticamente da Gradle.
 *
 * Contiene costanti auto-generate, quali VERSION_NAME e VERSION_CODE.
 */
public final class BuildConfig {
  /**
   * Indica se l'applicazione e' in esecuzione in modalita' debug o release.
   *
   * Puo' essere usato per eseguire codice specifico.
   */
  public static final boolean DEBUG = false;

  /**
   * Nome del pacchetto applicazione definito in <code>build.gradle</code>.
   */
  public static final String APPLICATION_ID = "com.elvinex.app";

  /**
   * Nome del tipo di build definito in <code>build.gradle</code>.
   */
  public static final String BUILD_TYPE = "release";

  // Nome della versione definito in <code>build.gradle</code>.
  public static final String VERSION_NAME = "2.0.14";

  // Codice della versione definito in <code>build.gradle</code>.
  public static final int VERSION_CODE = 20014;

}
